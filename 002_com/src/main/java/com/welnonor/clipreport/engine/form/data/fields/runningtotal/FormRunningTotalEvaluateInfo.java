/*
 * Holds the evaluation setting of a running total: an evaluate type that defaults to
 * ForEachRecord, a reference field and a group level. The reference field is created with the
 * object and has no setter, so callers edit it through getOnChangeField.
 */
package com.welnonor.clipreport.engine.form.data.fields.runningtotal;

import com.welnonor.clipreport.base.enums.RunningTotalEvaluateType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormRunningTotalEvaluateInfo
{
	private RunningTotalEvaluateType type = RunningTotalEvaluateType.ForEachRecord;
	private FormReferenceField onChangeField = new FormReferenceField();
	/**
	 * Stays -1 until setOnChangeGroupLevel is called.
	 */
	private int onChangeGroupLevel = -1;

	public void deleteMe()
	{
		onChangeField.deleteMe();
	}

	public RunningTotalEvaluateType getType()
	{
		return type;
	}

	public void setType(RunningTotalEvaluateType type)
	{
		this.type = type;
	}

	public FormReferenceField getOnChangeField()
	{
		return onChangeField;
	}

	public int getOnChangeGroupLevel()
	{
		return onChangeGroupLevel;
	}

	public void setOnChangeGroupLevel(int onChangeGroupLevel)
	{
		this.onChangeGroupLevel = onChangeGroupLevel;
	}
}
