/*
 * Shared control point for a repeat-section build. It owns one page builder and one keep-together
 * manager and forwards calls to them. The page builder is created first, from the document holder,
 * the style manager and this manager. The keep manager is then built around that same page
 * builder, so both work on the same pages. Keep-together, blank and hidden subsection calls go to
 * the keep manager; column and section-loop calls go to the page builder.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.IContextSubReport;

public class ReportControlRepeatManager implements IContextSubReport
{
	private Context context;
	private ReportControlRepeatDocumnet documentReport;
	private SubSectionKeepManager subSectionKeepManager;
	private ReportControlRepeatPageBuilder pageBuilder;
	private StyleManager styleManager;
	
	public ReportControlRepeatManager(Context context, ReportControlRepeatDocumnet documentReport, StyleManager styleManager)
	{
		this.context = context;
		this.documentReport = documentReport;
		this.styleManager = styleManager;
		// Must come before the keep manager is created, since SubSectionKeepManager receives this
		// page builder.
		pageBuilder = new ReportControlRepeatPageBuilder(context, documentReport, styleManager, this);
		subSectionKeepManager = new SubSectionKeepManager(pageBuilder);
	}
	
	public StyleManager getStyleManager()
	{
		return styleManager;
	}
	
	public void addSubSection(SubSectionKeepBuffer subSectionBuffer)
	{
		subSectionKeepManager.addSubSection(subSectionBuffer);
	}
	
	public void startKeepTogether(boolean isSectionLoopPage)
	{
		subSectionKeepManager.startKeepTogether(isSectionLoopPage);
	}

	public void endKeepTogether()
	{
		subSectionKeepManager.endKeepTogether();
	}
	
	/**
	 * The keep manager is notified first and the page builder then ends the current page; every
	 * call does both.
	 */
	public void changePage()
	{
		subSectionKeepManager.changePage();
		pageBuilder.endPage();
	}
	
	/**
	 * A column change only repositions inside the page builder and, unlike changePage, does not
	 * notify the keep manager.
	 */
	public void changeColumn()
	{
		pageBuilder.setMultiColumnPosition();
	}
	
	public void addBlankSubSection(SubSectionKeepBuffer subSectionBuffer, boolean isSectionLoopPage)
	{
		subSectionKeepManager.addBlankSubSection(subSectionBuffer, isSectionLoopPage);
	}
	
	public void endKeepBlankSubSction()
	{
		subSectionKeepManager.endKeepBlankSubSction();
	}
	
	public boolean isSectionLoopPage()
	{
		return pageBuilder.isSectionLoopPage();
	}
	
	public void setSectionLoopPage(boolean isSectionLoopPage)
	{
		pageBuilder.setSectionLoopPage(isSectionLoopPage);
	}

	public void addHideSubSection(SubSectionKeepBuffer subSectionBuffer)
	{
		subSectionKeepManager.addHideSubSection(subSectionBuffer);
	}
	
	public ReportControlRepeatPageBuilder getPageBuilder()
	{
		return this.pageBuilder;
	}

	public ReportControlRepeatDocumnet getDocumentReport()
	{
		return documentReport;
	}
}
