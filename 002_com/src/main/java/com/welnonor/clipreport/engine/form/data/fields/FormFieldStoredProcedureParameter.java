/*
 * Adds a parameter type and an out-cursor flag to FormParameter; FormDataStoredProcedure fills
 * both from the procedure definition.
 */
package com.welnonor.clipreport.engine.form.data.fields;

import com.welnonor.clipreport.base.enums.ParameterType;
import com.welnonor.clipreport.engine.form.data.FormParameter;

public class FormFieldStoredProcedureParameter extends FormParameter {

	public FormFieldStoredProcedureParameter() {
		super();
		// Stays null until it is set, as it does for parameters added by the no-argument
		// addStoredProcedureParameter.
		this.parameterType = null;
		this.useOutCursor = false;
	}

	private ParameterType parameterType;
	private boolean useOutCursor;

	public ParameterType getParameterType() {
		return this.parameterType;
	}

	public void setParameterType(ParameterType value) {
		this.parameterType = value;
	}

	public void setUseOutCursor(boolean value) {
		useOutCursor = value;
	}

	public boolean isUseOutCursor() {
		return useOutCursor;
	}
}
