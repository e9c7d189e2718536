/*
 * A FormText variant that differs only in reporting the Script text type.
 */
package com.welnonor.clipreport.engine.form.control.text;

/**
 * 스크립트 텍스트
 */
public class FormTextScript extends FormText{
	@Override
	public FormTextType getFormTextType() {
		return FormTextType.Script;
	}
}
