/*
 * Page section repeater for the repeat-section build. After the superclass constructor it sets the
 * inherited fields: no page header or footer, not creating a group, an empty repeated group header
 * stack, the context's current record set view, and a ReportControlRepeatSubSectionBuilder bound
 * to the given manager.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.engine.builder.manager.PageSectionRepeater;
import com.welnonor.clipreport.engine.context.Context;

import java.util.Stack;

public class ReportControlRepeatPageSectionRepeater extends PageSectionRepeater
{
	public ReportControlRepeatPageSectionRepeater(Context context, ReportControlRepeatPageBuilder pageBuilder, int pageStyleKey, ReportControlRepeatManager reportControlRepeatManager)
	{
		super(context, pageBuilder, pageStyleKey);

		this.context = context;
		this.pageBuilder = pageBuilder;
		this.pageStyleKey = pageStyleKey;

		isCreatingGroup = false;
		pageHeader = null;
		pageFooter = null;
		recordSetView = context.getCurrentRecordSetView();
		repeatedGroupHeaderStack = new Stack<>();
		subSectionBuilder = new ReportControlRepeatSubSectionBuilder(context, reportControlRepeatManager);
	}
}
