/*
 * Settings of a signature input: a text, the pen width and the rate the input popup is enlarged
 * by. Each is stored unchecked and defaults to empty or 0, alongside the inherited data field and
 * required-input rules; getType reports Sign.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm sign control: a signature drawn by the user.
 */
public class FormControlSign extends FormControlEFormInput {

	private String text = "";
	private int signPenWidth = 0;
	private int popupExpandRate = 0;

	@Override
	public FormControlType getType() {
		return FormControlType.Sign;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public int getSignPenWidth() {
		return signPenWidth;
	}

	public void setSignPenWidth(int value) {
		signPenWidth = value;
	}

	public int getPopupExpandRate() {
		return popupExpandRate;
	}

	public void setPopupExpandRate(int value) {
		popupExpandRate = value;
	}
}
