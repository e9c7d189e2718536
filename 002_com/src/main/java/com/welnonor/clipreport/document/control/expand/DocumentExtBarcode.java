/*
 * Makes a DocumentExpand of the 1D barcode kind by setting its type to ExtBarcode in the
 * constructor.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 1D 바코드
 *
 */
@SuppressWarnings("unused")
public class DocumentExtBarcode extends DocumentExpand{
	public DocumentExtBarcode() {
		this.setType(DocumentControlType.ExtBarcode);
	}	
}
