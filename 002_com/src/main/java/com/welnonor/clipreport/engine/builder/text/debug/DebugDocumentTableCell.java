/*
 * Provides a static print entry point that takes a normal table cell; the method body performs no
 * work, so a call leaves the cell and any output untouched.
 */
package com.welnonor.clipreport.engine.builder.text.debug;

import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;

public class DebugDocumentTableCell {

	@SuppressWarnings("unused")
	public static void print(DocumentTableCellNormal documentTableCell){
	}
}
