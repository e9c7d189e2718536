package com.welnonor.clipreport.base14.datas.fields;

/**
 * A parameter field: a named value handed in from outside the form, with its type code,
 * default value and prompt.
 */
public class FieldParameter extends Field {

	private int dataType = 0;
	private String defaultValue = "";
	private boolean valueIsNull = false;
	private String prompt = "";

	@Override
	public char getFieldLetter() {
		return '?';
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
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
