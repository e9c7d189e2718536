/*
 * Holds the document-wide collections as seven object lists: connections, data sets, global
 * parameter fields, global special fields, conditions, description columns and form descriptions.
 * The constructor creates all of them at once, each through createObject with its own list id.
 * Each getter returns the instance made there, so callers add to or read from those lists rather
 * than replacing them.
 */
package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class GlobalObjectManager extends RexObject {

	public int getObjectID() {
		return ObjectID.OID_GlobalObjectManager;
	}
	
	protected RexObjectList connectionList;
	protected RexObjectList dataSetList;
	protected RexObjectList fieldGlobalParameterList;
	protected RexObjectList fieldGlobalSpecialList;
	protected RexObjectList fieldConditionList;
	protected RexObjectList formDescriptionColumnList;
	protected RexObjectList formDescriptionList;

	public GlobalObjectManager() {
		createChildObjects();
	}
	
	/**
	 * Each cast assumes createObject yields a RexObjectList for the given id; GlobeObjectFactory
	 * maps all seven of these ids to one.
	 */
	private void createChildObjects() {
		connectionList = (RexObjectList)createObject(ObjectID.OID_ConnectionList);
		dataSetList = (RexObjectList)createObject(ObjectID.OID_DataSetList);
		fieldGlobalParameterList = (RexObjectList)createObject(ObjectID.OID_FieldGlobalParameterList);
		fieldGlobalSpecialList = (RexObjectList)createObject(ObjectID.OID_FieldGlobalSpecialList);
		fieldConditionList = (RexObjectList)createObject(ObjectID.OID_FieldConditionList);
		formDescriptionColumnList = (RexObjectList)createObject(ObjectID.OID_DescriptionColumnList);
		formDescriptionList = (RexObjectList)createObject(ObjectID.OID_FormDescriptionList);
	}
	
	public RexObjectList getConnectionList() {
		return connectionList;
	}
	public RexObjectList getDataSetList() {
		return dataSetList;
	}
	public RexObjectList getFieldGlobalParameterList() {
		return fieldGlobalParameterList;
	}
	public RexObjectList getFieldGlobalSpecialList() {
		return fieldGlobalSpecialList;
	}
	public RexObjectList getFieldConditionList() {
		return fieldConditionList;
	}
	public RexObjectList getFormDescriptionColumnList() {
		return formDescriptionColumnList;
	}
	public RexObjectList getFormDescriptionList() {
		return formDescriptionList;
	}

	
}
