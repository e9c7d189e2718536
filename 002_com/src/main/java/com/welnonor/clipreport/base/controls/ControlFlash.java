package com.welnonor.clipreport.base.controls;

/**
 * A Flash movie control of a form; it holds nothing beyond the common control properties.
 */
public class ControlFlash extends Control {

	@Override
	public int getObjectID() {
		return 4970;
	}
}
