/*
 * Keeps three chart-side lists, one each for groups, field group names and field group indexes,
 * and acts as a reference manager for them. A linker asks getIncludedObjectType whether this
 * manager owns an object type ID. It then fetches an entry through getRefObject, using that type
 * and a list position. link passes the linker on to each of the three lists in turn.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.RexRefObjectManager;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.groups.Group;

public class ChartObjectManager extends RexObject implements RexRefObjectManager {
	protected RexObjectList<Group> groupChartList;
	protected RexObjectList<FieldGroupName> fieldChartGroupNameList;
	protected RexObjectList<FieldGroupIndex> fieldChartGroupIndexList;
	public ChartObjectManager(){
		groupChartList = (RexObjectList<Group>) createObject(ObjectID.OID_GroupChartList);
		fieldChartGroupNameList = (RexObjectList<FieldGroupName>) createObject(ObjectID.OID_FieldChartGroupNameList);
		fieldChartGroupIndexList = (RexObjectList<FieldGroupIndex>) createObject(ObjectID.OID_FieldChartGroupIndexList);

	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartObjectManager;
	}
	@Override
	public void link(RefObjectLinker linker) {
		groupChartList.link(linker);
		fieldChartGroupNameList.link(linker);
		fieldChartGroupIndexList.link(linker);
	}
	public RexObjectList<Group> getGroupChartList(){ return groupChartList; }
	public RexObjectList<FieldGroupName> getFieldChartGroupNameList(){ return fieldChartGroupNameList; }
	public RexObjectList<FieldGroupIndex> getFieldChartGroupIndexList(){ return fieldChartGroupIndexList; }

	/**
	 * The three IDs accepted here must match the cases in getRefObject; otherwise the linker is
	 * told this manager owns a type and then gets null for it.
	 */
	@Override
	public boolean getIncludedObjectType(int objectID) {
		// object types whose references are resolved by this manager
		switch(objectID){
			case ObjectID.OID_GroupChart:
			case ObjectID.OID_FieldChartGroupName:
			case ObjectID.OID_FieldChartGroupIndex:
				return true;
		}
		return false;
	}
	
	@Override
	public RexRefObject getRefObject(int type, int index) {
		// Each type ID picks one list, and the index goes straight to that list's get, so the
		// index is the position in the list; any other type falls through to null. Each entry is
		// cast, so one that is not a RexRefObject throws ClassCastException here.
		switch(type){
		case ObjectID.OID_GroupChart:
			return (RexRefObject) getGroupChartList().get(index);
			
		case ObjectID.OID_FieldChartGroupName:
			return (RexRefObject) getFieldChartGroupNameList().get(index);
			
		case ObjectID.OID_FieldChartGroupIndex:
			return (RexRefObject) getFieldChartGroupIndexList().get(index);
		}
		return null;
	}
	
}
