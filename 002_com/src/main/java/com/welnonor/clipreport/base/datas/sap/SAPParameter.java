/*
 * Holds one SAP parameter: its name, a raw result-parameter code, how its value is supplied, a
 * literal value text and an optional field reference, plus a list of SAPData created when the
 * object is built. The field reference is filled in two steps. While loading, addRefInfomation
 * records reference entries by type. Later, link resolves the entry for type 700 through the
 * linker into a Field and then empties the storage. So link only finds the field if the matching
 * addRefInfomation call came first.
 */
package com.welnonor.clipreport.base.datas.sap;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class SAPParameter extends RexObject
{	

	@Override
	public int getObjectID() 
	{
		return ObjectID.OID_SAPParameter;
	}
	protected String parameterName = "";
	/**
	 * Kept as a plain int code, not an enum. The default 0 matches Import in
	 * DataSetSAPResultParameterType.
	 */
	protected int sapResultParameterType = 0; //DataSetSAPResultParameterType 
	protected ApplyValueType parameterValueType = ApplyValueType.Text; 
	protected String parameterValueText = "";
	/**
	 * Stays null until link resolves it or setParameterValueField assigns it.
	 */
	protected Field parameterValueField = null;
	
	
	// 1151: object id of the SAP data list
	protected RexObjectList<SAPData> dataList = (RexObjectList<SAPData>)createObject(ObjectID.OID_SAPDataList);
	
	/**
	 * Holds unresolved reference entries only between loading and link.
	 */
	protected RefInfomationStorage refStorage = new RefInfomationStorage();
	
	
	public RexObjectList<SAPData> getSAPDataList()
	{
		return dataList;
	}
	public void addRefInfomation(int type, RefInfomation refInfomation) 
	{	
		refStorage.addRefInfomation(type, refInfomation);
	}

	@Override
	public void link(RefObjectLinker linker) 
	{
		// 700: property id of the referenced value field
		parameterValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(700));
		// Clearing drops the resolved entries, so the storage holds nothing once this object is
		// linked.
		refStorage.clear();
	}
	

///////////////////////////////////////////////Property//////////////////////////////////////////////////////////////	
	public String getParameterName() 
	{
		return parameterName;
	}
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
	public int getSapResultParameterType() {
		return sapResultParameterType;
	}
	public void setSapResultParameterType(int sapResultParameterType) {
		this.sapResultParameterType = sapResultParameterType;
	}
	public ApplyValueType getParameterValueType() {
		return parameterValueType;
	}
	public void setParameterValueType(ApplyValueType valueType) {
		this.parameterValueType = valueType;
	}
	public String getParameterValueText() {
		return parameterValueText;
	}
	public void setParameterValueText(String valueText) {
		this.parameterValueText = valueText;
	}
	
	public Field getParameterValueField() {
		return parameterValueField;
	}
	public void setParameterValueField(Field valueField) {
		this.parameterValueField = valueField;
	}
}
