package com.welnonor.clipreport.export;

import static com.welnonor.clipreport.TestReports.darkNear;
import static com.welnonor.clipreport.TestReports.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;

import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PDF export of the engine-built sales report: one PDF page per document page, at the page's
 * paper size, with what the page draws and its text.
 */
public class ExportPDFTest {

	@ClassRule
	public static TestReports.Built report = new TestReports.Built();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String text(PDDocument pdf, int page) throws Exception {
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setStartPage(page);
		stripper.setEndPage(page);
		// the PDF places characters one by one; a text reader takes some gaps for spaces
		return stripper.getText(pdf).replaceAll("\\s", "");
	}

	@Test
	public void everyPageIsWrittenAtPaperSizeWithItsDrawingAndText() throws Exception {
		File file = new File(tmp.getRoot(), "report.pdf");
		ExporterPDF.export(report.doc, file.getPath(), tmp.getRoot().getPath());

		PDDocument pdf = PDDocument.load(file);
		try {
			assertEquals(3, pdf.getNumberOfPages());
			// A4 in points: 210 mm x 297 mm
			assertEquals(595.3, pdf.getPage(2).getMediaBox().getWidth(), 0.5);
			assertEquals(841.9, pdf.getPage(2).getMediaBox().getHeight(), 0.5);

			BufferedImage page = new PDFRenderer(pdf).renderImageWithDPI(0, 72);
			assertEquals(0x00FF00, rgb(page, 147.5, 17.5, 72));
			assertEquals(0xFF0000, rgb(page, 175, 17.5, 72));
			assertTrue(darkNear(page, 100, TestReports.LINE_Y_MM, 72));
			assertEquals(0xFFFFFF, rgb(page, 100, 24, 72));

			String first = text(pdf, 1);
			assertTrue(first, first.startsWith("Salesreport") && first.contains("item1") && first.contains("item14"));
			String last = text(pdf, 3);
			assertTrue(last, last.contains("item40") && last.contains("Quantities") && !last.contains("item14"));
		} finally {
			pdf.close();
		}
	}

	@Test
	public void userPasswordEncryptsThePdf() throws Exception {
		File file = new File(tmp.getRoot(), "secret.pdf");
		OOFOutputPDF output = new OOFOutputPDF();
		output.setPath(file.getPath());
		output.setFontFolder(tmp.getRoot().getPath());
		output.setUserPassword("reader");
		output.setOwnerPassword("owner");
		ExporterPDF.export(report.doc, output);

		try {
			PDDocument.load(file).close();
			fail("opened without the password");
		} catch (InvalidPasswordException expected) {
		}
		PDDocument pdf = PDDocument.load(file, "reader");
		try {
			assertTrue(pdf.isEncrypted());
			assertEquals(3, pdf.getNumberOfPages());
		} finally {
			pdf.close();
		}
	}
}
