/*
 * Creates page section repeaters for the resizable page builder and keeps them on a stack, where
 * the newest one is the current repeater. Each repeater receives the page builder, the page style
 * key and the manager.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.engine.builder.manager.PageCreater;
import com.welnonor.clipreport.engine.context.Context;

import java.util.Stack;

public class ReportControlResizePageCreater extends PageCreater {
	private ReportControlResizePageBuilder pageBuilder;
	private Stack<ReportControlResizePageSectionRepeater> pageSectionRepeaterList;
	private ReportControlResizeManager reportControlFixedSizeManager;

	public ReportControlResizePageCreater(Context context, ReportControlResizePageBuilder pageBuilder, ReportControlResizeManager reportControlFixedSizeManager) {
		super(context, pageBuilder);
		this.pageBuilder = pageBuilder;
		this.reportControlFixedSizeManager = reportControlFixedSizeManager;
		this.pageSectionRepeaterList = new Stack<ReportControlResizePageSectionRepeater>();
	}

	@Override
	public void addPageSectionRepeater(int pageStyleKey) {
		pageSectionRepeaterList.add(new ReportControlResizePageSectionRepeater(context, pageBuilder, pageStyleKey, reportControlFixedSizeManager));
	}

	@Override
	public ReportControlResizePageSectionRepeater getCurrentPageSectionRepeater() {
		return this.pageSectionRepeaterList.lastElement();
	}
}
