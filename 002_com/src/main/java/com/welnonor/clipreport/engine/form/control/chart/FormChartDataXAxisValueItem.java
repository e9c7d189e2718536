/*
 * One explicit x-axis entry that holds both a literal text and a reference field, alongside a name
 * apply type, each replaceable through its setter.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormChartDataXAxisValueItem
{

	public void deleteMe()
	{
	}
	
	private FormNameApplyType nameApplyType;
	private String text;
	private FormReferenceField field;
	
	public FormChartDataXAxisValueItem()
	{
		// Starts as Text with empty text, whereas a series name starts as Field.
		nameApplyType = FormNameApplyType.Text;
		text = "";
		field = new FormReferenceField();
	}

	public FormNameApplyType getNameApplyType() {
		return nameApplyType;
	}

	public void setNameApplyType(FormNameApplyType nameApplyType) {
		this.nameApplyType = nameApplyType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public FormReferenceField getField() {
		return field;
	}

	public void setField(FormReferenceField field) {
		this.field = field;
	}
}
