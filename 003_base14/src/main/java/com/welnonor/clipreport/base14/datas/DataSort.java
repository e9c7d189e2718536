/*
 * Holds one sort entry: a sort method number and a type-casting number, both zero by default, a
 * linked Field that starts null, and its own reference storage.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RefInfomationStorage;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.datas.fields.Field;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataSort extends RexObject {

	protected RefInfomationStorage refStorage;
	protected int sortMethod;
	protected int sortDataTypeCasting;
	protected Field linkedField;
	
	public DataSort() {
		sortMethod = 0;			
		sortDataTypeCasting = 0;		
		linkedField =  null;		
		// The storage begins empty and is exposed through getRefStorage; nothing in this class
		// reads it.
		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataSort;
	}

	public int getSortMethod() {
		return sortMethod;
	}

	public void setSortMethod(int sortMethod) {
		this.sortMethod = sortMethod;
	}

	public int getSortDataTypeCasting() {
		return sortDataTypeCasting;
	}

	public void setSortDataTypeCasting(int sortDataTypeCasting) {
		this.sortDataTypeCasting = sortDataTypeCasting;
	}

	public Field getLinkedField() {
		return linkedField;
	}

	/**
	 * Stores the reference only; the field's parent is left unchanged.
	 */
	public void setLinkedField(Field linkedField) {
		this.linkedField = linkedField;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
