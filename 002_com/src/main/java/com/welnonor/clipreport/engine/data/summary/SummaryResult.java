/*
 * Pairs a summary definition with its computed string value, so that a cached result can be found
 * again by summary equality.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class SummaryResult {
	private FormSummary formSummary;
	private String resultValue;
	
	/**
	 * Only the value is cleared and the summary reference stays, so isEquals still works after
	 * this call.
	 */
	public void deleteMe() {
		resultValue = null;
	}
	
	public SummaryResult(FormSummary formSummary, String resultValue) {
		this.formSummary = formSummary;
		this.resultValue = resultValue;
	}
	
	public boolean isEquals(FormSummary formSummary) {
		if(this.formSummary.isEqual(formSummary)) {
			return true;
		}
		return false;
	}
	
	public String getResultValue() {
		return resultValue;
	}
	
	public FormSummary getFormSummary() {
		return formSummary;
	}
}
