/*
 * Builds one report in a fixed section order through a shared ReportControlRepeatSectionBuilder:
 * report header, page header and footer, data header, grouped body, data footer, then report
 * footer. build is the top-level path and finishes by ending the report page on the manager's page
 * builder. buildSubReport runs the same sequence without the page header, page footer or final
 * page end. Each entry point stores the FormReport in a field that the private helpers read, so it
 * must be set before any helper runs.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.reportcontrol.ReportControlBuilder;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.FormReport;

import java.util.HashMap;

public class ReportControlRepeatBuilder extends ReportControlBuilder
{
	private Context context;
	private ReportControlRepeatManager reportControlManager;
	private ReportControlRepeatSectionBuilder sectionBuilder;
	private FormReport report;
	private String reportName;
	
	public ReportControlRepeatBuilder(Context context, ReportControlRepeatManager reportControlManager)
	{
		this.context = context;
		this.reportControlManager = reportControlManager;
		// Stays null until setReportName is called; buildTotalGroup passes it on unchanged.
		this.reportName = null;
		this.sectionBuilder = new ReportControlRepeatSectionBuilder(context, reportControlManager);
	}
	
	public void deleteMe()
	{
	
	}
	
	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	private ReportControlRepeatPageBuilder getPageBuilder()
	{
		return reportControlManager.getPageBuilder();
	}
	
	public void build(FormReport report, HashMap<String, TheReportFile> subReportFileList)
	{
		this.report = report;
		
		buildReportHeader(subReportFileList);
		buildPageHeader();
		buildPageFooter();
		
		buildDataHeader(subReportFileList);
		
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		
		buildReportFooter(subReportFileList);
		
		reportControlLastEndPage();
	}

	private void reportControlLastEndPage()
	{
		reportControlManager.getPageBuilder().endReportPage();
	}
	
	public void buildSubReport(FormReport report, HashMap<String, TheReportFile> subReportFileList) 
	{
		this.report = report;
		
		buildReportHeader(subReportFileList);
		
		buildDataHeader(subReportFileList);
		
		buildTotalGroup(subReportFileList);
		buildDataFooter(subReportFileList);
		
		buildReportFooter(subReportFileList);
	}
	
	private boolean buildReportHeader(HashMap<String, TheReportFile> subReportFileList)
	{
		// The view is positioned on the first total row even when the report has no report header.
		context.getCurrentRecordSetView().firstRowAtTotal();
		
		boolean printAtBottom = false;
		if(report.hasReportHeader())
		{
			sectionBuilder.build(report.getReportHeader(), subReportFileList);
		}
		
		return printAtBottom;
	}
	
	private void buildPageHeader()
	{
		if(report.hasPageHeader())
		{
			// The page header is handed to the page builder only when both hasPageHeader and
			// isInsertPage are true; otherwise the page builder is not touched.
			if(report.isInsertPage())
			{
				getPageBuilder().setPageHeader(report.getPageHeader());
				getPageBuilder().buildPageHeader();
			}
		}
	}
	
	private void buildPageFooter()
	{
		if(report.hasPageFooter())
		{
			if(report.isInsertPage())
			{
				getPageBuilder().setPageFooter(report.getPageFooter());
				getPageBuilder().buildPageFooter();
			}
		}
	}
	
	private void buildDataHeader(HashMap<String, TheReportFile> subReportFileList)
	{
		if(report.hasDataHeader())
		{
			sectionBuilder.build(report.getDataHeader(), subReportFileList);
		}
	}
	
	private void buildTotalGroup(HashMap<String, TheReportFile> subReportFileList)
	{
		// A new group builder is created on each call, and deleteMe is called right after its
		// build.
		ReportControlRepeatTotalGroupSectionBuilder builder = new ReportControlRepeatTotalGroupSectionBuilder(context, reportControlManager);
		builder.build(report, reportName, subReportFileList);
		builder.deleteMe();
	}
	
	private void buildDataFooter(HashMap<String, TheReportFile> subReportFileList)
	{
		// The view is moved to the last total row before the data footer, and this happens even
		// when no data footer exists.
		context.getCurrentRecordSetView().lastRowAtTotal();
		
		if(report.hasDataFooter())
		{
			sectionBuilder.build(report.getDataFooter(), subReportFileList);
		}
	}
	
	private void buildReportFooter(HashMap<String, TheReportFile> subReportFileList)
	{
		if(report.hasReportFooter())
		{
			sectionBuilder.build(report.getReportFooter(), subReportFileList);
		}
	}
}
