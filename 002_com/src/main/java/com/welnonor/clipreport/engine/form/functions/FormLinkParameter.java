/*
 * Describes one named link parameter whose value is either text or a reference field, selected by
 * an ApplyValueType, together with a DataType. The name, value type and value text stay null until
 * set, while the value field starts as a fresh reference field and the data type starts as String.
 */
package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormLinkParameter
{
	private String name;
	private ApplyValueType valueType;
	private String valueText;
	private FormReferenceField valueField = new FormReferenceField();
	private DataType dataType = DataType.String;

	public FormLinkParameter()
	{

	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public ApplyValueType getValueType()
	{
		return valueType;
	}

	public void setValueType(ApplyValueType valueType)
	{
		this.valueType = valueType;
	}

	public String getValueText()
	{
		return valueText;
	}

	public void setValueText(String valueText)
	{
		this.valueText = valueText;
	}

	public FormReferenceField getValueField()
	{
		return valueField;
	}

	/**
	 * Keeps the caller's field object itself rather than copying into the existing one, so later
	 * changes made by the caller show up here.
	 */
	public void setValueField(FormReferenceField field)
	{
		valueField = field;
	}

	public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}
}
