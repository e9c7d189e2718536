/*
 * Holds the settings of an SQL data access: the query text, a script type, SQL to run before and
 * after, a recordset index with a multi-recordset flag, and two parameter lists. Every scalar
 * field goes through plain accessors with no checks. The two lists are built when the object is
 * created and have no setters, so they are edited in place through their getters.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.ScriptType;

public class DataAccessMethodSQL extends RexObject
{
	protected String queryString = "";

	/**
	 * JavaScript is the default. Nothing in this class ties the script type to the query or to the
	 * script parameter list.
	 */
	protected ScriptType scriptType = ScriptType.JavaScript;

	protected String preSQL = "";
	protected String postSQL = "";

	protected int recordsetIndex = 0;
	/**
	 * This is a boxed Boolean, so setUseMultiRecordset(null) is stored as is. A caller that
	 * unboxes the getter's result to boolean would then throw NullPointerException.
	 */
	protected Boolean useMultiRecordset = false;

	/**
	 * The casts rely on createObject returning a RexObjectList for these list IDs. Any other type
	 * throws ClassCastException while the object is being built.
	 */
	protected RexObjectList<ScriptParameter> scriptParameterList = (RexObjectList<ScriptParameter>) createObject(ObjectID.OID_ScriptParameterList);
	protected RexObjectList<SQLParameter> sqlParameterList = (RexObjectList<SQLParameter>) createObject(ObjectID.OID_SQLParameterList);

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

	public ScriptType getScriptType() {
		return scriptType;
	}

	public void setScriptType(ScriptType scriptType) {
		this.scriptType = scriptType;
	}

	public String getPreSQL() {
		return preSQL;
	}

	public void setPreSQL(String preSQL) {
		this.preSQL = preSQL;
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

	public Boolean getUseMultiRecordset() {
		return useMultiRecordset;
	}

	public void setUseMultiRecordset(Boolean useMultiRecordset) {
		this.useMultiRecordset = useMultiRecordset;
	}

	public RexObjectList<ScriptParameter> getScriptParameterList() {
		return scriptParameterList;
	}

	public RexObjectList<SQLParameter> getSQLParameterList() {
		return sqlParameterList;
	}

}
