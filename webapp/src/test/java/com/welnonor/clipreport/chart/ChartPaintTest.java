/*
 * Builds chart properties in code the way a report form holds them, with two series whose tables
 * live in a shared DataChart. It paints them through a Chart, running setData, setProp, make,
 * paint, into an AWT image, an SVG graphics, or a chart document that the export image maker
 * renders. Assertions count pixels of exact colors or search the SVG text, so each color set on a
 * prop is checked back as a pixel value. Helpers build the data tables, series props, line and
 * fill styles and condition style stores that the individual tests then vary.
 */
package com.welnonor.clipreport.chart;

import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ConditionStyleCategory;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ConditionStyleElement;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesArea;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBar;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBubble;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCandle;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCurve;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesDonut;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPie;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesRadar;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.PropSeries;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.chart.view.paint.document.ViewPaintDocument;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.keep.ChartSvgStringToGraphics;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.clipreport.export.util.ExportUtils;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * Charts painted from a chart property set (two series of four records, axes, legend, value
 * marks) as the report form holds it, with the series data wrapped as the engine does.
 */
public class ChartPaintTest {

	// Chart coordinates are 0.1 mm: a 120 x 80 mm chart, one pixel per unit.
	private static final int W = 1200;
	private static final int H = 800;

	/** A new series takes a condition through its condition list. */
	@Test
	public void aNewSeriesTakesAConditionThroughItsConditionList() {
		PropSeries series = new PropSeries();
		series.getConditionList().add(new ChartPropSeriesCondition());
		assertTrue(series.getConditionList().size() == 1);
	}

	/** Each chart kind is painted into an AWT image and into SVG. */
	@Test
	public void eachKindPaintsIntoImageAndSvg() throws Exception {
		// All ten kinds run through the same two-series chart; failures are gathered instead of
		// asserted at once, so one run reports every kind that fails.
		SeriesType[] kinds = { SeriesType.Bar, SeriesType.Line, SeriesType.Area, SeriesType.Curve, SeriesType.Point,
				SeriesType.Bubble, SeriesType.Candle, SeriesType.Pie, SeriesType.Donut, SeriesType.Radar };
		List<String> failures = new ArrayList<String>();
		for (SeriesType kind : kinds) {
			BufferedImage image = paintImage(kind);
			String svg = paintSvg(kind);
			// When the chart.test.out system property names a directory, each kind's PNG and SVG
			// are written there for viewing; otherwise nothing is written.
			String outDir = System.getProperty("chart.test.out");
			if (outDir != null) {
				ImageIO.write(image, "png", new File(outDir, "chart-" + kind + ".png"));
				java.nio.file.Files.write(new File(outDir, "chart-" + kind + ".svg").toPath(), svg.getBytes("UTF-8"));
			}
			// Both series show in their own color: in the image and as SVG fills.
			int first = countColor(image, 0xC00000);
			int second = countColor(image, 0x0060C0);
			if (first < 100 || second < 100) {
				failures.add(kind + ": image pixels of the series colors " + first + ", " + second);
			}
			// Only bar and pie are checked for the green fill that conditionStyles gives South's
			// first record; 0x00C000 reads the same in either byte order.
			if ((kind == SeriesType.Bar || kind == SeriesType.Pie) && countColor(image, 0x00C000) < 100) {
				failures.add(kind + ": the condition style of the first South record is not painted");
			}
			// rgb(192,0,0) and rgb(0,96,192) are the two series colors in SVG's red-first
			// notation, and at least five path elements must be present.
			if (!svg.contains("rgb(192,0,0)") || !svg.contains("rgb(0,96,192)") || count(svg, "<path") < 5) {
				failures.add(kind + ": svg lacks the series fills or the text paths");
			}
		}
		assertTrue(failures.toString(), failures.isEmpty());
	}

