/*
 * Contract for a database connection wrapper. It reports whether it is active, exposes its JDBC
 * Connection, accepts statement result settings, and builds DBResultSet readers from a query
 * string, a prepared statement or a parameter manager.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.jdbc.StatementPrepared;
import com.welnonor.clipreport.common.util.data.jdbc.StatementResultInfo;

import java.sql.Connection;

public interface DataConnection {
	
	boolean isActiveConnection();
	
	public DataConnection setStatementInfo(StatementResultInfo statementInfo);
	
	public Connection getConnection()  throws Exception;
	
	public void close(Log log);
	
	public DBResultSet createResultSet(String query,Log log);
	
	public DBResultSet createResultSet(StatementPrepared statement,Log log);
	
	public DBResultSet createResultSet(RecordSetParameterManager recordSetParameters,Log log);
}
