/*
 * Page-section repeater for a fixed-size report control. After the base constructor it resets the
 * header, footer and group state, and it installs a fixed-size subsection builder, so repeated
 * sections are built with the same fixed-size manager.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.engine.builder.manager.PageSectionRepeater;
import com.welnonor.clipreport.engine.context.Context;

import java.util.Stack;

public class ReportControlFixedSizePageSectionRepeater extends PageSectionRepeater {
	public ReportControlFixedSizePageSectionRepeater(Context context, ReportControlFixedSizePageBuilder pageBuilder, int pageStyleKey, ReportControlFixedSizeManager reportControlFixedSizeManager) {
		super(context, pageBuilder, pageStyleKey);
		
		this.context = context;
		this.pageBuilder = pageBuilder;
		this.pageStyleKey = pageStyleKey;
		this.isCreatingGroup = false;
		this.pageHeader = null;
		this.pageFooter = null;
		// Taken when the repeater is created, so it reads the record set that is current when its
		// report or subreport starts.
		this.recordSetView = context.getCurrentRecordSetView();
		this.repeatedGroupHeaderStack = new Stack<>();
		this.subSectionBuilder = new ReportControlFixedSizeSubSectionBuilder(context, reportControlFixedSizeManager);
	}
}
