/*
 * Group name field with letter '*', whose ObjectID comes from the constructor so one class serves
 * four group variants.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.RefInfomationStorage;

public class FieldGroupName extends Field {
	
	private int objectID;
	private RefInfomationStorage refStorage;
	
	
	public FieldGroupName (int objectID) {
		this.objectID = objectID;
		
		// Each instance gets its own storage, and with no setter getRefStorage always returns this
		// same object.
		this.refStorage = new RefInfomationStorage();
	}
	
	
	public int getObjectID() {
		return objectID;
	}
	
	
	public char getFieldLetter() {
		
		return '*';
	}
	
	
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
