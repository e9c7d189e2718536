/*
 * Copies a base summary definition onto a form summary. It sets the distinct method, the function,
 * the group level, the mapped summary type, the two distinct reference fields and the condition,
 * handing the fields and the condition to their own creators.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.enums.SummaryType;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class FormSummaryCreator {
	
	public static void set(FormSummary fs, Summary summary)
	{
		fs.setDistinctMethod(summary.getDistinctMethod());
		fs.setFunction(summary.getFunction());
		if(summary.getSummaryGroup() != null)
		{
			// The group level is written only when the summary has a group; otherwise the form
			// summary keeps whatever level it already held.
			fs.setGroupLevel(summary.getSummaryGroup().getRefIndex());
		}
		fs.setType(transBaseTypeToForm(summary.getSummaryType()));
		RefInfomationStorage refInfoStorage = summary.getRefStorage();
		// The two distinct reference fields pass different constant arguments, so keep each
		// constant paired with its own field when editing.
		ReferenceFieldCreator.set(fs.getDistinctField(), summary.getDistinctField(), refInfoStorage, 2550);
		ReferenceFieldCreator.set(fs.getDistinctResetField(), summary.getDistinctResetField(), refInfoStorage, 2600);
		FormConditionCreator.set(fs.getCondition(), summary.getSummaryCondition());
	}

	public static FormSummaryType transBaseTypeToForm(SummaryType summaryType) {
		// A null summary type throws NullPointerException here, as a switch on an enum does.
		switch(summaryType)
		{
		case ByPage:
			return FormSummaryType.Page;
		case GroupTotal:
			return FormSummaryType.Group;
		case ReportTotal:
			return FormSummaryType.Report;
		case ByScope:
			return FormSummaryType.Detail;
		}
		// ByScope and any constant not listed both end up as Detail, so Detail also serves as the
		// default.
		return FormSummaryType.Detail;
	}
}
