/*
 * Pairs a condition with a list of style property settings and a boolean conditionValue; link
 * passes the linker down to the condition and then to the list.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ConditionalStyle extends RexObject{

	protected boolean conditionValue; //1
	private Condition condition; //2
	private RexObjectList<StylePropertySetting> stylePropertySettingList; //3
	/**
	 * Both child objects come from createObject by object ID; the casts assume it returns a
	 * Condition and a RexObjectList for those IDs.
	 */
	public ConditionalStyle() {
		this.conditionValue = false; //1
		this.condition = (Condition) createObject(ObjectID.OID_Condition); //2
		this.stylePropertySettingList = (RexObjectList) createObject(ObjectID.OID_StylePropertySettingList); //3
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_ConditionalStyle;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Only the child objects are linked, because this object keeps no references of its own.
		condition.link(linker);	   //2
		stylePropertySettingList.link(linker); //3
	}
	public boolean getConditionValue() {
		return conditionValue;
	}
	public void setConditionValue(boolean conditionValue) {
		this.conditionValue = conditionValue;
	}
	public Condition getCondition() {
		return condition;
	}
	public RexObjectList<StylePropertySetting> getStylePropertySettingList() {
		return stylePropertySettingList;
	}
}
