/*
 * Repeater for a resizable report control that starts with no page header or footer, no group in
 * progress and an empty repeated group header stack. It builds its sub-sections with a
 * ReportControlResizeSubSectionBuilder. The record set view is the one current when the repeater
 * is constructed.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.engine.builder.manager.PageSectionRepeater;
import com.welnonor.clipreport.engine.context.Context;

import java.util.Stack;

public class ReportControlResizePageSectionRepeater extends PageSectionRepeater {

	public ReportControlResizePageSectionRepeater(Context context, ReportControlResizePageBuilder pageBuilder, int pageStyleKey, ReportControlResizeManager reportControlFixedSizeManager) {
		super(context, pageBuilder, pageStyleKey);
		this.context = context;
		this.pageBuilder = pageBuilder;
		this.pageStyleKey = pageStyleKey;
		this.isCreatingGroup = false;
		this.pageHeader = null;
		this.pageFooter = null;
		this.recordSetView = context.getCurrentRecordSetView();
		this.repeatedGroupHeaderStack = new Stack<>();
		this.subSectionBuilder = new ReportControlResizeSubSectionBuilder(context, reportControlFixedSizeManager);

	}
}
