/*
 * Crosstab row label field with letter '~', the same letter FieldReportParameter uses, plus a row
 * index.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldCrosstabRowLabel extends Field {
	
	/**
	 * Starts at -1 until set, and no range check is made on later values.
	 */
	private int rowIndex = -1;
	
	
	public int getObjectID() {
		return ObjectID.OID_FieldCrosstabRowLabel;
	}
	
	
	public char getFieldLetter() {
		
		return '~';
	}
	
	
	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex (int rowIndex) {
		this.rowIndex = rowIndex;
	}
}
