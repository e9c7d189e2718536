/*
 * Builds a record set's stored-procedure parameter list from a JDBC connection and form data, then
 * fills in parameter types from the database's procedure metadata. The database product name is
 * read from the connection on each build and decides the Oracle-or-other handling of both values
 * and types. In call-SQL mode form values are copied directly into the manager. Otherwise
 * StoredProcedureParameterAdjuster fills the manager first, and the cursor flag or record-set
 * index is set afterwards. Any failure is only printed to standard error.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.common.util.data.parameter.OracleStoredProcedureParameter;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldStoredProcedureParameter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;

public class StoredProcedureParameterBuilder implements RecordSetParameterBuilder {

	private String productName;
	private Connection connection;
	private StoredProcedureParameterManager storedProcedureParameterManager;
	private Log log;

	public StoredProcedureParameterBuilder(Connection connection, StoredProcedureParameterManager storedProcedureParameterManager, Log log) {
		this.connection = connection;
		this.storedProcedureParameterManager = storedProcedureParameterManager;
		this.log = log;
	}

	private String getProductName() {
		return productName;
	}

	/**
	 * Returns the position of the first form parameter that uses an out cursor, or -1 when none
	 * does.
	 */
	private int getUseCursorIndex(FormDataStoredProcedure formDataSP)
	{
		ArrayList<FormFieldStoredProcedureParameter> paramList = formDataSP.getStoredProcedureParameterList();
		int paramCount = paramList.size();
		for(int i=0; i<paramCount; i++)
		{
			if(paramList.get(i).isUseOutCursor())
			{
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public void buildParameters(FormData formData, GlobalParameterManager globalParameterManager, RecordSetView recordSetView) {
		try {

			productName = connection.getMetaData().getDatabaseProductName();
			// The cast assumes the form data is a stored-procedure form; any other kind throws and
			// ends the build in the catch below.
			final FormDataStoredProcedure dataStoredProcedure = (FormDataStoredProcedure) formData;

			if (storedProcedureParameterManager.isCallSQL()) {
				buildParameterValues(dataStoredProcedure.getStoredProcedureParameterList());
				buildParameterTypes();
			}
			else 
			{
				storedProcedureParameterManager.setFunctionName(dataStoredProcedure.getFunctionName()); 
				StoredProcedureParameterAdjuster adjuster = new StoredProcedureParameterAdjuster(storedProcedureParameterManager ,dataStoredProcedure, log);
				adjuster.setProductName(productName);
				adjuster.adjust(globalParameterManager, recordSetView);
				
				// Must run after the adjuster, because the cursor flag is set on the manager entry
				// at the same index the adjuster created.
				if (productName.indexOf("Oracle") != -1) {
					
					int useCursorIndex = getUseCursorIndex(dataStoredProcedure);
					if(useCursorIndex != -1)
					{
						OracleStoredProcedureParameter op = (OracleStoredProcedureParameter) storedProcedureParameterManager.getRecordSetParameterList().get(useCursorIndex);
						op.setUseCursor(true);
					}
				} 
				else 
				{
					storedProcedureParameterManager.setRecordSetIndex(dataStoredProcedure.getRecordsetIndex());
				}
				
				buildParameterTypes();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildParameterValues(ArrayList<FormFieldStoredProcedureParameter> parameterList) {
		JDBCType jdbcType = null;
		if (getProductName().indexOf("Oracle") != -1) {
			jdbcType = JDBCType.Oracle;
		} else {
			jdbcType = JDBCType.UserCustom;
		}
		int count = parameterList.size();
		for (int i = 0; i < count; i++) {
			String value = parameterList.get(i).getValue();
			storedProcedureParameterManager.addStoredProcedureParameter(jdbcType, value);
		}
	}

	/**
	 * Called last in both branches, so the value entries already exist when types are assigned by
	 * position. In call-SQL mode the function name must already be set on the manager, since only
	 * the other branch sets it here. The name is trimmed so surrounding spaces do not defeat the
	 * metadata name match. Null catalog, schema and column patterns ask for every column of the
	 * matching procedures.
	 */
	private void buildParameterTypes() throws Exception {
		String functionName = storedProcedureParameterManager.getFunctionName();
		DatabaseMetaData dbmd = connection.getMetaData();
		dbmd.getUserName();
		functionName = functionName.trim();
		ResultSet rs = dbmd.getProcedureColumns(null, null, functionName, null);
		try {
			StoredProcedureParameterTypeBuilder spParameterTypesBuilder = new StoredProcedureParameterTypeBuilder(productName, rs, storedProcedureParameterManager);
			spParameterTypesBuilder.buildTypes(log);
		} finally {
			// Closed in finally so the metadata cursor is released even if type building fails.
			rs.close();
		}
	}
}
