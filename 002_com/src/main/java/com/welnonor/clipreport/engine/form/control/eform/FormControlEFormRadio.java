package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm radio button, one item of a radio group.
 */
public class FormControlEFormRadio extends FormControlEFormChoice {

	@Override
	public FormControlType getType() {
		return FormControlType.EFormRadio;
	}
}
