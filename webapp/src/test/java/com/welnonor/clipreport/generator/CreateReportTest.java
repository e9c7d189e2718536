package com.welnonor.clipreport.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.globe.FormDescriptionItem;
import com.welnonor.clipreport.base.globe.TheReportFile;

import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.globe.GlobalObjectManager;
import com.welnonor.clipreport.base.page.MainPage;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SubSectionDefault;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int mainSections(CreateReport report) {
		return report.getReportFile().getGlobe().getMainReport().getReportDesign().getMainPage()
				.getSectionList().size();
	}

	/** A form saved by the generator reads back through Rexpert4 with what the form file carries. */
	@Test
	public void savedFormReadsBack() throws Exception {
		CreateReport report = new CreateReport();
		TheReportFile rf = report.getReportFile();
		rf.setVersion("5.0");
		rf.setTitle("Sales");
		rf.setAuthor("kim");
		rf.getGlobe().setEnableMultiLanguage(true);
		FormDescriptionItem item = (FormDescriptionItem) rf.getGlobe().getDescriptionInfo()
				.getFormDescriptionItemList().createObject(2904);
		item.setName("dept");
		item.setValue("부서");
		rf.getGlobe().getDescriptionInfo().getFormDescriptionItemList().add(item);
		report.setPaperMargin(10, 20, 30, 40);
		ConnectionCSV connection = new ConnectionCSV("CSV1");
		connection.setCSVFilePath("data.txt");
		connection.setFieldSeparator("|#|");
		report.addConnectionCSV(connection);
		DataSetCSV dataSet = new DataSetCSV("CSVDS1", 1, connection);
		dataSet.addDataField("dept");
		dataSet.addDataField("owner");
		report.addDataSetCSV(dataSet);
		report.setActiveDataSet(dataSet);
		SubSection subSection = new SubSection();
		subSection.setBackColor(Util.getRGB(155, 0, 0));
		subSection.getSubSection().setTOCDepth(2);
		report.addSubSectionDetail(subSection);
		LabelControl label = subSection.createLabel("label1");
		label.setPosition(15, 25, 300, 50);
		label.setField(dataSet.getDataFieldByName("owner"));
		label.setFontProperty("Dotum", 14, 0x102030, true, false, false, false);
		subSection.createLabel("label2").setText("Owner");
		subSection.createTable("table1", 2, 3).getCell(1, 2).setText("cell");

		File file = new File(tmp.getRoot(), "form.reb");
		report.saveReport(file.getPath());
		assertTrue(file.length() > 0);

		TheReportFile back = Rexpert4.read(file.getPath());
		assertEquals("5.0", back.getVersion());
		assertEquals("Sales", back.getTitle());
		assertEquals("kim", back.getAuthor());
		assertEquals(file.getPath(), back.getRebFilePath());
		assertTrue(back.getGlobe().getEnableMultiLanguage());
		assertEquals(1, back.getGlobe().getDescriptionInfo().getFormDescriptionItemList().size());
		FormDescriptionItem read = back.getGlobe().getDescriptionInfo().getFormDescriptionItemList().get(0);
		assertEquals("dept", read.getName());
		assertEquals("부서", read.getValue());

		GlobalObjectManager objects = back.getGlobe().getGlobalObjectManager();
		assertEquals(1, objects.getConnectionList().size());
		assertEquals("CSV1", objects.getConnectionList().get(0).getName());
		assertEquals(rf.getGlobe().getGlobalObjectManager().getConnectionList().get(0).getUsingConnectionType(),
				objects.getConnectionList().get(0).getUsingConnectionType());
		assertEquals(1, objects.getDataSetList().size());
		DataSet ds = objects.getDataSetList().get(0);
		assertEquals("CSVDS1", ds.getName());
		assertEquals(2, ds.getFieldDataList().size());
		assertEquals("owner", ds.getFieldDataList().get(1).getName());

		MainPage page = back.getGlobe().getMainReport().getReportDesign().getMainPage();
		assertEquals(20, page.getTopMargin());
		assertEquals(40, page.getBottomMargin());
		// a new report's paper is A4, 210 by 297 mm
		assertEquals(2970, page.getPaperHeight());
		SectionDetail detail = null;
		for (Section section : page.getSectionList()) {
			if (section instanceof SectionDetail) {
				detail = (SectionDetail) section;
			}
		}
		assertEquals(mainSections(report), page.getSectionList().size());
		SubSectionDefault sub = (SubSectionDefault) detail.getSubSectionList()
				.get(detail.getSubSectionList().size() - 1);
		assertEquals(155, sub.getBackColor());
		assertEquals(2, sub.getTOCDepth());
		Control control = sub.getControlListForEachSeparatedPageList().get(0).getControlList().get(0);
		assertTrue(control instanceof ControlLabel);
		assertEquals("label1", control.getName());
		assertEquals(15, control.getX1());
		assertEquals(25, control.getY1());
		// the label's own properties, its font and its field link (resolved against the active data set)
		ControlLabel labelRead = (ControlLabel) control;
		assertEquals(300, labelRead.getWidth());
		assertEquals(14, labelRead.getTextInfo().getFontSize());
		assertTrue(labelRead.getTextInfo().getFontBold());
		assertEquals(com.welnonor.clipreport.base.enums.ApplyValueType.Field, labelRead.getApplyValueType());
		assertEquals(ds, back.getGlobe().getMainReport().getReportData().getActiveDataSet());
		assertEquals(ds.getFieldDataList().get(1), labelRead.getApplyValueField());
		assertEquals("Owner", ((ControlLabel) sub.getControlListForEachSeparatedPageList().get(0).getControlList().get(1))
				.getApplyValueText());
		// a table's cells stand in its rows and its columns
		com.welnonor.clipreport.base.controls.ControlTable table = (com.welnonor.clipreport.base.controls.ControlTable)
				sub.getControlListForEachSeparatedPageList().get(0).getControlList().get(2);
		com.welnonor.clipreport.base.controls.Tables.TableCellNormal cell = (com.welnonor.clipreport.base.controls.Tables.TableCellNormal)
				table.getTableRowList().get(1).getTableCellList().get(2);
		assertEquals("cell", cell.getApplyValueText());
		assertEquals(table.getTableColumnList().get(2), cell.getTableColumn());
		assertEquals(table, cell.getTable());
		// a form read back saves again as it was read (its table's cells stay in its columns)
		File again = new File(tmp.getRoot(), "again.reb");
		Rexpert4.write(back, again.getPath());
		assertEquals("cell", ((com.welnonor.clipreport.base.controls.Tables.TableCellNormal) ((com.welnonor.clipreport.base.controls.ControlTable)
				((SubSectionDefault) Rexpert4.read(again.getPath()).getGlobe().getMainReport().getReportDesign().getMainPage().getSectionList()
						.get(page.getSectionList().indexOf(detail)).getSubSectionList().get(detail.getSubSectionList().size() - 1))
						.getControlListForEachSeparatedPageList().get(0).getControlList().get(2)).getTableCell(1, 2)).getApplyValueText());
		com.welnonor.clipreport.base.datas.conections.ConnectionItemCSVFile csv =
				objects.getConnectionList().get(0).getConnectionItemCSVFile();
		assertEquals("data.txt", csv.getCSVFilepath());
		assertEquals("|#|", csv.getFieldSeparator());

		// the same form through the Base64 path
		TheReportFile fromText = Rexpert4.read(
				com.welnonor.clipreport.common.util.Base64Encoder.fromBase64String(report.saveReportToBase64String()));
		assertEquals("Sales", fromText.getTitle());
	}
}