	/**
	 * A positive edge lightness moves each channel of a bar's dark frame halfway to 255:
	 * RGB(64, 0, 0) at 0.5 is framed in RGB(159, 127, 127).
	 */
	@Test
	public void edgeLightnessBrightensTheBarFrame() {
		BufferedImage image = paintImage(data -> {
			ChartProp prop = chartProp(SeriesType.Bar, data);
			ChartPropSeries series = ((FormPropSeries) prop.getSeriesList().get(0)).getProp();
			// In the prop's byte order 0x000040 is RGB(64, 0, 0) on screen, and W600 makes the
			// frame wider than the W100 that solid sets, giving more pixels to count.
			solid(series.getOuterLine(), 0x000040);
			series.getOuterLine().setWidth(LineWidth.W600);
			series.setEdgeLightness(0.5f);
			return prop;
		});
		assertTrue("brightened frame painted", countColor(image, 0x9F7F7F) > 100);
	}

	/**
	 * X axis labels set to vertical text are drawn one character below the other, at the pitch
	 * they were measured with, so each ends inside the chart instead of being cut at its bottom edge.
	 */
	@Test
	public void verticalAxisLabelsFitTheRoomMeasuredForThem() {
		BufferedImage image = paintImage(data -> {
			ChartProp prop = chartProp(SeriesType.Bar, data);
			prop.getFrame().getXYAxis().getBottom().getLabel().setPivotType(TextPivotType.PivotVertical);
			// 0x800080 is the same in either byte order and is set nowhere else in these props, so
			// its pixels come from the bottom axis labels.
			prop.getFrame().getXYAxis().getBottom().getLabel().getFont().setColor(0x800080);
			return prop;
		});
		assertTrue("labels painted", countColor(image, 0x800080) > 100);
		// The bottom two pixel rows must hold no label pixel; a label running to the edge would
		// put its last character there.
		assertTrue("labels cut at the bottom edge", countColor(image.getSubimage(0, H - 2, W, 2), 0x800080) == 0);
	}

	/**
	 * A chart built into a page's chart document (as the engine's PaintDocument does) comes
	 * out of the chart image maker the exports use, as PNG, JPG and SVG, and the SVG the control
	 * holds is added to a page's SVG.
	 */
	@Test
	public void chartDocumentReachesTheImageMaker() throws Exception {
		EngineConfig config = new EngineConfig();
		// The same default font that fontManager() gives the AWT charts.
		config.getFontManager().setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		StyleManager styleManager = new StyleManager();
		DocumentChart document = new DocumentChart();
		document.setRect(new Rect(new Rectangle(0, 0, W, H)));
		PainterAWT measure = new PainterAWT();
		// The painter gets the Graphics2D of a 1 x 1 image; the chart's shapes end up in document,
		// which the image maker renders below.
		measure.setGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
		Chart chart = new Chart(new ViewPaintDocument(measure, config.getFontManager(), styleManager, document));
		DataChart data = new DataChart();
		chart.setData(data);
		chart.setProp(chartProp(SeriesType.Bar, data));
		// make takes the document's own rectangle (0, 0, W, H), the same as the rect set on the
		// control below.
		chart.make(document.getRect().rectangle());
		chart.paint();
		DocumentChartControl control = new DocumentChartControl();
		control.setRect(new Rect(new Rectangle(0, 0, W, H)));
		control.setDocument(document);

		// The exports render the control, which reaches the chart through the document set on it;
		// both series colors must show in the PNG.
		BufferedImage png = ChartImageMaker.createPNG(control, styleManager, config);
		String outDir = System.getProperty("chart.test.out");
		if (outDir != null) {
			ImageIO.write(png, "png", new File(outDir, "document-Bar.png"));
		}
		assertTrue("png shows both series", countColor(png, 0xC00000) > 100 && countColor(png, 0x0060C0) > 100);
		BufferedImage jpg = ChartImageMaker.createJPG(control, styleManager, config);
		// The JPG must have between 1000 and W * H white pixels: a white background is there, yet
		// not every pixel is white, so the chart was drawn over it.
		assertTrue("jpg is painted on white", countColor(jpg, 0xFFFFFF) > 1000 && countColor(jpg, 0xFFFFFF) < W * H);
		StringWriter svg = new StringWriter();
		ChartImageMaker.createSVG(control, styleManager, config).stream(svg, true);
		assertTrue("svg holds both series fills", svg.toString().contains("rgb(192,0,0)") && svg.toString().contains("rgb(0,96,192)"));

		// the chart SVG the control holds (Base64, as the page image builder stores it) joins a page's SVG
		control.setDpiX(96);
		control.setDpiY(96);
		// The control's SVG data is the image maker's SVG turned into a string, with its UTF-8
		// bytes Base64 encoded.
		control.setSvgData(Base64.encodeBase64String(ExportUtils.nodeToString(ChartImageMaker.createSVG(control, styleManager, config)).getBytes("UTF-8")));
		SVGGraphics2D page = new SVGGraphics2D(DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation()
				.createDocument("http://www.w3.org/2000/svg", "svg", null));
		// The chart sits at 254, 254 in 0.1 mm units, which is 25.4 mm or one inch; at 96 DPI that
		// is the translate(96.0,96.0) the page SVG must contain.
		ChartSvgStringToGraphics.export(page, new Rect(new Rectangle(254, 254, W, H)), control, new SVGOption());
		StringWriter pageSvg = new StringWriter();
		page.stream(pageSvg, true);
		assertTrue("page svg holds the chart", pageSvg.toString().contains("translate(96.0,96.0)") && pageSvg.toString().contains("rgb(192,0,0)"));
	}

