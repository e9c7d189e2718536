package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.ExportTestDocuments;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.xmlbeans.XmlObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;

/**
 * The docx export of the engine-built sales report, opened as a zip and with POI's XWPF: the
 * texts in their text boxes, the title's run style, a page break between pages, the line of each
 * page, the data header's table and the image, barcodes and chart as pictures.
 */
public class ExporterWordXTest {
	private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTextsLinesAndPicturesPageByPage() throws Exception {
		Document doc = TestReports.document(tmp.newFolder());
		File out = new File(tmp.getRoot(), "sales.docx");
		OOFOutputWORDX options = new OOFOutputWORDX();
		options.setPath(out.getPath());
		ExporterWordX.export(doc, options);

		String xml;
		try (ZipFile zip = new ZipFile(out)) {
			assertTrue(zip.getEntry("[Content_Types].xml") != null);
			xml = new String(IOUtils.toByteArray(zip.getInputStream(zip.getEntry("word/document.xml"))), StandardCharsets.UTF_8);
		}
		int pages = doc.getPageCount();
		assertEquals(pages - 1, count(xml, "w:type=\"page\""));
		assertEquals(pages, count(xml, "prst=\"line\""));
		assertEquals(pages, count(xml, ">" + TestReports.TITLE + "</w:t>"));
		// the title's run: DejaVu Sans, bold, blue, at 16 pt (32 half points), in the schema's order
		String titleRun = xml.substring(xml.lastIndexOf("<w:r ", xml.indexOf(TestReports.TITLE)), xml.indexOf(TestReports.TITLE));
		int property = 0;
		for (String next : new String[] { "w:ascii=\"DejaVu Sans\"", "<w:b ", "<w:color w:val=\"0000FF\"", "<w:sz w:val=\"32\"" })
			assertTrue(titleRun, (property = titleRun.indexOf(next, property)) > 0);
		// the items in page order
		int at = 0;
		for (int i = 1; i <= TestReports.ROWS; i++) {
			at = xml.indexOf(">" + TestReports.item(i) + "</w:t>", at);
			assertTrue(TestReports.item(i), at > 0);
		}

		try (XWPFDocument docx = new XWPFDocument(new FileInputStream(out))) {
			assertTrue(docx.getAllPictures().size() >= TestReports.ROWS + 1 + pages);
			XWPFPictureData picture = docx.getAllPictures().get(0);
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture.getData()));
			assertTrue(image.getWidth() > image.getHeight());
			// the red image on every page
			int red = 0;
			for (XWPFPictureData data : docx.getAllPictures()) {
				image = ImageIO.read(new ByteArrayInputStream(data.getData()));
				if ((image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF) == 0xFF0000)
					red++;
			}
			assertEquals(pages, red);
			// the data header's table, in a text box (read as untyped XML there): its first row one cell over both columns
			XmlObject[] tables = docx.getDocument().getBody().selectPath("declare namespace w='" + W + "' .//w:tbl");
			assertEquals(1, tables.length);
			XWPFTable table = new XWPFTable(CTTbl.Factory.parse(tables[0].xmlText()), docx);
			assertEquals(1, table.getRow(0).getTableCells().size());
			assertEquals(2, table.getRow(0).getCell(0).getCTTc().getTcPr().getGridSpan().getVal().intValue());
			assertEquals("Fruit sales", table.getRow(0).getCell(0).getText());
			assertEquals("Item", table.getRow(1).getCell(0).getText());
			assertEquals("Qty", table.getRow(1).getCell(1).getText());
			// every paragraph's properties in the schema's order
			for (XmlObject pPr : docx.getDocument().getBody().selectPath("declare namespace w='" + W + "' .//w:pPr"))
				assertTrue(pPr.xmlText(), CTPPr.Factory.parse(pPr.xmlText()).validate());
		}
	}

	@Test
	public void statementPaperIsFiveAndAHalfByEightAndAHalfInches() throws Exception {
		Document doc = ExportTestDocuments.boxesAndLines(1);
		doc.getPage(0).setPageStyleKey(doc.getStyleManager().forPage().getStyleKey(PaperType.Statement, 1397, 2159,
				PaperOrientation.Potrait, 100, 100, 100, 100, 1, MultiColumnDirection.DownAcross, 0));
		File out = new File(tmp.getRoot(), "statement.docx");
		OOFOutputWORDX options = new OOFOutputWORDX();
		options.setPath(out.getPath());
		ExporterWordX.export(doc, options);

		try (ZipFile zip = new ZipFile(out)) {
			String xml = new String(IOUtils.toByteArray(zip.getInputStream(zip.getEntry("word/document.xml"))), StandardCharsets.UTF_8);
			// 5.5 x 8.5 inch in twips
			assertTrue(xml, xml.contains("<w:pgSz w:h=\"12240\" w:w=\"7920\""));
		}
	}

	private static int count(String s, String part) {
		int n = 0;
		for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1))
			n++;
		return n;
	}
}
