package com.welnonor.clipreport.engine.builder.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ClipReport;
import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.ExporterPNG;
import com.welnonor.clipreport.ExporterSVG;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValue;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValueItem;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.generator.ChartControl;
import com.welnonor.clipreport.generator.ConnectionCSV;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.SubSection;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A bar chart of a generator form in the report footer, its series bound to a CSV field and its x
 * axis to another, built by the engine from the OOF: the document's chart holds one bar a record,
 * as high as the record's value, and paints through the chart image maker and in the page's PNG,
 * SVG and PDF exports.
 */
public class ChartBuildTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void builtChartHoldsABarForEachCsvRecordSizedByItsValue() throws Exception {
		CreateReport report = new CreateReport();
		ConnectionCSV connection = new ConnectionCSV("CSV1");
		connection.setCSVFilePath("data.csv");
		connection.setFieldSeparator(",");
		connection.setRecordSeparator("\\n");
		report.addConnectionCSV(connection);
		DataSetCSV dataSet = new DataSetCSV("CSVDS1", 1, connection);
		dataSet.addDataField("dept");
		dataSet.addDataField("amount");
		report.addDataSetCSV(dataSet);
		report.setActiveDataSet(dataSet);
		report.addSubSectionDetail(new SubSection());
		SubSection footer = new SubSection();
		report.addSubSectionReportFooter(footer);
		footer.getSubSection().getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());

		ControlClipChart chart = new ControlClipChart();
		chart.setName("chart1");
		chart.setWidth(1200);
		chart.setHeight(800);
		footer.getSubSection().getControlListForEachSeparatedPageList().get(0).getControlList().add(chart);
		ChartPropSeries bar = (ChartPropSeries) ChartPropObjectFactory.create(ChartPropObjectID.BarLayer);
		bar.setVisible(true);
		bar.getBackground().setBackStyle(BackStyleType.Normal);
		bar.getBackground().setBackColor(0x0000C0);
		chart.getProp().getSeriesList().add(bar);
		// the value axis starts at 0, so every bar's height is in proportion to its value
		IPropXYAxis left = chart.getProp().getFrame().getXYAxis().getLeft();
		left.setMinValueAuto(false);
		left.setMinValue(0);
		ChartSeriesInfo info = (ChartSeriesInfo) chart.getSeriesInfoList().createObject(6400);
		chart.getSeriesInfoList().add(info);
		ChartSeriesValue value = (ChartSeriesValue) info.getChartSeriesValueList().createObject(6500);
		info.getChartSeriesValueList().add(value);
		ChartSeriesValueItem item = (ChartSeriesValueItem) value.getChartSeriesValueItemList().createObject(6520);
		// a chart value is the summary of its field over the records of a point
		item.getSummary().setFunction(SummaryFunctionType.Sum);
		value.getChartSeriesValueItemList().add(item);
		ChartControl control = footer.getFindChart(0, "chart1");
		control.setSeries(0, "Sales", dataSet.getDataFieldByName("amount"));
		control.setAxisRecord(dataSet.getDataFieldByName("dept"));
		File form = tmp.newFile("chart.crf");
		report.saveReport(form.getPath());
		File data = tmp.newFile("data.csv");
		Files.write(data.toPath(), "A,10\nB,20\nC,40\n".getBytes(StandardCharsets.UTF_8));

		Document doc = new ClipReport().getResult("<?xml version='1.0' encoding='utf-8'?><oof version='3.0'><document>"
				+ "<file-list><file type='crf' path='" + form.getPath() + "'><connection-list><connection type='file' namespace='*'>"
				+ "<config-param-list><config-param name='path'>" + data.getPath() + "</config-param></config-param-list>"
				+ "<content content-type='csv'><content-param name='encoding'>UTF-8</content-param>"
				+ "<content-param name='col-delim'>,</content-param><content-param name='row-delim'>\\n</content-param></content>"
				+ "</connection></connection-list></file></file-list></document></oof>");

		List<DocumentChartControl> charts = charts(doc);
		assertEquals(1, charts.size());
		List<DocumentShapeBar> bars = new ArrayList<DocumentShapeBar>();
		for (DocumentFrame frame : charts.get(0).getDocument().getFrameList()) {
			for (DocumentSeriesItem seriesItem : frame.getSeriesGroupList().get(0).getSeriesList().get(0).getSeriesItemList()) {
				for (DocumentChartShape shape : seriesItem.getShapeList()) {
					bars.add((DocumentShapeBar) shape);
				}
			}
		}
		assertEquals(3, bars.size());
		int unit = bars.get(0).getRect().getHeight();
		assertTrue("bar A: " + unit, unit > 100 && bars.get(0).getRect().getWidth() > 100);
		assertEquals(2 * unit, bars.get(1).getRect().getHeight(), 2);
		assertEquals(4 * unit, bars.get(2).getRect().getHeight(), 2);

		EngineConfig config = new EngineConfig();
		config.getFontManager().setDefaultFont(new Font("Dialog", Font.PLAIN, 720));
		BufferedImage png = ChartImageMaker.createPNG(charts.get(0), doc.getStyleManager(), config);
		// colors are ints with red in the lowest byte: 0x0000C0 is red
		int barPixels = barPixels(png);
		assertTrue("bar pixels " + barPixels, barPixels > png.getWidth() * png.getHeight() / 20);

		// the page's exports draw the chart too: the PNG and the PDF (rendered at 96 dpi) show as much of
		// the bars' colour as the chart image at the page's scale (0.1 mm a pixel), the SVG the three bars
		ExporterPNG.export(doc, new File(tmp.getRoot(), "page.png").getPath());
		ExporterSVG.export(doc, new File(tmp.getRoot(), "page.svg").getPath());
		ExporterPDF.export(doc, new File(tmp.getRoot(), "page.pdf").getPath(), tmp.getRoot().getPath());
		int expected = (int) (barPixels * 96L * 96 / 254 / 254);
		assertEquals(expected, barPixels(ImageIO.read(new File(tmp.getRoot(), "page1.png"))), expected / 20);
		PDDocument pdf = PDDocument.load(new File(tmp.getRoot(), "page.pdf"));
		BufferedImage pdfPage = new PDFRenderer(pdf).renderImageWithDPI(0, 96);
		pdf.close();
		assertEquals(expected, barPixels(pdfPage), expected / 20);
		String svg = new String(Files.readAllBytes(new File(tmp.getRoot(), "page1.svg").toPath()), StandardCharsets.UTF_8);
		assertEquals(svg, 3, svg.split("fill=\"rgb\\(192,0,0\\)\"").length - 1);
	}

	private static int barPixels(BufferedImage image) {
		int count = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if ((image.getRGB(x, y) & 0xFFFFFF) == 0xC00000) {
					count++;
				}
			}
		}
		return count;
	}

	private static List<DocumentChartControl> charts(Document doc) {
		List<DocumentChartControl> charts = new ArrayList<DocumentChartControl>();
		for (int p = 0; p < doc.getPageCount(); p++) {
			for (DocumentSubSection subSection : doc.getPage(p).getSubSectionList()) {
				for (int k = 0; k < subSection.getPageCount(); k++) {
					DocumentControlList controls = subSection.getControlList(k);
					for (int c = 0; c < controls.getControlCount(); c++) {
						if (controls.getControl(c) instanceof DocumentChartControl) {
							charts.add((DocumentChartControl) controls.getControl(c));
						}
					}
				}
			}
		}
		return charts;
	}
}
