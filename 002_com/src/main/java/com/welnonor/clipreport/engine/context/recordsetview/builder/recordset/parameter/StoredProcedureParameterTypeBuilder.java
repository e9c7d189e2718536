/*
 * Assigns parameter kinds and SQL type names to the entries of a stored-procedure parameter
 * manager by walking a JDBC procedure-columns result set row by row. There are four walkers,
 * chosen by call-SQL mode and by whether the product name contains "Oracle". Each keeps a counter
 * of manager entries and advances it only for certain column kinds, so entries line up with
 * metadata rows by position. The result set is read but never closed here; the caller owns it. Any
 * exception stops the walk at that row and is logged only when a log is supplied.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

public class StoredProcedureParameterTypeBuilder {
	private String productName;
	private ResultSet rs;
	private StoredProcedureParameterManager storedProcedureParameterManager;

	public StoredProcedureParameterTypeBuilder(String productName, ResultSet rs, StoredProcedureParameterManager storedProcedureParameterManager) {
		this.productName = productName;
		this.rs = rs;
		this.storedProcedureParameterManager = storedProcedureParameterManager;
	}

	/**
	 * The walkers only address existing entries by index and never add them, except for the return
	 * cursor appended in the Oracle call-SQL case.
	 */
	public void buildTypes(Log log) {
		try

		{
			if (storedProcedureParameterManager.isCallSQL()) {
				buildCallSPParameterTypes(log);
			} else {
				buildSPParameterTypes(log);
			}
		}

		catch (Exception e) {
			if(log != null)
			{
				String message = "StoredProcedureParameterTypeBuilder buildTypes error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message,e);
			}
		}

	}

	private void buildCallSPParameterTypes(Log log) throws Exception {
		if (productName.indexOf("Oracle") != -1) {
			buildCallSPParameterForOracleTypes(log);
		} else {
			buildCallSPParameterForRemainderTypes(log);
		}
	}

	/**
	 * Call SQL 사용시 저장프로시어 파라미터 타입 세팅 ( 오라클 일때만 사용 )
	 */
	private void buildCallSPParameterForOracleTypes(Log log) throws Exception {
		int i = 0;
		String parameterType = "";
		String dataType = "";
		rs.getMetaData();
		while (rs.next()) {
			// Column 5 of a procedure-columns row is the column kind and column 7 the SQL type
			// name, as defined by JDBC.
			dataType = rs.getString(7);
			// Only In rows set a type and advance the entry counter here. Out, InOut and other
			// rows leave the counter where it is, so the next In row fills the following entry.
			switch (rs.getInt(5)) {
			case DatabaseMetaData.procedureColumnUnknown:
				parameterType = "Unknown";
				break;
			case DatabaseMetaData.procedureColumnIn: {
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			}
			case DatabaseMetaData.procedureColumnInOut:
				parameterType = "InOut";
				break;
			case DatabaseMetaData.procedureColumnResult:
				parameterType = "Result";
				break;
			case DatabaseMetaData.procedureColumnOut:
				parameterType = "Out";
				break;
			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}

		// prototype 함수가 없으면 Out 파라미터(return_cursor)를 추가한다.
		if (storedProcedureParameterManager.getStatementFunction().getFunction("prototype") == null && storedProcedureParameterManager.isCallSQL()) {
			// Runs after the walk, so the new entry is last: an Oracle Out entry with an empty
			// value is appended to the manager and named return_cursor in the statement function's
			// parameter list.
			storedProcedureParameterManager.addOracleStoredProcedureParameter("", "Out");
			storedProcedureParameterManager.getStatementFunction().addParameter("return_cursor");
		}
	}

	/**
	 * Call SQL 사용시 저장프로시어 파라미터 타입 세팅
	 */
	private void buildCallSPParameterForRemainderTypes(Log log) throws Exception {
		int i = 0;
		String parameterType = "";
		rs.getMetaData();
		boolean checkReturnType = true;
		while (rs.next()) 
		{
			// Only the first Return row is skipped, through checkReturnType; later Return rows
			// reach the switch and are ignored there. Example: rows Return, In VARCHAR, Out
			// INTEGER give entry 0 In/VARCHAR and entry 1 Out/INTEGER.
			String name = getParameterType(rs.getInt(5));
			if (name.equalsIgnoreCase("RETURN") && checkReturnType)// 첫번째 RETURN 타입은 무시한다.
			{ 
				checkReturnType = false;
				continue; 
			} 
			
			int type = rs.getInt(5);
			String dataType = rs.getString(7);
			switch (type) 
			{
			case DatabaseMetaData.procedureColumnUnknown:
				parameterType = "Unknown";
				break;
			case DatabaseMetaData.procedureColumnIn:
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			case DatabaseMetaData.procedureColumnInOut:
				// InOut rows advance the counter without setting anything, so that entry keeps
				// whatever type and data type it already had.
				parameterType = "InOut";
				i++;
				break;
			case DatabaseMetaData.procedureColumnResult:
				parameterType = "Result";
				break;
			case DatabaseMetaData.procedureColumnOut:
				parameterType = "Out";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}
	}

	/**
	 * 저장프로시저 결과셋 생성 시 파라미터 타입 세팅
	 */
	private void buildSPParameterTypes(Log log) throws Exception {
		if (productName.indexOf("Oracle") != -1) {
			buildSPParameterForOracleTypes(log);
		} else {
			buildSPParameterForRemainderTypes(log);
		}
	}

	/**
	 * 저장프로시저 결과셋 생성 시 파라미터 타입 세팅 ( 오라클 일때만 사용 )
	 */
	private void buildSPParameterForOracleTypes(Log log) throws Exception {
		int i = 0;
		String parameterType = "";
		String dataType = "";
		rs.getMetaData();
		while (rs.next()) {

			dataType = rs.getString(7);
			// Unlike the call-SQL Oracle walker, Out rows here also claim an entry, but they set
			// only the parameter kind and not the data type.
			switch (rs.getInt(5)) {
			case DatabaseMetaData.procedureColumnUnknown:
				parameterType = "Unknown";
				break;
			case DatabaseMetaData.procedureColumnIn: {
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			}
			case DatabaseMetaData.procedureColumnInOut:
				parameterType = "InOut";
				break;
			case DatabaseMetaData.procedureColumnResult:
				parameterType = "Result";
				break;
			case DatabaseMetaData.procedureColumnOut: {
				parameterType = "Out";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				i++;
				break;
			}
			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}

	}

	/**
	 * 저장프로시저 결과셋 생성 시 파라미터 타입 세팅
	 */
	private void buildSPParameterForRemainderTypes(Log log) throws Exception {
		int i = 0;
		String parameterType = "";
		rs.getMetaData();
		boolean checkReturnType = true;
		while (rs.next()) {

			String name = getParameterType(rs.getInt(5));
			if (name.equalsIgnoreCase("RETURN") && checkReturnType)// 첫번째 RETURN 타입은 무시한다.
			{ 
				checkReturnType = false;
				continue; 
			} 
			
			int type = rs.getInt(5);
			String dataType = rs.getString(7);
			switch (type) {
			case DatabaseMetaData.procedureColumnUnknown:
				parameterType = "Unknown";
				break;
			case DatabaseMetaData.procedureColumnIn:
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			case DatabaseMetaData.procedureColumnInOut:
				// Here InOut rows do not advance the counter, unlike the call-SQL walker for other
				// products, so the next In or Out row takes the same entry.
				parameterType = "InOut";
				break;
			case DatabaseMetaData.procedureColumnResult:
				parameterType = "Result";
				break;
			case DatabaseMetaData.procedureColumnOut:
				parameterType = "Out";
				storedProcedureParameterManager.getStoredProcedureParameter(i).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(i).setDataType(dataType);
				i++;
				break;
			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}
	}

	/**
	 * Maps a JDBC column-kind code to its name and falls back to "Unknown" for any code not
	 * listed; the walkers use it only to spot Return rows.
	 */
	private String getParameterType(int type) {
		String typeName = "";
		switch (type) {
		case DatabaseMetaData.procedureColumnUnknown:
			typeName = "Unknown";
			break;
		case DatabaseMetaData.procedureColumnIn:
			typeName = "In";
			break;
		case DatabaseMetaData.procedureColumnInOut:
			typeName = "InOut";
			break;
		case DatabaseMetaData.procedureColumnResult:
			typeName = "Result";
			break;
		case DatabaseMetaData.procedureColumnOut:
			typeName = "Out";
			break;
		case DatabaseMetaData.procedureColumnReturn:
			typeName = "Return";
			break;
		default:
			typeName = "Unknown";
			break;
		}
		return typeName;

	}

}
