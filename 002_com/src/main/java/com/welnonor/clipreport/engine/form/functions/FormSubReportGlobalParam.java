package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * A global parameter handed to a subreport: a fixed text value, or the value of a field of the
 * parent report when the value type is Field.
 */
public class FormSubReportGlobalParam
{
	private String name = "";
	private String value = "";
	private ApplyValueType valueType = ApplyValueType.Text;
	private FormReferenceField field = new FormReferenceField();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public ApplyValueType getValueType()
	{
		return valueType;
	}

	public void setValueType(ApplyValueType valueType)
	{
		this.valueType = valueType;
	}

	public FormReferenceField getField()
	{
		return field;
	}

	public void setField(FormReferenceField field)
	{
		this.field = field;
	}
}
