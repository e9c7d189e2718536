/*
 * Condition field; its letter '+' is shared with FieldCrosstabColumnLabel, so only the ObjectID
 * tells the two apart.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldCondition extends Field {
	
	public int getObjectID() {
		return ObjectID.OID_FieldCondition;
	}
	
	
	public char getFieldLetter() {
		
		return '+';
	}
}
