/*
 * Holds the reset setting of a running total: a reset type that defaults to ResetNever, a
 * reference field and a group level. The field is created with the object and has no setter, so
 * callers change it in place through getOnChangeField.
 */
package com.welnonor.clipreport.engine.form.data.fields.runningtotal;

import com.welnonor.clipreport.base.enums.RunningTotalResetType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormRunningTotalResetInfo
{
	private RunningTotalResetType type = RunningTotalResetType.ResetNever;
	private FormReferenceField onChangeField = new FormReferenceField();
	/**
	 * Stays -1 until setOnChangeGroupLevel is called.
	 */
	private int onChangeGroupLevel = -1;

	public void deleteMe()
	{
		onChangeField.deleteMe();
	}

	public RunningTotalResetType getType()
	{
		return type;
	}

	public void setType(RunningTotalResetType type)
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
