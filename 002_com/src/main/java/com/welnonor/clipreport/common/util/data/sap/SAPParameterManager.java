/*
 * Carries what DBResultSetSAPGenerator needs for one SAP call, besides the function name and
 * parameter list from the superclass. Import parameters go into the inherited list as
 * SAPImportParameter entries. It also holds the output list type (export, changing or table) and a
 * path of SAPResultPath steps whose last name is the result fetched.
 */
package com.welnonor.clipreport.common.util.data.sap;

import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.parameter.ParameterType;
import com.welnonor.clipreport.common.util.data.parameter.SAPImportParameter;

import java.util.ArrayList;

public class SAPParameterManager extends RecordSetParameterManager {
	private ArrayList<SAPResultPath> resultPathList = new ArrayList<SAPResultPath>();
	private String resultSetType;
	
	public SAPParameterManager(StatementFunction statementFunction) {
		super(statementFunction);
	}
	public SAPParameterManager(boolean callSQL, StatementFunction statementFunction) {
		super(callSQL, statementFunction);
	}
	
	@Override
	public ParameterType getParameterType()
	{
		return ParameterType.SAP;
	}
	
	/**
	 * Returned without copying, so changes made through it change this manager's path.
	 */
	public ArrayList<SAPResultPath> getResultPathList() {
		return resultPathList;
	}

	public String getResultSetType() {
		return resultSetType;
	}

	public void setResultSetType(String resultSetType) {
		this.resultSetType = resultSetType;
	}

	public void addSAPImportParameter(String name, String value){
		this.getRecordSetParameterList().add(new SAPImportParameter(name, value));
	}
	
	/**
	 * Name of the last path step, so [ES_DATA, ITEMS] gives ITEMS; empty when no path is set.
	 */
	public String getResultName(){
		int lastIndex = resultPathList.size() -1;
		if(lastIndex >= 0){
			return resultPathList.get(lastIndex).getName();
		}
		
		return "";
	}
}
