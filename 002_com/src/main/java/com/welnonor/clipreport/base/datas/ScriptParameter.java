/*
 * Pairs a script parameter name with its value, both empty strings by default. The value is read
 * back through getPaarameterValue, the only accessor that returns parameterValue.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ScriptParameter extends RexObject
{

	protected String parameterName = "";
	protected String parameterValue = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_ScriptParameter;
	}
	
	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getPaarameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

}
