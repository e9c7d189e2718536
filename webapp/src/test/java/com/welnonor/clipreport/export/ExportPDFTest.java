package com.welnonor.clipreport.export;

import static com.welnonor.clipreport.TestReports.darkNear;
import static com.welnonor.clipreport.TestReports.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;

import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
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

	/**
	 * Fonts come from the given font folder: the shipped one holds DejaVu Sans, the title's font. The
	 * engine registers a folder again while fewer than 7 font families are known (the 14 base fonts
	 * make 5), so a test that ran before with an empty folder does not keep this one out.
	 */
	@Test
	public void passwordsAllowOnlyPrintingAndTheTitleEmbedsTheFontFolderFont() throws Exception {
		File file = new File(tmp.getRoot(), "secret.pdf");
		OOFOutputPDF output = new OOFOutputPDF();
		output.setPath(file.getPath());
		output.setFontFolder("src/main/webapp/WEB-INF/clipreport5/font");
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
			AccessPermission reader = pdf.getCurrentAccessPermission();
			assertTrue(reader.canPrint());
			assertFalse(reader.canExtractContent() || reader.canModify());
			assertTrue(pdf.getPage(0).getResources().getFont(pdf.getPage(0).getResources().getFontNames().iterator().next())
					.getName().endsWith("DejaVuSans"));
		} finally {
			pdf.close();
		}
		pdf = PDDocument.load(file, "owner");
		assertTrue(pdf.getCurrentAccessPermission().isOwnerPermission());
		pdf.close();
	}

	@Test
	public void noCopyWithoutPasswordOpensFreelyButBlocksCopying() throws Exception {
		File file = new File(tmp.getRoot(), "nocopy.pdf");
		EngineForPDFIText engine = new EngineForPDFIText(tmp.getRoot().getPath());
		engine.setEngineConfig(new EngineConfig());
		engine.getOption().setOutputFilename(file.getPath());
		engine.getOption().setNotAllowCopy(true);
		engine.export(report.doc);

		PDDocument pdf = PDDocument.load(file);
		try {
			AccessPermission permission = pdf.getCurrentAccessPermission();
			assertFalse(permission.canExtractContent());
			assertTrue(permission.canPrint() && permission.canModify());
		} finally {
			pdf.close();
		}
	}
}
