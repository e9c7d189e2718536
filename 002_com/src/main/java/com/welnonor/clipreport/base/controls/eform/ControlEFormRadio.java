package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * One radio button of an e-form radio group.
 */
public class ControlEFormRadio extends ControlEFormChoice {

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlEFormRadio;
	}
}
