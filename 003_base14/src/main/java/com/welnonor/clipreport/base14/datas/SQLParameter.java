/*
 * Plain holder for one SQL data set parameter, reported to the base14 object model under its own
 * ObjectID constant.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

/**
 * A parameter of an SQL data set: its name, data type code, default value and null flag.
 */
public class SQLParameter extends RexObject {

	private String parameterName = "";
	/**
	 * The type code is kept as a short, unlike FieldParameter, which keeps an int.
	 */
	private short dataType = 0;
	private String defaultValue = "";
	/**
	 * Marks the value as null independently of defaultValue, which keeps whatever string was last
	 * set.
	 */
	private boolean valueIsNull = false;

	public int getObjectID() {
		return ObjectID.OID_SQLParameter;
	}

	public String getParameterName() { return parameterName; }
	public void setParameterName(String parameterName) { this.parameterName = parameterName; }
	public short getDataType() { return dataType; }
	public void setDataType(short dataType) { this.dataType = dataType; }
	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
	public boolean getValueIsNull() { return valueIsNull; }
	public void setValueIsNull(boolean valueIsNull) { this.valueIsNull = valueIsNull; }
}
