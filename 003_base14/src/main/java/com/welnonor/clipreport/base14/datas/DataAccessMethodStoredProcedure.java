/*
 * Holds a stored procedure call: function name, recordset index, a multi-recordset flag and a
 * parameter list. Defaults are an empty name, index zero and false.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataAccessMethodStoredProcedure extends RexObject {
			
	protected RexObjectList storedProcedureParameterList;
	protected String functionName = ""; 
	protected int recordsetIndex = 0;
	protected boolean useMultiRecordset = false;
	
	public DataAccessMethodStoredProcedure() {
		// The list is built through createObject, so it is parented to this object;
		// DataObjectFactory yields a RexObjectList for this id.
		storedProcedureParameterList = (RexObjectList)createObject(ObjectID.OID_StoredProcedureParameterList);		
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodStoredProcedure;
	}
	
	/**
	 * Returns the held list itself; with no setter, parameters are added through it.
	 */
	public RexObjectList getStoredProcedureParameter() {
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
	
	public boolean getUseMultiRecordset() {
		return useMultiRecordset;
	}

	public void setUseMultiRecordset(boolean useMultiRecordset) {
		this.useMultiRecordset = useMultiRecordset;
	}

}
