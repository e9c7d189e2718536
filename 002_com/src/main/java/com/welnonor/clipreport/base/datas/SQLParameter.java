/*
 * Holds one SQL data set parameter as plain state with getters and setters, and returns its own
 * object ID. The default value is kept as text whatever the data type, so turning it into a typed
 * value is left to the code that reads it.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A parameter of an SQL data set: its name, data type, default value and null flag.
 */
public class SQLParameter extends RexObject {

	private String parameterName = "";
	/**
	 * DataType.Null until set, so an untyped parameter reads as that constant rather than as a
	 * Java null.
	 */
	private DataType dataType = DataType.Null;
	private String defaultValue = "";
	/**
	 * A separate flag, so a null value can be marked whatever defaultValue holds.
	 */
	private boolean valueIsNull = false;

	@Override
	public int getObjectID() {
		return ObjectID.OID_SQLParameter;
	}

	public String getParameterName() { return parameterName; }
	public void setParameterName(String parameterName) { this.parameterName = parameterName; }
	public DataType getDataType() { return dataType; }
	public void setDataType(DataType dataType) { this.dataType = dataType; }
	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
	public boolean getValueIsNull() { return valueIsNull; }
	public void setValueIsNull(boolean valueIsNull) { this.valueIsNull = valueIsNull; }
}
