package com.welnonor.clipreport;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValue;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValueItem;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.generator.BarcodeControl;
import com.welnonor.clipreport.generator.ConnectionCSV;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.LineControl;
import com.welnonor.clipreport.generator.SubSection;
import com.welnonor.clipreport.generator.TableControl;
import com.welnonor.clipreport.generator.Util;
import com.welnonor.clipreport.oof.reader.OOFReader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.rules.TemporaryFolder;

/**
 * A sales report written with the generator, its CSV data and the OOF that names both; the
 * document is built by the engine (Engine.buildReport). A4 portrait, 1 cm margins, units of
 * 0.1 mm. Every page: a page header with the title (bold, blue), a green box, a red image and a
 * line under them, and a page footer with the page number. The data header (first page) holds a
 * table whose first row is one cell over both columns; a detail line per data row holds the
 * item, its quantity and a Code 128 barcode of its code; the data footer (last page) a bar chart
 * of the quantities, its bars dark blue. Beside it, the pieces tests put their own forms, data and
 * OOFs together from: a list form, CSV data, a bar chart, the OOF of a form and its connections.
 */
public class TestReports {
	public static final int ROWS = 40;
	public static final String TITLE = "Sales report";
	/** colours as the form stores them (red in the lowest byte) */
	public static final int BOX_COLOR = Util.getRGB(0, 255, 0), TITLE_COLOR = Util.getRGB(0, 0, 255);
	/** where things land on every page, in mm from the paper's top left corner */
	public static final int[] BOX_MM = { 140, 10, 155, 25 }, IMAGE_MM = { 160, 10, 190, 25 };
	public static final int LINE_Y_MM = 28;

	public static String item(int row) {
		return "item" + row;
	}

	public static String code(int row) {
		return "C" + (1000 + row);
	}

	/**
	 * The built document of the form with {@link #ROWS} data rows. Its files go into folder, which
	 * is also the report folder the engine keeps the document's images in, as on the server.
	 */
	public static Document document(File folder) throws Exception {
		Document doc = Engine.buildReport(OOFReader.open(oof(form(folder), data(folder), ""), null, false), config(folder), "");
		if (doc == null || doc.getPageCount() < 2) {
			throw new IllegalStateException("the engine built no document from the test report");
		}
		return doc;
	}

	/**
	 * The built document of the form as change leaves it: the written form is read back into a
	 * CreateReport, changed and written again before the engine builds it.
	 */
	public static Document document(File folder, Consumer<CreateReport> change) throws Exception {
		File form = form(folder);
		CreateReport report = new CreateReport(form.getPath());
		change.accept(report);
		report.saveReport(form.getPath());
		return new ClipReport().getResult(oof(form, data(folder), ""));
	}

	/** The engine's settings as Engine.buildReport makes them, with folder as the report folder. */
	public static EngineConfig config(File folder) {
		EngineConfig config = new EngineConfig();
		config.setFontManager(new FontManager(config));
		config.setPropertyPath(System.getProperty("user.dir"));
		config.getEngineBaseProperties().setReportFolderPath(folder.getPath());
		return config;
	}

