package com.welnonor.clipreport.base.datas.sap;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A value handed to or returned from an SAP function: its name, default value, value type code
 * and whether it is a returned value.
 */
public class SAPData extends RexObject {

	private String name = "";
	private String defaultValue = "";
	private int valueType = 0;
	private boolean isReturn = false;

	@Override
	public int getObjectID() {
		return ObjectID.OID_SAPData;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
	public int getValueType() { return valueType; }
	public void setValueType(int valueType) { this.valueType = valueType; }
	public boolean getIsReturn() { return isReturn; }
	public void setIsReturn(boolean isReturn) { this.isReturn = isReturn; }
}
