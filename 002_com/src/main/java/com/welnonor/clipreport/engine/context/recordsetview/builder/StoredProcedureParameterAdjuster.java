/*
 * Reconciles stored-procedure form parameters with a call, in one of two modes fixed by the
 * constructor used. With a StatementFunction and no manager, it appends one blank form parameter
 * per statement parameter. It then sets each one's value by resolving the statement's parameter
 * text through ParameterManager. With a StoredProcedureParameterManager, it registers each form
 * parameter in the manager with a JDBC type and an In/Out direction chosen from the product name.
 * In that mode setProductName must be called before adjust, because a null name throws; the
 * exception is then logged, not thrown.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;

import java.util.ArrayList;

public class StoredProcedureParameterAdjuster{
	
	/**
	 * Null only when built from a StatementFunction, which is what selects the first mode.
	 */
	private StoredProcedureParameterManager storedProcedureParameterManager;
	private StatementFunction function;
	private FormDataStoredProcedure storedProcedure;
	private Log log;
	/**
	 * Database product name, tested for "Oracle" case-sensitively.
	 */
	private String productName;
	
	public StoredProcedureParameterAdjuster(StatementFunction function,	FormDataStoredProcedure storedProcedure, Log log){
		
		this.function = function;
		this.storedProcedure = storedProcedure;
		this.log = log;
	}
	
	public StoredProcedureParameterAdjuster(StoredProcedureParameterManager storedProcedureParameterManager, FormDataStoredProcedure storedProcedure, Log log){
		
		this.storedProcedureParameterManager = storedProcedureParameterManager;
		this.storedProcedure = storedProcedure;
		this.log = log;
	}
	
	private boolean isCallSQL(){
		
		if(storedProcedureParameterManager == null){
			return true; 
		}
		return false;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}
		
	public void adjust(GlobalParameterManager globalParameterManager, RecordSetView recordSetView){
	
		// Exceptions are printed and, when a log is present, logged with their message. The caller
		// never sees them.
		try{
			if(isCallSQL()){
				adjustFormParameters();
				adjustParameterValues(globalParameterManager, recordSetView);
			}else{
				adjustStoredProcedureManagerParameters();
			}			
		}catch (Exception e) {
			e.printStackTrace();
			if(log != null){
				log.error(e.getMessage(), e);
			}
		}
		
	}
	
	/**
	 * Appends without clearing, so any existing form parameters stay ahead of the new blank ones.
	 */
	private void adjustFormParameters(){
		
		int count = function.getParameterCount();
		for (int index = 0; index < count; index++) {
			storedProcedure.addStoredProcedureParameter();
		}
	}
	
	/**
	 * The manager should start empty, because each new entry is addressed by the loop index right
	 * after it is added. On Oracle, a parameter is "Out" when it uses an out cursor or has
	 * DataType.Unknown, and "In" otherwise. Every non-Oracle parameter is "In" with type
	 * UserCustom.
	 */
	private void adjustStoredProcedureManagerParameters(){
		boolean isUseCursor;
		ArrayList<FormFieldStoredProcedureParameter> list = storedProcedure.getStoredProcedureParameterList();
		int count = list.size();
		for (int index = 0; index < count; index++) {
			isUseCursor = list.get(index).isUseOutCursor();
			if(productName.indexOf("Oracle") != -1){
				storedProcedureParameterManager.addStoredProcedureParameter(
						JDBCType.Oracle, list.get(index).getValue());
				if(isUseCursor == false && list.get(index).getDataType() != DataType.Unknown){
					storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType("In");	
				}else{
					storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType("Out");	
				}				
			}else{
				storedProcedureParameterManager.addStoredProcedureParameter(
						JDBCType.UserCustom, list.get(index).getValue());
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType("In");
			}
		}
	}

	/**
	 * Walks the form list by index and reads the statement parameter at the same index. A null
	 * result means the text was not a '?' or '@' reference, so the raw text is stored. Example:
	 * "'ABC'" is kept as written, while "{?CODE}" becomes the global value.
	 */
	public void adjustParameterValues(
			GlobalParameterManager globalParameterManager, RecordSetView recordSetView){

		String parameter;
		String value;
		FormFieldStoredProcedureParameter spParameter;

		ArrayList<FormFieldStoredProcedureParameter> storedProcedurePrameterList = storedProcedure
				.getStoredProcedureParameterList();
		int count = storedProcedurePrameterList.size();
		for (int index = 0; index < count; index++) {
			spParameter = storedProcedurePrameterList.get(index);
			parameter = function.getParameter(index);
			value = ParameterManager.getParameter(parameter, storedProcedure,
					function, globalParameterManager, recordSetView);
			if (value != null) {
				spParameter.setValue(value);
			} else {
				spParameter.setValue(parameter);
			}
		}
	}
}
