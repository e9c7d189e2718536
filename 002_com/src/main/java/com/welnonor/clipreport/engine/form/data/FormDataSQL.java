/*
 * SQL data source form that holds the query text, pre- and post-SQL text, a script type, a record
 * set index and a multi-record-set flag. It adds three lists of its own (script parameters, SQL
 * parameters and prepared replace entries) to the inherited dataset parameters. Parameters are
 * added through add methods and read back by count and index. The deleteAll methods call each
 * parameter's deleteMe and clear the list but leave it usable. isPrepared reports whether any
 * dataset parameter is prepared, and getPreparedValues turns the prepared replace entries into
 * "index,value" strings.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.util.FormPreparedReplaceInfo;

import java.util.ArrayList;

public class FormDataSQL extends FormData {
	/********************************/
	/* Variables					*/
	/********************************/
	private String queryString = "";
	private ScriptType scriptType = ScriptType.NotScript;
	private String preSQL = "";
	private String postSQL = "";
	private int recordsetIndex = 0;
	private Boolean useMultiRecordset = false;		
	private ArrayList<FormParameter> scriptParameterList = new ArrayList<FormParameter>();
	private ArrayList<FormParameter> sqlParameterList = new ArrayList<FormParameter>();
	private ArrayList<FormPreparedReplaceInfo> preparedParameterList = new ArrayList<FormPreparedReplaceInfo>();

	/********************************/
	/* Override Method				*/
	/********************************/
	@Override
	public void deleteMe() {
		// The base release runs first and nulls the inherited lists. The script and SQL parameter
		// lists are then emptied but stay non-null.
		super.deleteMe();
		this.deleteAllScriptParameter();
		this.deleteAllSQLParameter();
	}
	@Override
	public FormDataType getDataType() {
		return FormDataType.SQL;
	}

	/********************************/
	/* User Method					*/
	/********************************/	
	public String getQueryString() {
		return this.queryString;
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
		return this.preSQL;
	}
	public void setPreSQL(String preSQL) {
		this.preSQL = preSQL;
	}
	public String getPostSQL() {
		return this.postSQL;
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
	public int getFieldDataSetParameterCount() {
		return this.fieldDataSetParameterList.size();
	}
	/**
	 * Reads the inherited list directly; an index outside 0 to count minus one throws
	 * IndexOutOfBoundsException from ArrayList.
	 */
	public FormParameter getFieldDataSetParameter(int index) {
		return this.fieldDataSetParameterList.get(index);
	}
	public void addFieldDataSetParameter(String name, String value, DataType dataType, boolean isNull, int linkFieldIndex, FormFieldType linkFieldType) {
		FormParameter p = new FormParameter();
		p.setName(name);
		p.setValue(value);
		p.setDataType(dataType);
		p.setIsNull(isNull);
		p.setLinkFieldIndex(linkFieldIndex);
		p.setLinkFieldType(linkFieldType);
		this.fieldDataSetParameterList.add(p);
	}
	/**
	 * This clears the inherited list without nulling it, unlike the base release, so parameters
	 * can be added again afterwards.
	 */
	public void deleteAllFieldDataSetParameter() {
		for(FormParameter p:this.fieldDataSetParameterList) {
			p.deleteMe();
		}
		this.fieldDataSetParameterList.clear();
	}
	public int getScriptParameterCount() {
		return this.scriptParameterList.size();
	}
	public FormParameter getScriptParameter(int index) {
		return this.scriptParameterList.get(index);
	}
	/**
	 * Only a name and a value are set here; the data type and null flag are not touched.
	 */
	public void addScriptParameter(String name, String value) {
		FormParameter p = new FormParameter();
		p.setName(name);
		p.setValue(value);
		this.scriptParameterList.add(p);
	}
	public void deleteAllScriptParameter() {
		for(FormParameter p:this.scriptParameterList) {
			p.deleteMe();
		}
		this.scriptParameterList.clear();
	}
	public int getSQLParameterCount() {
		return this.sqlParameterList.size();
	}
	public FormParameter getSQLParameter(int index) {
		return this.sqlParameterList.get(index);	
	}
	/**
	 * Entries keep insertion order, and getPreparedValues preserves that order.
	 */
	public void addPreparedReplaceInfo(int indexOf, String replaceValue) {
		FormPreparedReplaceInfo p = new FormPreparedReplaceInfo();
		p.setIndexOf(indexOf);
		p.setReplaceValue(replaceValue);
		this.preparedParameterList.add(p);
	}
	public ArrayList<FormPreparedReplaceInfo> getPreparedReplaceInfoList(){
		return this.preparedParameterList;
	}
	/**
	 * Each entry becomes its index, a comma and its replace value: indexOf 12 with the value "abc"
	 * gives "12,abc".
	 */
	public ArrayList<String> getPreparedValues(){
		ArrayList<String> pValList = new ArrayList<String>();
		int size = this.preparedParameterList.size();
		for(int i=0;i<size;i++) {
			FormPreparedReplaceInfo p = this.preparedParameterList.get(i);
			pValList.add(new StringBuilder().append(p.getIndexOf()).append(",").append(p.getReplaceValue()).toString());
		}
		return pValList;
	}
	public void clearPreparedParameterList() {
		this.preparedParameterList.clear();
	}
	public void setPreparedValues(ArrayList<String> pValList) {
		int size = preparedParameterList.size();
		for(int i=0;i<size;i++) {
			FormPreparedReplaceInfo p = preparedParameterList.get(i);
			pValList.add(p.getReplaceValue());
		}
		
	}
	/**
	 * The xmlPath argument is stored through setValue, so it is the parameter's value rather than
	 * a separate path field.
	 */
	public void addSQLParameter(String name, String xmlPath, DataType dataType, boolean isNull) {
		FormParameter p = new FormParameter();
		p.setName(name);
		p.setValue(xmlPath);
		p.setDataType(dataType);
		p.setIsNull(isNull);
		this.sqlParameterList.add(p);
	}
	public void deleteAllSQLParameter() {
		for(FormParameter p:this.sqlParameterList) {
			p.deleteMe();
		}
		this.sqlParameterList.clear();
	}
	/**
	 * Scans only the dataset parameter list, not the script or SQL parameters, and returns at the
	 * first prepared parameter; an empty list gives false.
	 */
	public boolean isPrepared() {
		for(FormParameter p:this.fieldDataSetParameterList) {
			if(p.isPreparedParameter()) {
				return true;
			}
		}
		return false;
		
	}
}
