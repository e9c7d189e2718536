/*
 * Holds one stored procedure parameter: its name, an integer data type and parameter type, a Field
 * it may be bound to, and its own reference storage.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RefInfomationStorage;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.datas.fields.Field;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class StoredProcedureParameter extends RexObject {

	protected RefInfomationStorage refStorage;
	protected String parameterName;
	protected int dataType;
	protected Field parameterField;
	protected int parameterType;
	
	public StoredProcedureParameter() {
		refStorage =  new RefInfomationStorage();
		parameterName = "";
		// Defaults are an empty name, data type 7, no bound field and parameter type 0; a freshly
		// created parameter reports these values.
		dataType = 7;	
		parameterField = null;		
		parameterType = 0;
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_StoredProcedureParameter;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public Field getParameterField() {
		return parameterField;
	}

	/**
	 * Stores the Field reference as given, null included; the field's parent is not changed.
	 */
	public void setParameterField(Field parameterField) {
		this.parameterField = parameterField;
	}

	public int getParameterType() {
		return parameterType;
	}

	public void setParameterType(int parameterType) {
		this.parameterType = parameterType;
	}

}
