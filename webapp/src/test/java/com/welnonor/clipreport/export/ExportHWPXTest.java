/*
 * Exports a built report to HWPX in memory, unpacks the zip into a map from entry name to bytes,
 * and parses its XML parts with the JDK DOM parser. The first test checks the package parts and
 * that there is one section file per page, numbered from 0. In each section it checks the texts,
 * the line, the table and the green box, and it checks that the data rows appear once each and in
 * order across pages. The second test checks that the report's image is stored in the package when
 * the report folder's name contains http.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.export.hwpx.utils.BuildHwpx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.util.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * HWPX export: the zip holds the package parts and one section per page of the engine-built
 * sales report, whose XML holds the labels' text, the green box, the line and, on the first page,
 * the data header's table with its cells' grid and text (laid out during the export).
 */
public class ExportHWPXTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each zip entry is read to its end and stored under its name; a later entry with the same
	 * name would replace an earlier one.
	 */
	private static Map<String, byte[]> export(com.welnonor.clipreport.document.Document doc) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BuildHwpx.buildDocumentToHwpx(doc, null, out);
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				parts.put(e.getName(), IOUtils.toByteArray(zip));
		}
		return parts;
	}

	@Test
	public void sectionPerPageWithTextBoxAndLine() throws Exception {
		com.welnonor.clipreport.document.Document doc = TestReports.document(tmp.getRoot());
		Map<String, byte[]> parts = export(doc);

		assertEquals("application/hwp+zip", new String(parts.get("mimetype"), "UTF-8").trim());
		// These parts are only parsed, so the test fails if any of them is missing or is not
		// well-formed XML.
		for (String part : new String[] { "version.xml", "META-INF/container.xml", "Contents/content.hpf", "Contents/header.xml" })
			parse(parts.get(part));
		// Sections are numbered from 0, so a section named after the page count would be one too
		// many.
		assertTrue(parts.keySet().toString(), !parts.containsKey("Contents/section" + doc.getPageCount() + ".xml"));

		StringBuilder all = new StringBuilder();
		for (int p = 0; p < doc.getPageCount(); p++) {
			Document section = parse(parts.get("Contents/section" + p + ".xml"));
			// texts puts bars around each text run, so matching |title| needs a run that holds
			// exactly the title.
			String text = texts(section.getElementsByTagName("hp:t"));
			assertTrue(text, text.contains("|" + TestReports.TITLE + "|"));
			all.append(text);
			assertEquals(1, section.getElementsByTagName("hp:line").getLength());
			// the data header's table on the first page: its first row one cell over both columns
			NodeList tables = section.getElementsByTagName("hp:tbl");
			// Only the first page carries the data header's table.
			assertEquals(p == 0 ? 1 : 0, tables.getLength());
			if (p == 0) {
				Element table = (Element) tables.item(0);
				// Two rows and two columns, where the first row's single cell spans both; this
				// gives the three texts Fruit sales, Item and Qty.
				assertEquals("2 2", table.getAttribute("rowCnt") + " " + table.getAttribute("colCnt"));
				assertEquals("|Fruit sales|Item|Qty|", texts(table.getElementsByTagName("hp:t")));
				assertEquals("2", ((Element) table.getElementsByTagName("hp:cellSpan").item(0)).getAttribute("colSpan"));
			}
			// the box: 140 mm from the paper's left edge, in HWP units (1/7200 inch)
			String box = null;
			// The green box is found by its brush face colour. If several rects match, the last
			// one's offset is kept; if none matches, box stays null and the check below fails.
			NodeList rects = section.getElementsByTagName("hp:rect");
			for (int i = 0; i < rects.getLength(); i++) {
				Element brush = (Element) ((Element) rects.item(i)).getElementsByTagName("hc:winBrush").item(0);
				if (brush != null && "#00FF00".equals(brush.getAttribute("faceColor")))
					box = ((Element) ((Element) rects.item(i)).getElementsByTagName("hp:pos").item(0)).getAttribute("horzOffset");
			}
			// For the 140 mm, 140 / 25.4 * 7200 = 39685.04, which rounds to 39685.
			assertEquals(String.valueOf(Math.round(TestReports.BOX_MM[0] / 25.4 * 7200)), box);
		}
		// Row labels must run item1, item2, ... across all sections with no gap or repeat, and
		// stop at the report's row count.
		Matcher m = Pattern.compile("item\\d+").matcher(all);
		int row = 0;
		while (m.find())
			assertEquals(TestReports.item(++row), m.group());
		assertEquals(TestReports.ROWS, row);
	}

	@Test
	public void theImageIsStoredFromAReportFolderWhosePathHoldsHttp() throws Exception {
		// The report's files go into a folder named httpdocs, so its path contains http.
		Map<String, byte[]> parts = export(TestReports.document(tmp.newFolder("httpdocs")));

		// The picture must be present under the first image name with a JPG extension, and it must
		// not be empty.
		assertTrue(parts.keySet().toString(), parts.get("BinData/image1.JPG").length > 0);
	}

	/**
	 * The default factory is not namespace-aware, so elements are looked up by their prefixed
	 * names such as hp:t.
	 */
	private static Document parse(byte[] xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	/**
	 * Puts a bar before and after each node's text: runs A and B give |A|B|, and no nodes give a
	 * single |.
	 */
	private static String texts(NodeList nodes) {
		StringBuilder sb = new StringBuilder("|");
		for (int i = 0; i < nodes.getLength(); i++)
			sb.append(nodes.item(i).getTextContent()).append('|');
		return sb.toString();
	}
}
