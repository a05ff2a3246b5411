package com.pelronor.ta3.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsDocTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs the task through Ant in its own JVM whose class path starts with the project's classes folder. */
	@Test
	public void preparesTheProjectsJsSourcesForJsdoc() throws Exception {
		// The task is run with this classes folder first on the class path, and the JS source sits
		// at build/jssrc under the same root.
		File classes = tmp.newFolder("webapp", "WEB-INF", "classes");
		File js = new File(tmp.newFolder("build", "jssrc"), "tree.js");
		Files.write(js.toPath(), "Base.show = function() {};\n".getBytes("UTF-8"));
		File build = tmp.newFile("build.xml");
		Files.write(build.toPath(), ("<project default=\"doc\"><target name=\"doc\"><taskdef name=\"jsdoc\" classname=\""
				+ JsDocTask.class.getName() + "\"/><jsdoc/></target></project>").getBytes("UTF-8"));
		// the JVM's temp folder on another file system than the sources (tmpfs), where the system has one
		Process ant = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.io.tmpdir=" + (new File("/dev/shm").isDirectory() ? "/dev/shm" : tmp.getRoot().getPath()), "-cp",
				classes + File.pathSeparator + System.getProperty("java.class.path"), "org.apache.tools.ant.Main",
				"-f", build.getPath()).inheritIO().start();
		// A zero exit means Ant finished the build without failure. inheritIO lets Ant's log show
		// in the test output.
		assertEquals(0, ant.waitFor());
		String out = new String(Files.readAllBytes(js.toPath()), "UTF-8");
		// The file is rewritten in place. It must open with a namespace block named after the file
		// (tree), and Base.show must come out as tree.show.
		assertTrue(out, out.startsWith("/**\n *@namespace tree\n*/\nvar tree = new Object();\n"));
		assertTrue(out, out.contains("\ntree.show = function() {};"));
	}
}
