/*
 * Builds an OOF that asks for a PDF, a JPG and a 72-dpi PNG output, runs GeneratorExport on the
 * built report, and checks that each output file exists with the expected pages or size.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.GeneratorExport;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.output.OOFOutputPNG;

import java.io.File;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GeneratorExport writes the engine-built sales report to every output its OOF asks for.
 */
public class GeneratorExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyOutputOfTheOofIsWritten() throws Exception {
		OOFDocument oof = new OOFDocument();
		File pdfFile = new File(tmp.getRoot(), "report.pdf");
		// The PDF output takes the temporary folder as its font folder.
		oof.addOutputPDF(pdfFile.getPath()).setFontFolder(tmp.getRoot().getPath());
		// The JPG output is written one file per page, numbered after the base name, as page1.jpg
		// through page3.jpg below.
		oof.addOutputJPG(new File(tmp.getRoot(), "page.jpg").getPath());
		OOFOutputPNG png = new OOFOutputPNG();
		png.setPath(new File(tmp.getRoot(), "page.png").getPath());
		// At 72 dpi one pixel is one point, so the page width in pixels is A4's width in points.
		png.setxDPI(72);
		png.setyDPI(72);
		oof.getOutputList().add(png);

		// One call writes every output listed in the OOF.
		GeneratorExport.set(TestReports.document(tmp.newFolder("report")), oof);

		PDDocument pdf = PDDocument.load(pdfFile);
		try {
			assertEquals(3, pdf.getNumberOfPages());
		} finally {
			pdf.close();
		}
		// The first and last page images both exist and are not empty.
		assertTrue(new File(tmp.getRoot(), "page1.jpg").length() > 0);
		assertTrue(new File(tmp.getRoot(), "page3.jpg").length() > 0);
		// A4 at 72 dpi
		assertEquals(595, ImageIO.read(new File(tmp.getRoot(), "page3.png")).getWidth());
	}
}
