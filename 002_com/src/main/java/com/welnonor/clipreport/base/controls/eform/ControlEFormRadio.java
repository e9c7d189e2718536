package com.welnonor.clipreport.base.controls.eform;

/**
 * One radio button of an e-form radio group.
 */
public class ControlEFormRadio extends ControlEFormChoice {

	@Override
	public int getObjectID() {
		return 4998;
	}
}
