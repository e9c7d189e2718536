/*
 * Adds a caption text, a sign pen width and a popup expand rate to the shared input properties,
 * stores each as given with no checks, and returns the sign control's own object ID.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A signature input control of an e-form.
 */
public class ControlSign extends ControlEFormInput {

	private String text = "";
	private int signPenWidth = 0;
	private int popupExpandRate = 0;

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlSign;
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	public int getSignPenWidth() { return signPenWidth; }
	public void setSignPenWidth(int signPenWidth) { this.signPenWidth = signPenWidth; }

	public int getPopupExpandRate() { return popupExpandRate; }
	public void setPopupExpandRate(int popupExpandRate) { this.popupExpandRate = popupExpandRate; }
}