	/** CSV rows "itemN,N,C(1000+N)" for N = 1 .. ROWS. */
	public static File data(File folder) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= ROWS; i++) {
			csv.append(item(i)).append(',').append(i).append(',').append(code(i)).append('\n');
		}
		return write(new File(folder, "sales.csv"), csv.toString());
	}

	/**
	 * An OOF that builds form from the CSV file data; extra goes into the document element (an
	 * option-list or output-list).
	 */
	public static String oof(File form, File data, String extra) {
		return oof("crf", form.getPath(), fileConnection(data), extra);
	}

	/** An OOF that builds the form of the given file type and path from the connections given. */
	public static String oof(String fileType, String formPath, String connections, String extra) {
		return "<?xml version='1.0' encoding='utf-8'?><oof version='3.0'><document title='Sales'>"
				+ "<file-list><file type='" + fileType + "' path='" + formPath + "'><connection-list>" + connections
				+ "</connection-list></file></file-list>" + extra + "</document></oof>";
	}

	/** The content element of CSV data in UTF-8, fields parted by "," and rows by a new line. */
	public static final String CSV_CONTENT = "<content content-type='csv'><content-param name='encoding'>UTF-8</content-param>"
			+ "<content-param name='col-delim'>,</content-param><content-param name='row-delim'>\\n</content-param></content>";

	/** An OOF connection to the CSV file data for every data set. */
	public static String fileConnection(File data) {
		return "<connection type='file' namespace='*'>" + configs("path", data.getPath()) + CSV_CONTENT + "</connection>";
	}

	/** An OOF config-param-list of the given names and values. */
	public static String configs(String... nameValues) {
		StringBuilder params = new StringBuilder("<config-param-list>");
		for (int i = 0; i < nameValues.length; i += 2) {
			params.append("<config-param name='").append(nameValues[i]).append("'>").append(nameValues[i + 1]).append("</config-param>");
		}
		return params.append("</config-param-list>").toString();
	}

	/** Writes text into file (UTF-8). */
	public static File write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Lines 1 .. rows of CSV, each the row format (String.format) of its number. */
	public static String rows(int rows, String format) {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= rows; i++) {
			csv.append(String.format(format, i)).append('\n');
		}
		return csv.toString();
	}

	/** A CSV connection (fields parted by ",", rows by a new line) and its data set of the fields, the report's active one. */
	public static DataSetCSV csvDataSet(CreateReport report, String... fields) {
		ConnectionCSV connection = new ConnectionCSV("CSV1");
		connection.setFieldSeparator(",");
		connection.setRecordSeparator("\\n");
		report.addConnectionCSV(connection);
		DataSetCSV dataSet = new DataSetCSV("CSVDS1", 1, connection);
		for (String field : fields) {
			dataSet.addDataField(field);
		}
		report.addDataSetCSV(dataSet);
		report.setActiveDataSet(dataSet);
		return dataSet;
	}

	/** A detail section holding one label "name" bound to field. */
	public static void listDetail(CreateReport report, Field field) {
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(field);
	}

	/** A list form: one label in the detail section bound to the first of the fields of a CSV data set. */
	public static CreateReport listReport(String... fields) {
		CreateReport report = new CreateReport();
		listDetail(report, csvDataSet(report, fields).getDataField(0));
		return report;
	}

	/** Writes the list form of the fields into form. */
	public static File listForm(File form, String... fields) {
		listReport(fields).saveReport(form.getPath());
		return form;
	}

	/** The texts of the document's labels and text boxes, page by page. */
	public static List<String> texts(Document doc) {
		List<String> texts = new ArrayList<String>();
		for (DocumentTextBox box : controls(doc, DocumentTextBox.class)) {
			texts.add(box.getText());
		}
		return texts;
	}

	/** The document's controls of the type, page by page. */
	public static <T> List<T> controls(Document doc, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int p = 0; p < doc.getPageCount(); p++) {
			for (DocumentSubSection subSection : doc.getPage(p).getSubSectionList()) {
				for (int k = 0; k < subSection.getPageCount(); k++) {
					DocumentControlList controls = subSection.getControlList(k);
					for (int c = 0; c < controls.getControlCount(); c++) {
						if (type.isInstance(controls.getControl(c))) {
							found.add(type.cast(controls.getControl(c)));
						}
					}
				}
			}
		}
		return found;
	}

	/**
	 * A bar chart control in section's first page: one bar layer of the colour and one series whose
	 * value sums its field over the records of a point (bound with ChartControl.setSeries).
	 */
	public static ControlClipChart barChart(SubSection section, String name, int width, int height, int barColor) {
		RexObjectList<ControlListForEachSeparatedPage> pages = section.getSubSection().getControlListForEachSeparatedPageList();
		if (pages.size() == 0) {
			pages.add(new ControlListForEachSeparatedPage());
		}
		ControlClipChart chart = new ControlClipChart();
		chart.setName(name);
		chart.setWidth(width);
		chart.setHeight(height);
		pages.get(0).getControlList().add(chart);
		ChartPropSeries bar = (ChartPropSeries) ChartPropObjectFactory.create(ChartPropObjectID.BarLayer);
		bar.setVisible(true);
		bar.getBackground().setBackStyle(BackStyleType.Normal);
		bar.getBackground().setBackColor(barColor);
		chart.getProp().getSeriesList().add(bar);
		ChartSeriesInfo info = (ChartSeriesInfo) chart.getSeriesInfoList().createObject(6400);
		chart.getSeriesInfoList().add(info);
		ChartSeriesValue value = (ChartSeriesValue) info.getChartSeriesValueList().createObject(6500);
		info.getChartSeriesValueList().add(value);
		ChartSeriesValueItem item = (ChartSeriesValueItem) value.getChartSeriesValueItemList().createObject(6520);
		item.getSummary().setFunction(SummaryFunctionType.Sum);
		value.getChartSeriesValueItemList().add(item);
		return chart;
	}

	/** The settings folder the web app ships (properties and a font) copied into root. */
	public static File shippedSettings(File root) throws Exception {
		File shipped = new File("src/main/webapp/WEB-INF/clipreport5");
		new File(root, "report").mkdir();
		new File(root, "font").mkdir();
		for (String name : new String[] { "clipreport5.properties", "DataConnection.properties", "font/DejaVuSans.ttf" }) {
			Files.copy(new File(shipped, name).toPath(), new File(root, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return root;
	}

	/** A class rule: the built document of {@link #document(File)} in a folder of its own, shared by a class's tests. */
	public static class Built extends TemporaryFolder {
		public Document doc;

		@Override
		protected void before() throws Throwable {
			super.before();
			doc = document(getRoot());
		}
	}

	/** Writes the report form sales.crf into folder. */
	public static File form(File folder) throws Exception {
		CreateReport report = new CreateReport();
		report.setPaperProperty(1, 0, 0, 0);
		report.setPaperMargin(100, 100, 100, 100);
		DataSetCSV dataSet = csvDataSet(report, "name", "qty", "code");

		SubSection header = new SubSection();
		header.setHeight(200);
		report.addSubSectionPageHeader(header);
		LabelControl title = header.createLabel("title");
		title.setPosition(0, 0, 1200, 150);
		title.setText(TITLE);
		title.setFontProperty("DejaVu Sans", 16, TITLE_COLOR, true, false, false, false);
		LabelControl box = header.createLabel("box");
		box.setPosition(BOX_MM[0] * 10 - 100, 0, 150, 150);
		box.setLineProperty(1, 100, 0);
		box.setBackgroundProperty(0, BOX_COLOR, 0, 0);
		LabelControl image = header.createLabel("image");
		image.setPosition(IMAGE_MM[0] * 10 - 100, 0, 300, 150);
		image.getBackImage().setImageFromBinary(png());
		LineControl line = header.createLine("line");
		line.setPosition(0, LINE_Y_MM * 10 - 100, 1900, LINE_Y_MM * 10 - 100);
		line.setLineProperty(1, 100, 0);
		// the form writer stores the end indexes as they stand; they are set from the end section here
		line.getLine().updateEndSubSectionIndex();

		SubSection dataHeader = new SubSection();
		report.addSubSectionDataHeader(dataHeader);
		TableControl table = dataHeader.createTable("table", 2, 2);
		table.setPosition(0, 50);
		table.setColumnWidth(0, 800);
		table.setColumnWidth(1, 400);
		table.setRowHeight(0, 100);
		table.setRowHeight(1, 100);
		table.setTableCellLineProperty(1, 100, 0);
		table.mergeCell(0, 0, 0, 1);
		table.getCell(0, 0).setText("Fruit sales");
		table.getCell(1, 0).setText("Item");
		table.getCell(1, 1).setText("Qty");
		dataHeader.sizeToFixControls();

		SubSection detail = new SubSection();
		detail.setHeight(150);
		report.addSubSectionDetail(detail);
		LabelControl name = detail.createLabel("name");
		name.setPosition(0, 0, 800, 100);
		name.setField(dataSet.getDataFieldByName("name"));
		LabelControl qty = detail.createLabel("qty");
		qty.setPosition(800, 0, 400, 100);
		qty.setField(dataSet.getDataFieldByName("qty"));
		BarcodeControl barcode = detail.createBarcode("barcode");
		barcode.setPosition(1300, 0, 500, 130);
		barcode.setBarcodeSymbology(7);
		barcode.setField(dataSet.getDataFieldByName("code"));

		SubSection dataFooter = new SubSection();
		dataFooter.setHeight(900);
		report.addSubSectionDataFooter(dataFooter);
		LabelControl chartTitle = dataFooter.createLabel("chartTitle");
		chartTitle.setPosition(0, 0, 600, 50);
		chartTitle.setText("Quantities");
		barChart(dataFooter, "chart", 1800, 800, Util.getRGB(0, 0, 192)).setY1(50);
		dataFooter.getFindChart(0, "chart").setSeries(0, "Qty", dataSet.getDataFieldByName("qty"));
		dataFooter.getFindChart(0, "chart").setAxisRecord(dataSet.getDataFieldByName("name"));

		SubSection footer = new SubSection();
		footer.setHeight(100);
		report.addSubSectionPageFooter(footer);
		LabelControl pageNumber = footer.createLabel("page");
		pageNumber.setPosition(0, 0, 600, 100);
		pageNumber.setField(report.getSystemField(1));

		File form = new File(folder, "sales.crf");
		report.saveReport(form.getPath());
		return form;
	}

	/** The colour (0xRRGGBB) of a page image at a point given in mm from the paper's top left corner. */
	public static int rgb(BufferedImage page, double xmm, double ymm, int dpi) {
		return page.getRGB((int) (xmm / 25.4 * dpi), (int) (ymm / 25.4 * dpi)) & 0xFFFFFF;
	}

	/** Whether a page image is dark within a pixel of the point (a thin line). */
	public static boolean darkNear(BufferedImage page, double xmm, double ymm, int dpi) {
		int x = (int) (xmm / 25.4 * dpi), y = (int) (ymm / 25.4 * dpi);
		for (int dy = -1; dy <= 1; dy++) {
			if ((page.getRGB(x, y + dy) & 0xFF) < 128) {
				return true;
			}
		}
		return false;
	}

	/** The image of the form: 40 x 30 pixels, red. */
	public static byte[] png() throws Exception {
		BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 40, 30);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
