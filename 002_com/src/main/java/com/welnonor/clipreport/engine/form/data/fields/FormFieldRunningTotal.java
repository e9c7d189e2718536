/*
 * Running total field made of three owned parts: a summary, evaluate info and reset info. All
 * three are created in the constructor and never replaced, since there are no setters. Callers
 * change them through the getters.
 */
package com.welnonor.clipreport.engine.form.data.fields;

import com.welnonor.clipreport.engine.form.data.fields.runningtotal.FormRunningTotalEvaluateInfo;
import com.welnonor.clipreport.engine.form.data.fields.runningtotal.FormRunningTotalResetInfo;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

/**
 * <p>누계 필드</p>
 *
 */
public class FormFieldRunningTotal extends FormField {
	private FormSummary summary;
	private FormRunningTotalEvaluateInfo evaluateInfo;
	private FormRunningTotalResetInfo resetInfo;

	public FormFieldRunningTotal() {
		summary = new FormSummary();
		evaluateInfo = new FormRunningTotalEvaluateInfo();
		resetInfo = new FormRunningTotalResetInfo();
	}

	/**
	 * Releases each part but, unlike FormFieldData and FormFieldFormula, does not call FormField's
	 * deleteMe.
	 */
	@Override
	public void deleteMe() {
		summary.deleteMe();
		evaluateInfo.deleteMe();
		resetInfo.deleteMe();
	}

	@Override
	public FormFieldType getType() {
		return FormFieldType.RunningTotal;
	}

	public FormSummary getSummary() {
		return summary;
	}

	public FormRunningTotalEvaluateInfo getEvaluateInfo() {
		return evaluateInfo;
	}

	public FormRunningTotalResetInfo getResetInfo() {
		return resetInfo;
	}
}
