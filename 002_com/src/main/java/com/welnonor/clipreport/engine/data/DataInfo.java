/*
 * Holds the data context one report run shares: the parameter storage, a stack of global parameter
 * managers, the connection and record set managers, global functions and a print timestamp. The
 * stack starts with one manager, and the top one is always the current one, so pushes with
 * addGlobalParameterManager and pops with removeGlobalParameterManager must pair up. Common and
 * report lists for connections and parameters are kept apart, and clearReportInfo resets only the
 * report ones.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.engine.data.connection.ConnectionManager;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.data.parameter.OOFParameterStorage;
import com.welnonor.clipreport.engine.data.recordset.RecordSetManager;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.oof.connection.OOFConnection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Stack;

public class DataInfo {
	
	// 리포트 데이터정보
	private OOFParameterStorage		oofParameterStorage	= new OOFParameterStorage();
	/**
	 * Popping the last manager leaves the stack empty, and then getGlobalParameterManager's
	 * lastElement throws NoSuchElementException.
	 */
	private Stack<GlobalParameterManager> globalParameterManagerList;
	private ConnectionManager		connectionManager;
	private RecordSetManager		recordSetManager;
	private String printDateTime;
	private ArrayList<FormGlobalFunction> globalFunctionlist;
	
	public DataInfo() {
		globalParameterManagerList = new Stack<GlobalParameterManager>();
		globalParameterManagerList.push(new GlobalParameterManager());
		
		connectionManager = new ConnectionManager();
		recordSetManager = new RecordSetManager();
		initPrintDateTime();
		globalFunctionlist = null;
	}
	
	/**
	 * After this the manager stack is null, so the object must not be used again.
	 */
	public void deleteMe(){
		oofParameterStorage.deleteMe();
		globalParameterManagerList.clear();
		connectionManager.deleteMe();
		recordSetManager.deleteMe();

		globalParameterManagerList = null;
	}

	/**
	 * Captured once, at construction, in the default time zone, so each output of one DataInfo
	 * shows the same print time.
	 */
	private void initPrintDateTime() {
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		printDateTime = dataFormat.format(new Date());
	}
	
	public OOFParameterStorage getOofParameterStorage() {
		return oofParameterStorage;
	}
	
	public GlobalParameterManager getGlobalParameterManager() {
		return globalParameterManagerList.lastElement();
	}
	
	public ConnectionManager getConnectionManager() {
		return connectionManager;
	}
	
	public void setCommonConnectionList(ArrayList<OOFConnection> connectionList) {
		connectionManager.setCommonConnectionList(connectionList);
	}
	
	public void clearReportInfo() {
		connectionManager.clearReportConnectionList();
		oofParameterStorage.clearReportParameterList();
	}
	
	public void setReportConnectionList(ArrayList<OOFConnection> connectionList) {
		connectionManager.setReportConnectionList(connectionList);
	}
	
	public void setCommonParameterFieldList(ArrayList<OOFField> fieldList, String fieldListType) {
		oofParameterStorage.setCommonParameterList(fieldList, fieldListType);
	}
	
	public void setReportParameterFieldList(ArrayList<OOFField> fieldList, String fieldListType) {
		oofParameterStorage.setReportParameterList(fieldList, fieldListType);
	}
	
	public String getPrintDateTime() {
		return printDateTime;
	}
	
	
	/**
	 * The current manager is emptied and then refilled with every parameter name. Each gets ""
	 * when clearParameter is set and its default value otherwise. Only after that is the rebuilt
	 * manager handed to the parameter storage's adjust.
	 */
	public void setGlobalParameters(ArrayList<FormFieldGlobalParameter> globalParameterFieldList, boolean clearParameter) {
		GlobalParameterManager globalParameterManager = getGlobalParameterManager();
		globalParameterManager.deleteAllParameters();
		
		for (FormFieldGlobalParameter gp : globalParameterFieldList) {
			if (clearParameter)
				globalParameterManager.addParameter(gp.getName(), "");
			else
				globalParameterManager.addParameter(gp.getName(), gp.getDefaultValue());
		}
		oofParameterStorage.adjust(globalParameterManager);
	}
	
	public void setGolbalFunctionList(ArrayList<FormGlobalFunction> functionList) { 
		
		globalFunctionlist = functionList;
	}
	
	public ArrayList<FormGlobalFunction> getGlobalFunctionList() {
		return globalFunctionlist;
	}
	
	
	/**
	 * Nothing is deleted here. Defaults are added first, and then each subreport parameter
	 * overwrites the value of the same name. The work is done on whichever manager is on top of
	 * the stack.
	 */
	public void setSubReportGlobalParameters(ArrayList<FormFieldGlobalParameter> globalParameterFieldList, ArrayList<FormSubReportGlobalParam> paramList) {

		GlobalParameterManager globalParameterManager = getGlobalParameterManager();
		
		for (FormFieldGlobalParameter gp : globalParameterFieldList) {
			globalParameterManager.addParameter(gp.getName(), gp.getDefaultValue());
		}
		
		for (FormSubReportGlobalParam param : paramList) {
			globalParameterManager.setValue(param.getName(), param.getValue());
		}
	}
	
	
	public void addGlobalParameterManager() {
		globalParameterManagerList.push(new GlobalParameterManager());
	}
	
	public void removeGlobalParameterManager() {
		globalParameterManagerList.pop();
	}

	public RecordSetManager getRecordSetManager() {
		return recordSetManager;
	}
	
	public String[] toArrayCommonWithReportParameterNames() {
		return toArrayCommonWithReportParameterByAttribute("Name");
	}

	public String[] toArrayCommonWithReportParameterValues() {
		return toArrayCommonWithReportParameterByAttribute("Value");		
	}

	/**
	 * Common parameters fill the front and report parameters follow. For example, 2 common and 3
	 * report parameters give indices 0 to 1 and 2 to 4, so the name and value arrays line up by
	 * index. Any attribute other than "Name" yields values.
	 */
	private String[] toArrayCommonWithReportParameterByAttribute(String attribute) {
		int commonParameterCount = oofParameterStorage.getCommonParameterCount();
		int reportParameterCount = oofParameterStorage.getReportParameterCount();
		int totalCount = commonParameterCount + reportParameterCount;
		String[] arr = new String[totalCount];
		int addIndex = 0;
		
		for(int i=0;i<commonParameterCount;i++){
			OOFField f = oofParameterStorage.getCommonField(i);
			if(attribute.equals("Name")) arr[addIndex++] = f.getName();
			else arr[addIndex++] = f.getValue();
		}

		for(int i=0;i<reportParameterCount;i++){
			OOFField f = oofParameterStorage.getReportField(i);
			if(attribute.equals("Name")) arr[addIndex++] = f.getName();
			else arr[addIndex++] = f.getValue();
		}
		
		return arr;
	}
}
