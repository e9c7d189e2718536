/*
 * Adds an apply-value type, Text unless changed, to the name, value and link settings of
 * FormParameter.
 */
package com.welnonor.clipreport.engine.form.data.fields;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.form.data.FormParameter;

public class FormFieldWebParameter extends FormParameter {

	private ApplyValueType valueType;

	public FormFieldWebParameter() {
		super();

		valueType = ApplyValueType.Text;
	}

	public ApplyValueType getApplyValueType() {
		return this.valueType;
	}

	public void setApplyValueType(ApplyValueType value) {
		this.valueType = value;
	}
}
