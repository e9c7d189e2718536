/*
 * Describes one summary: a FormSummaryType scope, the summarized field, a summary function, a
 * distinct method with its distinct and reset fields, a FormCondition and a group level. The
 * constructor fills every member, so no getter returns null on a new object. isEqual compares all
 * eight members, and deleteMe passes the release down to each owned field and to the condition.
 */
package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.base.enums.SummaryDistinctMethod;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;

public class FormSummary
{
	private FormSummaryType type;
	private FormReferenceField summaryField;
	private SummaryFunctionType function;
	private SummaryDistinctMethod distinctMethod;
	private FormReferenceField distinctField;
	private FormReferenceField distinctResetField;
	private FormCondition condition;
	private int groupLevel;

	/**
	 * The defaults are Detail scope, no function, no distinct method and group level -1, so two
	 * freshly built summaries compare equal as long as their fresh fields do.
	 */
	public FormSummary()
	{
		type = FormSummaryType.Detail;
		groupLevel = -1;
		summaryField = new FormReferenceField();
		function = SummaryFunctionType.None;
		distinctMethod = SummaryDistinctMethod.None;
		distinctField = new FormReferenceField();
		distinctResetField = new FormReferenceField();
		condition = new FormCondition();
	}

	public void deleteMe()
	{
		summaryField.deleteMe();
		distinctField.deleteMe();
		distinctResetField.deleteMe();
		condition.deleteMe();
	}

	/**
	 * Enums match by identity and groupLevel by value, while the reference fields and the
	 * condition use their own isEqual. source must not be null. Because the check ends in
	 * FormCondition.isEqual, it throws once deleteMe has nulled this summary's condition texts.
	 */
	public boolean isEqual(FormSummary source)
	{
		if (type == source.getType() && summaryField.isEqual(source.getSummaryField()) && function == source.getFunction() &&
				distinctMethod == source.getDistinctMethod() && distinctField.isEqual(source.getDistinctField()) &&
				distinctResetField.isEqual(source.getDistinctResetField()) && groupLevel == source.getGroupLevel() &&
				condition.isEqual(source.getCondition()))
		{
			return true;
		}

		return false;
	}

	public FormSummaryType getType()
	{
		return type;
	}

	public void setType(FormSummaryType type)
	{
		this.type = type;
	}

	/**
	 * summaryField has no setter, so it is changed only through the object returned here.
	 */
	public FormReferenceField getSummaryField()
	{
		return summaryField;
	}

	public SummaryFunctionType getFunction()
	{
		return function;
	}

	public void setFunction(SummaryFunctionType function)
	{
		this.function = function;
	}

	public SummaryDistinctMethod getDistinctMethod()
	{
		return distinctMethod;
	}

	public void setDistinctMethod(SummaryDistinctMethod distinctMethod)
	{
		this.distinctMethod = distinctMethod;
	}

	public FormReferenceField getDistinctField()
	{
		return distinctField;
	}

	public void setDistinctField(FormReferenceField distinctField)
	{
		this.distinctField = distinctField;
	}

	public FormReferenceField getDistinctResetField()
	{
		return distinctResetField;
	}

	public void setDistinctResetField(FormReferenceField distinctResetField)
	{
		this.distinctResetField = distinctResetField;
	}

	public int getGroupLevel()
	{
		return groupLevel;
	}

	public void setGroupLevel(int groupLevel)
	{
		this.groupLevel = groupLevel;
	}

	/**
	 * The condition is returned live and never replaced because it has no setter; callers edit it
	 * in place, for example with FormCondition.set.
	 */
	public FormCondition getCondition()
	{
		return condition;
	}
}
