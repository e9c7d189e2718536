package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.ExporterEForm;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * eForm (EPP) export of a two-page document: the form has the paper size and one page element
 * per page, each holding the box and the line as controls.
 */
public class ExportEFormTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void formHasPagesWithShapeControls() throws Exception {
		File file = new File(tmp.getRoot(), "report.epp");
		ExporterEForm.export(ExportTestDocuments.boxesAndLines(2), file.getPath());

		Document epp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		Element form = (Element) epp.getElementsByTagName("form").item(0);
		assertEquals("{width=2100,height=2970}", form.getAttribute("size"));
		NodeList pages = epp.getElementsByTagName("page");
		assertEquals(2, pages.getLength());
		for (int i = 0; i < pages.getLength(); i++) {
			NodeList controls = ((Element) pages.item(i)).getElementsByTagName("control");
			assertEquals(2, controls.getLength());
			Element box = (Element) controls.item(0);
			assertEquals("RectangleShape", box.getAttribute("control-type"));
			assertEquals("{x=100,y=100}", box.getAttribute("location"));
			assertEquals("{a=255,r=0,g=255,b=0}", box.getAttribute("background-color"));
			assertEquals("LineShape", ((Element) controls.item(1)).getAttribute("control-type"));
		}
	}
}
