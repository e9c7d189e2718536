/*
 * Creates report control pages and keeps a stack of page section repeaters, one per added page
 * style key. Every page-header, page-footer and repeated-group-header call is forwarded to the
 * repeater on top of the stack, so addPageSectionRepeater must run before any of them. With an
 * empty stack, lastElement throws NoSuchElementException and pop throws EmptyStackException.
 * createReportControl makes a new control the page builder's current page and then has the top
 * repeater repeat its sections onto it.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.engine.builder.manager.PageCreater;
import com.welnonor.clipreport.engine.builder.manager.PageSectionRepeater;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;

import java.util.Stack;

public class ReportControlRepeatPageCreater extends PageCreater 
{
	private Stack<ReportControlRepeatPageSectionRepeater> pageSectionRepeaterList;
	private ReportControlRepeatPageBuilder pageBuilder;
	private ReportControlRepeatManager reportControlRepeatManager;
	
	public ReportControlRepeatPageCreater(Context context, ReportControlRepeatPageBuilder pageBuilder, ReportControlRepeatManager reportControlRepeatManager)
	{
		super(context, pageBuilder);
		this.pageBuilder = pageBuilder;
		this.reportControlRepeatManager = reportControlRepeatManager;
		pageSectionRepeaterList = new Stack<ReportControlRepeatPageSectionRepeater>();
	}
	
	public DocumentReportControl createReportControl()
	{	
		DocumentReportControl documentReportControl = createDefaultReportControl();
		// repeatSection is given null here; createDefaultReportControl alone makes the page
		// without repeating any sections.
		getCurrentPageSectionRepeater().repeatSection(null);
		return documentReportControl;
	}
	
	public DocumentReportControl createDefaultReportControl()
	{	
		DocumentReportControl documentReportControl = new DocumentReportControl();
		pageBuilder.setCurrentPage(documentReportControl);
		return documentReportControl;
	}
	
	@Override
	public void addPageSectionRepeater(int pageStyleKey)
	{
		// add on a Stack appends at the end, which is the top that pop and lastElement use.
		pageSectionRepeaterList.add(new ReportControlRepeatPageSectionRepeater(context, pageBuilder, pageStyleKey, reportControlRepeatManager));
	}

	@Override
	public void removePageSectionRepeater() 
	{
		pageSectionRepeaterList.pop();
	}

	@Override
	public PageSectionRepeater getCurrentPageSectionRepeater() 
	{
		// Reads the top of the stack without removing it, the same element that pop would remove.
		return pageSectionRepeaterList.lastElement();
	}

	@Override
	public void setPageHeader(FormSectionPH pageHeaderSection)
	{
		getCurrentPageSectionRepeater().setPageHeader(pageHeaderSection);
	}

	@Override
	public void setPageFooter(FormSectionPF pageFooterSection)
	{
		getCurrentPageSectionRepeater().setPageFooter(pageFooterSection);
	}

	@Override
	public void pushRepeatedGroupHeader(FormSection groupHeaderSection) 
	{
		getCurrentPageSectionRepeater().pushRepeatedGroupHeader(groupHeaderSection);
	}

	@Override
	public void popRepeatedGroupHeader() 
	{
		getCurrentPageSectionRepeater().popRepeatedGroupHeader();
	}
}
