/*
 * Opens an existing report file, finds each named section at index 0 and adds a label to it, then
 * takes the subreport control at index 1 of the data-footer section. It adds a label to that
 * nested report's body and saves the whole report to a new file.
 */
package com.welnonor.clipreport.generator;

public class ExampleAppend {
	public static void main(String[] args) {
		CreateReport cr_report = CreateReport.open("sample1.reb");

		/* 보고서 머리글 */
		SubSection report_header = cr_report.findSubSection("보고서 머리글",0);
		LabelControl label = report_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("보고서 머리글 입니다.");
		
		/* 페이지 머리글 */
		SubSection page_header = cr_report.findSubSection("페이지 머리글",0);
		// Reassigning the local only drops the Java handle, because createLabel has already
		// appended the earlier control to its own section's list.
		label = page_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("페이지 머리글 입니다.");
		
		/* 데이터 머리글 */
		SubSection data_header = cr_report.findSubSection("데이터 머리글",0);
		label = data_header.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("데이터 머리글 입니다.");
		
		/* 본문 */
		SubSection detail = cr_report.findSubSection("본문",0);
		label = detail.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("본문 입니다.");
		
		/* 데이터 바닥글 */
		SubSection data_footer = cr_report.findSubSection("데이터 바닥글",0);
		label = data_footer.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("데이터 바닥글 입니다.");
		
		/* ###서브리포트 컨트롤에 보고서 넣기### */
		/**
		 * 예시로 데이터 바닥글의 index = 1 번 째 보고서 컨트롤에 코드 레포트를 넣어 봅니다.
		 * 
		 ***/
		ReportSubSection data_footer2  = cr_report.findSubSectionReport("데이터 바닥글", 1);
		
		CreateReport subReport = data_footer2.getReport();

		SubSection sub_detail = subReport.findSubSection("본문",0);
		label = sub_detail.createLabel("test1");
		label.setPosition(0, 0, 500, 50);
		label.setText("서브리포트의 본문 입니다.");
		
		cr_report.saveReport("file.reb");
	}
}
