/*
 * Describes one data-set parameter: its name, value, data type and null flag, the field it links
 * to, and the prepared settings of flag, replacement format and replacement value. The no-argument
 * constructor gives every field a default, while the two-argument one sets only the name and link
 * index.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

public class FormParameter
{
	private String name;
	private DataType dataType;
	private String value;
	private Boolean isNull;

	private FormFieldType linkFieldType;
	private int linkFieldIndex;
	private Boolean preparedParameter;
	private String replacementFormat;
	private String replaceValue;

	// 생성자 : 컬럼 및 필드 구조에서 파라메터의 이름, 기본 값을 설정한다.
	public FormParameter()
	{
		name = "";
		dataType = DataType.String;
		value = "";
		isNull = false;
		setLinkFieldIndex(-1);
		linkFieldType = FormFieldType.GlobalParameter;
		preparedParameter = false;
		replacementFormat = "";
		replaceValue = "";
	}

	/**
	 * The other fields keep Java defaults here, so the object fields start as null; getValue still
	 * returns "" for a null value.
	 */
	public FormParameter(String name, int indexOf)
	{
		this.name = name;
		linkFieldIndex = indexOf;
	}

	/**
	 * Only name and value are reset, and every other field keeps its current value.
	 */
	public void deleteMe()
	{
		name = "";
		value = "";
	}

	public String getName()
	{
		return name;
	}

	public void setName(String strName)
	{
		this.name = strName;
	}

	public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}

	public String getValue()
	{
		// A null value is read as the empty string.
		if (value != null)
			return value;
		else
			return "";
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public Boolean getIsNull()
	{
		return isNull;
	}

	public void setIsNull(Boolean isNull)
	{
		this.isNull = isNull;
	}

	public FormFieldType getLinkFieldType()
	{
		return linkFieldType;
	}

	public void setLinkFieldType(FormFieldType linkFieldType)
	{
		this.linkFieldType = linkFieldType;
	}

	public int getLinkFieldIndex()
	{
		return linkFieldIndex;
	}

	public void setLinkFieldIndex(int linkFieldIndex)
	{
		this.linkFieldIndex = linkFieldIndex;
	}

	public Boolean isPreparedParameter()
	{
		return preparedParameter;
	}

	public void setPreparedParameter(Boolean preparedParameter)
	{
		this.preparedParameter = preparedParameter;
	}

	public String getReplacementFormat()
	{
		return replacementFormat;

	}

	public void setReplacementFormat(String replacementFormat)
	{
		this.replacementFormat = replacementFormat;

		// The "{value}" default applies only if the prepared flag is already true, so
		// setPreparedParameter(true) must come before this setter; in the reverse order an empty
		// format stays empty.
		if (preparedParameter && StringLib.isEmpty(this.replacementFormat))
			this.replacementFormat = "{value}";
	}

	public String getReplaceValue()
	{
		return replaceValue;
	}

	public void setReplaceValue(String replaceValue)
	{
		this.replaceValue = replaceValue;
	}
}
