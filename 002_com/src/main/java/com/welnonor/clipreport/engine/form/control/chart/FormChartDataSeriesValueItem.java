/*
 * One item inside a series value: a reference field and a summary. Both are created by the
 * constructor, so a new item has no null members, and each can be replaced through its setter.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class FormChartDataSeriesValueItem {

	public void deleteMe() {
	}

	private FormReferenceField value;
	private FormSummary summary;

	public FormChartDataSeriesValueItem() {
		value = new FormReferenceField();
		summary = new FormSummary();
	}

	public FormReferenceField getValue() {
		return value;
	}

	public void setValue(FormReferenceField value) {
		this.value = value;
	}

	public FormSummary getSummary() {
		return summary;
	}

	public void setSummary(FormSummary value) {
		summary = value;
	}
}
