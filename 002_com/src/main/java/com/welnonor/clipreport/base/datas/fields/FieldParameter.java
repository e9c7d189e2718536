package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.DataType;

/**
 * A parameter field: a named value handed in from outside the form, with its type, default
 * value and prompt.
 */
public class FieldParameter extends Field {

	private DataType dataType = DataType.Null;
	private String defaultValue = "";
	private boolean valueIsNull = false;
	private String prompt = "";

	@Override
	public char getFieldLetter() {
		return '?';
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean getValueIsNull() {
		return valueIsNull;
	}

	public void setValueIsNull(boolean valueIsNull) {
		this.valueIsNull = valueIsNull;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
}
