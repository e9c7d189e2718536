/*
 * Holds the settings of one form data source: its connection name, dataset name and index, filter
 * conditions, and seven kinds of fields (data, running total, formula, report parameter, dataset
 * parameter, group name, group index). Each subclass reports its source kind through getDataType
 * and adds its own settings. getFieldIndex sends a field type and name to the matching lookup,
 * which compares names without regard to case. deleteMe releases every child and nulls each list,
 * so it must be the last call on the instance; after it, the list getters return null and the list
 * lookups throw NullPointerException.
 */
package com.welnonor.clipreport.engine.form.data;

import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGroupIndex;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGroupName;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldReportParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldRunningTotal;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

import java.util.ArrayList;

public abstract class FormData {
	/********************************/
	/* Variables					*/
	/********************************/
	private String connectionName = "";
	private String datasetName = "";
	private int datasetIndex = 0;
	private ArrayList<FormCondition> dataFilterConditionList = new ArrayList<FormCondition>();
	private ArrayList<FormFieldData> dataFieldList = new ArrayList<FormFieldData>();
	private ArrayList<FormFieldRunningTotal> runningTotalFieldList = new ArrayList<FormFieldRunningTotal>();
	private ArrayList<FormFieldFormula> formulaFieldList = new ArrayList<FormFieldFormula>();
	private ArrayList<FormFieldReportParameter> reportParameterList = new ArrayList<FormFieldReportParameter>();

	/**
	 * These three lists are protected rather than private; FormDataSAP and FormDataSQL append to
	 * fieldDataSetParameterList directly.
	 */
	protected ArrayList<FormParameter> fieldDataSetParameterList = new ArrayList<FormParameter>();
	protected ArrayList<FormFieldGroupName> fieldGroupNameList = new ArrayList<FormFieldGroupName>();
	protected ArrayList<FormFieldGroupIndex> fieldGroupIndexList = new ArrayList<FormFieldGroupIndex>();

	/**
	 * Each helper calls deleteMe on every child, then clears and nulls its list. A second call to
	 * deleteMe therefore throws NullPointerException when it reaches the first null list.
	 */
	public void deleteMe() {
		connectionName = null;
		this.deleteAllDataFilterConditionList();
		this.deleteAllDataFieldList();
		this.deleteAllRunningTotalFieldList();
		this.deleteAllFormulaFieldList();
		this.deleteAllReportParameterFieldList();
		this.deleteAllFieldDataSetParameterList();
		this.deleteAllFieldGroupNameList();
		this.deleteAllFieldGroupIndexList();
	}
	private void deleteAllDataFilterConditionList() {
		for(FormCondition c:this.dataFilterConditionList) {
			c.deleteMe();
		}
		this.dataFilterConditionList.clear();
		this.dataFilterConditionList = null;
	}
	private void deleteAllDataFieldList() {
		for(FormFieldData f:this.dataFieldList) {
			f.deleteMe();
		}
		this.dataFieldList.clear();
		this.dataFieldList = null;
	}
	private void deleteAllRunningTotalFieldList() {
		for(FormFieldRunningTotal f:this.runningTotalFieldList) {
			f.deleteMe();
		}
		this.runningTotalFieldList.clear();
		this.runningTotalFieldList = null;
	}
	private void deleteAllFormulaFieldList() {
		for(FormFieldFormula f:this.formulaFieldList) {
			f.deleteMe();
		}
		this.formulaFieldList.clear();
		this.formulaFieldList = null;
	}
	private void deleteAllReportParameterFieldList() {
		for(FormFieldReportParameter p:this.reportParameterList) {
			p.deleteMe();
		}
		this.reportParameterList.clear();	
		this.reportParameterList = null;
	}
	private void deleteAllFieldDataSetParameterList() {
		for(FormParameter p:this.fieldDataSetParameterList) {
			p.deleteMe();
		}
		this.fieldDataSetParameterList.clear();	
		this.fieldDataSetParameterList = null;
	}
	private void deleteAllFieldGroupNameList() {
		for(FormFieldGroupName g:this.fieldGroupNameList) {
			g.deleteMe();
		}
		this.fieldGroupNameList.clear();
		this.fieldGroupNameList = null;
	}
	private void deleteAllFieldGroupIndexList() {
		for(FormFieldGroupIndex g:this.fieldGroupIndexList) {
			g.deleteMe();
		}
		this.fieldGroupIndexList.clear();
		this.fieldGroupIndexList = null;
	}
	
