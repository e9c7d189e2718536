package com.welnonor.server.connection.database;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Gets its Connection from a DataSource looked up by JNDI name instead of DriverManager. This
 * method does not set rdbmsType.
 */
public class XConnectionJNDI extends XConnectionJDBC {
	private static Logger logger = Logger.getLogger(XConnectionJNDI.class);

	/**
	 * DB Connection을 연결한다.
	 * 
	 * @param connectionstring DB Connect Handle
	 * @param filterownertablelist Owner User로 Table List를 필터링할지를 결정
	 * @param datasecure Data Secure를 사용하여, Data를 decryption 할지를 결정
	 * @return connection이 성공하면 true를 반환한다.
	 * @throws Exception connection 중 예외가 발생하면 XDataServerException이 발생한다.
	 */
	public boolean connect(String connectionstring, boolean filterownertablelist, boolean datasecure) throws Exception {
		try {
			InitialContext initialcontext = new InitialContext();
			DataSource datasource = (DataSource) initialcontext.lookup(connectionstring);
			connection = datasource.getConnection();

			this.filterownertablelist = filterownertablelist;
			this.datasecure = datasecure;
			if (connection == null) {
				logger.error("connection is null.");
				throw new Exception();
			}
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.CONNECTION_FAIL);
		}
		return true;
	}
}