	/**
	 * A crowded pie (one large and 15 small slices) painted with avoid-mark-collision
	 * draws every outer mark, and no two of them overlap; without it overlapping marks are skipped.
	 */
	@Test
	public void crowdedPieOuterMarksDoNotOverlap() {
		// The pie has 16 rows (one value of 500 and fifteen of 1), so all 16 mark rects must be
		// found and no two of them may intersect.
		List<Rectangle> avoided = pieOuterMarks(true);
		assertTrue("every outer mark is drawn: " + avoided.size(), avoided.size() == 16);
		assertTrue("overlapping outer marks: " + avoided, overlaps(avoided) == 0);
		// Without avoidance fewer than 16 mark texts reach the document, which shows that this
		// pie's marks do collide.
		assertTrue("without it crowded marks are skipped", pieOuterMarks(false).size() < 16);
	}

	/**
	 * A stacked area chart whose first series has no values (nulls kept as nulls)
	 * still paints the second series, filled down to the axis.
	 */
	@Test
	public void stackedAreaOverASeriesWithoutValuesPaints() {
		BufferedImage image = paintImage(data -> {
			ChartProp prop = chartProp(SeriesType.Area, data);
			prop.getFrame().getXYAxis().setMultiAreaStyle(MultiAreaType.Stack);
			// The first series' table is replaced by one of four rows whose values are all null;
			// the second series keeps the table chartProp built.
			FormPropSeries empty = (FormPropSeries) prop.getSeriesList().get(0);
			// Nulls stay null instead of becoming zeros, so the stack has a series with no values
			// at all beneath the second one.
			empty.setNullIsZero(false);
			ArrayList<String> columns = new ArrayList<String>();
			columns.add("NAME");
			columns.add("X");
			columns.add("Y");
			// The new list is added to the same data the chart holds, after the two lists
			// chartProp added.
			DataColumnList list = data.addNewColumn(columns);
			for (int row = 0; row < 4; row++) {
				list.at(PropSeriesDataTable.COLUMN_NAME).add(new DataValue("Q" + (row + 1)));
				list.at(PropSeriesDataTable.COLUMN_X).add(new DataValue(row + 1));
				list.at(PropSeriesDataTable.COLUMN_Y).add(DataValue.Null);
			}
			empty.setDataTable(new PropSeriesDataTable(list));
			return prop;
		});
		assertTrue("the second series is filled", countColor(image, 0x0060C0) > 1000);
	}

