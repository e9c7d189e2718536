/*
 * Holds the settings of an SQL data access method: query text, pre and post SQL, a script type,
 * recordset options and two parameter lists. Defaults are empty strings, zero and false.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataAccessMethodSQL extends RexObject {

	protected String queryString;
	protected int scriptType;
	protected String preSQL;
	protected String postSQL;
	protected int recordsetIndex;
	protected boolean useMultiRecordset;
	protected RexObjectList scriptParameterList;
	protected RexObjectList sqlParameterList;

	public DataAccessMethodSQL() {		
		queryString = "";				
		scriptType = 0;				
		preSQL = "";			
		postSQL = "";		
		recordsetIndex = 0;	
		useMultiRecordset = false;		
		// Both lists come through createObject, so their parent is this object; DataObjectFactory
		// maps each id to a plain RexObjectList, which the cast expects, and a null result would
		// leave the field null.
		scriptParameterList = (RexObjectList)createObject(ObjectID.OID_ScriptParameterList);
		sqlParameterList = (RexObjectList)createObject(ObjectID.OID_SQLParameterList);
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodSQL;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public int getScriptType() {
		return scriptType;
	}

	public void setScriptType(int scriptType) {
		this.scriptType = scriptType;
	}

	public String getPreSQL() {
		return preSQL;
	}

	public void setPreSQL(String PreSQL) {
		this.preSQL = PreSQL;
	}

	public String getPostSQL() {
		return postSQL;
	}

	public void setPostSQL(String postSQL) {
		this.postSQL = postSQL;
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

	/**
	 * Returns the list held by this object itself; no setter exists for either list, so parameters
	 * can only be added through the returned list.
	 */
	public RexObjectList getScriptParameterList() {
		return scriptParameterList;
	}

	public RexObjectList getSQLParameterList() {
		return sqlParameterList;
	}
}
