/*
 * Describes one sort rule for a data set: the sort method, how values are type-cast for sorting,
 * and the field to sort by. Both enum settings start at Not. link resolves the field from
 * reference info stored under key 2300 and then clears the storage. setLinkedField sets the field
 * directly.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.base.enums.SortMethod;

/**
 * 데이터 셋 정렬
 */

public class DataSort extends RexObject{
	/**
	 * Set up in the constructor. getRefStorage returns this instance, which link reads under key
	 * 2300.
	 */
	protected RefInfomationStorage refStorage;
	/* Sort 방식 */
	protected SortMethod sortMethod = SortMethod.Not;
	/* Sort 형변환 */
	protected SortDataTypeCasting sortDataTypeCasting = SortDataTypeCasting.Not;
	/* SORT 기준 필드 */
	protected Field linkedField = null;
	
	public DataSort(){
		refStorage = new RefInfomationStorage();
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_DataSort;
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		// The result is cast to Field, so any other object type under key 2300 throws
		// ClassCastException. The result replaces any field set earlier through setLinkedField.
		linkedField = (Field) linker.getRefObject(refStorage.getRefInfomation(2300));
		// Clearing the storage means the stored reference info serves one link call only.
		refStorage.clear();
	}
	
	public SortMethod getSortMethod() {
		return sortMethod;
	}
	public void setSortMethod(SortMethod sortMethod) {
		this.sortMethod = sortMethod;
	}
	public SortDataTypeCasting getSortDataTypeCasting() {
		return sortDataTypeCasting;
	}
	public void setSortDataTypeCasting(SortDataTypeCasting sortDataTypeCasting) {
		this.sortDataTypeCasting = sortDataTypeCasting;
	}
	public Field getLinkedField() {
		return linkedField;
	}
	public void setLinkedField(Field linkedField) {
		this.linkedField = linkedField;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