	/**
	 * With pie slices pulled apart, each inner mark (a green box) sits on its slice and
	 * none reaches into the white gaps between the slices.
	 */
	@Test
	public void pulledApartPieKeepsInnerMarksOnTheirSlices() {
		BufferedImage image = paintImage(data -> {
			ChartProp prop = (ChartProp) ChartPropObjectFactory.create(ChartPropObjectID.Chart);
			ChartPropSeriesPie series = new ChartPropSeriesPie();
			series.setVisible(true);
			// Slices are pulled apart by 40 and filled with 0x0000C0, which shows as 0xC00000,
			// leaving white gaps between them.
			series.setDistanceBetweenPie(40);
			fill(series.getBackground(), 0x0000C0);
			series.getInnerMark().setVisible(true);
			// Inner marks show the row name (S0 to S4) in a green box.
			series.getInnerMark().setMarkValueFormat("%N");
			fill(series.getInnerMark().getBackground(), 0x00C000);
			// Five slices of 10, 15, 20, 25 and 30 make a total of 100, so each slice's share in
			// percent equals its value.
			pieSeries(prop, data, series, "S", 10, 15, 20, 25, 30);
			return prop;
		});
		int onWhite = 0;
		// Border pixels are skipped so that x - 1, x + 1, y - 1 and y + 1 all stay inside the
		// image.
		for (int y = 1; y < H - 1; y++) {
			for (int x = 1; x < W - 1; x++) {
				// A green pixel counts when any of its four neighbours is white, meaning the box
				// touches the background rather than its slice.
				if ((image.getRGB(x, y) & 0xFFFFFF) == 0x00C000 && ((image.getRGB(x - 1, y) & 0xFFFFFF) == 0xFFFFFF
						|| (image.getRGB(x + 1, y) & 0xFFFFFF) == 0xFFFFFF || (image.getRGB(x, y - 1) & 0xFFFFFF) == 0xFFFFFF
						|| (image.getRGB(x, y + 1) & 0xFFFFFF) == 0xFFFFFF)) {
					onWhite++;
				}
			}
		}
		assertTrue("inner marks painted", countColor(image, 0x00C000) > 500);
		assertTrue("inner mark pixels next to a gap: " + onWhite, onWhite == 0);
	}

	/**
	 * The mark and inner mark condition styles of a pie's first record (green, purple) paint
	 * its outer and inner mark boxes over their grey default.
	 */
	@Test
	public void pieMarksTakeTheirRecordsConditionStyles() {
		BufferedImage image = paintImage(data -> {
			ChartProp prop = (ChartProp) ChartPropObjectFactory.create(ChartPropObjectID.Chart);
			ChartPropSeriesPie series = new ChartPropSeriesPie();
			series.setVisible(true);
			fill(series.getBackground(), 0x0000C0);
			series.getMark().setVisible(true);
			series.getMark().setMarkValueFormat("%N");
			// Both default mark boxes are grey (0x808080), so green or purple pixels can come only
			// from the condition styles.
			fill(series.getMark().getBackground(), 0x808080);
			series.getInnerMark().setVisible(true);
			series.getInnerMark().setMarkValueFormat("%N");
			fill(series.getInnerMark().getBackground(), 0x808080);
			pieSeries(prop, data, series, "S", 10, 15, 20, 25, 30);
			StyleStore store = new StyleStore();
			// StyleStore indices are record, category, element: record 0 (S0) gets a green back
			// color for its outer mark and a purple one for its inner mark, and this store then
			// replaces the empty one pieSeries set. 0x00C000 and 0xC000C0 read the same in either
			// byte order.
			store.get(0).get((int) ConditionStyleCategory.Mark.getValue()).get((int) ConditionStyleElement.BackColor.getValue())
					.value().number(0x00C000);
			store.get(0).get((int) ConditionStyleCategory.InnerMark.getValue()).get((int) ConditionStyleElement.BackColor.getValue())
					.value().number(0xC000C0);
			((FormPropSeries) prop.getSeriesList().get(0)).setConditionStyleStore(store);
			return prop;
		});
		assertTrue("outer mark condition style painted", countColor(image, 0x00C000) > 100);
		assertTrue("inner mark condition style painted", countColor(image, 0xC000C0) > 100);
		// Grey pixels must remain, so the condition styles reach record 0's marks and not the
		// other four.
		assertTrue("other marks keep their style", countColor(image, 0x808080) > 100);
	}

