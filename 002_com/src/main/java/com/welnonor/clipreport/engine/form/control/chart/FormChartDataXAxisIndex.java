/*
 * X-axis definition by index: a value field, a label field, and a flag, false by default, saying
 * whether the value field is used.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormChartDataXAxisIndex {

	private boolean useValueField = false;
	private FormReferenceField value;
	private FormReferenceField label;

	public FormChartDataXAxisIndex() {
		value = new FormReferenceField();
		label = new FormReferenceField();
	}

	public boolean getUseValueField() {
		return useValueField;
	}

	/**
	 * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setUseValueField(Boolean value) {
		useValueField = value;
	}

	public FormReferenceField getValue() {
		return value;
	}

	public void setValue(FormReferenceField value) {
		this.value = value;
	}

	public FormReferenceField getLabel() {
		return label;
	}

	public void setLabel(FormReferenceField value) {
		label = value;
	}
}
