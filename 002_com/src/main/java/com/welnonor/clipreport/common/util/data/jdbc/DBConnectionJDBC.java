/*
 * Wraps one JDBC Connection described by a JDBCConnectionInfo. connection(Log) must run first: it
 * loads the driver class, opens the link through DriverManager and records the database product
 * name. Each createResultSet overload then passes the connection, encoding, decoding, product name
 * and date format to a new DBResultSetJDBCGenerator. That generator runs plain SQL, a prepared
 * statement or the record-set parameter form. Statement info from setStatementInfo reaches the
 * generator only when the info supplies an execute callback.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.DataConnection;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBConnectionJDBC implements DataConnection {
	
    private int connectionCount = 0;
    private String encoding;
    private String decoding;
    private String productName;
    private String dateFormat;
    private Connection connection;
    private DataCryptoProperties dataCryptoProperties;
    private JDBCConnectionInfo connInfo;
    private StatementResultInfo statementInfo;

    /**
     * encoding, decoding and date format are copied once here, so connInfo must be non-null even
     * though connection(Log) checks for null.
     */
    public DBConnectionJDBC(JDBCConnectionInfo connInfo) {
    	this.connInfo = connInfo;
    	this.encoding = this.connInfo.getEncoding();
        this.decoding = this.connInfo.getDecoding();
        this.dateFormat = this.connInfo.getDateFormat();
    }

    public boolean isEquals(JDBCConnectionInfo info) {
        return this.connInfo.isEquals(info);
    }

    /**
     * Reports only whether a Connection object is held, not whether the database link is still
     * open; any exception counts as inactive.
     */
    public boolean isActiveConnection() {
        boolean active = false;
        try {
            active = this.getConnection() != null;
        } catch (Exception e) {}
        return active;
    }

    public Connection getConnection() throws Exception {
        return this.connection;
    }

    /**
     * Crypto properties are taken only when isDataCrypto() is true; otherwise the field keeps its
     * earlier value, which starts as null.
     */
    public boolean connection(Log log) {
        if(connInfo != null) {
        	if(connInfo.isDataCrypto() == true) {
            	this.dataCryptoProperties = this.connInfo.getDataCryptoProperties();
            }
        	
	        return this.connection(
	                this.connInfo.getClassName(),
	                this.connInfo.getEncryptUrl(),
	                this.connInfo.getEncryptUser(),
	                this.connInfo.getEncryptPassword(),
	                log);
        }
        else {
        	return false;
        }
    }

    /**
     * Class name and URL must be non-empty or false is returned after a warning; user and password
     * are not checked.
     */
    public boolean connection(String classname, String url, String user, String password, Log log) {
    	if(StringLib.isEmpty(classname) || StringLib.isEmpty(url)) {
    		if(log != null) {
    			log.warning(LogObject.Warning_Common_EmptyJDBCConnectionInfo.getId());
    		}
    		return false;
    	}
    	
        boolean successConnection = true;
        try {
            // Loading the class lets the driver register itself before DriverManager looks for it.
            Class.forName(classname);
            this.connection = DriverManager.getConnection(url, user, password);
            // productName is stored for every later generator; it is read before any logging, so a
            // metadata failure here also counts as a failed connection.
            this.productName = this.connection.getMetaData().getDatabaseProductName();
            
            if(log != null) {
            	if(this.connection != null) {
            		StringBuilder sb = new StringBuilder();
            		sb.append("Database Info - ");
            		sb.append(new StringBuilder("Product Name : ").append(this.connection.getMetaData().getDatabaseProductName()).append(", ").toString());
            		sb.append(new StringBuilder("Product Version : ").append(this.connection.getMetaData().getDatabaseProductVersion()).append(", ").toString());
            		sb.append(new StringBuilder("Driver Name : ").append(this.connection.getMetaData().getDriverName()).append(", ").toString());
            		sb.append(new StringBuilder("Driver Version : ").append(this.connection.getMetaData().getDriverVersion()).toString());
            		
            		log.debug(sb.toString());
            	}
            }
        } catch(ClassNotFoundException e) {
        	successConnection = false;
        	if(log != null) {
        		log.error(LogObject.Error_Common_NotFoundJDBCDriver.getId(), e);
        	}
        } catch(SQLException e) {
        	successConnection = false;
        	if(log != null) {
        		String message = LogStringTable.getInstance().getValue(LogObject.Error_Common_JDBCConnectionError, new Object[0]);
        		message = ThrowableUtil.getAppendMessage(message, e);
        		log.error(message, e);
        	}
        } catch(Exception e) {
        	successConnection = false;
        	if(log != null) {
        		log.error("JDBC 알 수 없는 오류 발생 : " + e.getMessage(), e);
        	}
        } finally {
        	if(successConnection == false && connection != null) {
    			try {
    				connection.close();
    			} catch (Exception e) {
    				if(log != null) {
    					String message = "DBConnectionJDBC close error";
    					message = ThrowableUtil.getAppendMessage(message, e);
    					log.error(message, e);
    				}
    			}
    			connection = null;
    		}
        }
        return successConnection;
    }

    /**
     * The reference is nulled only after a successful close; on SQLException it stays and the
     * error is logged if possible.
     */
    public void close(Log log) {
    	if(this.connection != null) {
        	try {
                this.connection.close();
                this.connection = null;
            } catch (SQLException e) { 
            	if(log != null) {
            		String message = "DataConnectionJDBC close error";
            		message = ThrowableUtil.getAppendMessage(message, e);
            		log.error(message, e);
            	}
            }
        }
    }

    /**
     * Each call builds a fresh generator; the callback and the crypto properties must be attached
     * before createResultSetBySQL runs.
     */
    public DBResultSet createResultSet(String query, Log log) {
        DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(this.connection, this.encoding, this.decoding, this.productName, this.dateFormat, query, log);
        SQLExecuteCallable o = (SQLExecuteCallable) connInfo.getExecuteCallableObject();
        if(o != null) {
        	theGenerator.setExecuteCallback(o, this.statementInfo);
        }
        if(this.dataCryptoProperties != null) {
        	theGenerator.setDataCryptoProperties(this.dataCryptoProperties);
        }
        return theGenerator.createResultSetBySQL();
    }
    
    public DBResultSet createResultSet(StatementPrepared statementPrepared, Log log) {
        DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(this.connection, this.encoding, this.decoding, this.productName, this.dateFormat, statementPrepared, log);
        SQLExecuteCallable o = (SQLExecuteCallable) connInfo.getExecuteCallableObject();
        if(o != null) {
        	theGenerator.setExecuteCallback(o, this.statementInfo);
        }
        if(this.dataCryptoProperties != null) {
        	theGenerator.setDataCryptoProperties(this.dataCryptoProperties);
        }
        return theGenerator.createResultSetByPreparedSQL();
    }
    
    /**
     * Same setup as the other overloads, but the parameter manager drives createResultSetBySP.
     */
    public DBResultSet createResultSet(RecordSetParameterManager recordSetParameterManager, Log log) {
        DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(this.connection, this.encoding, this.decoding, this.productName, this.dateFormat, recordSetParameterManager, log);
        SQLExecuteCallable o = (SQLExecuteCallable) this.connInfo.getExecuteCallableObject();
        if(o != null) {
        	theGenerator.setExecuteCallback(o, this.statementInfo);
        }
        if(this.dataCryptoProperties != null) {
        	theGenerator.setDataCryptoProperties(this.dataCryptoProperties);
        }
        return theGenerator.createResultSetBySP();
    }

	/**
	 * A plain counter, not tied to connection() or close(); callers decide when to bump it.
	 */
	public void increaseConnectionCount() {
		this.connectionCount++;
	}

	public int getConnectionCount() {
		return this.connectionCount;
	}

	/**
	 * Returns this for chaining; the stored info applies to every later createResultSet call that
	 * has a callback.
	 */
	@Override
	public DataConnection setStatementInfo(StatementResultInfo statementInfo) {
		this.statementInfo = statementInfo;
		return this;
	}
}
