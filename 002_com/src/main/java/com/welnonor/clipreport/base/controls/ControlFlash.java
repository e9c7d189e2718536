package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A Flash movie control of a form; it holds nothing beyond the common control properties.
 */
public class ControlFlash extends Control {

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlFlash;
	}
}
