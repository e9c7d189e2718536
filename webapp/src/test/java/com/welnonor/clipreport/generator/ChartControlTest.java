package com.welnonor.clipreport.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropChartTitle;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ChartDataType;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SubSectionDefault;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChartControlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A chart edited through ChartControl reads back from the form file with its properties and data fields. */
	@Test
	public void chartReadsBackFromTheFormFile() throws Exception {
		CreateReport report = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(report, "dept", "amount");
		SubSection subSection = new SubSection();
		report.addSubSectionDetail(subSection);

		// a bar chart with a title, a legend, a shown left axis and two palette colors, one series bound to a field
		ControlClipChart chart = TestReports.barChart(subSection, "chart1", 1200, 800, 0x0000C0);
		ChartProp prop = chart.getProp();
		prop.getSeriesList().get(0).getMark().setVisible(true);
		ChartPropChartTitle title = (ChartPropChartTitle) ChartPropObjectFactory.create(ChartPropObjectID.ChartTitle);
		title.setText("Sales");
		prop.getTitleList().add(title);
		prop.getLegend().setVisible(true);
		prop.getFrame().getXYAxis().getLeft().setVisible(true);
		chart.addPaletteColor(0x0000C0);
		chart.addPaletteColor(0xC06000);

		ChartControl control = subSection.getFindChart(0, "chart1");
		control.setSeries(0, "North", dataSet.getDataFieldByName("amount"));
		control.setAxisRecord(dataSet.getDataFieldByName("dept"));
		File file = new File(tmp.getRoot(), "chart.reb");
		report.saveReport(file.getPath());

		SectionDetail detail = null;
		for (Section section : Rexpert4.read(file.getPath()).getGlobe().getMainReport().getReportDesign().getMainPage().getSectionList()) {
			if (section instanceof SectionDetail) {
				detail = (SectionDetail) section;
			}
		}
		SubSectionDefault sub = (SubSectionDefault) detail.getSubSectionList().get(detail.getSubSectionList().size() - 1);
		ControlClipChart back = (ControlClipChart) sub.getControlListForEachSeparatedPageList().get(0).getControlList().get(0);
		assertEquals(1200, back.getWidth());
		assertEquals(1, back.getProp().getSeriesList().count());
		assertEquals(SeriesType.Bar, back.getProp().getSeriesList().get(0).getType());
		assertEquals("North", back.getProp().getSeriesList().get(0).getName());
		assertTrue(back.getProp().getSeriesList().get(0).getMark().getVisible());
		assertEquals("Sales", back.getProp().getTitleList().get(0).getText());
		assertTrue(back.getProp().getLegend().getVisible());
		assertTrue(back.getProp().getFrame().getXYAxis().getLeft().getVisible());
		assertEquals(2, back.getPaletteColorCount());
		assertEquals(0xC06000, back.getPaletteColor(1));
		// the data fields, resolved against the data set
		assertEquals(ChartDataType.Index, back.getXAxisInfo().getChartDataType());
		assertEquals("dept", back.getXAxisInfo().getChartXAxisIndex().getLabelField().getName());
		ChartSeriesInfo infoBack = back.getSeriesInfoList().get(0);
		assertEquals("North", infoBack.getSeriesNameValueText());
		Field amount = infoBack.getChartSeriesValueList().get(0).getChartSeriesValueItemList().get(0).getValueField();
		assertEquals("amount", amount.getName());
	}

	/** A series added as a copy of another keeps its null handling and its top-only line. */
	@Test
	public void anAddedSeriesKeepsTheCopiedSettings() {
		CreateReport report = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(report, "dept", "amount");
		SubSection subSection = new SubSection();
		report.addSubSectionDetail(subSection);
		ControlClipChart chart = TestReports.barChart(subSection, "chart1", 1200, 800, 0x0000C0);
		IPropSeries series = chart.getProp().getSeriesList().get(0);
		series.setNullIsZero(false);
		series.setGroupByNullValue(true);
		series.setLineTopOnly(true);
		ChartControl control = subSection.getFindChart(0, "chart1");
		control.setSeries(0, "North", dataSet.getDataFieldByName("amount"));
		control.addSeries(0);
		IPropSeries copy = chart.getProp().getSeriesList().get(1);
		assertFalse(copy.getNullIsZero());
		assertTrue(copy.getGroupByNullValue());
		assertTrue(copy.getLineTopOnly());
	}
}
