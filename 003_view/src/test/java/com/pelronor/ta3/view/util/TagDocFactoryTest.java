/*
 * Runs TagDocFactory over the TaButton and TaForm sources into a temporary folder and reads back
 * the generated ta3-tagdoc.html, with the whitespace between tags removed. For each component it
 * uses the StrutsTag and StrutsTagAttribute annotations to check that the page links to the tag's
 * table. It also checks that the table lists exactly the component's own annotated setters, and no
 * attribute annotated only in the direct superclass.
 */
package com.pelronor.ta3.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.pelronor.ta3.view.components.TaButton;
import com.pelronor.ta3.view.components.TaForm;

public class TagDocFactoryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String CELL = "<td style=\"text-align:left;padding-left:10px\">";

	@Test
	public void pageHasOneTableOfItsOwnAttributesPerTag() throws Exception {
		String dir = "src/main/java/com/pelronor/ta3/view/components/";
		// The source paths are relative, so the test must run with the module folder as the
		// working directory.
		TagDocFactory.main(new String[] { "-s", tmp.getRoot().getPath(), dir + "TaButton.java", dir + "TaForm.java" });
		String page = new String(Files.readAllBytes(new File(tmp.getRoot(), "ta3-tagdoc.html").toPath()), "UTF-8")
				.replaceAll(">\\s+<", "><");
		for (Class<?> component : new Class<?>[] { TaButton.class, TaForm.class }) {
			String tag = component.getAnnotation(StrutsTag.class).name();
			assertTrue(page.contains("<a href=\"#" + tag + "\">" + tag + "</a>"));
			int start = page.indexOf("<table id=\"" + tag + "\"");
			assertTrue(tag, start >= 0);
			String table = page.substring(start, page.indexOf("</table>", start));
			Set<String> own = new HashSet<String>();
			for (Method m : component.getDeclaredMethods()) {
				StrutsTagAttribute a = m.getAnnotation(StrutsTagAttribute.class);
				// Only public one-argument setters count as own attributes; required and
				// rtexprvalue render as "是" when true and as a non-breaking space otherwise.
				if (a != null && Modifier.isPublic(m.getModifiers()) && m.getName().startsWith("set") && m.getParameterTypes().length == 1) {
					own.add(a.name());
					assertTrue(table, table.contains("<tr>" + CELL + a.name() + "</td>" + CELL + a.description() + "</td><td>"
							+ (a.required() ? "是" : "&nbsp;") + "</td><td>" + (a.rtexprvalue() ? "是" : "&nbsp;") + "</td></tr>"));
				}
			}
			// Splitting on "<tr>" yields one leading piece plus one per row, so this expects two
			// rows besides the attribute rows; with 4 own attributes that is 7 pieces.
			assertEquals(own.size() + 3, table.split("<tr>").length);
			for (Method m : component.getSuperclass().getDeclaredMethods()) {
				StrutsTagAttribute a = m.getAnnotation(StrutsTagAttribute.class);
				if (a != null && !own.contains(a.name())) {
					assertFalse(a.name(), table.contains(CELL + a.name() + "</td>"));
				}
			}
		}
	}
}
