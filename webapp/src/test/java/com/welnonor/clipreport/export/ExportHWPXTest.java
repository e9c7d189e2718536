package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExportTestDocument;
import com.welnonor.clipreport.export.hwpx.utils.BuildHwpx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.util.IOUtils;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * HWPX export of the two-page sales document: the zip holds the package parts and one section
 * per page, whose XML holds the labels' text, the line and the table with its cell text (laid out
 * during the export).
 */
public class ExportHWPXTest {

	@Test
	public void sectionPerPageWithTextLineAndTable() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BuildHwpx.buildDocumentToHwpx(ExportTestDocument.build(), null, out);

		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				parts.put(e.getName(), IOUtils.toByteArray(zip));
		}
		assertEquals("application/hwp+zip", new String(parts.get("mimetype"), "UTF-8").trim());
		for (String part : new String[] { "version.xml", "META-INF/container.xml", "Contents/content.hpf", "Contents/header.xml" })
			parse(parts.get(part));
		assertTrue(parts.keySet().toString(), !parts.containsKey("Contents/section2.xml"));

		for (int p = 0; p < 2; p++) {
			Document section = parse(parts.get("Contents/section" + p + ".xml"));
			String text = texts(section.getElementsByTagName("hp:t"));
			assertTrue(text, text.contains("Sales report"));
			assertTrue(text, text.contains(ExportTestDocument.ROWS[p * 2][0]));
			assertTrue(text, text.contains("Page " + (p + 1)));
			assertEquals(1, section.getElementsByTagName("hp:line").getLength());

			Element table = (Element) section.getElementsByTagName("hp:tbl").item(0);
			assertEquals("3", table.getAttribute("rowCnt"));
			assertEquals("2", table.getAttribute("colCnt"));
			String cells = texts(table.getElementsByTagName("hp:t"));
			assertTrue(cells, cells.contains("Fruit sales") && cells.contains("Qty") && cells.contains(String.valueOf(30 + 40 * p)));
		}
	}

	private static Document parse(byte[] xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static String texts(NodeList nodes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nodes.getLength(); i++)
			sb.append(nodes.item(i).getTextContent()).append('|');
		return sb.toString();
	}
}
