/*
 * Makes a DocumentExpand of the 2D barcode kind by setting its type to Ext2DBarcode when
 * constructed.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 2D 바코드
 *
 */
@SuppressWarnings("unused")
public class DocumentExt2DBarcode extends DocumentExpand{
	public DocumentExt2DBarcode() {
		this.setType(DocumentControlType.Ext2DBarcode);
	}
}
