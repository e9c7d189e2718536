/*
 * Global special field that adds no state and overrides only its ObjectID and its letter, here
 * '%'.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldGlobalSpecial extends Field {
	
	public int getObjectID() {
		return ObjectID.OID_FieldGlobalSpecial;
	}
	
	
	public char getFieldLetter() {
		
		return '%';
	}
	
}
