/*
 * Holds a stack of page-section repeaters for the fixed-size report control builder. Each add
 * pushes a repeater built with the same context, builder and fixed-size manager, and the latest
 * one is current, so a subreport's repeater replaces the outer one until it is popped.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.engine.builder.manager.PageCreater;
import com.welnonor.clipreport.engine.context.Context;

import java.util.Stack;

public class ReportControlFixedSizePageCreater extends PageCreater {
	private ReportControlFixedSizePageBuilder pageBuilder;
	private Stack<ReportControlFixedSizePageSectionRepeater> pageSectionRepeaterList;
	private ReportControlFixedSizeManager reportControlFixedSizeManager;
	
	public ReportControlFixedSizePageCreater(Context context, ReportControlFixedSizePageBuilder pageBuilder, ReportControlFixedSizeManager reportControlFixedSizeManager) {
		super(context, pageBuilder);
		
		this.pageBuilder = pageBuilder;
		this.reportControlFixedSizeManager = reportControlFixedSizeManager; 
		this.pageSectionRepeaterList = new Stack<ReportControlFixedSizePageSectionRepeater>();
	}
	
	@Override
	public void addPageSectionRepeater(int pageStyleKey) {
		pageSectionRepeaterList.add(new ReportControlFixedSizePageSectionRepeater(context, pageBuilder, pageStyleKey, reportControlFixedSizeManager));
	}
	
	@Override
	public ReportControlFixedSizePageSectionRepeater getCurrentPageSectionRepeater() {
		// Stack.lastElement throws NoSuchElementException if no repeater has been added yet.
		return pageSectionRepeaterList.lastElement();
	}
}
