/*
 * Crosstab column label field, with letter '+' and a column index.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldCrosstabColumnLabel extends Field {
	
	/**
	 * -1 marks an index not yet set, and the setter accepts any int, including negatives.
	 */
	private int colIndex = -1;
	
	
	public int getObjectID() {
		return ObjectID.OID_FieldCrosstabColumnLabel;
	}
	
	
	public char getFieldLetter() {
		
		return '+';
	}
	
	
	public int getColIndex() {
		return colIndex;
	}
	
	public void setColIndex (int colIndex) {
		this.colIndex = colIndex;
	}
}
