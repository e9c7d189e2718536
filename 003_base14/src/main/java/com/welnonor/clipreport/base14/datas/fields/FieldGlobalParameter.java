/*
 * Global parameter field with letter '?', the same as FieldDataSetParameter, holding a tag string
 * that starts empty and is stored unchecked.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldGlobalParameter extends FieldParameter {

	private String tag = "";
	
	
	public int getObjectID() {
		return ObjectID.OID_FieldGlobalParameter;
	}
	
	
	public char getFieldLetter() {
		
		return '?';
	}
	
	
	public String getTag() {
		return tag;
	}
	
	public void setTag (String tag) {
		this.tag = tag;
	}
}
