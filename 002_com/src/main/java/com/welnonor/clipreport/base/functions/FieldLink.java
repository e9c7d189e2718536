/*
 * Joins two data fields, each restored during linking from a reference held in refStorage.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;

public class FieldLink extends RexObject {

	private Field linkedField1; //1
	private Field linkedField2; //2
	private RefInfomationStorage refStorage;
	public FieldLink() 
	{
		linkedField1 = null; //1
		linkedField2 = null; //2
		refStorage = new RefInfomationStorage();
	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_FieldLink;
	}
	@Override
	public void link(RefObjectLinker linker) 
	{
		// Runs link1 before link2 so both keys are read before the storage is cleared.
		link1(linker);
		link2(linker);
	}
	
	/**
	 * Must run before link2, because link2 empties refStorage; called afterwards it would look up
	 * key 1450 in cleared storage.
	 */
	public void link1(RefObjectLinker linker) 
	{
		linkedField1 = (Field) linker.getRefObject(refStorage.getRefInfomation(1450));
	}
	
	public void link2(RefObjectLinker linker) 
	{
		// Resolves the second field under key 1500 and then clears refStorage, so the stored
		// references are used only once.
		linkedField2 = (Field) linker.getRefObject(refStorage.getRefInfomation(1500));
		refStorage.clear();
	}
	
	public Field getLinkedField1() {
		return linkedField1;
	}
	public void setLinkedField1(Field linkedField1) {
		this.linkedField1 = linkedField1;
	}
	public Field getLinkedField2() {
		return linkedField2;
	}
	public void setLinkedField2(Field linkedField2) {
		this.linkedField2 = linkedField2;
	}
	
	/**
	 * @return refStorage
	 */
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
	
}