	/**
	 * Counts intersecting pairs, each pair once. Rectangle.intersects needs a shared area, so
	 * rects that only touch at an edge do not count; four rects where only the first two overlap
	 * give 1.
	 */
	private int overlaps(List<Rectangle> rects) {
		int n = 0;
		for (int i = 0; i < rects.size(); i++) {
			for (int k = i + 1; k < rects.size(); k++) {
				n += rects.get(i).intersects(rects.get(k)) ? 1 : 0;
			}
		}
		return n;
	}

	/** The rects of the outer mark texts ("M" + row name) of one pie series painted into a chart document. */
	private List<Rectangle> pieOuterMarks(boolean avoidMarkCollision) {
		// Painting through ViewPaintDocument fills document's shape list, which the loop below
		// reads the mark rects from.
		EngineConfig config = new EngineConfig();
		config.getFontManager().setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		DocumentChart document = new DocumentChart();
		PainterAWT measure = new PainterAWT();
		measure.setGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
		Chart chart = new Chart(new ViewPaintDocument(measure, config.getFontManager(), new StyleManager(), document));
		DataChart data = new DataChart();
		chart.setData(data);
		ChartProp prop = (ChartProp) ChartPropObjectFactory.create(ChartPropObjectID.Chart);
		ChartPropSeriesPie series = new ChartPropSeriesPie();
		series.setVisible(true);
		series.getMark().setVisible(true);
		// The mark format starts with M while row names start with r, so the filter below picks
		// the marks out by that M.
		series.getMark().setMarkValueFormat("M%N");
		series.getMark().setArrowLineLength(20);
		series.setAvoidMarkCollision(avoidMarkCollision);
		fill(series.getBackground(), 0x0000C0);
		// One slice of 500 and fifteen of 1: of the total 515, the large slice takes about 97
		// percent and each small one about 0.19 percent, so the small slices' marks crowd
		// together.
		pieSeries(prop, data, series, "r", 500, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		chart.setProp(prop);
		chart.make(new Rectangle(0, 0, W, H));
		chart.paint();
		List<Rectangle> marks = new ArrayList<Rectangle>();
		for (Object shape : document.getShapeList()) {
			if (shape instanceof DocumentShapeText && ((DocumentShapeText) shape).getText().startsWith("M")) {
				marks.add(((DocumentShapeText) shape).getRect().rectangle());
			}
		}
		return marks;
	}

	/** Makes series the one pie series "Share" of prop, its rows named prefix and row, at X row + 1, of the values given. */
	private void pieSeries(ChartProp prop, DataChart data, ChartPropSeriesPie series, String prefix, int... values) {
		// Each call adds a new column list to data and replaces prop's whole series list. For
		// prefix S and values 10, 15, the rows are S0 at X 1 with 10 and S1 at X 2 with 15.
		ArrayList<String> columns = new ArrayList<String>();
		columns.add("NAME");
		columns.add("X");
		columns.add("Y");
		DataColumnList list = data.addNewColumn(columns);
		for (int row = 0; row < values.length; row++) {
			list.at(PropSeriesDataTable.COLUMN_NAME).add(new DataValue(prefix + row));
			list.at(PropSeriesDataTable.COLUMN_X).add(new DataValue(row + 1));
			list.at(PropSeriesDataTable.COLUMN_Y).add(new DataValue(values[row]));
		}
		FormPropSeries formSeries = new FormPropSeries(series);
		formSeries.setName("Share");
		formSeries.setDataTable(new PropSeriesDataTable(list));
		// An empty condition style store; callers may replace it, as
		// pieMarksTakeTheirRecordsConditionStyles does.
		formSeries.setConditionStyleStore(new StyleStore());
		PropSeriesList seriesList = new PropSeriesList();
		seriesList.add(formSeries);
		prop.setSeriesList(seriesList);
	}

	private BufferedImage paintImage(SeriesType kind) {
		return paintImage(data -> chartProp(kind, data));
	}

	/** The chart of the prop that propOf makes over the chart's data, painted into a white image. */
	private BufferedImage paintImage(Function<DataChart, ChartProp> propOf) {
		// An RGB image filled white, so unpainted pixels read 0xFFFFFF, the value the pie gap
		// check looks for.
		BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, W, H);
		paint(propOf, g);
		g.dispose();
		return image;
	}