	/********************************/
	/* User Method					*/
	/********************************/	
	public String getConnectionName() {
		return this.connectionName;
	}
	/**
	 * A null connection stores the empty string, the field's initial value. The String overload
	 * below stores whatever it is given, null included.
	 */
	public void setConnectionName(Connection conn) {
		if(conn!=null) {
			this.connectionName = conn.getName();
		}else {
			this.connectionName = "";
		}
	}
	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}
	public String getDataSetName() {
		return this.datasetName;
	}
	public void setDataSetName(String dataSetName) {
		this.datasetName = dataSetName;
	}
	public int getDataSetIndex() {
		return this.datasetIndex;
	}
	public void setDataSetIndex(int datasetIndex) {
		this.datasetIndex = datasetIndex;
	}
	/**
	 * These getters return the live list held by this object, not a copy, so callers that add or
	 * remove entries change this form directly.
	 */
	public ArrayList<FormCondition> getDataConditionFilterList() {
		return this.dataFilterConditionList;
	}
	public ArrayList<FormFieldData> getDataFieldList() {
		return this.dataFieldList;
	}
	public ArrayList<FormFieldRunningTotal> getRunningTotalFieldList() {
		return this.runningTotalFieldList;
	}
	public ArrayList<FormFieldFormula> getFormulaFieldList() {
		return this.formulaFieldList;
	}
	public ArrayList<FormFieldReportParameter> getReportParameterFieldList() {
		return this.reportParameterList;
	}
	public abstract FormDataType getDataType();

	public ArrayList<FormParameter> getFieldDataSetParameterList() {
		return this.fieldDataSetParameterList;
	}
	public ArrayList<FormFieldGroupName> getGroupNameFieldList() {
		return this.fieldGroupNameList;
	}
	public ArrayList<FormFieldGroupIndex> getGroupIndexFieldList() {
		return this.fieldGroupIndexList;
	}
	/**
	 * Data, report parameter, running total and formula lookups return the index stored on the
	 * matched field. Group name, group index and dataset parameter lookups return the field's
	 * position in its list. A type with no case here, or a name with no match, yields -1. A null
	 * type throws NullPointerException at the switch, and a null name throws as soon as the chosen
	 * list has an element to compare.
	 */
	public int getFieldIndex(FormFieldType type, String name) {
		switch(type) {
		case Data:
			return getDataFieldIndex(name);
		case ReportParameter:
			return getReportParameterFieldIndex(name);
		case RunningTotal:
			return getRunningTotalFieldIndex(name);
		case Formula:
			return getFormulaFieldIndex(name);				
		case GroupName:
			return getGroupNameFieldIndex(name);
		case GroupIndex:
			return getGroupIndexFieldIndex(name);
		case DataSetParameter:
			return getDataSetParameterFieldIndex(name);
		default:
			return -1;
		}
	}
	/**
	 * Matching stops at the first hit, so names that differ only in case resolve to the earlier
	 * field. With fields "Amt" (index 3) and "AMT" (index 7), looking up "amt" gives 3.
	 */
	private int getDataFieldIndex(String fieldName) {
		for(FormFieldData f:this.dataFieldList) {
			if(fieldName.equalsIgnoreCase(f.getName())) {
				return f.getIndex();					
			}
		}
		return -1;
	}
	private int getRunningTotalFieldIndex(String fieldName) {
		for(FormFieldRunningTotal rt:this.runningTotalFieldList) {
			if(fieldName.equalsIgnoreCase(rt.getName())) {
				return rt.getIndex();					
			}
		}
		return -1;
	}
	private int getFormulaFieldIndex(String fieldName) {
		for(FormFieldFormula f:this.formulaFieldList) {
			if(fieldName.equalsIgnoreCase(f.getName())) {
				return f.getIndex();					
			}
		}
		return -1;
	}			
	private int getReportParameterFieldIndex(String fieldName) {
		for(FormFieldReportParameter rp:this.reportParameterList) {
			if(fieldName.equalsIgnoreCase(rp.getName())) {
				return rp.getIndex();					
			}
		}
		return -1;
	}
	/**
	 * This returns the list position itself, not a stored index. With parameters named "A" and
	 * "b", looking up "B" gives 1.
	 */
	private int getDataSetParameterFieldIndex(String fieldName) {
		int cnt = this.fieldDataSetParameterList.size();
		for(int i=0;i<cnt;i++) {
			if(fieldName.equalsIgnoreCase(this.fieldDataSetParameterList.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}
	private int getGroupNameFieldIndex(String fieldName) {
		int cnt = this.fieldGroupNameList.size();
		for(int i=0;i<cnt;i++) {
			if(fieldName.equalsIgnoreCase(this.fieldGroupNameList.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}			
	private int getGroupIndexFieldIndex(String fieldName) {
		int cnt = this.fieldGroupIndexList.size();
		for(int i=0;i<cnt;i++) {
			if(fieldName.equalsIgnoreCase(this.fieldGroupIndexList.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}


	/**
	 * Builds a new list in field order, so position i lines up with getDataFieldXPathList and with
	 * getDataFieldList.
	 */
	public ArrayList<String> getDataFieldNameList(){
		ArrayList<String> list = new ArrayList<String>();			
		for(FormFieldData f:this.dataFieldList) {
			list.add(f.getName());
		}
		return list;
	}

	public ArrayList<String> getDataFieldXPathList(){
		ArrayList<String> list = new ArrayList<String>();			
		for(FormFieldData f:this.dataFieldList) {
			list.add(f.getXMLPath());
		}
		return list;
	}
}
