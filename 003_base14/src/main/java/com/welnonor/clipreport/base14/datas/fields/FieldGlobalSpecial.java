package com.welnonor.clipreport.base14.datas.fields;

public class FieldGlobalSpecial extends Field {
	
	public int getObjectID() {
		return 1650;
	}
	
	
	/**
	 * Holds no state beyond the name from Field. Only the ID 1650 and the letter '%' set it apart.
	 */
	public char getFieldLetter() {
		
		return '%';
	}
	
}
