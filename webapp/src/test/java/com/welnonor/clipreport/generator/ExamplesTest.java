package com.welnonor.clipreport.generator;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.base.Rexpert4;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.controls.ControlSubreport;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/** The generator's example mains write their forms (file.reb), which read back with their labels. */
public class ExamplesTest {

	private final File out = new File("file.reb");
	private final File template = new File("sample1.reb");

	@After
	public void clean() {
		out.delete();
		template.delete();
	}

	/** The template the append examples open: every section they look up, a sub-report as the data footer's second sub-section. */
	private void writeTemplate() throws Exception {
		CreateReport report = new CreateReport();
		report.addSubSectionReportHeader(new SubSection());
		report.addSubSectionPageHeader(new SubSection());
		report.addSubSectionDataHeader(new SubSection());
		report.addSubSectionDetail(new SubSection());
		report.addSubSectionDataFooter(new SubSection());
		SubSectionSubreport subreport = new SubSectionSubreport();
		for (Object section : report.getReportFile().getGlobe().getMainReport().getReportDesign().getMainPage().getSectionList()) {
			if (section instanceof SectionDataFooter) {
				((SectionDataFooter) section).getSubSectionList().add(subreport);
			}
		}
		new CreateReport(report.getReportFile(), subreport.getSubreport()).addSubSectionDetail(new SubSection());
		report.saveReport(template.getPath());
	}

	private static ControlLabel label(SubSection subSection, int page, String name) {
		return subSection.getFindLabel(page, name).getLabel();
	}

	@Test
	public void examplesWriteTheirForms() throws Exception {
		ExampleSimple.main(new String[0]);
		CreateReport simple = CreateReport.open(out.getPath());
		assertEquals("변경", label(simple.findSubSection("본문", 0), 0, "test1").getApplyValueText());
		assertEquals(com.welnonor.clipreport.base.enums.ApplyValueType.Field, label(simple.findSubSection("본문", 0), 0, "test2").getApplyValueType());

		writeTemplate();
		ExampleMultiPage.main(new String[0]);
		CreateReport multi = CreateReport.open(out.getPath());
		assertEquals("세번째 페이지 데이터 머리글 입니다.", label(multi.findSubSection("데이터 머리글", 0), 2, "test3").getApplyValueText());
		Control control = multi.findSubSection("본문", 0).getSubSection().getControlListForEachSeparatedPageList().get(1).getControlList().get(0);
		assertEquals("리포트컨트롤1", control.getName());
		CreateReport inner = new CreateReport(multi.getReportFile(), ((ControlSubreport) control).getSubreport());
		assertEquals("리포트컨트롤의 본문 입니다.", label(inner.findSubSection("본문", 0), 0, "test4").getApplyValueText());

		ExampleAppend.main(new String[0]);
		CreateReport append = CreateReport.open(out.getPath());
		assertEquals("보고서 머리글 입니다.", label(append.findSubSection("보고서 머리글", 0), 0, "test1").getApplyValueText());
		assertEquals("서브리포트의 본문 입니다.", label(append.findSubSectionReport("데이터 바닥글", 1).getReport()
				.findSubSection("본문", 0), 0, "test1").getApplyValueText());
		assertEquals(Rexpert4.read(out.getPath()).getTitle(), append.getReportFile().getTitle());
	}
}
