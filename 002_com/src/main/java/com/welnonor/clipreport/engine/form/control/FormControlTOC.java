/*
 * Holds the index, literal value text, reference field and value type of a table-of-contents
 * control, and its getType reports FormControlType.TOC. The index starts at 0, the text as an
 * empty string and the field as a fresh FormReferenceField, while valueType stays null until
 * setValueType runs.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormControlTOC extends FormControl {
	protected int index = 0;
	protected String valueText = "";
	protected FormReferenceField field = new FormReferenceField();
	protected ApplyValueType valueType;

	@Override
	public FormControlType getType() {
		return FormControlType.TOC;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		index = value;
	}

	public String getValueText() {
		return valueText;
	}

	public void setValueText(String value) {
		valueText = value;
	}

	public ApplyValueType getValueType() {
		return valueType;
	}

	public void setValueType(ApplyValueType value) {
		valueType = value;
	}

	/**
	 * Exposed as valueField although the field is named field.
	 */
	public FormReferenceField getValueField() {
		return field;
	}

	public void setValueField(FormReferenceField value) {
		field = value;
	}
}
