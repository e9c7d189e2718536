/*
 * Keeps a per-instance cache of JDBC and JNDI database connections, keyed by their connection
 * info, and tracks the one chosen last. connection dispatches on the info's type to connectionJDBC
 * or connectionJNDI. Each of those first looks for a matching live entry under the shared usage
 * limit, and otherwise creates, registers and opens a new one; either way the chosen entry becomes
 * dbConn. getConnection and the createResultSet methods delegate to dbConn and return null if
 * nothing was chosen yet. deleteMe closes every cached entry and drops both lists.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.common.server.enums.DataConnectionType;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.jdbc.DBConnectionJDBC;
import com.welnonor.clipreport.common.util.data.jdbc.DBConnectionJNDI;
import com.welnonor.clipreport.common.util.data.jdbc.StatementPrepared;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class DataConnectionManager {
	
	/**
	 * Upper bound on how many times one cached entry may be handed out; it is static, so
	 * SetMaxConnection changes it for every manager in the process.
	 */
	private static int MAX_CONNECTION = 20;
	
	public static void SetMaxConnection(int maxConnection) {
		MAX_CONNECTION = maxConnection;
	}
	
	/**
	 * Entry picked by the latest connectionJDBC or connectionJNDI call, set even when that connect
	 * failed; all delegating methods below read it.
	 */
	protected DataConnection dbConn = null;
	public boolean isActiveConnection(){
		
		boolean isActive = false;
		
    	// The null checks cover the state after deleteMe, where both lists are null and this
    	// returns false.
    	if (connectionJDBCList != null){
    		isActive = connectionJDBCList.size() > 0 ? true : isActive;
    	}
    	if (connectionJNDIList != null){
    		isActive = connectionJNDIList.size() > 0 ? true : isActive;
    	}
    	   	
		return isActive;
	}
	public void deleteMe(Log log){
		// With no cached entries there is nothing to close, so no timing or log lines are
		// produced.
		if (isActiveConnection()){
			StopWatch stopWatch = null;
	    	if (log != null){
	    		stopWatch = new StopWatch();
	    		stopWatch.start();
	    		
	    		log.debug("Database Connection Close Start");
	    	}
	    	
	    	closeJDBC(log);
	    	closeJNDI(log);
	    	
	    	if (log != null){
	    		stopWatch.stop();
	    		log.debug("Database Connection Close End - " + stopWatch.getTime());
	    	}
			
		}
	}
	private void closeJDBC(Log log){
		if (connectionJDBCList != null){
			int count = connectionJDBCList.size();
			for (int i = 0; i < count; i++){
				DBConnectionJDBC jdbc = connectionJDBCList.get(i);
				jdbc.close(log);
			}
			connectionJDBCList.clear();
			// Nulling the list marks the manager as closed, so isActiveConnection then reports
			// false.
			connectionJDBCList = null;
		}
	}
	private void closeJNDI(Log log){
		if (connectionJNDIList != null){
			int count = connectionJNDIList.size();
			for (int i = 0; i < count; i++){
				DBConnectionJNDI jndi = connectionJNDIList.get(i);
				jndi.close(log);
			}
			connectionJNDIList.clear();
			connectionJNDIList = null;			
		}
	}
	
	
	private List<DBConnectionJDBC> connectionJDBCList;
	private List<DBConnectionJNDI> connectionJNDIList;
	
	public DataConnectionManager() {
		connectionJDBCList = new ArrayList<DBConnectionJDBC>();
		connectionJNDIList = new ArrayList<DBConnectionJNDI>();
	}		
	
	
	public boolean connection(DataConnectionInfo o, Log log) {

		boolean conneciton = false;
		try {
			// A null type makes the switch throw NullPointerException, and info whose class does
			// not match its type throws ClassCastException; both land in the catch below and give
			// false.
			DataConnectionType type = o.getType();
			switch (type) {
			case JDBC : 
				conneciton = connectionJDBC((JDBCConnectionInfo) o, log);
				break;
			case JNDI :
				conneciton = connectionJNDI((JNDIConnectionInfo) o, log);
				break;
			default : 
				conneciton = false;
				break;
			}
		} catch (Exception e) {
			if (log != null){
				// A NullPointerException is read as a sign of missing connection properties and
				// logged as a warning rather than an error.
				if(e instanceof NullPointerException){
					log.warning("DataConnection.Properties File Check.", e);
				}else{
					String message = "DataConnectionManager connection Error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
			
			conneciton = false;
		}
		
		return conneciton;
	}
	/**
	 * Scans in insertion order for an entry equal to info that is still active. Below
	 * MAX_CONNECTION its count is raised and it is returned; at the limit it is closed and the
	 * scan goes on. With a limit of 20, an entry handed out 20 times is closed, and a later match
	 * or a new entry is used instead. Closed entries stay in the list.
	 */
	private DBConnectionJDBC findConnectionJDBC(JDBCConnectionInfo info, Log log){
		int count = connectionJDBCList.size();
		for (int i = 0; i < count; i++){
			DBConnectionJDBC o = connectionJDBCList.get(i);
			if (o.isEquals(info)){
				if (o.isActiveConnection()){
					if (o.getConnectionCount() < MAX_CONNECTION){
						o.increaseConnectionCount();
						return o;						
					}else{
						o.close(log);
					}
				}				
			}
		}
		return null;		
	}
	/**
	 * Same search as findConnectionJDBC, over the JNDI list.
	 */
	private DBConnectionJNDI findConnectionJNDI(JNDIConnectionInfo info, Log log){
		int count = connectionJNDIList.size();
		for (int i = 0; i < count; i++){
			DBConnectionJNDI o = connectionJNDIList.get(i);
			if (o.isEquals(info)){
				if (o.isActiveConnection()){
					if (o.getConnectionCount() < MAX_CONNECTION){
						o.increaseConnectionCount();
						return o;						
					}else{
						o.close(log);
					}
				}				
			}
		}
		return null;
	}
	public boolean connectionJDBC(JDBCConnectionInfo jdbcConnInfo, Log log) {
		
		boolean connection = true;
		
		DBConnectionJDBC dbConJDBC = findConnectionJDBC(jdbcConnInfo, log); 
		if (dbConJDBC == null){
			StopWatch stopWatch = null;
			if (log != null){
				stopWatch = new StopWatch();
				stopWatch.start();
			}
			dbConJDBC = new DBConnectionJDBC(jdbcConnInfo);			
			
			// The entry is registered before connecting, so a failed connect still leaves it in
			// the list, where deleteMe will close it.
			connectionJDBCList.add(dbConJDBC);
			connection = dbConJDBC.connection(log);
			
			if (log != null){
				stopWatch.stop();
				log.debug("Connection Time : " + stopWatch.getTime());
			}
			
		}else{
			
			try {
				// A reused entry reconnects only when its connection exists but is closed. A failed
				// reconnect or an exception makes this method return false.
				if (dbConJDBC.getConnection() != null){
					if (dbConJDBC.getConnection().isClosed()){
						StopWatch stopWatch = null;
						if (log != null){
							log.debug("Repeat Connection Start");
							stopWatch = new StopWatch();
							stopWatch.start();
						}
						
						connection = dbConJDBC.connection(log);
						
						if (log != null){
							stopWatch.stop();
							log.debug("Connection Time : " + stopWatch.getTime());
						}						
						
					}					
				}
			} catch (Exception e) {
				if (log != null){
					String message = "DataConnectionManager isClosed error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
				connection = false;
			}finally{
				// Any failure on a reused entry closes it; errors from close are ignored so the
				// false result is kept.
				if (connection == false){
					try {
						dbConJDBC.close(log);
					} catch (Exception e2) {
					}
				}				
			}
		}
		
		this.dbConn = dbConJDBC;
		return connection;		
	}
	/**
	 * Mirrors connectionJDBC for JNDI entries, including the reconnect of a closed reused
	 * connection and closing the entry on failure.
	 */
	private boolean connectionJNDI(JNDIConnectionInfo jndiConnInfo, Log log){
		
		boolean connection = true;
		
		DBConnectionJNDI dbConJNDI = findConnectionJNDI(jndiConnInfo, log); 
		if (dbConJNDI == null){
			StopWatch stopWatch = null;
			if (log != null){
				stopWatch = new StopWatch();
				stopWatch.start();				
			}
			
			dbConJNDI= new DBConnectionJNDI(jndiConnInfo);
			
			connectionJNDIList.add(dbConJNDI);
			connection = dbConJNDI.connection(log);
			
			if (log != null){
				stopWatch.stop();
				log.debug("Connection Time : " + stopWatch.getTime());
			}
			
		}else{
			
			try {
				if (dbConJNDI.getConnection() != null){
					if (dbConJNDI.getConnection().isClosed()){
						StopWatch stopWatch = null;
						if (log != null){
							log.debug("Repeat Connection Start");
							stopWatch = new StopWatch();
							stopWatch.start();
						}
						
						connection = dbConJNDI.connection(log);					
						
						if (log != null){
							stopWatch.stop();
							log.debug("Connection Time : " + stopWatch.getTime());
						}						
						
					}					
				}
			} catch (Exception e) {
				if (log != null){
					String message = "DataConnectionManager isClosed error";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
				connection = false;
			}finally{
				if (connection == false){
					try {
						dbConJNDI.close(log);
					} catch (Exception e2) {
					}
				}				
			}
		}
		
		this.dbConn = dbConJNDI;
		return connection;		
	}
	
	public DataConnection getDataConnection(){
		return this.dbConn;
	}
	
	
	/**
	 * Returns the raw connection of the last chosen entry, or null before any connect call.
	 */
	public Connection getConnection() throws Exception{
		if (dbConn != null){
			return dbConn.getConnection();
		}
		return null;		
	}
	
	/**
	 * Runs the query on the last chosen entry; gives null when no entry has been chosen.
	 */
	public DBResultSet createResultSet(String query, Log log){
		if (dbConn != null){
			return dbConn.createResultSet(query, log);
		}
		return null;		
	}
	public DBResultSet createResultSet(StatementPrepared statementPrepared, Log log){
		if (dbConn != null){
			return dbConn.createResultSet(statementPrepared, log);
		}
		return null;
	}

	
	public DBResultSet createResultSet(RecordSetParameterManager recordSetParameterManager, Log log){
		if (dbConn != null){
			return dbConn.createResultSet(recordSetParameterManager, log);
		}
		return null;		
	}

}
