/*
 * Holds the settings of a stored-procedure data access: the parameter list, the function name, a
 * recordset index and a multi-recordset flag. The parameter list is built once with the object.
 * getStoredProcedureParameter returns that whole list even though its name is singular, and
 * callers change the list in place because it has no setter.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class DataAccessMethodStoredProcedure extends RexObject
{
	
	protected RexObjectList<StoredProcedureParameter> storedProcedureParameterList = (RexObjectList<StoredProcedureParameter>) createObject(ObjectID.OID_StoredProcedureParameterList);
	
	protected String functionName = ""; // 함수이름
	protected int recordsetIndex = 0;
	/**
	 * This is a boxed Boolean that starts as false. A null passed to the setter is kept, and
	 * unboxing it later throws NullPointerException.
	 */
	protected Boolean useMultiRecordset = false; 

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodStoredProcedure;
	}
	
	public RexObjectList<StoredProcedureParameter> getStoredProcedureParameter() {
		return storedProcedureParameterList;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public int getRecordsetIndex() {
		return recordsetIndex;
	}

	public void setRecordsetIndex(int recordsetIndex) {
		this.recordsetIndex = recordsetIndex;
	}

	public Boolean getUseMultiRecordset() {
		return useMultiRecordset;
	}

	public void setUseMultiRecordset(Boolean useMultiRecordset) {
		this.useMultiRecordset = useMultiRecordset;
	}

}
