package com.pelronor.ta3.view.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task that prepares the JavaScript sources under build/jssrc for jsdoc. For each file it
 * renames "Base" to the file's own name and prepends a namespace declaration.
 */
public class JsDocTask extends Task {
	private String clientapiPath = "F:/learning/jquery调研/组件收集/jsdoc_toolkit-2.4.0/jsdoc-toolkit-demo/jsdoc-toolkit-demo/jssrc";

	public void execute() throws BuildException {
		// The placeholder only matters if decoding fails.
		String classPath = "   ";
		try {
			classPath = URLDecoder.decode(this.getClass().getResource("/")
					.getFile(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Drops the leading "/" before a drive letter, as in "/D:/proj/webapp/WEB-INF/classes/", and
		// strips the classes suffix, leaving the project root "D:/proj/" (or "/proj/" on Linux).
		classPath = classPath.replaceFirst("^/(?=[A-Za-z]:)", "").replace(
				"webapp/WEB-INF/classes/", "");
		File classapiDir = new File(classPath+"build/jssrc");
		if (classapiDir.exists()) {
			// listFiles returns null if the path is not a directory, and the loop would then fail.
			File[] files = classapiDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				try {
					String baseName=files[i].getName();
					// Removes the three-character ".js" extension, so "tree.js" gives "tree".
					baseName=baseName.substring(0, baseName.length()-3);
					// replaceAll treats "Base" as a regex and replaces every occurrence, including
					// ones inside longer identifiers.
					replace(files[i], "Base", baseName);
					String writeTxt = "/**\n *@namespace " + baseName
							+ "\n*/\n" + "var " + baseName
							+ " = new Object();\n";
					// A lineno of 1 puts the header before the first line. An empty file gets no
					// header, because the loop never runs.
					insertStringInFile(files[i], 1, writeTxt);
				} catch (Exception e) {
					throw new BuildException(files[i].getPath(), e);
				}
			}

		}
	}

	/**
	 * Every branch ends in "base" except "ajax"; nothing in this class calls it.
	 */
	private String deal(String fileName) {
		if ("ajax".equals(fileName)) {
			return "前后台交互";
		} else if ("全局常量".equals(fileName) || "datagrid".equals(fileName)
				|| "fieldset".equals(fileName) || "forms".equals(fileName)
				|| "panel".equals(fileName) || "selectinput".equals(fileName)
				|| "tabs".equals(fileName) || "tree".equals(fileName)
				|| "window".equals(fileName)) {
			return "base";
		}
		return "base";
	}

	/**
	 * Rewrites the file through a temp copy beside it, placing lineToBeInserted just before line
	 * number lineno (1-based). If the file has fewer lines, nothing is inserted.
	 */
	public void insertStringInFile(File inFile, int lineno, String lineToBeInserted) throws Exception {
		File outFile = File.createTempFile("name", ".tmp", inFile.getParentFile());
		FileInputStream fis  = new FileInputStream(inFile);
		BufferedReader in = new BufferedReader(new InputStreamReader(fis,"UTF-8"));
		FileOutputStream fos = new FileOutputStream(outFile);
		PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(fos,"UTF-8")));
		String thisLine = "";
		int i = 1;
		while ((thisLine = in.readLine()) != null) {
			if (i == lineno)
				out.println(lineToBeInserted);
			out.println(thisLine);
			i++;
		}
		out.flush();
		out.close();
		in.close();

		// The temp copy lies in the same folder, so the rename stays on one file system. The
		// results of delete and renameTo are ignored.
		inFile.delete(); 
		outFile.renameTo(inFile);
	}

	/**
	 * oldstring is a regular expression and newstring a replacement pattern, so "$" or "\" in
	 * either has a special meaning.
	 */
	public void replace(File fileAll, String oldstring, String newstring) throws IOException, UnsupportedEncodingException {
		String lineTxt = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileAll),"utf-8"));
		File tmpFile = new File(fileAll + ".tmp");
		PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile), "utf-8")));
		while ((lineTxt = br.readLine()) != null) {
			lineTxt = lineTxt.replaceAll(oldstring, newstring);
			out.println(lineTxt);
		}
		out.close();
		br.close();
		fileAll.delete();
		tmpFile.renameTo(fileAll);
	}

	public String getClientapiPath() {
		return clientapiPath;
	}

	public void setClientapiPath(String clientapiPath) {
		this.clientapiPath = clientapiPath;
	}
}
