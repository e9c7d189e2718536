/*
 * Holds a script parameter as a name and value pair of strings, both empty by default, with
 * OID_ScriptParameter as its object id.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class ScriptParameter extends RexObject {
	protected String parameterName;
	protected String parameterValue;
	
	public ScriptParameter() {
		parameterName = "";
		parameterValue = "";		
	}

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

	/**
	 * Returns the value set by setParameterValue, empty until then.
	 */
	public String getPaarameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}
}
