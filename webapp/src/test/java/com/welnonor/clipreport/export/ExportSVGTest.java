package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterSVG;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * SVG export of the engine-built sales report: one SVG file a page, and the SVG markup of one
 * page that the viewer shows.
 */
public class ExportSVGTest {

	private static final String SVG = "http://www.w3.org/2000/svg";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void svgFilesAndViewerStringHoldThePageDrawing() throws Exception {
		Document doc = TestReports.document(tmp.newFolder("report"));
		ExporterSVG.export(doc, new File(tmp.getRoot(), "page.svg").getPath());
		assertFalse(new File(tmp.getRoot(), "page4.svg").exists());
		String[][] pages = { { "page1.svg", "item14" }, { "page3.svg", "item40" } };
		for (String[] page : pages) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Element svg = factory.newDocumentBuilder().parse(new File(tmp.getRoot(), page[0])).getDocumentElement();
			assertEquals("793", svg.getAttribute("width"));
			// the page header's image, embedded as PNG data
			assertEquals(1, svg.getElementsByTagNameNS(SVG, "image").getLength());
			Element image = (Element) svg.getElementsByTagNameNS(SVG, "image").item(0);
			assertTrue(image.getAttributeNS("http://www.w3.org/1999/xlink", "href").startsWith("data:image/png;base64,"));
			// the text, a character an element, and the barcodes' bars
			String text = svg.getTextContent().replaceAll("\\s", "");
			assertTrue(text, text.contains("Salesreport") && text.contains(page[1]));
			assertTrue(svg.getElementsByTagNameNS(SVG, "rect").getLength() > 100);
		}

		EngineForSVGString engine = new EngineForSVGString(96);
		engine.export(doc, doc.getPage(1), 1);
		String markup = engine.getSVG().toString();
		// markup to put into the viewer's page: the svg element only, with the green box
		assertTrue(markup, markup.startsWith("<svg"));
		assertFalse(markup.contains("<?xml"));
		assertTrue(markup.contains("fill=\"lime\""));
	}
}
