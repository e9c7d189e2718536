/*
 * Opens an existing report file, looks up several sub-sections of the main report by name and
 * occurrence index, and adds one positioned text label to each. It then reaches the subreport held
 * by the second sub-section bearing the data-footer name, labels that subreport's detail, and
 * writes everything to a new file.
 */
package com.welnonor.clipreport.generator;

public class ExampleAppend {
	
	public static void main(String[] args) {
		CreateReport cr_report = new CreateReport("sample1.reb");
		
		SubSection report_header = cr_report.findSubSection("보고서 머리글", 0);
		LabelControl label = report_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("보고서 머리글 입니다.");
		
		SubSection page_header = cr_report.findSubSection("페이지 머리글", 0);
		label = page_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("페이지 머리글 입니다.");
		
		SubSection data_header = cr_report.findSubSection("데이터 머리글", 0);
		label = data_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("데이터 머리글 입니다.");

		SubSection detail = cr_report.findSubSection("본문", 0);
		label = detail.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("본문 입니다.");
		
		SubSection data_footer = cr_report.findSubSection("데이터 바닥글", 0);
		label = data_footer.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("데이터 바닥글 입니다.");
		
		// Index 1 selects the second match for this name, whereas the plain sub-section lookups
		// above all use 0.
		ReportSubSection data_footer2 = cr_report.findSubSectionReport("데이터 바닥글", 1);
		CreateReport subReport = data_footer2.getReport();
		SubSection sub_detail = subReport.findSubSection("본문", 0);
		label = sub_detail.createLabel("test1");	
		label.setPosition(0, 0, 500, 50);
		label.setText("서브리포트의 본문 입니다.");
		
		cr_report.saveReport("file.reb");
		
	}
}
