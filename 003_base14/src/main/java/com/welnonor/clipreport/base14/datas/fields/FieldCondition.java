package com.welnonor.clipreport.base14.datas.fields;

public class FieldCondition extends Field {
	
	public int getObjectID() {
		return 1670;
	}
	
	
	/**
	 * '+' is also used by FieldCrosstabColumnLabel, so the letter alone does not tell the two
	 * apart.
	 */
	public char getFieldLetter() {
		
		return '+';
	}
}
