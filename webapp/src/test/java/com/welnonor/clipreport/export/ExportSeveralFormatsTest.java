/*
 * Exports one built report to XLS, XLSX, HWP, DOCX, RTF, PPT, PPTX and PDF in that order, reusing
 * the same Document object each time. After each export it reads the file back and counts the
 * embedded pictures whose centre pixel is pure red, which is the header image, expecting one per
 * page. Because every exporter gets the document as the previous exporter left it, an image cache
 * entry that leaked from one export would show up as a missing or wrong picture in a later format.
 * HWP and RTF are checked only by counting their embedded pictures, and PDF by rendering each
 * page.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterExcel;
import com.welnonor.clipreport.ExporterExcelX;
import com.welnonor.clipreport.ExporterHWP;
import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.ExporterPPT;
import com.welnonor.clipreport.ExporterPPTX;
import com.welnonor.clipreport.ExporterRTF;
import com.welnonor.clipreport.ExporterWordX;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.oof.output.OOFOutputRTF;
import com.welnonor.clipreport.oof.output.OOFOutputWORDX;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.SimpleShape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One built document exported to several formats in a row, as GeneratorExport does for an OOF
 * with several outputs: the image IDs one exporter leaves in the document's image cache must not
 * reach the next one.
 */
public class ExportSeveralFormatsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyFormatHasTheImageOfEachPage() throws Exception {
		// Built once, so every exporter below works on the same document and its image cache in
		// turn.
		Document doc = TestReports.document(tmp.newFolder());
		int pages = doc.getPageCount();

		for (String type : new String[] { "xls", "xlsx" }) {
			File file = new File(tmp.getRoot(), "sales." + type);
			if (type.equals("xls")) ExporterExcel.export(doc, file.getPath());
			else ExporterExcelX.export(doc, file.getPath());
			int red = 0;
			try (Workbook wb = WorkbookFactory.create(file)) {
				for (Sheet sheet : wb) {
					// Counts picture shapes on each sheet's drawing whose data is red at the
					// centre.
					for (Object shape : sheet.getDrawingPatriarch()) {
						if (shape instanceof Picture && red(((Picture) shape).getPictureData().getData())) red++;
					}
				}
			}
			// The format name is the failure message, so a failure shows whether XLS or XLSX lost
			// the image.
			assertEquals(type, pages, red);
		}

		File hwp = new File(tmp.getRoot(), "sales.hwp");
		ExporterHWP.export(doc, hwp.getPath());
		// HWP is an OLE2 compound file, and its BinData storage holds the embedded pictures, at
		// least ROWS barcodes plus the chart and the image.
		try (POIFSFileSystem fs = new POIFSFileSystem(hwp)) {
			// the barcodes, the chart and the image
			assertTrue(((DirectoryNode) fs.getRoot().getEntry("BinData")).getEntryCount() >= TestReports.ROWS + 2);
		}

		// The options object carries the output path, and the same path is used to read the file
		// back.
		OOFOutputWORDX docxOptions = new OOFOutputWORDX();
		docxOptions.setPath(new File(tmp.getRoot(), "sales.docx").getPath());
		ExporterWordX.export(doc, docxOptions);
		int red = 0;
		try (XWPFDocument docx = new XWPFDocument(new FileInputStream(docxOptions.getPath()))) {
			for (XWPFPictureData data : docx.getAllPictures()) {
				if (red(data.getData())) red++;
			}
		}
		assertEquals(pages, red);

		OOFOutputRTF rtfOptions = new OOFOutputRTF();
		rtfOptions.setPath(new File(tmp.getRoot(), "sales.rtf").getPath());
		ExporterRTF.export(doc, rtfOptions);
		// RTF is 7-bit text, so reading it as US-ASCII keeps every control word intact.
		String rtf = new String(Files.readAllBytes(new File(rtfOptions.getPath()).toPath()), StandardCharsets.US_ASCII);
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the
		// number of \pngblip marks even when one comes last. The minimum is ROWS barcodes plus the
		// chart plus one image per page.
		assertTrue(rtf.startsWith("{\\rtf1") && rtf.split("\\\\pngblip", -1).length - 1 >= TestReports.ROWS + 1 + pages);

		File ppt = new File(tmp.getRoot(), "sales.ppt");
		ExporterPPT.export(doc, ppt.getPath());
		try (HSLFSlideShow show = new HSLFSlideShow(new FileInputStream(ppt))) {
			assertEquals(pages, redSlideImages(show));
		}
		File pptx = new File(tmp.getRoot(), "sales.pptx");
		ExporterPPTX.export(doc, pptx.getPath());
		try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(pptx))) {
			assertEquals(pages, redSlideImages(show));
		}

		File pdf = new File(tmp.getRoot(), "sales.pdf");
		// The PDF exporter gets the temporary folder as its font folder.
		ExporterPDF.export(doc, pdf.getPath(), tmp.getRoot().getPath());
		try (PDDocument pdfDoc = PDDocument.load(pdf)) {
			for (int p = 0; p < pages; p++) {
				BufferedImage page = new PDFRenderer(pdfDoc).renderImageWithDPI(p, 72);
				// Samples the spot where the header image is drawn on each page at 72 dpi, which
				// must be pure red.
				assertEquals(0xFF0000, TestReports.rgb(page, 175, 17.5, 72));
			}
		}
	}

	/** the picture-filled shapes of the slides showing the red image */
	private static int redSlideImages(SlideShow<?, ?> show) throws Exception {
		// Works for both PPT and PPTX through the common slide interfaces, as the picture fills
		// read back by POI are texture paints.
		int red = 0;
		for (Slide<?, ?> slide : show.getSlides()) {
			for (Shape<?, ?> shape : slide.getShapes()) {
				if (shape instanceof SimpleShape && ((SimpleShape<?, ?>) shape).getFillStyle().getPaint() instanceof PaintStyle.TexturePaint) {
					PaintStyle.TexturePaint paint = (PaintStyle.TexturePaint) ((SimpleShape<?, ?>) shape).getFillStyle().getPaint();
					// The image stream is read fully into bytes so that red can decode it.
					if (red(IOUtils.toByteArray(paint.getImageData()))) red++;
				}
			}
		}
		return red;
	}

	/** whether a picture is red at its centre (the form's image) */
	private static boolean red(byte[] picture) throws Exception {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
		// A null from ImageIO, meaning data it cannot decode, counts as not red rather than
		// failing.
		return image != null && (image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF) == 0xFF0000;
	}
}
