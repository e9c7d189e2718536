/*
 * Manages stored-procedure parameters in the list inherited from RecordSetParameterManager, adding
 * Oracle or user-custom parameter objects and reading them back by position. It also stores a call
 * text and a record-set index, which it only holds for callers. getOracleCursorIndex locates the
 * cursor parameter by scanning that same list.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.parameter.OracleStoredProcedureParameter;
import com.welnonor.clipreport.common.util.data.parameter.ParameterType;
import com.welnonor.clipreport.common.util.data.parameter.RecordSetParameter;
import com.welnonor.clipreport.common.util.data.parameter.RemainderStoredProcedureParameter;
import com.welnonor.clipreport.common.util.data.parameter.StoredProcedureParameter;

import java.util.ArrayList;

public class StoredProcedureParameterManager extends RecordSetParameterManager{
	
	private String callStatement;	
	/**
	 * Stored as given; nothing in this class reads it.
	 */
	private int recordSetIndex;

	
	public StoredProcedureParameterManager(StatementFunction statementFunction) {
		super(statementFunction);
	}

	
	public StoredProcedureParameterManager(boolean callSQL, StatementFunction statementFunction) {
		super(callSQL, statementFunction);
	}
	
	@Override
	public ParameterType getParameterType() {
		return ParameterType.JDBC;
	}

	

	public String getCallStatement() {
		return callStatement;
	}

	public void setCallStatement(String callStatement) {
		this.callStatement = callStatement;
	}



	public void setRecordSetIndex(int recordSetIndex) {
		this.recordSetIndex = recordSetIndex;
	}

	public int getRecordSetIndex() {
		return recordSetIndex;
	}



	/**
	 * Casts the entry at the zero-based index to StoredProcedureParameter.
	 */
	public StoredProcedureParameter getStoredProcedureParameter(int index) {
		return (StoredProcedureParameter)getRecordSetParameterList().get(index);
	}
	

	/**
	 * Returns the 1-based position of the first parameter that uses a cursor, for example 3 when
	 * it is the third entry, or -1 if none does. Every entry is cast to
	 * OracleStoredProcedureParameter, so the list must hold only that type when this is called.
	 */
	public int getOracleCursorIndex() {
		ArrayList<RecordSetParameter> recordSetParameterList = getRecordSetParameterList();
		int count = recordSetParameterList.size();
		for(int index = 0; index<count; index++){
			OracleStoredProcedureParameter parameter = (OracleStoredProcedureParameter)recordSetParameterList.get(index);
			if(parameter.isUseCursor()){
				return index + 1;
			}
		}
		return -1;
	}
	
	
	
	public void addOracleStoredProcedureParameter(String value, String procedureParameterType) {
		getRecordSetParameterList().add(new OracleStoredProcedureParameter(value, procedureParameterType));
	}
	
	public void addRemainderStoredProcedureParameter(String dataType, String value, String procedureParameterType) {
		getRecordSetParameterList().add(new RemainderStoredProcedureParameter(dataType, value, procedureParameterType));
	}

	
	/**
	 * Only Oracle and UserCustom add a parameter; any other type adds nothing.
	 */
	public void addStoredProcedureParameter(JDBCType type, String value) {
		switch (type) {
		case Oracle:
			addOracleStoredProcedureParameter(value);
			break;
		case UserCustom:
			addRemainderStoredProcedureParameter(value);
			break;
		default: 
			break;
		}
	}
	
	private void addOracleStoredProcedureParameter(String value) {
		getRecordSetParameterList().add(new OracleStoredProcedureParameter(value));
	}
	
	private void addRemainderStoredProcedureParameter(String value) {
		getRecordSetParameterList().add(new RemainderStoredProcedureParameter(value));
	}

}
