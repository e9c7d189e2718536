/*
 * Exports a built report to PPTX and to PPT, reads each file back with Apache POI, and checks the
 * slides against the report's pages. Both formats go through checkSlides, which uses only POI's
 * common slide interfaces, so HSLF and XSLF shapes are judged by the same rules. It tallies item
 * texts, tables, barcodes, charts and red images over the whole show, and checks per slide for the
 * title, the green box and the line. The PPTX tests also run checkShapeIds, which rejects any
 * slide where two shapes share an id.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterPPT;
import com.welnonor.clipreport.ExporterPPTX;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentCheckbox;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.sl.usermodel.SimpleShape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.sl.usermodel.TableShape;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PowerPoint exports (the product's own PPT writer, read with HSLF, and PPTX, read with XSLF) of
 * the engine-built sales report: one slide per page with the page's text, the green box, the
 * line, the data header's table as a table on the first slide, and the image, the barcodes and
 * the chart as pictures.
 */
public class ExportPPTTest {

	/**
	 * A fresh folder for each test, which JUnit deletes afterwards, so report files from one test
	 * never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pptxHasTheReportPagesAsSlides() throws Exception {
		Document doc = TestReports.document(tmp.getRoot());
		File file = new File(tmp.getRoot(), "report.pptx");
		ExporterPPTX.export(doc, file.getPath());

		try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(file))) {
			checkSlides(show, doc.getPageCount());
			checkShapeIds(show);
		}
	}

	/**
	 * The checkbox goes first in the control list, ahead of the box and the line, so its shape is
	 * written before theirs and must still get an id that neither of them uses.
	 */
	@Test
	public void pptxCheckboxHasAShapeIdOfItsOwn() throws Exception {
		Document doc = ExportTestDocuments.boxesAndLines(1);
		DocumentCheckbox checkbox = new DocumentCheckbox();
		// In the page's units of tenths of a millimetre this is below the box, which ends at 500,
		// and above the line at 800.
		checkbox.setRect(new Rect(100, 600, 200, 700));
		// The parent is set before the checkbox is added, in the same order boxesAndLines uses for
		// its own controls.
		checkbox.setParentSubSection(doc.getPage(0).getSubSection(0));
		doc.getPage(0).getSubSection(0).getControlList(0).addFirstControl(checkbox);
		File file = new File(tmp.getRoot(), "checkbox.pptx");
		ExporterPPTX.export(doc, file.getPath());

		try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(file))) {
			checkShapeIds(show);
		}
	}

	/** Each shape of a slide has an id of its own. */
	private static void checkShapeIds(XMLSlideShow show) {
		// The id set is made new for each slide, so the same id on two different slides still
		// passes.
		for (XSLFSlide slide : show.getSlides()) {
			Set<Integer> ids = new HashSet<Integer>();
			// HashSet.add returns false for an id already seen, and the message then names the
			// slide number and the repeated id.
			for (XSLFShape shape : slide.getShapes())
				assertTrue(slide.getSlideNumber() + ": " + shape.getShapeId(), ids.add(shape.getShapeId()));
		}
	}

	@Test
	public void pptHasTheReportPagesAsSlides() throws Exception {
		Document doc = TestReports.document(tmp.getRoot());
		File file = new File(tmp.getRoot(), "report.ppt");
		ExporterPPT.export(doc, file.getPath());

		try (HSLFSlideShow show = new HSLFSlideShow(new FileInputStream(file))) {
			checkSlides(show, doc.getPageCount());
		}
	}

	/**
	 * One inch is 25.4 mm and 72 points, so 50 mm gives 50 / 25.4 * 72 = 141.7 points.
	 */
	private static double points(double mm) {
		return mm / 25.4 * 72;
	}

	private static void checkSlides(SlideShow<?, ?> show, int pageCount) throws IOException {
		// A4 in points
		assertEquals(595, show.getPageSize().width);
		// 297 mm is 841.9 points, and the page size is held in whole points.
		assertEquals(841, show.getPageSize().height);
		// Each page of the document must become exactly one slide.
		assertEquals(pageCount, show.getSlides().size());

		List<String> items = new ArrayList<String>();
		List<String> tables = new ArrayList<String>();
		int barcodes = 0;
		int charts = 0;
		int images = 0;
		for (Slide<?, ?> slide : show.getSlides()) {
			// These flags start false on each slide, and all three must be found before the
			// slide's assertion at the end passes.
			boolean title = false, box = false, line = false;
			for (Shape<?, ?> shape : slide.getShapes()) {
				if (shape instanceof TableShape) {
					// A table is recorded with its slide number, for example "1:Fruit
					// sales|Item|Qty", and is not looked at any further.
					tables.add(slide.getSlideNumber() + ":" + tableText((TableShape<?, ?>) shape));
					continue;
				}
				// Every shape that is not a table is cast to SimpleShape, so a group shape here
				// would throw ClassCastException.
				SimpleShape<?, ?> simple = (SimpleShape<?, ?>) shape;
				Rectangle2D anchor = simple.getAnchor();
				// Shapes without text count as "", so the equals and startsWith checks work on
				// every shape.
				String text = shape instanceof TextShape ? ((TextShape<?, ?>) shape).getText() : "";
				title |= text.equals(TestReports.TITLE);
				// Items are collected in slide order and then shape order, and are later compared
				// as an exact list, so their order and any duplicate both matter.
				if (text.startsWith("item")) {
					items.add(text);
				}
				// The flag is assigned rather than OR-ed, so a later pure-green shape at a
				// different x on the same slide sets it back to false.
				if (new Color(0, 255, 0).equals(simple.getFillColor())) {
					box = Math.abs(anchor.getX() - points(TestReports.BOX_MM[0])) < 0.5;
				}
				if (simple.getShapeType() == ShapeType.LINE) {
					line = Math.abs(anchor.getY() - points(TestReports.LINE_Y_MM)) < 0.5;
				}
				// barcodes (50 mm wide) and the chart (180 mm) are picture-filled shapes
				if (simple.getFillStyle().getPaint() instanceof PaintStyle.TexturePaint) {
					// A width within half a point of 141.7 counts as a barcode, and one near 510.2
					// (180 mm) counts as the chart.
					if (Math.abs(anchor.getWidth() - points(50)) < 0.5) barcodes++;
					if (Math.abs(anchor.getWidth() - points(180)) < 0.5) charts++;
					if (red(((PaintStyle.TexturePaint) simple.getFillStyle().getPaint()).getImageData())) images++;
				}
			}
			// Fails on the first slide that lacks the title, the box at its position, or the line
			// at its height.
			assertTrue(title && box && line);
		}
		List<String> expected = new ArrayList<String>();
		for (int row = 1; row <= TestReports.ROWS; row++) {
			expected.add(TestReports.item(row));
		}
		// Compared to item(1) through item(ROWS) in order, so every item must appear exactly once
		// across all slides.
		assertEquals(expected, items);
		// the data header's table on the first slide: its merged first row, then the column titles
		assertEquals(Arrays.asList("1:Fruit sales|Item|Qty"), tables);
		assertEquals(TestReports.ROWS, barcodes);
		assertEquals(1, charts);
		// the red image of every page's header
		assertEquals(pageCount, images);
	}

	/**
	 * ImageIO.read returns null for data it cannot decode, and the next line then throws
	 * NullPointerException, which fails the test.
	 */
	private static boolean red(InputStream data) throws IOException {
		BufferedImage image = ImageIO.read(data);
		// Samples only the centre pixel, for example (100, 50) in a 200 x 100 image, and masks off
		// alpha; it must be exactly pure red.
		return (image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF) == 0xFF0000;
	}

	/** The texts of a table's cells row by row, "|" between them; a merged cell counts once. */
	private static String tableText(TableShape<?, ?> table) {
		List<String> texts = new ArrayList<String>();
		for (int r = 0; r < table.getNumberOfRows(); r++) {
			for (int c = 0; c < table.getNumberOfColumns(); c++) {
				// A null cell is skipped. A cell covered by a merge reports isMerged, so a merged
				// row contributes only its first cell's text.
				TableCell<?, ?> cell = table.getCell(r, c);
				if (cell != null && !cell.isMerged()) {
					texts.add(cell.getText());
				}
			}
		}
		return String.join("|", texts);
	}
}
