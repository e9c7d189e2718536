package com.welnonor.clipreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The docx export of a two-page document, opened as a zip and with POI's XWPF: texts, the table
 * with its merged first row, and the images.
 */
public class ExporterWordXTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTextTablesAndImages() throws Exception {
		File out = new File(tmp.getRoot(), "sales.docx");
		OOFOutputWORDX options = new OOFOutputWORDX();
		options.setPath(out.getPath());
		// tables in the body, not in a wrapping text box, so XWPF sees them
		options.setInsertTableWrapper(false);
		ExporterWordX.export(ExportTestDocument.build(), options);

		List<String> entries = new ArrayList<String>();
		String documentXml;
		try (ZipFile zip = new ZipFile(out)) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
				entries.add(e.nextElement().getName());
			documentXml = new String(IOUtils.toByteArray(zip.getInputStream(zip.getEntry("word/document.xml"))), StandardCharsets.UTF_8);
		}
		// one line shape per page
		assertEquals(2, documentXml.split("prst=\"line\"", -1).length - 1);
		assertTrue(entries.toString(), entries.contains("word/document.xml"));
		assertTrue(entries.toString(), entries.contains("[Content_Types].xml"));

		try (XWPFDocument doc = new XWPFDocument(new FileInputStream(out))) {
			String text = new XWPFWordExtractor(doc).getText();
			for (String s : new String[] { "Sales report", "Apple", "Pear", "Plum", "Fig", "Page 1", "Page 2" })
				assertTrue(s + " in " + text, text.contains(s));

			assertEquals(2, doc.getTables().size());
			XWPFTable table = doc.getTables().get(1);
			assertEquals(3, table.getNumberOfRows());
			XWPFTableCell header = table.getRow(0).getCell(0);
			assertEquals("Fruit sales", header.getText());
			assertEquals(1, table.getRow(0).getTableCells().size());
			assertEquals(2, header.getCTTc().getTcPr().getGridSpan().getVal().intValue());
			assertEquals("Total", table.getRow(2).getCell(0).getText());
			assertEquals("70", table.getRow(2).getCell(1).getText());

			List<XWPFPictureData> pictures = doc.getAllPictures();
			assertTrue(pictures.size() >= 1);
			// the image label as drawn: the red picture stretched over it
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(pictures.get(0).getData()));
			assertEquals(0xFF0000, image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF);
		}
	}
}
