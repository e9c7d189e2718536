package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterHTML;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HTML export of every page into one file, and the accessible HTML of one page.
 */
public class ExportHTMLTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
			n++;
		return n;
	}

	@Test
	public void htmlHoldsEveryPageWithItsDrawing() throws Exception {
		File file = new File(tmp.getRoot(), "report.html");
		ExporterHTML.export(ExportTestDocuments.boxesAndLines(3), file.getPath());

		String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(html.trim().endsWith("</html>"));
		// one green box a page
		assertEquals(3, count(html, "background:rgb(0,255,0)"));
	}

	@Test
	public void accessibleHtmlPlacesThePageInCentimetres() {
		Document doc = ExportTestDocuments.boxesAndLines(2);
		EngineForAccessibility engine = new EngineForAccessibility("k1", "http://localhost/report?");
		engine.export(doc, doc.getPage(1), 0);
		String html = engine.getHTML();
		assertTrue(html, html.contains("width:21.0cm;height:29.7cm;"));
		// the box: 1 cm page margin + 1 cm into the section, 7 cm x 4 cm
		assertTrue(html, html.contains("left:2.0cm;top:2.0cm;width:7.0cm;height:4.0cm"));
	}
}
