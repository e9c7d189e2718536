/*
 * Fills a StoredProcedureParameterManager from stored-procedure form data using a JDBC connection.
 * It first reads the database product name from connection metadata, which later decides the
 * Oracle or custom JDBC type and cursor handling. In the call-SQL case it adds form values
 * directly. Otherwise it delegates registration to StoredProcedureParameterAdjuster, then marks
 * the Oracle cursor parameter or sets the record-set index. Both paths finish by reading procedure
 * column metadata to assign parameter types.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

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

	private Connection connection;

	private StoredProcedureParameterManager storedProcedureParameterManager;

	private Log log;
	
	private String productName;

	public StoredProcedureParameterBuilder(Connection connection,
			StoredProcedureParameterManager storedProcedureParameterManager, Log log) {
		this.connection = connection;
		this.storedProcedureParameterManager = storedProcedureParameterManager;
		this.log = log;
	}

	private String getProductName() {
		return this.productName;
	}

	/**
	 * Returns the position of the first parameter flagged to use an out cursor, or -1 when none
	 * is.
	 */
	private int getUseCursorIndex(FormDataStoredProcedure dataStoredProcedure) {
		ArrayList<FormFieldStoredProcedureParameter> list = dataStoredProcedure.getStoredProcedureParameterList();
		int count = list.size();
		for (int index = 0; index < count; index++) {
			if(list.get(index).isUseOutCursor()){
				return index;
			}
		}
		return -1;
	}

	@Override
	public void buildParameters(FormData formData,
			GlobalParameterManager globalParameterManager,
			RecordSetView recordSetView) {
		
		try {
			// Read first because both branches, and the adjuster, test it.
			productName = connection.getMetaData().getDatabaseProductName();
			FormDataStoredProcedure dataStoredProcedure = (FormDataStoredProcedure) formData;
			
			if(storedProcedureParameterManager.isCallSQL()){
				buildParameterValues(dataStoredProcedure.getStoredProcedureParameterList());
				buildParameterTypes();
			}else{
				
				storedProcedureParameterManager.setFunctionName(dataStoredProcedure.getFunctionName());
				
				StoredProcedureParameterAdjuster adjuster = new StoredProcedureParameterAdjuster(storedProcedureParameterManager, 
						dataStoredProcedure, log);				
				adjuster.setProductName(productName);
				adjuster.adjust(globalParameterManager, recordSetView);
				
				// The cursor position from the form list is reused as a position in the manager's
				// list. This holds because the adjuster adds one manager entry per form parameter
				// in the same order. On Oracle that entry must be an
				// OracleStoredProcedureParameter.
				if(productName.indexOf("Oracle") != -1){
					int useCursorIndex = getUseCursorIndex(dataStoredProcedure); 
					if( useCursorIndex != -1 ){
						OracleStoredProcedureParameter op = (OracleStoredProcedureParameter)storedProcedureParameterManager.getRecordSetParameterList().get(useCursorIndex);
						op.setUseCursor(true);
					}
				}else{
					storedProcedureParameterManager.setRecordSetIndex(dataStoredProcedure.getRecordsetIndex());
				}
				
				buildParameterTypes();
			}
		} catch (Exception e) {
			// Exceptions, including a failed cast or missing metadata, are printed and stop the
			// build without being rethrown.
			e.printStackTrace();	
		}
	}

	private void buildParameterValues(
			ArrayList<FormFieldStoredProcedureParameter> storedProcedureParameterList) {

		String value;
		JDBCType type = null;
		
		// The type is chosen once for the whole list, and values are appended in form order.
		if(getProductName().indexOf("Oracle") != -1){
			type = JDBCType.Oracle;
		}else{
			type = JDBCType.UserCustom;
		}

		int count = storedProcedureParameterList.size();
		for (int index = 0; index < count; index++) {
			value = storedProcedureParameterList.get(index).getValue();
			storedProcedureParameterManager.addStoredProcedureParameter(type, value);
		}
	}

	private void buildParameterTypes() throws Exception {

		String functionName = storedProcedureParameterManager
				.getFunctionName();
		DatabaseMetaData dbmd = connection.getMetaData();

		dbmd.getUserName();
		// A null function name throws here, and the exception is caught in buildParameters.
		functionName = functionName.trim();
		
		// Null catalog and schema leave the search unnarrowed. The name is a pattern, so its
		// '_' and '%' are escaped to match literally.
		String escape = dbmd.getSearchStringEscape();
		if (escape != null && escape.length() > 0) {
			// The escape itself is doubled first, so the escapes added for '_' and '%' are not
			// doubled too. Example: with escape "\", "GET_DATA" becomes "GET\_DATA".
			functionName = functionName.replace(escape, escape + escape)
					.replace("_", escape + "_").replace("%", escape + "%");
		}
		ResultSet rs = dbmd.getProcedureColumns(null, null, functionName, null);
		
		try {
			StoredProcedureParameterTypeBuilder typeBuilder = new StoredProcedureParameterTypeBuilder(
					this.productName, rs,storedProcedureParameterManager);
			typeBuilder.buildTypes(log);
		} finally {
			// The result set is closed even when type building throws.
			rs.close();
		}
	}

}
