package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Print data the server hands to the browser: the print PDF (opens the print dialog) with the page
 * data saved beside it, and the SVG pages of the HTML print. PDF and HTML print leave out controls
 * that are set not to print.
 */
public class ExportPrintTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** boxesAndLines(1) with its box shown in the viewer but not printed */
	private static Document viewOnlyBox() {
		Document doc = ExportTestDocuments.boxesAndLines(1);
		int viewOnly = doc.getStyleManager().forOuputOption().getStyleKey(true, false, true, true, true, true, true, true,
				true, true, true, true);
		DocumentControl box = doc.getPage(0).getSubSection(0).getControlList(0).getControl(0);
		box.setVisibleOptionStyleKey(viewOnly);
		return doc;
	}

	@Test
	public void printPdfOpensThePrintDialogWithoutViewOnlyControls() throws Exception {
		Document doc = viewOnlyBox();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// as the server's print service does it
		EngineForPDFIText export = new EngineForPDFIText(tmp.getRoot().getPath(), out, true);
		export.getOption().setPrintPop(true);
		export.setEngineConfig(new EngineConfig());
		export.startDocument(doc);
		export.exportPage(doc.getPage(0), 0);
		export.endDocument(doc);

		PDDocument pdf = PDDocument.load(out.toByteArray());
		try {
			assertEquals(1, pdf.getNumberOfPages());
			COSDictionary open = (COSDictionary) pdf.getDocumentCatalog().getCOSObject().getDictionaryObject(COSName.OPEN_ACTION);
			assertEquals("this.print(true);", open.getString(COSName.JS).trim());
			assertEquals("None", pdf.getDocumentCatalog().getViewerPreferences().getPrintScaling());

			BufferedImage image = new PDFRenderer(pdf).renderImageWithDPI(0, 72);
			// the box is not printed; the line (8 cm down inside the 1 cm margin) is
			assertEquals(0xFFFFFF, image.getRGB((int) (45 / 25.4 * 72), (int) (40 / 25.4 * 72)) & 0xFFFFFF);
			assertTrue((image.getRGB((int) (100 / 25.4 * 72), (int) (90 / 25.4 * 72)) & 0xFFFFFF) != 0xFFFFFF);
		} finally {
			pdf.close();
		}
	}

	@Test
	public void htmlPrintSvgLeavesOutViewOnlyControls() {
		Document doc = viewOnlyBox();
		EngineForSVGString print = new EngineForSVGString(96, true);
		print.setEngineConfig(new EngineConfig());
		print.export(doc, doc.getPage(0), 0);
		String svg = print.getSVG().toString();
		assertTrue(svg, svg.startsWith("<svg"));
		assertFalse(svg.contains("fill=\"lime\""));
	}

	@Test
	public void pageDataBesideThePrintPdfHoldsTheTextAsText() {
		Document doc = ExportTestDocuments.withText(1);
		EngineForDRMSVGString data = new EngineForDRMSVGString(96);
		data.setEngineConfig(new EngineConfig());
		data.export(doc, doc.getPage(0), 0);
		String svg = data.getSVG().toString();
		assertTrue(svg, svg.contains(">Text of page 1<"));
	}
}
