/*
 * Holds one parameter of a global function as a name and a data type, both plain properties, and
 * returns its own object ID.
 */
package com.welnonor.clipreport.base.datas.function;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A parameter of a global function: its name and data type.
 */
public class GlobalFunctionParameter extends RexObject {

	private String name = "";
	/**
	 * DataType.Null until set, so an untyped parameter reads as that constant and not as a Java
	 * null.
	 */
	private DataType dataType = DataType.Null;

	@Override
	public int getObjectID() {
		return ObjectID.OID_GlobalFunctionParameter;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public DataType getDataType() { return dataType; }
	public void setDataType(DataType dataType) { this.dataType = dataType; }
}
