package com.welnonor.clipreport.engine;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.ClipReport;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.base.enums.SortMethod;
import com.welnonor.clipreport.base.enums.SuppressGroupMethod;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.reports.Report;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.SubSection;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A form grouped on a data field: the engine prints the group header once before each group's rows. */
public class GroupReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** An empty sub-section of one page and the generator's default height, as the designer gives every section. */
	private static void addSubSection(Section section) {
		SubSectionDefault sub = (SubSectionDefault) section.getSubSectionList().createObject(4200);
		sub.setHeight(300);
		sub.getControlListForEachSeparatedPageList().add(new ControlListForEachSeparatedPage());
		section.getSubSectionList().add(sub);
	}

	@Test
	public void groupHeaderStartsEachGroup() throws Exception {
		assertEquals(Arrays.asList("A", "a1", "a2", "B", "b1", "C", "c1", "c2"),
				groupedTexts(group -> { }, "A,a1\nA,a2\nB,b1\nC,c1\nC,c2\n"));
	}

	@Test
	public void topPercentKeepsItsShareOfGroups() throws Exception {
		// 70 percent of ten groups keeps seven
		List<String> texts = groupedTexts(group -> {
			group.getGroupingSummary().setSuppressGroupMethod(SuppressGroupMethod.TopNPercent);
			group.getGroupingSummary().setSuppressGroupNumber1(70);
		}, "A,a\nB,b\nC,c\nD,d\nE,e\nF,f\nG,g\nH,h\nI,i\nJ,j\n");
		assertEquals(Arrays.asList("A", "a", "B", "b", "C", "c", "D", "d", "E", "e", "F", "f", "G", "g"), texts);
	}

	@Test
	public void numberSortPutsDatesAfterNumbers() throws Exception {
		// a date is no number: it sorts after the numbers, and the report still builds
		List<String> texts = groupedTexts(group -> {
			group.setSortMethod(SortMethod.Ascending);
			group.setDataTypeCasting(SortDataTypeCasting.Number);
		}, "2024-01-05,d\n10,t\n9,n\n");
		assertEquals(Arrays.asList("9", "n", "10", "t", "2024-01-05", "d"), texts);
	}

	/** The texts of a form grouped on dept (header: dept, detail: name), the group set up by setUp, over the CSV rows. */
	private List<String> groupedTexts(Consumer<Group> setUp, String rows) throws Exception {
		// the template: a CSV data set (dept, name), a group on dept with its header section, a detail
		CreateReport template = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(template, "dept", "name");
		template.addSubSectionDetail(new SubSection());
		Report report = template.getReportFile().getGlobe().getMainReport();
		RexObjectList<Group> groups = report.getReportObjectManager().getGroupList();
		Group group = (Group) groups.createObject(2800);
		group.setGroupingField(dataSet.getDataField(0));
		setUp.accept(group);
		groups.add(group);
		RexObjectList<Section> sections = report.getReportDesign().getMainPage().getSectionList();
		SectionGroupHeader header = (SectionGroupHeader) sections.createObject(3850);
		header.setGroup(group);
		addSubSection(header);
		sections.add(sections.size() - 1, header);
		// a group has its header and its footer (here empty), around the detail
		SectionGroupFooter footer = (SectionGroupFooter) sections.createObject(3900);
		addSubSection(footer);
		sections.add(footer);
		File form = tmp.newFile("group.crf");
		template.saveReport(form.getPath());

		// the designer's step: labels put into the template's sections by the generator
		CreateReport designed = new CreateReport(form.getPath());
		designed.findGroupSubSection("그룹 머리글", 0, 0).createLabel("dept").setField(
				designed.getReportFile().getGlobe().getGlobalObjectManager().getDataSetList().get(0).getFieldDataList().get(0));
		designed.findSubSection("본문", 0).createLabel("name").setField(
				designed.getReportFile().getGlobe().getGlobalObjectManager().getDataSetList().get(0).getFieldDataList().get(1));
		designed.saveReport(form.getPath());

		File data = TestReports.write(tmp.newFile("data.csv"), rows);
		Document doc = new ClipReport().getResult(TestReports.oof(form, data, ""));
		return TestReports.texts(doc);
	}
}
