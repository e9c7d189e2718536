/*
 * Presents SAP data behind the ClipResultSet cursor interface, holding either a single name/value
 * map or a JCo record (a structure or a table). Map mode and structures report exactly one row and
 * one pass; tables start at the row current when the object was built, then advance with nextRow.
 * Every column accessor first asks isSingleData() and answers from the map's first entry in map
 * mode, otherwise from the metadata and record. The metadata is captured once in the constructor.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XResultSetSAP30 implements ClipResultSet{
	private static Logger logger = Logger.getLogger(XResultSetSAP30.class);
	
	private ClipConnection connection =null;
	
	private JCoRecord resultset =null;
	private JCoMetaData metadata =null;
	
	/**
	 * Stays true until the first next() call, so the first row is reported without moving the JCo
	 * row pointer; close() does not reset it.
	 */
	private boolean isfirstrow =true;
	
	/**
	 * Non-null only when the map constructor is used, which switches every accessor into
	 * single-value mode with one column named after the map's first key.
	 */
	private 	Map<String, Object> resulSingleDatatMap =null;
	
	/**
	 * Compared with the lower-cased exception message in getFieldNames; the constant is already
	 * lower case, so the match ignores case.
	 */
	private final static String SAP_NULL_DATA_MESSAGE= "trying to access row values in a table which does not have any rows yet";
	
	public XResultSetSAP30(ClipConnection connection, Map<String, Object> resultMap ){
		this.connection = connection;
		this.resulSingleDatatMap = resultMap;
	}
	
	public XResultSetSAP30(ClipConnection connection, JCoRecord resultset ) throws Exception {
		this.connection = connection;
		this.resultset = resultset;
		try{
			// The map constructor never sets metadata, so it stays null in single-value mode.
			this.metadata = resultset.getMetaData();
		}catch(Exception e){
			logger.error("resultset.getMetaData() exception : ", e);
			throw new ClipServerException(ClipServerResult.SAP_METADATA_ERROR);
		}
	}

	@Override
	public ClipConnection getConnection() {
		return this.connection;
	}

	@Override
	public boolean next() throws Exception {
		
		if (isSingleData()  || resultset instanceof JCoStructure){
			if (isfirstrow){
				isfirstrow = false;
				return true;
			}else{
				return false;
			}
		}else{
			// Tables are checked before any row access; structures and single values skip this
			// check.
			XPreCondition.checkResultSetAndThrowExceptionIfHasError(resultset);
			
			if (isfirstrow){
				// An empty table ends the cursor on the very first call, and the flag stays set.
				if (((JCoTable)resultset).getNumRows()==0){
					return false;
				}
				
				isfirstrow = false;
				return true;
			}else{
				if (resultset instanceof JCoTable){
					// nextRow returns false once it passes the last row; a 3-row table yields
					// true, true, true, false across four calls.
					return ((JCoTable)resultset).nextRow();
				}else{
					return false;
				}
			}
		}
	}

	@Override
	public void close() throws Exception {
		if (resultset != null){
			resultset.clear();
		}
		resultset =null;
	}

	@Override
	public int getColumnCount() throws Exception {
		if (isSingleData()){
			return 1;
		}else{
		return this.metadata.getFieldCount();
		}
	}

	@Override
	public String getColumndName(int i) throws Exception {
		if (isSingleData() && i == 0){
			return this.getSingleDataName();
		}
		return this.metadata.getName(i);
	}

	@Override
	public String getColumndType(int i) throws Exception {
		if (isSingleData()){
			return "String";
		}
		return this.metadata.getTypeAsString(i);
	}

	@Override
	public String getColumndSize(int i) throws Exception {
		if (isSingleData()){
			// The size is the length of the value's string form, so 12345 gives "5"; nothing here
			// catches a null value.
			return Integer.toString(this.getSingleData().toString().length());
		}
		return Integer.toString(this.metadata.getLength(i));
	}

	@Override
	public String getString(int i) throws Exception {
		try{
			if (isSingleData() && i == 0){
				return this.getSingleData().toString();
			}else{
				return this.resultset.getString(i);
			}
		}catch(NullPointerException ne){
			return "";
		}
	}

	@Override
	public List<String> getFieldNames() throws Exception {
		Vector<String> filedNames = new Vector<String>();
		if (isSingleData()){
			filedNames.add(this.getSingleDataName());
			return filedNames;
		}
		try{
			int n = getColumnCount();
			for (int i=0; i < n; ++i){
				filedNames.add(getColumndName(i));
			}
		}catch(Exception e){
			// Only the exception carrying SAP's no-rows message is swallowed, returning the names
			// gathered before it; any other failure, including one with no message, is logged and
			// rethrown.
			if (e.getMessage() == null || e.getMessage().toLowerCase().indexOf(SAP_NULL_DATA_MESSAGE)==-1){
				logger.error("null row(sap result set)", e);
				throw e;
			}
		}
		return filedNames;
	}
	
	private boolean isSingleData(){
		if (this.resulSingleDatatMap == null){
			return false;
		}
		return true;
	}
	
	private String getSingleDataName(){
		// Takes the first key in the map's iteration order; an empty map makes toArray()[0] throw.
		return this.resulSingleDatatMap.keySet().toArray()[0].toString();
	}
	
	private Object getSingleData(){
		return this.resulSingleDatatMap.get(this.getSingleDataName());
	}
	
}
