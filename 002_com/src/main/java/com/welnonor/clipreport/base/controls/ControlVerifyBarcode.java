package com.welnonor.clipreport.base.controls;

/**
 * The verify-barcode control: an expand control (size and web parameters) of id 4789.
 */
public class ControlVerifyBarcode extends ControlExpand {

	public ControlVerifyBarcode() {
		super(4789);
	}
}
