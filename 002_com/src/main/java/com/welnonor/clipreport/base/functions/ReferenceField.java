/*
 * Holds a single field reference that is resolved after loading. The loader records reference data
 * in refStorage, and link() looks up the entry under key 2300 through the RefObjectLinker and
 * stores the result as linkedField. setLinkedField can assign the field directly instead.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 링킹 필드 지정 객체
 * 
 */
public class ReferenceField extends RexObject {
	protected Field linkedField = null;
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ReferenceField;
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		linkedField = (Field)linker.getRefObject(refStorage.getRefInfomation(2300)); 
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
