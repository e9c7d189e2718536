/*
 * Guard helpers that callers run before using a connection, a result set or its metadata. Each
 * static check logs an error and throws XDataServerException with a result code when the object is
 * unusable, and returns silently otherwise. Overloads cover JDBC, JCO.Client, JCoDestination,
 * JCO.Table and JCoRecord, so one call name serves both the database and the SAP back ends. The
 * checks share no state beyond the logger and can be called in any order.
 */
package com.welnonor.server.connection;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoRecord;
import com.sap.mw.jco.JCO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class XPreCondition {
	private static Logger logger = Logger.getLogger(XPreCondition.class);

	public static void checkConnectiondAndThrowExceptionIfHasError(Connection connection) throws Exception {
		if (connection == null) {
			logger.error("connection is null.");
			throw new XDataServerException(XDataServerResult.CONNECTION_IS_NULL);
		}
		// A closed JDBC connection reports the same CONNECTION_IS_NULL code as a null one, so the
		// code alone does not tell the two cases apart.
		if (connection.isClosed()) {
			logger.error("connection is closed.");
			throw new XDataServerException(XDataServerResult.CONNECTION_IS_NULL);
		}
	}

	public static void checkConnectiondAndThrowExceptionIfHasError(JCO.Client connection) throws Exception {
		if (connection == null) {
			logger.error("connection is null.");
			throw new XDataServerException(XDataServerResult.CONNECTION_IS_NULL);
		}
		// For a JCO client, the liveness test takes the place of the closed test, and a client
		// that is not alive also maps to CONNECTION_IS_NULL.
		if (!connection.isAlive()) {
			logger.error("connection is not alive");
			throw new XDataServerException(XDataServerResult.CONNECTION_IS_NULL);
		}
	}

	/**
	 * A JCoDestination is only checked for null; no liveness or open-state test is made for it.
	 */
	public static void checkConnectiondAndThrowExceptionIfHasError(JCoDestination connection) throws Exception {
		if (connection == null) {
			logger.error("connection is null.");
			throw new XDataServerException(XDataServerResult.CONNECTION_IS_NULL);
		}
	}
	public static void checkResultSetAndThrowExceptionIfHasError(ResultSet resultset) throws Exception {
		if (resultset == null) {
			logger.error("result set is null.");
			throw new XDataServerException(XDataServerResult.RESULT_SET_IS_NULL);
		}
	}

	public static void checkResultSetAndThrowExceptionIfHasError(JCO.Table resultset) throws Exception {
		if (resultset == null) {
			logger.error("result set is null.");
			throw new XDataServerException(XDataServerResult.RESULT_SET_IS_NULL);
		}
	}

	public static void checkResultSetAndThrowExceptionIfHasError(JCoRecord resultset) throws Exception {
		if (resultset == null) {
			logger.error("result set is null.");
			throw new XDataServerException(XDataServerResult.RESULT_SET_IS_NULL);
		}
	}
	public static void checkMetaDataAndThrowExceptionIfHasError(ResultSetMetaData resultsetmetadata) throws Exception {
		if (resultsetmetadata == null) {
			logger.error("result set meta data is null.");
			throw new XDataServerException(XDataServerResult.RESULT_SET_META_DATA_IS_NULL);
		}
	}
}