	private String paintSvg(SeriesType kind) throws Exception {
		// An empty SVG DOM document backs the Batik SVGGraphics2D the chart paints into; stream
		// then serialises it to text.
		org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation()
				.createDocument("http://www.w3.org/2000/svg", "svg", null);
		SVGGraphics2D svg = new SVGGraphics2D(doc);
		paint(data -> chartProp(kind, data), svg);
		StringWriter out = new StringWriter();
		svg.stream(out, true);
		return out.toString();
	}

	/**
	 * Runs the chart's steps in order: data, then the prop built over that same data, then make
	 * over the W x H rectangle, paint and release. propOf receives the chart's own DataChart, so
	 * the column lists its tables add belong to the data the chart paints.
	 */
	private void paint(Function<DataChart, ChartProp> propOf, Graphics2D g) {
		PainterAWT painter = new PainterAWT();
		painter.setGraphics(g);
		Chart chart = new Chart(new ViewPaintAWT(painter, fontManager(), true));
		DataChart data = new DataChart();
		chart.setData(data);
		chart.setProp(propOf.apply(data));
		chart.make(new Rectangle(0, 0, W, H));
		chart.paint();
		chart.release();
	}

	private FontManager fontManager() {
		// Each painted chart gets a new manager whose default font is Dialog plain at size 720,
		// the same default the document checks set.
		FontManager fontManager = new FontManager(null);
		fontManager.setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		return fontManager;
	}

	/** A chart as the report form holds it, its series wrapped with their data as the engine does. */
	private ChartProp chartProp(SeriesType kind, DataChart data) {
		ChartProp prop = (ChartProp) ChartPropObjectFactory.create(ChartPropObjectID.Chart);
		// The legend with 30-unit symbols, the left and bottom axes, and the radar axis and grid
		// lines are all styled here, so the one prop serves every kind in the loop.
		prop.getLegend().setVisible(true);
		prop.getLegend().getItem().getSymbol().setVisible(true);
		prop.getLegend().getItem().getSymbol().setSize(30);
		showAxis(prop.getFrame().getXYAxis().getLeft());
		showAxis(prop.getFrame().getXYAxis().getBottom());
		IPropRadarAxis radar = prop.getFrame().getRadar().getRadarAxis();
		solid(radar.getLines().getAxisLine(), 0x808080);
		solid(radar.getLines().getGridLine(), 0xC0C0C0);
		PropSeriesList seriesList = new PropSeriesList();
		String[] names = { "North", "South" };
		for (int s = 0; s < names.length; s++) {
			ChartPropSeries series = newSeries(kind);
			series.setVisible(true);
			series.setShowInLegend(true);
			// Value marks on every kind.
			series.getMark().setVisible(true);
			series.getMark().setMarkValueFormat("%Y");
			series.setPreventMarkOverlap(true);
			// Colors are ints with red in the lowest byte.
			int color = s == 0 ? 0x0000C0 : 0xC06000;
			fill(series.getBackground(), color);
			solid(series.getLine(), color);
			solid(series.getOuterLine(), color);
			series.getPoint().setVisible(true);
			series.getPoint().setSize(40);
			fill(series.getPoint().getBackgroundInfo(), color);
			FormPropSeries formSeries = new FormPropSeries(series);
			formSeries.setName(names[s]);
			// Each series gets its own column list in the shared data, and s decides which series
			// gets condition styles.
			formSeries.setDataTable(table(data, kind, s));
			formSeries.setConditionStyleStore(conditionStyles(s));
			seriesList.add(formSeries);
		}
		prop.setSeriesList(seriesList);
		return prop;
	}

