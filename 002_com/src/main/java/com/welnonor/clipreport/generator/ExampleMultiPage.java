/*
 * Demonstrates a report laid out three papers wide: labels are placed on each horizontal page of
 * one sub-section by page index, and a subreport control is added to the detail of the second
 * page. If the control's inner report lacks a detail sub-section, one is created before a label is
 * placed in it.
 */
package com.welnonor.clipreport.generator;

public class ExampleMultiPage {

	public static void main(String[] args) {
		CreateReport cr_report = new CreateReport("sample1.reb");
		cr_report.setPaperHorizontalCount(3);
		
		SubSection data_header = cr_report.findSubSection("데이터 머리글", 0);
		
		// The first argument is the horizontal page index, 0 to 2 here, matching the count of 3
		// set above.
		LabelControl label = data_header.createLabel(0, "test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("첫번째 페이지 데이터 머리글 입니다.");
		
		label = data_header.createLabel(1, "test2");
		label.setPosition(0, 0, 500, 50);
		label.setText("두번째 페이지 데이터 머리글 입니다.");
		
		label = data_header.createLabel(2, "test3");
		label.setPosition(0, 0, 500, 50);
		label.setText("세번째 페이지 데이터 머리글 입니다.");
		
		SubSection detail = cr_report.findSubSection("본문", 0);
		SubReportControl newReportControl = detail.createReportControl(1, cr_report, "리포트컨트롤1");
		newReportControl.setPosition(0, 0, 200, 50);
		
		CreateReport subReport = newReportControl.getReport();
		
		SubSection reportContrlDetailSubSection = subReport.findSubSection("본문", 0);
		
		if (reportContrlDetailSubSection == null) {
			reportContrlDetailSubSection = new SubSection();
			reportContrlDetailSubSection.setHeight(50);
			newReportControl.getReport().addSubSectionDetail(reportContrlDetailSubSection);
		}
		  
		label = reportContrlDetailSubSection.createLabel(0, "test4");	
		label.setPosition(0, 0, 200, 50);
		label.setText("리포트컨트롤의 본문 입니다.");
		
		cr_report.saveReport("file.reb");
	}

}
