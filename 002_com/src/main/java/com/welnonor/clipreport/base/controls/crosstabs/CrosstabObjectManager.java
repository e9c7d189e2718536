/*
 * Owns six lists, groups, group-name fields and group-index fields, one set for crosstab rows and
 * one for columns, and serves their entries as reference targets. getIncludedObjectType reports
 * the six element IDs it can answer for, and getRefObject maps such an ID plus an index to the
 * entry in the matching list. link first links the base object, then passes the linker to the row
 * lists and then the column lists.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.RexRefObjectManager;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.groups.Group;

public class CrosstabObjectManager extends RexObject implements RexRefObjectManager {

	protected RexObjectList<Group> groupRowList;
	protected RexObjectList<FieldGroupName> fieldGroupNameRowList;
	protected RexObjectList<FieldGroupIndex> fieldGroupIndexRowList;

	protected RexObjectList<Group> groupColList;
	protected RexObjectList<FieldGroupName> fieldGroupNameColList;
	protected RexObjectList<FieldGroupIndex> fieldGroupIndexColList;

	/**
	 * Lists are created with list IDs, which differ from the element IDs answered below, e.g.
	 * OID_GroupCrosstabRowList here against OID_GroupCrosstabRow in getRefObject.
	 */
	public CrosstabObjectManager() {
		this.groupRowList = (RexObjectList<Group>) createObject(ObjectID.OID_GroupCrosstabRowList);
		this.fieldGroupNameRowList = (RexObjectList<FieldGroupName>) createObject(ObjectID.OID_FieldCrosstabRowGroupNameList);
		this.fieldGroupIndexRowList = (RexObjectList<FieldGroupIndex>) createObject(ObjectID.OID_FieldCrosstabRowGroupIndexList);

		this.groupColList = (RexObjectList<Group>) createObject(ObjectID.OID_GroupCrosstabColumnList);
		this.fieldGroupNameColList = (RexObjectList<FieldGroupName>) createObject(ObjectID.OID_FieldCrosstabColumnGroupNameList);
		this.fieldGroupIndexColList = (RexObjectList<FieldGroupIndex>) createObject(ObjectID.OID_FieldCrosstabColumnGroupIndexList);
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_CrosstabObjectManager;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		this.groupRowList.link(linker);
		this.fieldGroupNameRowList.link(linker);
		this.fieldGroupIndexRowList.link(linker);
		this.groupColList.link(linker);
		this.fieldGroupNameColList.link(linker);
		this.fieldGroupIndexColList.link(linker);
	}

	/**
	 * The getters return the held lists themselves, so entries added through them are what
	 * getRefObject later finds.
	 */
	public RexObjectList<Group> getGroupRowList() {
		return groupRowList;
	}
	
	public RexObjectList<FieldGroupName> getFieldGroupNameRowList() {
		return fieldGroupNameRowList;
	}
	
	public RexObjectList<FieldGroupIndex> getFieldGroupIndexRowList() {
		return fieldGroupIndexRowList;
	}

	public RexObjectList<Group> getGroupColumnList() {
		return groupColList;
	}
	
	public RexObjectList<FieldGroupName> getFieldGroupNameColumnList() {
		return fieldGroupNameColList;
	}
	
	public RexObjectList<FieldGroupIndex> getFieldGroupIndexColumnList() {
		return fieldGroupIndexColList;
	}

	@Override
	public boolean getIncludedObjectType(int objectId) {
		switch(objectId) {
		case ObjectID.OID_GroupCrosstabRow:
		case ObjectID.OID_FieldCrosstabRowGroupName:
		case ObjectID.OID_FieldCrosstabRowGroupIndex:
		case ObjectID.OID_GroupCrosstabColumn:
		case ObjectID.OID_FieldCrosstabColumnGroupName:
		case ObjectID.OID_FieldCrosstabColumnGroupIndex:
			return true;
		}
		return false;
	}

	@Override
	public RexRefObject getRefObject(int objectId, int objectIndex) {
		// The index goes straight to the matching list's get, so it must be in range for that
		// list; for example (OID_GroupCrosstabColumn, 2) returns the third column group.
		switch(objectId) {
		case ObjectID.OID_GroupCrosstabRow: return groupRowList.get(objectIndex);
		case ObjectID.OID_FieldCrosstabRowGroupName: return fieldGroupNameRowList.get(objectIndex);
		case ObjectID.OID_FieldCrosstabRowGroupIndex: return fieldGroupIndexRowList.get(objectIndex);
		case ObjectID.OID_GroupCrosstabColumn: return groupColList.get(objectIndex);
		case ObjectID.OID_FieldCrosstabColumnGroupName: return fieldGroupNameColList.get(objectIndex);
		case ObjectID.OID_FieldCrosstabColumnGroupIndex: return fieldGroupIndexColList.get(objectIndex);
		}
		// Any ID other than the six handled above yields null.
		return null;
	}

}
