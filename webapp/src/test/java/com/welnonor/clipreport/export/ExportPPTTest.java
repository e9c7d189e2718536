package com.welnonor.clipreport.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterPPT;
import com.welnonor.clipreport.ExporterPPTX;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSimpleShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PowerPoint exports of a two-page document (a green box and a line on each page).
 */
public class ExportPPTTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pptxHasOneSlidePerPageWithTheShapes() throws Exception {
		File file = new File(tmp.getRoot(), "report.pptx");
		ExporterPPTX.export(ExportTestDocuments.boxesAndLines(2), file.getPath());

		try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(file))) {
			// A4 in points
			assertEquals(595, show.getPageSize().width);
			assertEquals(841, show.getPageSize().height);
			List<XSLFSlide> slides = show.getSlides();
			assertEquals(2, slides.size());
			for (XSLFSlide slide : slides) {
				XSLFSimpleShape box = null;
				XSLFSimpleShape line = null;
				for (XSLFShape shape : slide.getShapes()) {
					ShapeType type = ((XSLFSimpleShape) shape).getShapeType();
					if (type == ShapeType.RECT) box = (XSLFSimpleShape) shape;
					if (type == ShapeType.LINE) line = (XSLFSimpleShape) shape;
				}
				// the box: 1-8 cm across, 1-5 cm down, inside 1 cm page margins
				Rectangle2D anchor = box.getAnchor();
				assertEquals(20 / 25.4 * 72, anchor.getX(), 0.5);
				assertEquals(70 / 25.4 * 72, anchor.getWidth(), 0.5);
				assertEquals(new Color(0, 255, 0), box.getFillColor());
				assertEquals(0, line.getAnchor().getHeight(), 0.01);
			}
		}
	}

	@Test
	public void pptHasTheDocumentMasterAndOneSlidePerPage() throws Exception {
		File file = new File(tmp.getRoot(), "report.ppt");
		ExporterPPT.export(ExportTestDocuments.boxesAndLines(2), file.getPath());

		try (POIFSFileSystem fs = new POIFSFileSystem(file)) {
			assertTrue(fs.getRoot().hasEntry("Current User"));
			byte[] doc = IOUtils.toByteArray(fs.createDocumentInputStream("PowerPoint Document"));
			List<Integer> types = new ArrayList<Integer>();
			int pos = 0;
			while (pos < doc.length) {
				types.add(LittleEndian.getUShort(doc, pos + 2));
				pos += 8 + (int) LittleEndian.getUInt(doc, pos + 4);
			}
			assertEquals(doc.length, pos);
			// document, main master, two slides, persist directory, user edit
			int[] expected = { 1000, 1016, 1006, 1006, 6002, 4085 };
			int[] actual = new int[types.size()];
			for (int i = 0; i < actual.length; i++) {
				actual[i] = types.get(i);
			}
			assertArrayEquals(expected, actual);
		}
	}
}
