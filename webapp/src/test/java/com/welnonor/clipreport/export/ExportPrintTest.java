package com.welnonor.clipreport.export;

import static com.welnonor.clipreport.TestReports.darkNear;
import static com.welnonor.clipreport.TestReports.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Print data the server hands to the browser: the print PDF (opens the print dialog) with the page
 * data saved beside it, and the SVG pages of the HTML print. PDF and HTML print leave out controls
 * that are set not to print.
 */
public class ExportPrintTest {

	/** the engine-built sales report, with the first page's green box shown in the viewer but not printed */
	@ClassRule
	public static TestReports.Built report = new TestReports.Built();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void build() throws Exception {
		int viewOnly = report.doc.getStyleManager().forOuputOption().getStyleKey(true, false, true, true, true, true, true, true,
				true, true, true, true);
		DocumentControl box = report.doc.getPage(0).getSubSection(0).getControlList(0).getControl(1);
		box.setVisibleOptionStyleKey(viewOnly);
	}

	@Test
	public void printPdfOpensThePrintDialogWithoutViewOnlyControls() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// as the server's print service does it
		EngineForPDFIText export = new EngineForPDFIText(tmp.getRoot().getPath(), out, true);
		export.getOption().setPrintPop(true);
		export.setEngineConfig(new EngineConfig());
		export.startDocument(report.doc);
		export.exportPage(report.doc.getPage(0), 0);
		export.endDocument(report.doc);

		PDDocument pdf = PDDocument.load(out.toByteArray());
		try {
			assertEquals(1, pdf.getNumberOfPages());
			COSDictionary open = (COSDictionary) pdf.getDocumentCatalog().getCOSObject().getDictionaryObject(COSName.OPEN_ACTION);
			assertEquals("this.print(true);", open.getString(COSName.JS).trim());
			assertEquals("None", pdf.getDocumentCatalog().getViewerPreferences().getPrintScaling());

			BufferedImage image = new PDFRenderer(pdf).renderImageWithDPI(0, 72);
			// the box is not printed; the image and the line beside it are
			assertEquals(0xFFFFFF, rgb(image, 147.5, 17.5, 72));
			assertEquals(0xFF0000, rgb(image, 175, 17.5, 72));
			assertTrue(darkNear(image, 100, TestReports.LINE_Y_MM, 72));
		} finally {
			pdf.close();
		}
	}

	@Test
	public void htmlPrintSvgLeavesOutViewOnlyControls() {
		EngineForSVGString print = new EngineForSVGString(96, true);
		print.setEngineConfig(new EngineConfig());
		print.export(report.doc, report.doc.getPage(0), 0);
		String svg = print.getSVG().toString();
		assertTrue(svg, svg.startsWith("<svg"));
		assertFalse(svg.contains("fill=\"lime\""));
	}

	@Test
	public void pageDataBesideThePrintPdfHoldsTheTextAsText() {
		EngineForDRMSVGString data = new EngineForDRMSVGString(96);
		data.setEngineConfig(new EngineConfig());
		data.export(report.doc, report.doc.getPage(0), 0);
		String svg = data.getSVG().toString();
		assertTrue(svg, svg.contains(">Sales report<") && svg.contains(">item14<"));
	}
}