	/**
	 * The styles the engine stores for records that meet a series condition (row, category,
	 * element): here the first record of the second series gets a green background.
	 */
	private StyleStore conditionStyles(int s) {
		StyleStore store = new StyleStore();
		// Only series 1 (South) gets a style: record 0 (Q1), the Series category, back color
		// 0x00C000.
		if (s == 1) {
			store.get(0).get((int) ConditionStyleCategory.Series.getValue()).get((int) ConditionStyleElement.BackColor.getValue())
					.value().number(0x00C000);
		}
		return store;
	}

	private void showAxis(IPropXYAxis axis) {
		axis.setVisible(true);
		axis.getLabel().setVisible(true);
		axis.getLabel().setDisplayStyle(AxisLabelType.Auto);
		solid(axis.getLines().getAxisLine(), 0x000000);
		solid(axis.getLines().getGridLine(), 0xC0C0C0);
	}

	/**
	 * Lines drawn here are solid at W100 unless a caller widens them afterwards, as the edge
	 * lightness check does.
	 */
	private void solid(IPropLine line, int color) {
		line.setStyle(LineStyle.Solid);
		line.setWidth(LineWidth.W100);
		line.setColor(color);
	}

	private void fill(IPropBackground background, int color) {
		background.setBackStyle(BackStyleType.Normal);
		background.setBackColor(color);
	}

	private PropSeriesDataTable table(DataChart data, SeriesType kind, int s) {
		// Candle needs four values per record and bubble two; every other kind needs one.
		int yCount = kind == SeriesType.Candle ? 4 : kind == SeriesType.Bubble ? 2 : 1;
		ArrayList<String> columns = new ArrayList<String>();
		// Column names carry the series index (NAME0, X0, Y0_0 for North), so the two series'
		// columns differ within the one DataChart.
		columns.add("NAME" + s);
		columns.add("X" + s);
		for (int y = 0; y < yCount; y++) {
			columns.add("Y" + s + "_" + y);
		}
		DataColumnList list = data.addNewColumn(columns);
		String[] quarters = { "Q1", "Q2", "Q3", "Q4" };
		// North's values are 30, 55, 42, 70 and South's 40, 55, 37, 70.
		double[] values = { 30 + 10 * s, 55, 42 - 5 * s, 70 };
		for (int row = 0; row < quarters.length; row++) {
			list.at(PropSeriesDataTable.COLUMN_NAME).add(new DataValue(quarters[row]));
			list.at(PropSeriesDataTable.COLUMN_X).add(new DataValue(row + 1));
			// For North's Q1, a candle gets 30, 42, 18, 36, and a bubble gets value 30 and size 5;
			// bubble sizes run from 5 to 8 over the four quarters.
			for (int y = 0; y < yCount; y++) {
				// Candle: open, high, low, close; bubble: value and size.
				double v = kind == SeriesType.Candle ? values[row] + new double[] { 0, 12, -12, 6 }[y]
						: y == 0 ? values[row] : 5 + row;
				list.at(PropSeriesDataTable.COLUMN_Y + y).add(new DataValue(v));
			}
		}
		return new PropSeriesDataTable(list);
	}

	private ChartPropSeries newSeries(SeriesType kind) {
		// Bar, and any kind not listed, gets a bar series.
		switch (kind) {
		case Line: return new ChartPropSeriesLine();
		case Area: return new ChartPropSeriesArea();
		case Curve: return new ChartPropSeriesCurve();
		case Point: return new ChartPropSeriesPoint();
		case Bubble: return new ChartPropSeriesBubble();
		case Candle: return new ChartPropSeriesCandle();
		case Pie: return new ChartPropSeriesPie();
		case Donut: return new ChartPropSeriesDonut();
		case Radar: return new ChartPropSeriesRadar();
		default: return new ChartPropSeriesBar();
		}
	}

	/**
	 * getRGB returns ARGB, so the alpha byte is masked off before comparing; rgb is given in the
	 * image's red-first order.
	 */
	private int countColor(BufferedImage image, int rgb) {
		int n = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * Searches again from one past each hit, so overlapping hits count: "aa" occurs twice in
	 * "aaa".
	 */
	private int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
			n++;
		}
		return n;
	}
}
