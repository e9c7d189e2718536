package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;

public class GlobalObjectManager extends RexObject {

	public int getObjectID() {
		return 100;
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
	
	private void createChildObjects() {
		connectionList = (RexObjectList)createObject(150);
		dataSetList = (RexObjectList)createObject(500);
		fieldGlobalParameterList = (RexObjectList)createObject(1500);
		fieldGlobalSpecialList = (RexObjectList)createObject(1600);
		fieldConditionList = (RexObjectList)createObject(1660);
		formDescriptionColumnList = (RexObjectList)createObject(2905);
		formDescriptionList = (RexObjectList)createObject(2901);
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
