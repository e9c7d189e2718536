/*
 * Looks up a JDBC DataSource by JNDI name, keeps the single Connection it yields, and builds
 * result sets on that connection through DBResultSetJDBCGenerator. The constructor copies
 * encoding, decoding and date format from the connection info. connection(Log) must run before any
 * createResultSet call, because each variant hands the current connection field, which may still
 * be null, to a new generator. Every variant also attaches the info's execute callback, paired
 * with the statement info last given to setStatementInfo, and the crypto properties when the info
 * enabled them at connect time.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.beans.connection.JNDIConnectionInfo;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.DataConnection;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class DBConnectionJNDI implements DataConnection {
	/**
	 * Changed only by increaseConnectionCount; nothing in this class resets or lowers it on
	 * connect or close.
	 */
	private int connectionCount = 0;
	
	private String encoding;
	private String decoding;
	private String productName;
	private String dateFormat;

	private Connection connection;
	
	/**
	 * Set only in connection(Log) when the info reports data crypto; otherwise it stays null and
	 * generators get no crypto properties.
	 */
	private DataCryptoProperties dataCryptoProperties;
	private JNDIConnectionInfo info;

	/**
	 * Stays null until setStatementInfo is called, and is passed along with the execute callback
	 * to every generator built afterwards.
	 */
	private StatementResultInfo statementInfo;
	
	public DBConnectionJNDI(JNDIConnectionInfo info) {
		this.info = info;
		this.encoding = this.info.getEncoding();
		this.decoding = this.info.getDecoding();
		this.dateFormat = this.info.getDateFormat();
	}
	
	public boolean isActiveConnection() {
		boolean active = false;
		try {
			// True only while a connection is held, that is after a successful connect and before
			// a successful close; the database itself is not queried.
			active = (getConnection()!=null ? true : false);
		} catch(Exception e) {
			
		}
		
		return active;
	}
	/**
	 * コネクションを取得する。
	 * 
	 * <p>
	 * 取得された<code>Connection</code> は close されない。
	 * 
	 * @return 生成された<code>Connection</code>を返す
	 * @throws Exception
	 */
	public Connection getConnection() throws Exception {
		return connection;
	}

	/**
	 * JNDI接続をする
	 * 
	 * @param log
	 *            ログ出力
	 */
	public boolean connection(Log log) {
		// Without connection info nothing is looked up and false is returned; crypto properties
		// are read first so they are ready for the createResultSet calls.
		if(info != null) {
			if(info.isDataCrypto()) {
				dataCryptoProperties = info.getDataCryptoProperties();
			}
			
			return connection(info.getServerInfo(), info.getJNDIName(), log);
		}
		return false;
	}

	/**
	 * JNDI接続をする
	 * 
	 * @param serverInfo
	 *            プロジェクトで等録されたサーバー情報
	 * @param log
	 *            ログ出力
	 */
	private boolean connection(String serverInfo, String jndiName, Log log) {
		// An empty JNDI name is reported as a warning and the connect fails without any lookup.
		if (StringLib.isEmpty(jndiName) && log != null) {
			log.warning(LogObject.Warning_Common_EmptyJNDIConnecitonInfo.getId());
			return false;
		}

		// Stays true unless an exception is thrown; the finally block reads it to close and drop a
		// partly opened connection.
		boolean successConnection = true;
		try {
			// A no-argument InitialContext uses the environment's default JNDI settings, such as
			// those of the application server.
			InitialContext context = new InitialContext();
			DataSource ds = (DataSource) context.lookup(jndiName);
			connection = ds.getConnection();
			
			// The driver name, not the database product name, is stored and passed to every
			// generator as the product name.
			productName = connection.getMetaData().getDriverName();
			if (log != null) {
				if(connection != null) {
					StringBuilder sb = new StringBuilder();
					sb.append("Product Name : " + connection.getMetaData().getDatabaseProductName() + ", ");
					sb.append("Product Version : " + connection.getMetaData().getDatabaseProductVersion() + ", ");
					sb.append("Driver Name : " + connection.getMetaData().getDriverName() + ", ");
					sb.append("Driver Version : " + connection.getMetaData().getDriverVersion());
					
					log.debug(sb.toString());
				}
			}

		} catch (Exception e) {
			successConnection = false;

			if(log != null) {
				String message = LogStringTable.getInstance().getValue(
						LogObject.Error_Common_JNDIConnectionError);
				message = ThrowableUtil.getAppendMessage(message, e);
				
				log.error(message, e);
			}
		} finally {
			// If the failure came after getConnection returned, for example while reading
			// metadata, that connection is closed and the field cleared so getConnection yields
			// null.
			if(!successConnection) {
				if (connection != null) {
					try {
						connection.close();
					} catch (Exception e) {
						if (log != null) {
							String message = "DBConnectionJNDI close error";
							message = ThrowableUtil.getAppendMessage(message, e);
							
							log.error(message, e);
						}
					}		
				}
				connection = null;
			}
		}
		return successConnection;
	}
	
	/**
	 * データベース接続を切る
	 * 
	 * @param log
	 *            ログ出力
	 */
	public void close(Log log) {
		// With no connection held this returns at once, so a second close call does nothing.
		if (connection == null) {
			return;
		}
		try {
			connection.close();
			// The field is cleared only after close succeeds; if close throws, the reference is
			// kept and isActiveConnection still reports true.
			connection = null;
		} catch (SQLException e) {
			if (log != null) {
				String message = "DataConnectionJNDI close error";
				message = ThrowableUtil.getAppendMessage(message, e);

				log.error(message, e);
			}
		}
	}

	/**
	 * Select SQLを実行して、DBResultSetを返す
	 * 
	 * @param query
	 *            実行するSQL文
	 * @return DBResultSet
	 */
	@Override
	public DBResultSet createResultSet(String query, Log log) {

		DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(connection, encoding, decoding
				, productName, dateFormat, query, log);

		// Whatever object the info supplies must be an SQLExecuteCallable; a null means no
		// callback is attached.
		SQLExecuteCallable executeCallable = (SQLExecuteCallable)info.getExecuteCallableObject();
		if(executeCallable != null) {
			theGenerator.setExecuteCallback(executeCallable, statementInfo);
		}
		
		if (dataCryptoProperties != null) {
			theGenerator.setDataCryptoProperties(dataCryptoProperties);
		}
		return theGenerator.createResultSetBySQL();

	}

	/**
	 * PreparedStatementを実行して、DBResultSetを返す。
	 * 
	 * @param statementPrepared
	 * @return DBResultSet
	 */
	@Override
	public DBResultSet createResultSet(StatementPrepared statementPrepared,
			Log log) {

		DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(
				connection, encoding, decoding, productName, dateFormat, statementPrepared, log);
		
		SQLExecuteCallable executeCallable = (SQLExecuteCallable)info.getExecuteCallableObject();
		if(executeCallable != null) {
			theGenerator.setExecuteCallback(executeCallable, statementInfo);
		}
		
		if (dataCryptoProperties != null) {
			theGenerator.setDataCryptoProperties(dataCryptoProperties);
		}
		return theGenerator.createResultSetByPreparedSQL();

	}

	/**
	 * ストアドプロシージャを実行して、DBResultSetを返す。
	 * 
	 * @param recordSetParameterManager
	 * @return DBResultSet
	 */
	@Override
	public DBResultSet createResultSet(RecordSetParameterManager recordSetParameterManager,
			Log log) {

		DBResultSetJDBCGenerator theGenerator = new DBResultSetJDBCGenerator(
				connection, encoding, decoding, productName, dateFormat, recordSetParameterManager, log);
		
		SQLExecuteCallable executeCallable = (SQLExecuteCallable)info.getExecuteCallableObject();
		if(executeCallable != null) {
			theGenerator.setExecuteCallback(executeCallable, statementInfo);
		}
			
		if (dataCryptoProperties != null) {
			theGenerator.setDataCryptoProperties(dataCryptoProperties);
		}
		return theGenerator.createResultSetBySP();

	}
	/**
	 * ConnectionInfoを比較する。
	 * @param info
	 * @return
	 */
	public boolean isEquals(JNDIConnectionInfo info) {
		// Compares the info given to the constructor with the argument, so equality follows
		// JNDIConnectionInfo.isEquals.
		return this.info.isEquals(info);
		
	}
	
	public void increaseConnectionCount() {
		connectionCount++;
	}
	
	public int getConnectionCount() {
		return connectionCount;
	}

	/**
	 * Returns this so the call can be chained directly into a createResultSet call that uses the
	 * new statement info.
	 */
	public DataConnection setStatementInfo(StatementResultInfo statementInfo) {
		this.statementInfo = statementInfo;
		return this;
	}
}
