/*
 * X-axis definition by grouping: a group, a summary, a value reference field, and a flag saying
 * whether that field is used. The constructor creates the three objects, the flag starts false,
 * and each member can be replaced through its setter.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;
import com.welnonor.clipreport.engine.form.group.FormGroup;

public class FormChartDataXAxisGroup {
	private FormSummary summary;
	private boolean useValueField = false;
	private FormReferenceField value;
	private FormGroup group;

	public FormChartDataXAxisGroup() {
		summary = new FormSummary();
		value = new FormReferenceField();
		group = new FormGroup();
	}

	public FormSummary getSummary() {
		return summary;
	}

	public void setSummary(FormSummary value) {
		summary = value;
	}

	public boolean isUseValueField() {
		return useValueField;
	}

	public void setUseValueField(boolean value) {
		useValueField = value;
	}

	public FormReferenceField getValue() {
		return value;
	}

	public void setValue(FormReferenceField value) {
		this.value = value;
	}

	public FormGroup getGroup() {
		return group;
	}

	public void setGroup(FormGroup value) {
		group = value;
	}
}
