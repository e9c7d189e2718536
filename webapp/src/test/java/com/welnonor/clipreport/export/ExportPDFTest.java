package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;

import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PDF export: one PDF page per document page, at the page's paper size, with what the page draws.
 */
public class ExportPDFTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyPageIsWrittenAtPaperSize() throws Exception {
		File file = new File(tmp.getRoot(), "report.pdf");
		ExporterPDF.export(ExportTestDocuments.boxesAndLines(2), file.getPath(), tmp.getRoot().getPath());

		PDDocument pdf = PDDocument.load(file);
		try {
			assertEquals(2, pdf.getNumberOfPages());
			// A4 in points: 210 mm x 297 mm
			assertEquals(595.3, pdf.getPage(1).getMediaBox().getWidth(), 0.5);
			assertEquals(841.9, pdf.getPage(1).getMediaBox().getHeight(), 0.5);

			// the box (1-8 cm across, 1-5 cm down inside 1 cm margins) is filled green
			BufferedImage image = new PDFRenderer(pdf).renderImageWithDPI(1, 72);
			int x = (int) (45 / 25.4 * 72), y = (int) (40 / 25.4 * 72);
			assertEquals(0x00FF00, image.getRGB(x, y) & 0xFFFFFF);
			assertEquals(0xFFFFFF, image.getRGB(x, (int) (200 / 25.4 * 72)) & 0xFFFFFF);
		} finally {
			pdf.close();
		}
	}

	@Test
	public void labelTextIsWrittenOnItsPage() throws Exception {
		File file = new File(tmp.getRoot(), "text.pdf");
		ExporterPDF.export(ExportTestDocuments.withText(2), file.getPath(), tmp.getRoot().getPath());

		PDDocument pdf = PDDocument.load(file);
		try {
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setStartPage(2);
			stripper.setEndPage(2);
			// the font folder is registered once per run, so the font (and the gaps a text reader
			// takes for spaces) depends on which export ran first
			assertEquals("Textofpage2", stripper.getText(pdf).replaceAll("\\s", ""));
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
		ExporterPDF.export(ExportTestDocuments.boxesAndLines(1), output);

		try {
			PDDocument.load(file).close();
			fail("opened without the password");
		} catch (InvalidPasswordException expected) {
		}
		PDDocument pdf = PDDocument.load(file, "reader");
		try {
			assertTrue(pdf.isEncrypted());
			assertEquals(1, pdf.getNumberOfPages());
		} finally {
			pdf.close();
		}
	}
}
