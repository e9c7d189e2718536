package com.welnonor.clipreport.engine.builder.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ClipReport;
import com.welnonor.clipreport.ExporterPDF;
import com.welnonor.clipreport.ExporterPNG;
import com.welnonor.clipreport.ExporterSVG;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeBar;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.generator.ChartControl;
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
		DataSetCSV dataSet = TestReports.csvDataSet(report, "dept", "amount");
		report.addSubSectionDetail(new SubSection());
		SubSection footer = new SubSection();
		report.addSubSectionReportFooter(footer);
		ControlClipChart chart = TestReports.barChart(footer, "chart1", 1200, 800, 0x0000C0);
		// the value axis starts at 0, so every bar's height is in proportion to its value
		IPropXYAxis left = chart.getProp().getFrame().getXYAxis().getLeft();
		left.setMinValueAuto(false);
		left.setMinValue(0);
		ChartControl control = footer.getFindChart(0, "chart1");
		control.setSeries(0, "Sales", dataSet.getDataFieldByName("amount"));
		control.setAxisRecord(dataSet.getDataFieldByName("dept"));
		File form = tmp.newFile("chart.crf");
		report.saveReport(form.getPath());
		File data = TestReports.write(tmp.newFile("data.csv"), "A,10\nB,20\nC,40\n");

		Document doc = new ClipReport().getResult(TestReports.oof(form, data, ""));

		List<DocumentChartControl> charts = TestReports.controls(doc, DocumentChartControl.class);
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
}
