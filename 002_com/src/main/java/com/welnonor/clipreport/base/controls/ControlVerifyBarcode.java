package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * The verify-barcode control: an expand control (size and web parameters) of id 4789.
 */
public class ControlVerifyBarcode extends ControlExpand {

	public ControlVerifyBarcode() {
		super(ObjectID.OID_ControlVerifyBarcode);
	}
}
