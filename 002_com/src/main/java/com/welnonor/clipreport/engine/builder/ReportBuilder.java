/*
 * Builds a form report by running its sections in a fixed order: report header, page header and
 * footer, data header, total group, data footer, then report footer. A single SectionBuilder,
 * created with the same context and document manager, builds the plain sections. Page header and
 * footer go to the document manager's page builder. The total-group pass uses a short-lived
 * builder, and the after-page-change flag is passed into it and read back out. The current record
 * set view is moved to its first row before the report header and to its last row before the data
 * footer.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.manager.DocumentManager;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.FormReport;

import java.util.HashMap;

public class ReportBuilder {
	/**
	 * Set at the start of build or buildSubReport; the private section helpers read it, so they
	 * rely on one of those having run first.
	 */
	private FormReport report;
	private DocumentManager documentManager;
	private SectionBuilder sectionBuilder;
	private Context context;
	public ReportBuilder(Context context, DocumentManager documentManager) {
		this.context = context;
		this.documentManager = documentManager;
		this.sectionBuilder = new SectionBuilder(context, documentManager);
	}
	/**
	 * Releases only the SectionBuilder; the context and document manager are not touched.
	 */
	public void deleteMe() {
		sectionBuilder.deleteMe();
	}

	private PageBuilder getPageBuilder(){
		return documentManager.getPageBuilder();
	}

	public SectionBuilder getSectionBuilder(){
		return sectionBuilder;
	}

	public void build(FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		this.report = report;

		buildReportHeader(subReportFileList);
		buildPageHeader();
		buildPageFooter();
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);
	}

	/**
	 * When followMainReport is true, the page header and footer are not set, so the main report's
	 * page header and footer stay in effect for this sub-report.
	 */
	public void buildSubReport(FormReport report,boolean followMainReport, HashMap<String, TheReportFile> subReportFileList) {
		this.report = report;

		buildReportHeader(subReportFileList);
		if (false == followMainReport) {
			buildPageHeader();
			buildPageFooter();
		}
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);
	}

	// REPORT HEADER
	private boolean buildReportHeader(HashMap<String, TheReportFile> subReportFileList) {
		// The record view is moved to its first row before the header is built, so fields in the
		// header read the first record.
		context.getCurrentRecordSetView().firstRowAtTotal();
		boolean runBottom = false;

		if (report.hasReportHeader()) {
			sectionBuilder.build(report.getReportHeader(), subReportFileList);
		}

		return runBottom;
	}

	// PAGE HEADER
	private void buildPageHeader() {
		if (report.hasPageHeader()) {
			// The header is given to the page builder before buildPageHeader is called, since that
			// build uses whatever header was last set.
			this.getPageBuilder().setPageHeader(report.getPageHeader());
			this.getPageBuilder().buildPageHeader();
		}
	}

	// PAGE FOOTER
	private void buildPageFooter() {
		if (report.hasPageFooter()) {
			this.getPageBuilder().setPageFooter(report.getPageFooter());
			this.getPageBuilder().buildPageFooter();
		}
	}

	// DATA HEADER
	private void buildDataHeader(HashMap<String, TheReportFile> subReportFileList) {
		if (report.hasDataHeader()) {
			sectionBuilder.build(report.getDataHeader(), subReportFileList);
		}
	}

	// TOTAL GROUP
	private void buildTotalGroup(HashMap<String, TheReportFile> subReportFileList) {
		TotalGroupSectionBuilder builder = new TotalGroupSectionBuilder(context, documentManager);
		// The temporary builder starts from the shared builder's page-change state, and the state
		// it ends with is copied back. This lets the data footer and report footer continue from
		// where the total groups stopped.
		builder.setAfterPageChange(sectionBuilder.isAfterPageChange());
		builder.build(report, subReportFileList);
		sectionBuilder.setAfterPageChange(builder.isAfterPageChange());
		builder.deleteMe();
	}

	// DATA FOOTER
	private void buildDataFooter(HashMap<String, TheReportFile> subReportFileList) {
		// The view is moved to the last row before the footer is built, so fields in the data
		// footer read the final record.
		context.getCurrentRecordSetView().lastRowAtTotal();
		if (report.hasDataFooter()) {
			sectionBuilder.build(report.getDataFooter(), subReportFileList);
		}
	}

	// REPORT FOOTER
	private void buildReportFooter(HashMap<String, TheReportFile> subReportFileList) {
		if (report.hasReportFooter()) {
			sectionBuilder.build(report.getReportFooter(), subReportFileList);
		}
	}
}
