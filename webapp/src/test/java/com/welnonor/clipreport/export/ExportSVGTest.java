package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterSVG;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * SVG export: one SVG file a page, and the SVG markup of one page that the viewer shows.
 */
public class ExportSVGTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void svgFilesAndViewerStringHoldThePageDrawing() throws Exception {
		ExporterSVG.export(ExportTestDocuments.boxesAndLines(2), new File(tmp.getRoot(), "page.svg").getPath());
		for (String name : new String[] { "page1.svg", "page2.svg" }) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Element svg = factory.newDocumentBuilder().parse(new File(tmp.getRoot(), name)).getDocumentElement();
			assertEquals("svg", svg.getLocalName());
			assertEquals("793", svg.getAttribute("width"));
			assertTrue(svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "rect").getLength()
					+ svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "path").getLength() > 0);
		}

		Document doc = ExportTestDocuments.boxesAndLines(2);
		EngineForSVGString engine = new EngineForSVGString(96);
		engine.export(doc, doc.getPage(1), 1);
		String page = engine.getSVG().toString();
		// markup to put into the viewer's page: the svg element only
		assertTrue(page, page.startsWith("<svg"));
		assertFalse(page.contains("<?xml"));
		assertTrue(page.contains("fill=\"lime\""));
	}
}
