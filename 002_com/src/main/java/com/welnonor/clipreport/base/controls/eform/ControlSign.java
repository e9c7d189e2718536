package com.welnonor.clipreport.base.controls.eform;

/**
 * A signature input control of an e-form.
 */
public class ControlSign extends ControlEFormInput {

	private String text = "";
	private int signPenWidth = 0;
	private int popupExpandRate = 0;

	@Override
	public int getObjectID() {
		return 4990;
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	public int getSignPenWidth() { return signPenWidth; }
	public void setSignPenWidth(int signPenWidth) { this.signPenWidth = signPenWidth; }

	public int getPopupExpandRate() { return popupExpandRate; }
	public void setPopupExpandRate(int popupExpandRate) { this.popupExpandRate = popupExpandRate; }
}
