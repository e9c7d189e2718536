/*
 * Prepares stored-procedure parameters in one of two modes, chosen by the constructor used. Built
 * with a statement function, it appends one form parameter slot per function parameter and then
 * resolves each slot's value through ParameterManager. Built with a parameter manager, it copies
 * each form parameter's value into the manager and marks it In or Out depending on the database
 * product. adjust is the single entry point and swallows every exception, logging it only when a
 * log was given.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;

import java.util.ArrayList;

public class StoredProcedureParameterAdjuster {
	
	private FormDataStoredProcedure storedProcedure;
	private StatementFunction function;
	private Log log;
	private StoredProcedureParameterManager storedProcedureParameterManager;
	private String productName;
	public StoredProcedureParameterAdjuster(StatementFunction function,FormDataStoredProcedure storedProcedure, Log log)
	{
		this.function = function;
		this.storedProcedure = storedProcedure;
		this.log = log;
	}
	
	public StoredProcedureParameterAdjuster(StoredProcedureParameterManager storedProcedureParameterManager,FormDataStoredProcedure storedProcedure, Log log)
	{
		this.storedProcedureParameterManager = storedProcedureParameterManager;
		this.storedProcedure = storedProcedure;
		this.log = log;
	}
	
	/**
	 * True exactly when the statement-function constructor was used, since that one leaves the
	 * manager null.
	 */
	private boolean isCallSQL()
	{
		if(storedProcedureParameterManager == null) return true;
		return false;
	}
	
	/**
	 * Must be called before adjust in manager mode; the product name is searched for "Oracle", and
	 * a null name throws, which adjust then catches and logs.
	 */
	public void setProductName(String productName)
	{
		this.productName = productName;
	}
	
	public void adjust(GlobalParameterManager globalParameterManager, RecordSetView parent)
	{
		try
		{
			if(isCallSQL())
			{
				adjustFormParameters();
				adjustParameterValues(globalParameterManager, parent);
			}
			else
			{
				adjustStoredProcedureManagerParameters();
			}
		}
		catch (Exception e) {
			if(log != null)
			{
				String message = "StoredProcedureParameterAdjuster adjust error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message,e);
			}
		}
	}
	
	private void adjustFormParameters()
	{
		int parameterCount = function.getParameterCount();
		for(int i=0; i<parameterCount; i++) 
		{
			storedProcedure.addStoredProcedureParameter();
		}			
	}
	
	
	/**
	 * Relies on the manager holding no parameters beforehand, so that index i addresses the entry
	 * just added. On Oracle a parameter becomes Out when it uses an out cursor or its data type is
	 * Unknown, otherwise In; on any other product every parameter is In.
	 */
	private void adjustStoredProcedureManagerParameters()
	{
		ArrayList<FormFieldStoredProcedureParameter> storedProcedureList = storedProcedure.getStoredProcedureParameterList();
		int count = storedProcedureList.size();
		
		JDBCType jdbcType = null;
		
		for(int i=0;i<count;i++)
		{
			boolean isUseCursor = storedProcedureList.get(i).isUseOutCursor();
			 
			if(productName.indexOf("Oracle") != -1) 
			{
				jdbcType = JDBCType.Oracle;
				storedProcedureParameterManager.addStoredProcedureParameter(jdbcType, storedProcedureList.get(i).getValue());
				
				if(isUseCursor || storedProcedureList.get(i).getDataType() == DataType.Unknown)
				{
					storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType("Out");
				}
				else
				{
					storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType("In");
				}		
				
			}
			else
			{
				jdbcType = JDBCType.UserCustom;
				storedProcedureParameterManager.addStoredProcedureParameter(jdbcType, storedProcedureList.get(i).getValue());
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType("In");
			}
		}
	}
	
	/**
	 * Walks the whole form parameter list, pairing slot i with function parameter i. When the link
	 * resolves to null, for example because it has no ?, @, PARAMETER or DATASET prefix, the raw
	 * link text is stored as the value.
	 */
	public void adjustParameterValues(GlobalParameterManager globalParameterManager, RecordSetView parent)
	{
		ArrayList<FormFieldStoredProcedureParameter> storedProcedurePrameterList = storedProcedure.getStoredProcedureParameterList();
		
		int count = storedProcedurePrameterList.size();
		for(int i=0; i<count; i++) 
		{
			FormFieldStoredProcedureParameter spParameter = storedProcedurePrameterList.get(i);
			String link = function.getParameter(i);
			String value = ParameterManager.getParameter(link, storedProcedure, function, globalParameterManager,parent);
			if(value != null)
			{
				spParameter.setValue(value);
			}
			else
			{
				spParameter.setValue(link);
			}
		}
		
		
	}


}
