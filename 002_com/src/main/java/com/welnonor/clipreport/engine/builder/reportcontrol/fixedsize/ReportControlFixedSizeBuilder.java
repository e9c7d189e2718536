/*
 * Lays out one report control's sections in a fixed order. The section builder handles headers and
 * footers, a new total-group builder handles grouped data, and the manager's shared page builder
 * handles page header and footer. Full builds run report header, page header, page footer, data
 * header, total group, data footer and report footer, then end the page. Sub-report builds skip
 * the page sections and the page end. Every section except the total group is emitted only while
 * the manager's isEndReportControl flag is true. The current record set view is moved to its first
 * row before the report header and to its last row before the data footer.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.reportcontrol.ReportControlBuilder;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.FormReport;

import java.util.HashMap;

public class ReportControlFixedSizeBuilder extends ReportControlBuilder
{

	public void deleteMe()
	{
	}

	private Context context;
	private ReportControlFixedSizeManager reportControlManager;
	private ReportControlFixedSizeSectionBuilder sectionBuilder;

	/**
	 * Starts empty and is handed only to the total-group builder, so setReportName must be called
	 * before build to have an effect.
	 */
	private String reportName;
	private FormReport report;
	/**
	 * Fixed at construction and copied onto the report and onto each section just before that
	 * section is built.
	 */
	private boolean pageSubSection;

	public ReportControlFixedSizeBuilder(Context context , ReportControlFixedSizeManager reportControlManager , boolean pageSubSection)
	{
		this.context = context;
		this.reportControlManager = reportControlManager;
		this.reportName = "";
		// One section builder, sharing this context and manager, is reused for the report header,
		// data header, data footer and report footer.
		sectionBuilder = new ReportControlFixedSizeSectionBuilder(context, reportControlManager);
		this.pageSubSection = pageSubSection;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}


	public void build(FormReport report, HashMap<String,TheReportFile> subReportFileList)
	{
		// The report is kept in a field because every private build step reads it, so those steps
		// are valid only after this assignment.
		this.report = report;
		this.report.setPageSubSection(pageSubSection);


		buildReportHeader(subReportFileList);
		buildPageHeader();
		buildPageFooter();
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);

		// Runs after the report footer so the last page is ended only once all sections are laid
		// out.
		endReportControlBuild();
	}

	private void endReportControlBuild()
	{
		// When the manager's flag is false, the page stays open.
		if (reportControlManager.isEndReportControl())
		{
			reportControlManager.getPageBuilder().endPage();
		}
	}

	// Same as build, but without page header/footer and without ending the page
	public void buildSubReport(FormReport report, HashMap<String,TheReportFile> subReportFileList)
	{
		this.report = report;
		this.report.setPageSubSection(pageSubSection);



		buildReportHeader(subReportFileList);
		buildDataHeader(subReportFileList);
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		buildReportFooter(subReportFileList);
	}

	private ReportControlFixedSizePageBuilder getPageBuilder()
	{
		return reportControlManager.getPageBuilder();
	}


	private boolean buildReportHeader(HashMap<String,TheReportFile> subReportFileList)
	{
		// The row move happens even when no report header is built, so later steps always start
		// from the first row.
		context.getCurrentRecordSetView().firstRowAtTotal();

		boolean printAtBottom = false;

		if(report.hasReportHeader() && reportControlManager.isEndReportControl())
		{
			report.getReportHeader().setPageSubSection(pageSubSection);
			sectionBuilder.build(report.getReportHeader(),subReportFileList);
		}

		return printAtBottom;
	}

	private void buildPageHeader()
	{
		// Page sections also require isInsertPage and are stored on the page builder before it
		// builds them, instead of going through the section builder.
		if(report.hasPageHeader() && reportControlManager.isEndReportControl() &&  (report.isInsertPage()))
		{
			report.getPageHeader().setPageSubSection(pageSubSection);
			getPageBuilder().setPageHeader( report.getPageHeader() );
			getPageBuilder().buildPageHeader();

		}
	}
	private void buildPageFooter()
	{
		if(report.hasPageFooter() &&  reportControlManager.isEndReportControl() &&  ( report.isInsertPage()  ) )
		{
			report.getPageFooter().setPageSubSection(pageSubSection);
			getPageBuilder().setPageFooter(report.getPageFooter());
			getPageBuilder().buildPageFooter();
		}
	}



	private void buildDataHeader(HashMap<String,TheReportFile> subReportFileList)
	{

		if(report.hasDataHeader() && reportControlManager.isEndReportControl())
		{
			report.getDataHeader().setPageSubSection(pageSubSection);
			sectionBuilder.build(report.getDataHeader(),subReportFileList);
		}
	}

	private void buildTotalGroup(HashMap<String,TheReportFile> subReportFileList)
	{
		// A fresh builder is created on every call and receives reportName, so a name set after
		// build is not used.
		ReportControlFixedSizeTotalGroupSectionBuilder builder = new ReportControlFixedSizeTotalGroupSectionBuilder(context, reportControlManager);
		builder.build(report, reportName, subReportFileList);
		builder.deleteMe();
	}


	private void buildDataFooter(HashMap<String,TheReportFile> subReportFileList)
	{
		// Runs whether or not a data footer exists, so the view ends on the last row after the
		// total group.
		context.getCurrentRecordSetView().lastRowAtTotal();
        if(report.hasDataFooter() && reportControlManager.isEndReportControl())
		{
			report.getDataFooter().setPageSubSection(pageSubSection);
			sectionBuilder.build(report.getDataFooter(),subReportFileList);
		}
	}

	private void buildReportFooter(HashMap<String,TheReportFile> subReportFileList)
	{
		if(report.hasReportFooter()  && reportControlManager.isEndReportControl() )
		{
			report.getReportFooter().setPageSubSection(pageSubSection);
			sectionBuilder.build(report.getReportFooter(),subReportFileList);
		}
	}
}
