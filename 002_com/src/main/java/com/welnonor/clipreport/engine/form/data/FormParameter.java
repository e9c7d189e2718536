/*
 * Named parameter value with a data type, a null flag, a link to another field by type and index,
 * and replacement settings. The no-argument constructor gives every field a default. The
 * two-argument constructor sets only the name and link index, so its other fields stay null and
 * the Boolean getters can return null.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;

public class FormParameter {
	private String name;
	private DataType dataType;
	private String value;
	private Boolean isNull;
	private FormFieldType linkFieldType;
	private int linkFieldIndex;
	/**
	 * Boxed Boolean; it stays null after the two-argument constructor.
	 */
	private Boolean preparedParameter;

    private String replacementFormat;
	private String replaceValue;

	public FormParameter() {
		name = "";
		dataType = DataType.String;
		value = "";
		isNull = false;
		// -1 is the index FormDataStoredProcedure also uses for parameters that take a literal
		// value rather than a linked field.
		setLinkFieldIndex(-1);
		linkFieldType = FormFieldType.GlobalParameter;
		preparedParameter = false;
        replacementFormat = "";
        replaceValue = "";
	}
    public FormParameter(String name, int linkFieldIndex) {
        this.name = name;
        this.linkFieldIndex = linkFieldIndex;
    }

    //해제
	public void deleteMe() {
		name = "";
		value = "";
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType value) {
		dataType = value;
	}

	/**
	 * Turns a null value into an empty string, for example after setValue(null) or the
	 * two-argument constructor, so this getter never returns null. getReplaceValue and
	 * getReplacementFormat have no such guard.
	 */
	public String getValue() {
		if (value != null) {
			return value;
		} else {
			return "";
		}
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Boolean getIsNull() {
		return isNull;
	}

	public void setIsNull(Boolean value) {
		isNull = value;
	}

	public FormFieldType getLinkFieldType() {
		return linkFieldType;
	}

	public void setLinkFieldType(FormFieldType value) {
		linkFieldType = value;
	}

	public int getLinkFieldIndex() {
		return linkFieldIndex;
	}

	public void setLinkFieldIndex(int value) {
		linkFieldIndex = value;
	}
	
	public Boolean isPreparedParameter() {
		return preparedParameter;
	}

	public void setPreparedParameter(Boolean value) {
		preparedParameter = value;
	}

    public String getReplacementFormat() {
        return replacementFormat;
    }

    public void setReplacementFormat(String replacementFormat) {
        this.replacementFormat = replacementFormat;
    }

	public String getReplaceValue() {
		return replaceValue;
	}

	public void setReplaceValue(String replaceValue) {
		this.replaceValue = replaceValue;
	}
}
