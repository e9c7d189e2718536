/*
 * A FormText variant that owns a summary object and reports the Summary text type.
 */
package com.welnonor.clipreport.engine.form.control.text;

import com.welnonor.clipreport.engine.form.functions.FormSummary;

/**
 * 요약되는 텍스트
 */
public class FormTextSummary extends FormText{
	/**
	 * 요약객체
	 */
	private FormSummary summary = new FormSummary();
	@Override
	public void deleteMe() {
		super.deleteMe();
		// The summary is released after the inherited text reference is cleared.
		summary.deleteMe();
	}
	/**
	 * 요약객체를 반환한다
	 * @return 요약객체
	 */
	public FormSummary getSummary() {
		return summary;
	}
	@Override
	public FormTextType getFormTextType() {
		return FormTextType.Summary;
	}
}
