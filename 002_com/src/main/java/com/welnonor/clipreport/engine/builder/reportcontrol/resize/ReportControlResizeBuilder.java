/*
 * Builds a resizable report control by emitting its fixed sequence of sections: report header,
 * data header, total group area, data footer, report footer. Plain sections go through one shared
 * section builder, while the total group area gets a fresh total-group builder on each call.
 * Record set positioning is done at two points: first row before the report header, last row
 * before the data footer. A main build also ends the page, which sets the control's final height;
 * a sub-report build does not.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.reportcontrol.ReportControlBuilder;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.FormReport;

import java.util.HashMap;

public class ReportControlResizeBuilder extends ReportControlBuilder {

	private Context context;
	private ReportControlResizeSectionBuilder sectionBuilder;
	private ReportControlResizeManager reportControlManager;
	private FormReport report;

	public ReportControlResizeBuilder(Context context, ReportControlResizeManager reportControlManager) {
		this.context = context;
		this.reportControlManager = reportControlManager;
		this.sectionBuilder = new ReportControlResizeSectionBuilder(context, reportControlManager);
	}

	public void deleteMe() {

	}

	/**
	 * Ends with endReportControlBuild, which calls the page builder's endPage and so fixes the
	 * control's bottom edge from the laid-out height.
	 */
	public void build(FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		this.report = report;

		buildReportHeader(subReportFileList);
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);

		endReportControlBuild();
	}

	/**
	 * Same section order as build but without ending the page, so the enclosing build is left to
	 * close it.
	 */
	public void buildSubReport(FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		this.report = report;

		buildReportHeader(subReportFileList);
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);
	}

	private void endReportControlBuild() {
		this.reportControlManager.getPageBuilder().endPage();
	}

	/**
	 * Moves the view to the first row of the total set before the header is built, so header
	 * fields read that row; this positioning also holds for the data header that follows. The
	 * returned flag stays false.
	 */
	private boolean buildReportHeader(HashMap<String, TheReportFile> subReportFileList) {
		context.getCurrentRecordSetView().firstRowAtTotal();

		boolean printAtBottom = false;
		if (this.report.hasReportHeader()) {
			this.sectionBuilder.build(this.report.getReportHeader(), subReportFileList);
		}
		return printAtBottom;
	}

	private void buildDataHeader(HashMap<String, TheReportFile> subReportFileList) {
		if (this.report.hasDataHeader()) {
			this.sectionBuilder.build(this.report.getDataHeader(), subReportFileList);
		}
	}

	/**
	 * A new builder is made for each call and released with deleteMe after use, so no state
	 * carries over between reports.
	 */
	private void buildTotalGroup(HashMap<String, TheReportFile> subReportFileList) {
		ReportControlResizeTotalGroupSectionBuilder totalGroupSectionBuilder = new ReportControlResizeTotalGroupSectionBuilder(context, reportControlManager);
		totalGroupSectionBuilder.build(this.report, subReportFileList);
		totalGroupSectionBuilder.deleteMe();
	}

	/**
	 * Moves the view to the total set's last row, which the data footer and the report footer
	 * after it then read.
	 */
	private void buildDataFooter(HashMap<String, TheReportFile> subReportFileList) {
		context.getCurrentRecordSetView().lastRowAtTotal();
		if (this.report.hasDataFooter()) {
			this.sectionBuilder.build(this.report.getDataFooter(), subReportFileList);
		}
	}

	private void buildReportFooter(HashMap<String, TheReportFile> subReportFileList) {
		if (this.report.hasReportFooter()) {
			this.sectionBuilder.build(this.report.getReportFooter(), subReportFileList);
		}
	}
}
