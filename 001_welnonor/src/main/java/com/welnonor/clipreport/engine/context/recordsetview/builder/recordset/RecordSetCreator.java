/*
 * Builds the RecordSet for one form data set from the connection that supplies it, reading files,
 * memo text, HTTP responses, JDBC or Data-connection queries and stored procedures, or server
 * data. createRecordSet picks the RecordSet storage class, then dispatches on the connection type
 * to one loader. Many loaders first derive a cache key, which is either the final query text or a
 * key built by a connection object from the file, memo or server connection managers. When
 * RecordSetManager already holds a set under that key and namespace, they return it; otherwise
 * they fill the new set through the CSV, XML, JSON, full-text or result-set readers and tag it
 * with the key and namespace. Loading the class also replaces the process-wide default HTTPS host
 * name verifier and socket factory.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.JSONLibrary;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.StringUtil;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.DataAccessStorageManager;
import com.welnonor.clipreport.common.util.data.DataConnectionManager;
import com.welnonor.clipreport.common.util.data.FileConnectionManager;
import com.welnonor.clipreport.common.util.data.MemoConnectionManager;
import com.welnonor.clipreport.common.util.data.ServerConnectionManager;
import com.welnonor.clipreport.common.util.data.file.FileConnectionCSV;
import com.welnonor.clipreport.common.util.data.file.FileConnectionJSON;
import com.welnonor.clipreport.common.util.data.file.FileConnectionXML;
import com.welnonor.clipreport.common.util.data.jdbc.DBResultSetJDBC;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.jdbc.StatementPrepared;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionCSV;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionJSON;
import com.welnonor.clipreport.common.util.data.server.ServerConnectionXML;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter.StoredProcedureParameterBuilder;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.data.recordset.RecordSetManager;
import com.welnonor.clipreport.engine.data.recordset.RecordSetToDB;
import com.welnonor.clipreport.engine.data.recordset.RecordSetToString;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataCSV;
import com.welnonor.clipreport.engine.form.data.FormDataJSON;
import com.welnonor.clipreport.engine.form.data.FormDataSAP;
import com.welnonor.clipreport.engine.form.data.FormDataSQL;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;
import com.welnonor.clipreport.engine.form.data.FormDataType;
import com.welnonor.clipreport.engine.form.data.FormDataXML;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.SAP.FormSAPData;
import com.welnonor.clipreport.engine.form.data.SAP.FormSAPParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.util.FormPreparedReplaceInfo;
import com.welnonor.clipreport.engine.sqlite.LiteDBConnection;
import com.welnonor.clipreport.engine.util.data.CSVDataReader;
import com.welnonor.clipreport.engine.util.data.DataConnectionFactory;
import com.welnonor.clipreport.engine.util.data.FullTextDataReader;
import com.welnonor.clipreport.engine.util.data.JSONDataReader;
import com.welnonor.clipreport.engine.util.data.RSDataReader;
import com.welnonor.clipreport.engine.util.data.XMLDataReader;
import com.welnonor.clipreport.oof.connection.OOFConnection;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.clipreport.oof.connection.param.OOFContentParam;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamType;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;
import com.welnonor.engine.connector.DataSourceConnector;
import com.welnonor.org.apache.commons.fileupload.MultipartStream;
import com.welnonor.org.apache.http.HttpEntity;
import com.welnonor.org.apache.http.HttpResponse;
import com.welnonor.org.apache.http.client.HttpClient;
import com.welnonor.org.apache.http.client.methods.HttpPost;
import com.welnonor.org.apache.http.entity.ContentType;
import com.welnonor.org.apache.http.entity.mime.MultipartEntityBuilder;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClientBuilder;
import com.welnonor.org.jdom2.Element;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.crypto.CryptoType;
import com.welnonor.server.common.crypto.CryptoUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stateless holder of static loader methods. Its only shared state is the static verifier and the
 * JVM-wide HTTPS defaults set when the class loads, so every method can be called from any caller
 * without an instance.
 */
public class RecordSetCreator {

	// Delegates to the platform's default host name check
	static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		// This runs while DO_NOT_VERIFY is created, which is before the static block below
		// replaces the default. So it captures the previous platform verifier rather than
		// DO_NOT_VERIFY itself; reading the default after the replacement would make verify call
		// itself.
		private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

		public boolean verify(String hostname, SSLSession session) {
			return defaultVerifier.verify(hostname, session);
		}
	};

	static {
		// Static initializers run in textual order, so DO_NOT_VERIFY is already built here. These
		// setters change the defaults for every HttpsURLConnection opened anywhere in the JVM
		// after this class loads, not just the ones opened by openURL.
		HttpsURLConnection.setDefaultHostnameVerifier(DO_NOT_VERIFY);
		// The factory comes from createSocketFactory, which returns null if the context for the
		// named protocol cannot be created.
		HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory("TLS"));
	}

	/**
	 * Entry point for one data set. It sizes a fresh RecordSet from the form's field count,
	 * initialises it, and hands it to the loader for the connection type. The loader may return
	 * that same set filled, a cached set found in recordSetManager, or null, because the JDBC and
	 * Data dispatchers return null for data types other than SQL and SP.
	 */
	public static RecordSet createRecordSet(DataAccessStorageManager dataAccessStorageManager, RecordSetManager recordSetManager, OOFConnection connection, FormData formData, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, LiteDBConnection dbConnection, EngineOption engineOption, Log log) {

		HttpConnection.getOOFHttpReadTimeout();
		HttpConnection.getOOFHttpConnectiontimeout();

		RecordSet recordSet = null;
		// The number of declared data fields fixes the column count of the record set; a form with
		// 3 fields yields a 3-column set.
		int fieldCount = formData.getDataFieldList().size();

		// The LiteDBConnection argument decides the storage: a non-null connection gives a
		// database-backed set, and null gives an in-memory string set.
		recordSet = RecordSetCreator.createDataSet(dbConnection, fieldCount);
		recordSet.initData(log);

		// The casts below rely on connection.getType() matching the connection's runtime class.
		// For example, a JDBC type must arrive as an OOFConnectionJDBC, or a ClassCastException is
		// thrown here.
		switch (connection.getType()) {
			case File:
				recordSet = createFileToRecordSet(dataAccessStorageManager, recordSetManager, recordSet, (OOFConnectionFile) connection, formData, engineOption, log);
				break;
			case HTTP:
				recordSet = createHttpToRecordSet(dataAccessStorageManager, recordSetManager, recordSet, (OOFConnectionHTTP) connection, formData, globalParameterManager, recordSetView, engineOption, log);
				break;
			case Memo:
				recordSet = createMemoToRecordSet(dataAccessStorageManager, recordSetManager, recordSet, (OOFConnectionMemo) connection, formData, engineOption, log);
				break;
			case JDBC:
				recordSet = createJDBCToRecordSet(dataAccessStorageManager.getDataConnectionManager(), recordSetManager, recordSet, (OOFConnectionJDBC) connection, formData, globalParameterManager, recordSetView, engineOption, log);
				break;
			case Data:
				recordSet = createDataToRecordSet(dataAccessStorageManager.getDataConnectionManager(), recordSetManager, recordSet, (OOFConnectionData) connection, formData, globalParameterManager, recordSetView, engineOption, log);
				break;
			case Server:
				recordSet = createServerToRecordSet(dataAccessStorageManager, recordSetManager, recordSet, (OOFConnectionServer) connection, formData, globalParameterManager, recordSetView, engineOption, log);
				break;
			default:
				if (log != null) {
					String message = new StringBuilder("Invalid connection type. ").append(connection.getType()).toString();
					log.error(message);
				}
				break;
		}
		return recordSet;
	}

	/**
	 * Runs one SQL query over a JDBC connection. Cache lookup uses the final query text and, when
	 * there are placeholders, also the bound values. On a miss, it connects, binds prepared
	 * parameters in list order, reads every row through RSDataReader, and registers the filled set
	 * under the query and namespace.
	 */
	private static RecordSet createJDBCToRecordSetBySQL(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionJDBC connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {

		FormDataSQL sql = (FormDataSQL) info;

		QueryStringManager manager = new QueryStringManager();

		String sqlString = sql.getQueryString();
		// A query recognised as a stored-procedure call is rewritten and stored back into the form
		// data. This way the make() call below, and any later call on the same form data, work
		// from the adjusted text.
		if (manager.isStoredProcedure(sqlString)) {
			String temp = manager.adjustStoredProcedure(sqlString);
			sql.setQueryString(temp);
		}

		// make() expands parameter references against global and report parameters, producing the
		// text used both as the cache key and as the statement.
		String query = manager.make(info, globalParameterManager, recordSetView, log);
		try {
			RecordSet findRecordSet = null;
			// With placeholders present, the bound values join the cache key. Two runs of the same
			// SQL with different bindings then resolve to different record sets.
			if (sql.getPreparedReplaceInfoList().size() > 0) {
				findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace(), sql.getPreparedValues());
			} else {
				findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace());
			}

			// On a cache hit the prepared list is cleared without binding, so the next use of this
			// form data starts with no leftover placeholders.
			if (findRecordSet != null) {
				if (log != null)
					log.debug("JDBC data reUse : " + info.getDataSetName());
				sql.clearPreparedParameterList();
				return findRecordSet;
			}

			if (log != null)
				log.debug(query);

			// Connection details are derived from the OOF connection on every call; connectionJDBC
			// decides whether an existing connection can serve them.
			JDBCConnectionInfo connInfo = DataConnectionFactory.create(connection);

			DBResultSet resultSet = null;

			StopWatch sw = new StopWatch();
			sw.start();
			if (log != null)
				log.debug("start create ResultSet");

			// If the connection fails, resultSet stays null and only an error is logged. The code
			// then carries on to the reader with a null result set.
			if (dbConnectionManager.connectionJDBC(connInfo, log)) {
				dbConnectionManager.getDataConnection().setStatementInfo(manager.getStatementeInfo());

				ArrayList<FormPreparedReplaceInfo> list = sql.getPreparedReplaceInfoList();
				if (list.size() > 0) {
					if (log != null)
						log.debug("Preparedstatement ParameterCount : " + list.size());

					// Each placeholder is bound by its own index and string flag. It is also
					// recorded on the record set as "index,value", for example "2,ABC" for index 2
					// and value ABC, which keeps the bound values with the set.
					StatementPrepared statementPrepared = new StatementPrepared(query);
					for (int i = 0; i < list.size(); i++) {
						FormPreparedReplaceInfo p = list.get(i);
						if (log != null)
							log.debug("add Preparedstatement Parameter : " + p);
						statementPrepared.addParameter(p.getReplaceValue(), p.isString(), p.getIndexOf());
						recordSet.addPreparedValue(String.valueOf(p.getIndexOf()) + "," + p.getReplaceValue());
					}
					// Clearing happens once all values are bound, so the list is empty for the
					// next query built from this form data.
					sql.clearPreparedParameterList();
					resultSet = dbConnectionManager.getDataConnection().setStatementInfo(manager.getStatementeInfo()).createResultSet(statementPrepared, log);
				} else {
					resultSet = dbConnectionManager.getDataConnection().createResultSet(query, log);
				}

			} else {
				if (log != null)
					log.error("RecordSetCreator Jdbc Connection Failed");
			}

			sw.stop();

			if (log != null)
				log.debug("end create ResultSet");

			// A designer date format, when configured, is pushed onto the JDBC result set before
			// reading so date columns are formatted during the read.
			if (!StringLib.isEmpty(engineOption.getDesignerSQLDateFormat())) {
				((DBResultSetJDBC) resultSet).setDateFormat(engineOption.getDesignerSQLDateFormat());
			}

			// The finally block closes the result set even when reading or registration throws;
			// the exception then reaches the outer catch.
			try {
				RSDataReader.readRecordSet(recordSet, resultSet, info, engineOption, log);

				// The query text is the key that findRecordSet matches on the next call with the
				// same query and namespace.
				recordSet.setRecordKey(query);
				recordSet.setConnectName(connection.getNamespace());
				recordSetManager.addRecordSet(recordSet);
			} finally {
				if (resultSet != null) {
					resultSet.close();
				}
			}

			return recordSet;

		} catch (Exception e) {
			// Failures are logged, and the caller receives the set passed in, holding whatever
			// rows were read before the exception.
			if (log != null) {
				log.error("Error creating recordset", e);
			}
		}
		return recordSet;
	}

	/**
	 * Runs a stored procedure over a JDBC connection. It builds the call text with make(), returns
	 * a set cached under that text and namespace if one exists, otherwise binds procedure
	 * parameters and reads the result. The new set is tagged with key and namespace but is not
	 * added to recordSetManager here.
	 */
	private static RecordSet createJDBCToRecordSetBySP(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionJDBC connection, FormDataStoredProcedure info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, StoredProcedureParameterManager storedProcedureManager, EngineOption engineOption, Log log) {

		try {
			QueryStringManager manager = new QueryStringManager();
			String query = manager.make(info, storedProcedureManager, globalParameterManager, recordSetView, log);

			if (log != null) {
				log.debug(query);
			}

			// Bound procedure values are not part of this lookup, only the generated call text.
			RecordSet findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace());
			if (findRecordSet != null) {
				return findRecordSet;
			}

			JDBCConnectionInfo connInfo = DataConnectionFactory.create(connection);

			boolean isConnection = dbConnectionManager.connectionJDBC(connInfo, log);
			DBResultSet resultSet = null;

			if (isConnection) {
				StoredProcedureParameterBuilder storedProcedureMaker = new StoredProcedureParameterBuilder(dbConnectionManager.getConnection(), storedProcedureManager, log);
				storedProcedureMaker.buildParameters(info, globalParameterManager, recordSetView);

				dbConnectionManager.getDataConnection().setStatementInfo(manager.getStatementeInfo());

				resultSet = dbConnectionManager.createResultSet(storedProcedureManager, log);

				if (!StringLib.isEmpty(engineOption.getDesignerSQLDateFormat())) {
					((DBResultSetJDBC) resultSet).setDateFormat(engineOption.getDesignerSQLDateFormat());
				}

				RSDataReader.readRecordSet(recordSet, resultSet, info, engineOption, log);

				// The key is set only when the connection succeeded; on a failed connection the
				// untouched set is returned without key or namespace.
				recordSet.setRecordKey(query);
				recordSet.setConnectName(connection.getNamespace());

				resultSet.close();
			}

		} catch (Exception e) {
			// Any exception is printed rather than logged, and the set passed in is returned as it
			// stands.
			e.printStackTrace();
		}

		return recordSet;
	}

	/**
	 * Same flow as the JDBC stored-procedure loader, but it connects through
	 * connection(getConnectionInfo()) of a Data connection and applies no designer date format.
	 */
	private static RecordSet createDataToRecordSetBySP(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionData connection, FormDataStoredProcedure info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, StoredProcedureParameterManager storedProcedureManager, EngineOption engineOption, Log log) {

		try {
			QueryStringManager manager = new QueryStringManager();
			String query = manager.make(info, storedProcedureManager, globalParameterManager, recordSetView, log);

			if (log != null) {
				log.debug(query);
			}

			RecordSet findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace());
			if (findRecordSet != null) {
				return findRecordSet;
			}

			// The connection info comes straight from the Data connection rather than from
			// DataConnectionFactory.
			boolean isConnection = dbConnectionManager.connection(connection.getConnectionInfo(), log);
			DBResultSet resultSet = null;

			if (isConnection) {
				StoredProcedureParameterBuilder storedProcedureMaker = new StoredProcedureParameterBuilder(dbConnectionManager.getConnection(), storedProcedureManager, log);
				storedProcedureMaker.buildParameters(info, globalParameterManager, recordSetView);

				dbConnectionManager.getDataConnection().setStatementInfo(manager.getStatementeInfo());

				resultSet = dbConnectionManager.createResultSet(storedProcedureManager, log);

				RSDataReader.readRecordSet(recordSet, resultSet, info, engineOption, log);

				recordSet.setRecordKey(query);
				recordSet.setConnectName(connection.getNamespace());

				resultSet.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return recordSet;
	}

	/**
	 * Chooses the SQL or stored-procedure path by the form data type. Any other type leaves
	 * retRecordSet null, and that null is what the caller receives.
	 */
	private static RecordSet createJDBCToRecordSet(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionJDBC connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {
		RecordSet retRecordSet = null;
		try {
			if (info.getDataType() == FormDataType.SQL) {
				retRecordSet = createJDBCToRecordSetBySQL(dbConnectionManager, recordSetManager, recordSet, connection, info, globalParameterManager, recordSetView, engineOption, log);
			} else if (info.getDataType() == FormDataType.SP) {
				// A fresh StatementFunction and parameter manager are made per call, so no
				// procedure bindings carry over between data sets.
				StatementFunction function = new StatementFunction();
				StoredProcedureParameterManager storedProcedureManager = new StoredProcedureParameterManager(function);
				retRecordSet = createJDBCToRecordSetBySP(dbConnectionManager, recordSetManager, recordSet, connection, (FormDataStoredProcedure) info, globalParameterManager, recordSetView, storedProcedureManager, engineOption, log);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return retRecordSet;
	}

	/**
	 * SQL loader for a Data connection. It follows the JDBC SQL path, with three differences. A
	 * cache hit returns without clearing the prepared list. A null result set is skipped. The new
	 * set gets its key and namespace but is not registered with recordSetManager here.
	 */
	private static RecordSet createDataToRecordSetBySQL(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionData connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {
		try {
			QueryStringManager manager = new QueryStringManager();

			FormDataSQL sql = (FormDataSQL) info;
			String sqlString = sql.getQueryString();
			if (manager.isStoredProcedure(sqlString)) {
				String temp = manager.adjustStoredProcedure(sqlString);
				sql.setQueryString(temp);
			}

			String query = manager.make(info, globalParameterManager, recordSetView, log);

			RecordSet findRecordSet = null;
			// As in the JDBC path, bound values join the lookup key only when the query has
			// placeholders.
			if (sql.getPreparedReplaceInfoList().size() > 0) {
				findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace(), sql.getPreparedValues());
			} else {
				findRecordSet = recordSetManager.findRecordSet(query, connection.getNamespace());
			}

			if (findRecordSet != null) {
				return findRecordSet;
			}

			if (log != null)
				log.debug(query);

			FormDataSQL dataSQL = (FormDataSQL) info;

			DBResultSet resultSet = null;

			StopWatch sw = new StopWatch();
			sw.start();

			if (log != null)
				log.debug("start create ResultSet");
			// A false return leaves resultSet null; the null check at 445 then skips reading, and
			// an empty set with key and namespace is returned.
			if (dbConnectionManager.connection(connection.getConnectionInfo(), log)) {
				dbConnectionManager.getDataConnection().setStatementInfo(manager.getStatementeInfo());

				ArrayList<FormPreparedReplaceInfo> list = dataSQL.getPreparedReplaceInfoList();
				if (list.size() > 0) {
					if (log != null)
						log.debug("Preparedstatement ParameterCount : " + list.size());

					StatementPrepared statementPrepared = new StatementPrepared(query);
					for (int i = 0; i < list.size(); i++) {
						FormPreparedReplaceInfo p = list.get(i);
						if (log != null)
							log.debug("add Preparedstatement Parameter : " + p);
						statementPrepared.addParameter(p.getReplaceValue(), p.isString(), p.getIndexOf());
						recordSet.addPreparedValue(String.valueOf(p.getIndexOf()) + "," + p.getReplaceValue());
					}
					sql.clearPreparedParameterList();
					resultSet = dbConnectionManager.getDataConnection().createResultSet(statementPrepared, log);
				} else {
					resultSet = dbConnectionManager.getDataConnection().createResultSet(query, log);
				}
			}

			sw.stop();
			if (log != null)
				log.debug("end create ResultSet " + sw.toString());

			// Reading and closing happen only when a result set exists, and the close is not in a
			// finally block.
			if (resultSet != null) {
				RSDataReader.readRecordSet(recordSet, resultSet, info, engineOption, log);
				resultSet.close();
			}

			// These run even when the connection failed, so the empty set still carries the query
			// key and namespace.
			recordSet.setRecordKey(query);
			recordSet.setConnectName(connection.getNamespace());

		} catch (Exception e) {
			if (log != null) {
				log.error("Error creating recordset", e);
			}
		}
		return recordSet;
	}

	private static RecordSet createDataToRecordSet(DataConnectionManager dbConnectionManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionData connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {
		RecordSet retRecordSet = null;
		try {
			if (info.getDataType() == FormDataType.SQL) {
				retRecordSet = createDataToRecordSetBySQL(dbConnectionManager, recordSetManager, recordSet, connection, info, globalParameterManager, recordSetView, engineOption, log);
			} else if (info.getDataType() == FormDataType.SP) {
				StatementFunction function = new StatementFunction();
				StoredProcedureParameterManager storedProcedureManager = new StoredProcedureParameterManager(function);
				retRecordSet = createDataToRecordSetBySP(dbConnectionManager, recordSetManager, recordSet, connection, (FormDataStoredProcedure) info, globalParameterManager, recordSetView, storedProcedureManager, engineOption, log);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return retRecordSet;
	}

	/**
	 * Reads a whole stream into one string using the platform default charset. Lines are joined
	 * without separators, so "a\nb" becomes "ab". A null stream makes the InputStreamReader
	 * constructor throw NullPointerException, which is not caught here.
	 */
	private static String getStringFromInputStream(InputStream is) {

		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		String line;
		try {

			br = new BufferedReader(new InputStreamReader(is));
			// readLine strips the line terminators, which is why line breaks are lost in the
			// result.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Opens the HTTP or HTTPS request for an HTTP connection and returns the response stream, or
	 * null when the HTTPS setup fails or the status check rejects the response. Exceptions from
	 * the plain HTTP branch propagate to the caller.
	 */
	private static InputStream openURL(OOFConnectionHTTP connection, String encodeType, String webParameter, Log log) throws MalformedURLException, IOException, UnsupportedEncodingException {

		URL url = null;
		String cookie = connection.getCookie();

		if (connection.getMethod().equalsIgnoreCase("post")) {
			url = new URL(connection.getPath());
		} else {
			url = new URL(connection.getPath() + "?" + webParameter);
		}

		InputStream is = null;

		if (connection.getPath().startsWith("http://")) {
			HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();

			setConnectionTimeout(httpUrlConnection);
			is = obtainHttpInputStream(connection, httpUrlConnection, cookie, webParameter, log);
		} else {
			// An empty or missing protocol name falls back to "TLS"; surrounding spaces are
			// trimmed before use.
			String secureProtocol = connection.getHttpsProtocol();
			if (secureProtocol == null || secureProtocol.length() == 0) {
				secureProtocol = "TLS";
			}

			secureProtocol = secureProtocol.trim();

			// A protocol name starting with "ssl" in any case disables the SNI extension through a
			// system property. That setting is JVM-wide and stays in force for later connections.
			if (secureProtocol.toLowerCase().startsWith("ssl")) {
				System.setProperty("jsse.enableSNIExtension", "false");
			}

			try {

				HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) url.openConnection();

				setConnectionTimeout(httpsUrlConnection);
				// The per-connection verifier and a factory for the chosen protocol are set here.
				// If createSocketFactory returned null, setSSLSocketFactory throws, and the
				// fallback below reopens the connection with only the default HTTPS settings.
				try {
					httpsUrlConnection.setHostnameVerifier(RecordSetCreator.DO_NOT_VERIFY);

					httpsUrlConnection.setSSLSocketFactory(createSocketFactory(secureProtocol));
				} catch (Exception e) {
					// The replacement connection gets the same timeouts, since a newly opened
					// connection starts without them.
					e.printStackTrace();
					httpsUrlConnection = (HttpsURLConnection) url.openConnection();
					setConnectionTimeout(httpsUrlConnection);
				}

				is = obtainHttpInputStream(connection, httpsUrlConnection, cookie, webParameter, log);
			} catch (Exception e) {
				// HTTPS failures are logged under message 16011 with the exception class and text,
				// and the method returns null instead of throwing.
				if (log != null) {
					String message = LogStringTable.getInstance().getValue(16011);
					message = new StringBuilder(String.valueOf(message)).append(" ").append(e.getClass().getSimpleName()).append(" - ").append(e.getMessage()).toString();
					log.error(message, e);
				}
			}
		}
		
		return is;
	}

	/**
	 * Builds the form-encoded parameter string from the connection's parameter list, in list
	 * order. Each name and value is URL-encoded with the content encoding, for example "q=a b" in
	 * UTF-8 becomes "q=a+b".
	 */
	private static String makeWebParameter(OOFConnectionHTTP connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, Log log, String encodeType) throws UnsupportedEncodingException {

		StringBuffer sb = new StringBuffer();
		QueryStringManager manager = new QueryStringManager();

		for (OOFHTTPParam httpParam : connection.getHttpParamList()) {
			String name = httpParam.getName();
			String value = httpParam.getValue();

			// The pair Q1SQL with value "{%auto%}" is replaced by the query generated from the
			// form data, so the server receives the final query text.
			if (name.equals("Q1SQL") && value.equals("{%auto%}")) {
				value = manager.make(info, globalParameterManager, recordSetView, log);
			}

			// When server data crypto is "true" in any case, each value is encrypted before URL
			// encoding; names are sent as they are.
			if (connection.getServerDataCrypto().equalsIgnoreCase("true")) {
				value = StringUtil.encryptString(value);
			}

			sb.append(URLEncoder.encode(name, encodeType)).append("=").append(URLEncoder.encode(value, encodeType)).append("&");

		}

		// Drops the trailing "&", turning "a=1&b=2&" into "a=1&b=2". An empty parameter list
		// yields "".
		if (sb.length() != 0) {
			return sb.substring(0, sb.length() - 1);
		}
		return "";
	}

	/**
	 * Wraps openURL so callers get null instead of an exception. Failures are logged under message
	 * 17020 with "Http" or "Https" and the path.
	 */
	public static InputStream getUrlInputStream(OOFConnectionHTTP connection, String encodeType, String webParameter, Log log) {

		InputStream urlInputStream = null;
		String protocol;
		try {
			urlInputStream = openURL(connection, encodeType, webParameter, log);
		} catch (Exception e) {
			protocol = "Http";
			if (HttpConnection.isHttps(connection.getPath())) {
				protocol = "Https";
			}

			if (log != null) {
				String message = LogStringTable.getInstance().getValue(17020, new String[] { protocol, connection.getPath() });
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}

			return null;
		}
		return urlInputStream;
	}

	/**
	 * Loads a data set over HTTP. It finds or creates a server connection entry keyed by URL,
	 * parameters and format details, then returns a cached set for that key or fetches and parses
	 * the response. Client crypto "true" reads the whole response as text and decrypts it first.
	 * Otherwise CSV is streamed through a reader and XML and JSON are parsed from the stream; in
	 * that mode, only the CSV path registers the new set with recordSetManager.
	 */
	@SuppressWarnings("resource")
	private static RecordSet createHttpToRecordSet(DataAccessStorageManager dataAccessStorageManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionHTTP connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {
		// Compared with "true" ignoring case, this flag picks between the decrypt-as-text branch
		// and the streaming branch.
		String clientDataCrypto = connection.getClientDataCrypto();

		// The content definition is looked up by data set name and supplies the encoding used for
		// parameters and response decoding.
		OOFContentParam param = connection.getContent(info.getDataSetName());
		String encodeType = param.getEncoding();
		String namespace = connection.getNamespace();
		String urlPath = connection.getPath();

		ArrayList<String> fieldNameList = info.getDataFieldNameList();

		RecordSet retRecordSet = null;
		String parameter = null;

		try {
			// The parameter string is built once. It is used both in the server connection lookup,
			// so it forms part of the cache identity, and as the request payload.
			parameter = makeWebParameter(connection, info, globalParameterManager, recordSetView, log, encodeType);
			ServerConnectionManager serverConnectionManager = dataAccessStorageManager.getServerConnectionManager();

			// In this branch the response must be fully read before decryption, so no streaming
			// parser is used.
			if (clientDataCrypto.equalsIgnoreCase("true")) {
				if (param.getType() == OOFContentParamType.CSV) {
					OOFContentParamCSV csvParam = (OOFContentParamCSV) param;
					int recordSetIndex = getCSVRecordsetIndex(csvParam, info);

					// A null server connection means nothing is loaded, and retRecordSet stays
					// null for the caller.
					ServerConnectionCSV serverConnection = (ServerConnectionCSV) serverConnectionManager.findCSV(namespace, fieldNameList, urlPath, parameter, recordSetIndex, encodeType, log);

					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
						// A hit returns the registered set without any network request.
						if (findRecordSet != null) {
							log.debug("HttpCSV RecordSet  reUse : " + info.getDataSetName());
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}

							// A null stream from getUrlInputStream makes getStringFromInputStream
							// throw, which ends in the outer catch.
							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);
							String data = getStringFromInputStream(urlInputStream);
							data = StringUtil.decryptString(data);

							// The decrypted text is stored on the server connection so the reader
							// works from the connection's copy.
							serverConnection.setData(data);

							CSVDataReader.readRecordSet(recordSet, serverConnection.getData(), csvParam, serverConnection.getRecordSetIndex(), info, engineOption, log);

							if (log != null) {
								stopWatch.stop();
								log.debug("HttpCSV read RecordSet : " + stopWatch.getTime());
							}
							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);
							recordSetManager.addRecordSet(recordSet);

							// The connection's reader is closed after the set is registered, and
							// the URL stream after that, if present.
							serverConnection.closeReader(log);

							retRecordSet = recordSet;
							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}
					}

				} else if (param.getType() == OOFContentParamType.XML) {

					OOFContentParamXML xmlParam = (OOFContentParamXML) param;
					String rootPath = getRootXPath(xmlParam, info);
					String xslPath = xmlParam.getXslPath();

					// The XSL path is part of the lookup so that the same URL with a different
					// transform is a separate entry.
					ServerConnectionXML serverConnection = (ServerConnectionXML) serverConnectionManager.findXML(namespace, fieldNameList, urlPath, parameter, rootPath, xslPath, log);
					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
						if (findRecordSet != null) {
							log.debug("HttpXML RecordSet  reUse : " + info.getDataSetName());
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}

							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);

							String data = getStringFromInputStream(urlInputStream);
							data = StringUtil.decryptString(data);

							serverConnection.setData(data);

							// The decrypted text is parsed, with the optional XSL applied, and the
							// root element is kept on the server connection before rows are
							// selected from rootPath.
							Element root = XmlLibraryJDOM2.loadXmlDocument(data, xslPath, engineOption.isCustomXml());
							serverConnection.setElement(root);

							XMLDataReader.readRecordSet(recordSet, serverConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);

							if (log != null) {
								stopWatch.stop();
								log.debug("HttpXML read RecordSet " + stopWatch.getTime());
							}

							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);

							recordSetManager.addRecordSet(recordSet);

							retRecordSet = recordSet;
							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}
					}
				} else if (param.getType() == OOFContentParamType.JSON) {
					OOFContentParamJSON jsonParam = (OOFContentParamJSON) param;
					String rootPath = getRootXPath(jsonParam, info);

					ServerConnectionJSON serverConnection = (ServerConnectionJSON) serverConnectionManager.findJSON(namespace, fieldNameList, urlPath, parameter, rootPath, encodeType, log);

					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
						if (findRecordSet != null) {
							log.debug("HttpJSON RecordSet reUse ");
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}

							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);
							String data = getStringFromInputStream(urlInputStream);

							data = StringUtil.decryptString(data);
							serverConnection.setData(data);

							// The decrypted text is parsed into a JSON object held by the server
							// connection; rows are then taken from rootPath.
							JSONObject object = JSONLibrary.loadJSONDocument(data, log);
							serverConnection.setObject(object);

							JSONDataReader.readRecordSet(recordSet, serverConnection.getObject(), rootPath, info, engineOption, log);

							if (log != null) {
								stopWatch.stop();
								log.debug("HttpJSON read RecordSet " + stopWatch.getTime());
							}

							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);

							recordSetManager.addRecordSet(recordSet);

							retRecordSet = recordSet;

							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}
					}
				}
			} else {

				// Streaming branch: the response is decoded on the fly with the content encoding
				// instead of being read into one string.
				if (param.getType() == OOFContentParamType.CSV) {
					OOFContentParamCSV csvParam = (OOFContentParamCSV) param;
					int recordSetIndex = getCSVRecordsetIndex(csvParam, info);
					ServerConnectionCSV serverConnection = (ServerConnectionCSV) serverConnectionManager.findCSV(namespace, fieldNameList, urlPath, parameter, recordSetIndex, encodeType, log);

					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
						if (findRecordSet != null) {
							log.debug("HttpCSV2 RecordSet  reUse : " + info.getDataSetName());
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}
							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);
							BufferedReader reader = null;
							try {
								reader = new BufferedReader(new InputStreamReader(urlInputStream, encodeType));
								serverConnection.setBufferedReader(reader);
							} catch (UnsupportedEncodingException e) {
								// An unknown encoding name is printed and rethrown, and the outer
								// catch logs it and returns the set passed in.
								e.printStackTrace();
								throw e;
							}

							CSVDataReader.readRecordSet(recordSet, serverConnection.getBufferedReader(), csvParam, serverConnection.getRecordSetIndex(), info, engineOption, log);

							if (log != null) {
								stopWatch.stop();
								log.debug("HttpCSV2 read RecordSet " + stopWatch.getTime());
							}

							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);

							recordSetManager.addRecordSet(recordSet);

							serverConnection.closeReader(log);

							retRecordSet = recordSet;
							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}

					}
				} else if (param.getType() == OOFContentParamType.XML) {

					OOFContentParamXML xmlParam = (OOFContentParamXML) param;
					String rootPath = getRootXPath(xmlParam, info);
					String xslPath = xmlParam.getXslPath();

					ServerConnectionXML serverConnection = (ServerConnectionXML) serverConnectionManager.findXML(namespace, fieldNameList, urlPath, parameter, rootPath, xslPath, log);
					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
						if (findRecordSet != null) {
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}
							// A null stream skips parsing, but the empty set still receives
							// namespace and key below and is returned.
							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);
							if (urlInputStream != null) {
								Element root = XmlLibraryJDOM2.loadXmlDocument(urlInputStream, xslPath, engineOption.isCustomXml());
								serverConnection.setElement(root);

								XMLDataReader.readRecordSet(recordSet, serverConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);

								if (log != null) {
									stopWatch.stop();
									log.info("HttpXML read RecordSet " + stopWatch.getTime());
								}
							}
							// Unlike the CSV branches, this XML path does not add the set to
							// recordSetManager, so a later lookup with the same key will not find
							// it.
							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);

							retRecordSet = recordSet;

							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}
					}
				} else if (param.getType() == OOFContentParamType.JSON) {
					OOFContentParamJSON jsonParam = (OOFContentParamJSON) param;
					
					String rootPath = getRootXPath(jsonParam, info);

					ServerConnectionJSON serverConnection = (ServerConnectionJSON) serverConnectionManager.findJSON(namespace, fieldNameList, urlPath, parameter, rootPath, encodeType, log);

					if (serverConnection != null) {
						String key = serverConnection.createRecordSetKey();
						RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

						if (findRecordSet != null) {
							retRecordSet = findRecordSet;
						} else {
							StopWatch stopWatch = null;
							if (log != null) {
								stopWatch = new StopWatch();
								stopWatch.start();
							}

							// The JSON library decodes the stream with encodeType. The resulting
							// set is tagged but, as in the XML path, not registered.
							InputStream urlInputStream = getUrlInputStream(connection, encodeType, parameter, log);

							JSONObject object = JSONLibrary.loadJSONDocument(urlInputStream, encodeType, log);
							serverConnection.setObject(object);

							JSONDataReader.readRecordSet(recordSet, serverConnection.getObject(), rootPath, info, engineOption, log);
							if (log != null) {
								stopWatch.stop();
								log.info("HttpJSON read RecordSet " + stopWatch.getTime());
							}

							recordSet.setConnectName(namespace);
							recordSet.setRecordKey(key);

							retRecordSet = recordSet;

							if (urlInputStream != null) {
								urlInputStream.close();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Errors are logged and the incoming set is returned, possibly partly filled, instead
			// of retRecordSet.
			if (log != null) {
				String message = "RecordSetCreator createHttpToRecordSet error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
			return recordSet;
		}

		return retRecordSet;
	}

	/**
	 * Fetches data for a server connection as a JSON string through multipart POST requests. The
	 * engine path sends the plain request once. The other path first authenticates with the id and
	 * a SHA-256 of the password, then sends the request encrypted with the crypto type and user id
	 * the server returned, and decrypts the reply. Failures are printed and leave the result as
	 * "".
	 */
	@SuppressWarnings({ "resource" })
	public static String getServerData(OOFConnectionServer connection, FormData info, RecordSetView recordSetView, boolean engin, GlobalParameterManager gpMgr, Log log) {
		CloseableHttpClient client = HttpClientBuilder.create().build();

		String serverConnectionName = connection.getServerConnectionName();
		FormDataType type = info.getDataType();

		// The request id defaults to READ_SAP_DATA; the branches below may switch it to READ_DATA.
		String id = "\"READ_SAP_DATA\", ";
		String strQuery = "";
		// For non-SAP data with useSAP off and no "prototype" in the query, a query containing
		// "return" is sent as READ_DATA with an empty query string. Any other query is expanded
		// with make() and keeps the default id.
		if (type != FormDataType.SAP) {
			FormDataSQL sql = (FormDataSQL) info;
			strQuery = sql.getQueryString();
			if (!connection.getUseSAP() && strQuery.indexOf("prototype") == -1) {
				if (strQuery.indexOf("return") != -1) {
					id = "\"READ_DATA\", ";
					strQuery = "";
				} else {
					QueryStringManager manager = new QueryStringManager();
					strQuery = manager.make(sql, gpMgr, recordSetView, log);
				}
			} else {
				QueryStringManager manager = new QueryStringManager();
				strQuery = manager.make(sql, gpMgr, recordSetView, log);
			}

		} else {
			// SAP form data builds its call text from the import parameter lists instead of a
			// stored query.
			strQuery = getServerQurey(connection, info, recordSetView);
		}

		// For connection "ds1" and query "select 1" this produces {"id" : "READ_SAP_DATA",
		// "connection" :"ds1" , "querys" : ["select 1"]}. The query is JSON-escaped so quotes
		// inside it stay within the string.
		String body = "{\"id\" : " + id + "\"" + "connection" + "\" :" + "\"" + serverConnectionName + "\"" + " , " + "\"" + "querys" + "\" : [\"" + JSONObject.escape(strQuery) + "\"]" + "}";

		// 서버에 전송

		String data = "";
		// The caller sets engin from a non-empty connection path; that request carries the engine
		// headers added by sendPost.
		if (engin) {
			HttpResponse response = null;
			try {
				response = sendPost(client, connection.getPath(), body, true);
				data = readResponseBody(response);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Authenticate first, then send the body encrypted with the negotiated crypto type
			String authBody = "{\"id\" : \"AUTHENTICATE\", \"user\" : \"" + connection.getId() + "\"," + "\"" + "pw" + "\" : \"" + CryptoUtil.sha256(connection.getPassword()) + "\" " + "}";
			// response and result are shared by the authentication call and the encrypted data
			// call that follows it.
			HttpResponse response = null;
			String result = "";
			try {
				response = sendPost(client, connection.getPath(), authBody, false);
				result = readResponseBody(response);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A missing or unparsable reply, or a reply without "code", yields an empty code, so
			// the data request is skipped and "" is returned.
			JSONObject object = JSONLibrary.loadJSONDocument(result, log);
			String code = (object != null && object.get("code") != null) ? object.get("code").toString() : "";
			if (code.equalsIgnoreCase("SUCCESS")) {

				// The reply names the crypto type as text and supplies the user id that the crypto
				// calls use alongside that type.
				String CRYPTO = object.get("clipCrypto").toString();
				String ID = object.get("clipUserId").toString();

				// encryption
				CryptoType cryptoType = null;
				// The crypto type is matched by exact enum constant name; no match leaves
				// cryptoType null.
				for (CryptoType crypto : CryptoType.values()) {
					if (crypto.name().equals(CRYPTO)) {
						cryptoType = crypto;
						break;
					}
				}

				String encryptedBody;
				try {
					// The body is encrypted as UTF-8 bytes, and the reply text is decrypted the
					// same way before it is returned.
					encryptedBody = CryptoUtil.encrypte(cryptoType, ID, body.getBytes("UTF-8"));

					response = sendPost(client, connection.getPath(), encryptedBody, false);
					data = readResponseBody(response);
					data = CryptoUtil.decrypte(cryptoType, ID, data.getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		}

		// The client is closed on every path once the requests are done.
		try {
			client.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return data;
	}

	/**
	 * Turns a multipart HTTP reply into the JSON text it carries. Each line is URL-decoded as
	 * UTF-8 and rejoined with CRLF, so "a+b%21" becomes "a b!". The text is then parsed with the
	 * fixed boundary, and the body of the last part whose headers contain "text/json" is returned,
	 * or "" if there is none.
	 */
	private static String readResponseBody(HttpResponse response) throws Exception {

		@SuppressWarnings("resource")
		BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

		StringBuffer responseString = new StringBuffer();
		String line = "";
		// The entity is decoded with the platform default charset before URL decoding.
		while ((line = rd.readLine()) != null) {
			responseString.append(URLDecoder.decode(line, "UTF-8") + "\r\n");
		}

		String boundary = "WELNONOR_MULTIPART_BOUNDARY";
		// The decoded text is turned back into UTF-8 bytes because MultipartStream works on bytes;
		// the buffer holds 1024 bytes at a time.
		ByteArrayInputStream content = new ByteArrayInputStream(responseString.toString().getBytes("UTF-8"));
		int bufferSize = 1024;

		@SuppressWarnings("resource")
		MultipartStream multipartStream = new MultipartStream(content, "WELNONOR_MULTIPART_BOUNDARY".getBytes(), bufferSize, null);

		// skipPreamble returns false when no boundary is found, and then the loop never runs and
		// "" is returned.
		boolean nextPart = multipartStream.skipPreamble();
		String result = "";
		while (nextPart) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			String header;

			try {
				header = multipartStream.readHeaders();
			} catch (Exception e) {
				// A header that cannot be read ends parsing and returns whatever JSON part was
				// found so far.
				return result;
			}

			multipartStream.readBodyData(output);

			// Parts with other headers, including octet-stream parts, are read and dropped; a
			// later JSON part overwrites an earlier one.
			if (header.contains("text/json")) {
				result = new String(output.toByteArray(), "UTF-8");
			} else if (header.contains("Application/octet-stream")) {

			}

			output.close();

			nextPart = multipartStream.readBoundary();
		}

		return result;
	}

	/**
	 * Sends body as a single multipart text part named "json" with JSON content type. The engin
	 * flag adds "engine" and "urlEncode" headers set to "true".
	 */
	private static HttpResponse sendPost(HttpClient client, String URL, String body, boolean engin) throws Exception {
		HttpPost post = new HttpPost(URL);

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.addTextBody("json", body, ContentType.APPLICATION_JSON);

		HttpEntity entity = builder.build();
		post.setEntity(entity);
		if (engin) {
			post.setHeader("engine", "true");
			post.setHeader("urlEncode", "true");
		}

		return client.execute(post);
	}

	/**
	 * Builds the call text for SAP form data as call, prototype and return segments. With function
	 * F, import values 'x' (text) and 5 (type 1), import names A and B, and return names R1 and
	 * R2, the result is "call F('x', 5).prototype('A','B').return('R1', 'R2')". At least two
	 * import parameter lists must exist, and a third when the second marks no return field.
	 */
	private static String getServerQurey(OOFConnectionServer connection, FormData info, RecordSetView recordSetView) {
		FormDataSAP formDataSAP = (FormDataSAP) info;
		String query = "call " + formDataSAP.getFunctionName() + "(";
		String prototype = "prototype(";

		// The first import list gives the call arguments, and the field parameter list must line
		// up with it by index.
		FormSAPParameter formSAPParameter = formDataSAP.getImportParameterList().get(0);
		int count = formSAPParameter.getFormSAPDataList().size();
		for (int index = 0; index < count; index++) {
			FormSAPData formSAPData = formSAPParameter.getFormSAPDataList().get(index);
			prototype += "'" + formSAPData.getName() + "'";

			int fieldType = formSAPData.getValueType();
			String fieldValue = formSAPData.getDefaultValue();

			// A value starts as the field's default. A global parameter link replaces it with the
			// parameter value, and a report parameter link replaces it with the parent record's
			// field, unless its link index is -1.
			FormParameter formParameter = formDataSAP.getFieldDataSetParameterList().get(index);
			if (formParameter.getLinkFieldType() == FormFieldType.GlobalParameter) {
				fieldValue = formParameter.getValue();
			} else if (formParameter.getLinkFieldType() == FormFieldType.ReportParameter) {
				int linkFieldIndex = formParameter.getLinkFieldIndex();
				if (linkFieldIndex != -1) {
					fieldValue = recordSetView.getParentValue(formParameter.getLinkFieldIndex());
				}
			}

			// Every value type other than 1 is quoted.
			if (fieldType != 1) {
				// The statement parser toggles quoting at either quote character: doubled, a quote in the value toggles
				// twice, so the value stays one argument (the parser drops the quote itself).
				query += "'" + String.valueOf(fieldValue).replace("'", "''").replace("\"", "\"\"") + "'";
			} else {
				// Type 1 values are inserted unquoted, so "5" stays 5 in the call text.
				query += fieldValue;
			}

			// Separators go between items only, so a single argument gives "call F('x')" with no
			// trailing comma.
			if (index + 1 != count) {
				query += ", ";
				prototype += ",";
			}
		}
		// Both segments end with ")." so that the prototype and return segments chain after the
		// call.
		prototype += ").";
		query += ").";

		// The call text is followed by the prototype segment.
		query += prototype;

		formSAPParameter = formDataSAP.getImportParameterList().get(1);
		count = formSAPParameter.getFormSAPDataList().size();

		String returnData = "";

		for (int index = 0; index < count; index++) {
			FormSAPData formSAPData = formSAPParameter.getFormSAPDataList().get(index);
			if (formSAPData.isReturn()) {
				if (returnData != "") {
					returnData += "', '";
				}

				returnData += formSAPData.getName();
			}
		}

		// When the second list marks no return field, the third list is searched the same way.
		if (returnData == "") {
			formSAPParameter = formDataSAP.getImportParameterList().get(2);
			count = formSAPParameter.getFormSAPDataList().size();
			for (int index = 0; index < count; index++) {
				FormSAPData formSAPData = formSAPParameter.getFormSAPDataList().get(index);
				if (formSAPData.isReturn()) {
					if (returnData != "") {
						returnData += "', '";
					}

					returnData += formSAPData.getName();
				}
			}
		}

		// With no return fields anywhere the call ends in "return('')".
		query += "return('" + returnData + "')";

		return query;
	}

	/**
	 * Loads server data in one of two ways. With an engine default path and no connection path, it
	 * reads locally through DataSourceConnector from a connections file and applies the engine's
	 * blank, tab and entity options to each value. Otherwise it requests JSON with getServerData
	 * and copies each innermost "resultSet" array into a row.
	 */
	private static RecordSet createServerToRecordSet(DataAccessStorageManager dataAccessStorageManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionServer connection, FormData info, GlobalParameterManager globalParameterManager, RecordSetView recordSetView, EngineOption engineOption, Log log) {
		String defaultPath = engineOption.getDefaultPath();
		String urlPath = connection.getPath();
		if (!StringLib.isEmpty(defaultPath) && StringLib.isEmpty(urlPath)) {
			if (StringLib.isEmpty(urlPath)) {
				// An explicit connection file path wins; otherwise the file sits under the default
				// path, for example "/opt/r" becomes "/opt/r/dataSource/connections.json" where
				// the separator is "/".
				defaultPath = connection.getConnectionFilePath() != null ? connection.getConnectionFilePath() : defaultPath + File.separator + "dataSource" + File.separator + "connections.json";
				
				DataSourceConnector dsc = new DataSourceConnector();
				List<String> statementList = new ArrayList<String>();
				// The single statement is the SAP call text or the expanded SQL, built the same
				// way as in getServerData.
				statementList.add(info.getDataType() == FormDataType.SAP ? getServerQurey(connection, info, recordSetView) : new QueryStringManager().make((FormDataSQL) info, globalParameterManager, recordSetView, log));
				try {
					List<ClipResultSet> xResultSetList = dsc.readData(defaultPath, connection.getServerConnectionName(), statementList);
					for(ClipResultSet xResultSet : xResultSetList){
						while (xResultSet.next()) {

							ArrayList<String> rowData = new ArrayList<String>();
							// Columns beyond the declared fields are dropped, and fewer columns
							// give a shorter row; 5 columns with 3 fields keep the first 3.
							int count = Math.min(xResultSet.getColumnCount(), info.getDataFieldList().size());
							for(int index = 0 ; index < count ; index++){
								String data = xResultSet.getString(index);

								FormFieldData dataField = info.getDataFieldList().get(index);
								// With blank-by-int on, an empty or whitespace-only value in a
								// Number or Currency field becomes "0", so numeric formatting
								// never sees a blank.
								if (engineOption.isBlankByInt()) {
									if (dataField.getDataType() == DataType.Number || dataField.getDataType() == DataType.Currency) {
										
										if (StringLib.trim(data).equals("")) {
											data = "0";
										}
									}
									
								}
								
								// Each tab becomes tab-width spaces, for example width 4 turns
								// "a\tb" into "a    b".
								if (engineOption.getTabWidth() != 0) {
									StringBuffer buffer = new StringBuffer();
									for (int i = 0; i < engineOption.getTabWidth(); i++) {
										buffer.append(" ");
									}
									data = data.replaceAll("\t", buffer.toString());

									buffer = null;
								}

								// HTML entities are unescaped last, after blanks and tabs are
								// handled.
								if (engineOption.isUnEscapeHtmlEntity()) {
									data = StringLib.unescapeHtmlEntity(data);
								}
								rowData.add(data);
							}
							recordSet.addRow(rowData, log);
						}
					}
					
					return recordSet;
				} catch (Exception e) {
					// A read failure is printed, and the set with rows added so far is returned by
					// the final return.
					e.printStackTrace();
				}
			}
		} else {
			// The request route uses the engine request only when a connection path exists. With
			// both paths empty, it authenticates and sends encrypted data.
			boolean engin = !StringLib.isEmpty(urlPath);

			String data = getServerData(connection, info, recordSetView, engin, globalParameterManager, log);

			JSONObject object = JSONLibrary.loadJSONDocument(data, log);

			// Selection collects "resultSet" arrays. Each holds result sets, each holding rows,
			// and each row is an array whose items become strings in order.
			ArrayList<JSONArray> nodeListArray = JSONLibrary.selectNodeList(object, "resultSet");

			if (nodeListArray != null) {
				// These rows are not capped to the field count and get none of the blank, tab or
				// entity handling of the local route.
				for (ArrayList<JSONArray> nodeSetList : nodeListArray) {
					for (ArrayList<JSONArray> nodeArray : nodeSetList) {
						for (JSONArray nodeItem : nodeArray) {
							ArrayList<String> rowData = new ArrayList<String>();
							for (Object item : nodeItem) {
								rowData.add(item.toString());
							}
							recordSet.addRow(rowData, log);
						}
					}
				}
				return recordSet;
			}
		}

		return recordSet;
	}

	/**
	 * Loads a data set from text stored on a memo connection, by XML, CSV, JSON or full-text
	 * content type. With data-set reuse on, it finds a memo connection whose key identifies the
	 * text and layout, and returns a registered set for that key or reads and registers a new one.
	 * With reuse off, it creates a connection, reads, and closes it without keying the set.
	 */
	private static RecordSet createMemoToRecordSet(DataAccessStorageManager dataAccessStorageManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionMemo connection, FormData info, EngineOption engineOption, Log log) {
		String data = connection.getData();

		// Empty memo text or a missing content definition returns the empty set unchanged.
		if (data == null || "".equals(data)) {
			if (log != null) {
				log.warning("There is no memo data.");
			}
			return recordSet;
		}
		OOFContentParam contentParam = connection.getContent(info.getDataSetName());
		if (contentParam == null) {
			return recordSet;
		}

		String namespace = connection.getNamespace();
		ArrayList<String> fieldNameList = info.getDataFieldNameList();
		ArrayList<String> fieldXpathList = info.getDataFieldXPathList();

		MemoConnectionManager memoConnectionManager = dataAccessStorageManager.getMemoConnectionManager();

		// XML memo text is parsed as is; only the CSV, JSON and full-text branches strip CDATA
		// joins.
		if (contentParam.getType() == OOFContentParamType.XML) {
			OOFContentParamXML xmlParam = (OOFContentParamXML) contentParam;
			String rootPath = getRootXPath(xmlParam, info);
			String xslPath = xmlParam.getXslPath();

			// The reuse flag decides between cached, keyed loading and one-off loading.
			if (engineOption.isReuseDataSet()) {
				FileConnectionXML memoConnection = (FileConnectionXML) memoConnectionManager.findXML(namespace, fieldNameList, fieldXpathList, data, rootPath, xslPath, log, engineOption.isCustomXml());

				if (memoConnection != null) {
					String key = memoConnection.createMemoRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

					if (findRecordSet != null) {
						log.debug("XMLMemo RecordSet reUse : " + info.getDataSetName());
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						XMLDataReader.readRecordSet(recordSet, memoConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);

						if (log != null) {
							stopWatch.stop();
							log.debug("XMLMemo read RecordSet : " + stopWatch.getTime());
						}

						recordSet.setConnectName(namespace);
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}
			} else {
				// One-off mode leaves the set without a record key and never registers it.
				FileConnectionXML memoConnection = memoConnectionManager.createXML(namespace, fieldNameList, fieldXpathList, data, rootPath, xslPath, log, engineOption.isCustomXml());

				if (memoConnection != null) {
					XMLDataReader.readRecordSet(recordSet, memoConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);

					recordSet.setConnectName(namespace);

					memoConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.CSV) {
			// Removes every literal "]]><![CDATA[" so text split across adjacent CDATA sections
			// reads as one run, for example "a,b]]><![CDATA[c" becomes "a,bc".
			data = data.replaceAll("\\]\\]\\>\\<\\!\\[CDATA\\[", "");

			OOFContentParamCSV csvParam = (OOFContentParamCSV) contentParam;
			int recordSetIndex = getCSVRecordsetIndex(csvParam, info);
			String encoding = csvParam.getEncoding();

			// The connection is looked up with the stripped text, but rows are parsed from the
			// local string, not from the connection.
			if (engineOption.isReuseDataSet()) {
				FileConnectionCSV memoConnection = (FileConnectionCSV) memoConnectionManager.findCSV(namespace, fieldNameList, data, recordSetIndex, encoding, log);

				if (memoConnection != null) {
					String key = memoConnection.createMemoRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);
					if (findRecordSet != null) {
						log.debug("CSVMemo RecordSet reUse : " + info.getDataSetName());
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						CSVDataReader.readRecordSet(recordSet, data, csvParam, memoConnection.getRecordSetIndex(), info, engineOption, log);

						if (log != null) {
							stopWatch.stop();
							log.debug("CSVMemo read RecordSet " + stopWatch.getTime());
						}

						recordSet.setConnectName(namespace);
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}

			} else {
				// createCSV takes the data before the field names, an argument order different
				// from findCSV.
				FileConnectionCSV memoConnection = memoConnectionManager.createCSV(namespace, data, fieldNameList, recordSetIndex, encoding, log);

				if (memoConnection != null) {
					CSVDataReader.readRecordSet(recordSet, data, csvParam, memoConnection.getRecordSetIndex(), info, engineOption, log);

					recordSet.setConnectName(namespace);

					memoConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.JSON) {
			data = data.replaceAll("\\]\\]\\>\\<\\!\\[CDATA\\[", "");

			OOFContentParamJSON jsonParam = (OOFContentParamJSON) contentParam;
			String rootPath = getRootXPath(jsonParam, info);
			String encoding = contentParam.getEncoding();

			if (engineOption.isReuseDataSet()) {
				FileConnectionJSON memoConnection = (FileConnectionJSON) memoConnectionManager.findJSON(namespace, fieldNameList, fieldXpathList, data, rootPath, encoding, log);

				if (memoConnection != null) {
					String key = memoConnection.createMemoRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

					if (findRecordSet != null) {
						log.debug("JSONMemo RecordSet reUse : " + info.getDataSetName());
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						JSONDataReader.readRecordSet(recordSet, memoConnection.getObject(), rootPath, info, engineOption, log);

						if (log != null) {
							stopWatch.stop();
							log.debug("JSONMemo read RecordSet " + stopWatch.getTime());
						}

						recordSet.setConnectName(connection.getNamespace());
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}
			} else {
				FileConnectionJSON memoConnection = memoConnectionManager.createJSON(namespace, fieldNameList, fieldXpathList, data, rootPath, encoding, log);
				if (memoConnection != null) {
					JSONDataReader.readRecordSet(recordSet, memoConnection.getObject(), rootPath, info, engineOption, log);

					recordSet.setConnectName(connection.getNamespace());

					memoConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.FullText) {
			// Full-text content has no cache path; the whole stripped text goes to
			// FullTextDataReader.
			data = data.replaceAll("\\]\\]\\>\\<\\!\\[CDATA\\[", "");

			OOFContentParamFullText param = (OOFContentParamFullText) contentParam;
			contentParam.getEncoding();

			FullTextDataReader.readRecordSet(recordSet, data, info, engineOption, log);

			recordSet.setConnectName(connection.getNamespace());
		}

		return recordSet;
	}

	/**
	 * Loads a data set from a file on disk, following the memo loader's pattern but with file
	 * connections whose keys identify the file. XML, CSV and JSON support reuse; full text is read
	 * directly.
	 */
	private static RecordSet createFileToRecordSet(DataAccessStorageManager dataAccessStorageManager, RecordSetManager recordSetManager, RecordSet recordSet, OOFConnectionFile connection, FormData info, EngineOption engineOption, Log log) {
		String dataFilePath = connection.getPath();
		// "%root%" in the path is replaced by the configured root, for example "%root%/data/a.csv"
		// with root "/srv" becomes "/srv/data/a.csv".
		if (engineOption.getOOFConnectionFilePath() != null) {
			dataFilePath = dataFilePath.replace("%root%", engineOption.getOOFConnectionFilePath());
		}

		File file = new File(dataFilePath);

		// A missing file logs warning 12001 with the resolved path and returns the empty set.
		if (!file.exists()) {
			if (log != null) {
				log.warning(12001, dataFilePath);
			}

			return recordSet;
		}

		OOFContentParam contentParam = connection.getContent(info.getDataSetName());
		String namespace = connection.getNamespace();
		ArrayList<String> dataFieldNameList = info.getDataFieldNameList();
		ArrayList<String> dataFieldXPathList = info.getDataFieldXPathList();

		if (contentParam == null) {
			return recordSet;
		}

		FileConnectionManager fileConnectionManager = dataAccessStorageManager.getFileConnectionManager();

		if (contentParam.getType() == OOFContentParamType.XML) {
			OOFContentParamXML xmlParam = (OOFContentParamXML) contentParam;
			String rootPath = getRootXPath(xmlParam, info);
			String xslPath = xmlParam.getXslPath();

			// With reuse on, an existing registered set for the same file key is returned without
			// reading the file.
			if (engineOption.isReuseDataSet()) {
				FileConnectionXML fileConnection = (FileConnectionXML) fileConnectionManager.findXML(namespace, dataFieldNameList, dataFieldXPathList, file, rootPath, xslPath, log, engineOption.isCustomXml());

				if (fileConnection != null) {

					String key = fileConnection.createFileRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

					if (findRecordSet != null) {
						log.debug("XMLFile RecordSet reUse ");
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						XMLDataReader.readRecordSet(recordSet, fileConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);

						if (log != null) {
							stopWatch.stop();
							log.debug("XMLFile read RecordSet : " + stopWatch.getTime());
						}

						recordSet.setConnectName(connection.getNamespace());
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}
			} else {
				FileConnectionXML fileConnection = fileConnectionManager.createXML(namespace, dataFieldNameList, dataFieldXPathList, file, rootPath, xslPath, log, engineOption.isCustomXml());
				if (fileConnection != null) {
					XMLDataReader.readRecordSet(recordSet, fileConnection.getElement(), rootPath, info, engineOption, xmlParam.getPreservedWhiteSpace(), log);
					recordSet.setConnectName(connection.getNamespace());
					fileConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.CSV) {
			OOFContentParamCSV csvParam = (OOFContentParamCSV) contentParam;
			int recordSetIndex = getCSVRecordsetIndex(csvParam, info);
			String encoding = contentParam.getEncoding();

			if (engineOption.isReuseDataSet()) {

				FileConnectionCSV fileConnection = (FileConnectionCSV) fileConnectionManager.findCSV(namespace, dataFieldNameList, file, recordSetIndex, encoding, log);

				if (fileConnection != null) {
					String key = fileConnection.createFileRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

					if (findRecordSet != null) {
						log.debug("CSVFile RecordSet reUse : " + info.getDataSetName());
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						CSVDataReader.readRecordSet(recordSet, fileConnection.getBufferedReader(), csvParam, fileConnection.getRecordSetIndex(), info, engineOption, log);

						if (log != null) {
							stopWatch.stop();
							log.debug("CSVFile read RecordSet " + stopWatch.getTime());
						}

						recordSet.setConnectName(connection.getNamespace());
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}
			} else {
				FileConnectionCSV fileConnection = fileConnectionManager.createCSV(namespace, dataFieldNameList, file, recordSetIndex, encoding, log);
				if (fileConnection != null) {
					CSVDataReader.readRecordSet(recordSet, fileConnection.getBufferedReader(), csvParam, fileConnection.getRecordSetIndex(), info, engineOption, log);
					recordSet.setConnectName(connection.getNamespace());
					fileConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.JSON) {
			OOFContentParamJSON jsonParam = (OOFContentParamJSON) contentParam;
			String rootPath = getRootXPath(jsonParam, info);
			String encoding = contentParam.getEncoding();

			if (engineOption.isReuseDataSet()) {
				FileConnectionJSON fileConnection = (FileConnectionJSON) fileConnectionManager.findJSON(namespace, dataFieldNameList, dataFieldXPathList, file, rootPath, encoding, log);

				if (fileConnection != null) {
					String key = fileConnection.createFileRecordSetKey();
					RecordSet findRecordSet = recordSetManager.findRecordSet(key, namespace);

					if (findRecordSet != null) {
						log.debug("JSONFile RecordSet reUse : " + info.getDataSetName());
						return findRecordSet;
					} else {
						StopWatch stopWatch = null;
						if (log != null) {
							stopWatch = new StopWatch();
							stopWatch.start();
						}

						JSONDataReader.readRecordSet(recordSet, fileConnection.getObject(), rootPath, info, engineOption, log);

						if (log != null) {
							stopWatch.stop();
							log.debug("JSONFile read RecordSet " + stopWatch.getTime());
						}

						recordSet.setConnectName(connection.getNamespace());
						recordSet.setRecordKey(key);
						recordSetManager.addRecordSet(recordSet);
					}
				}
			} else {
				FileConnectionJSON fileConnection = fileConnectionManager.createJSON(namespace, dataFieldNameList, dataFieldXPathList, file, rootPath, encoding, log);

				if (fileConnection != null) {
					JSONDataReader.readRecordSet(recordSet, fileConnection.getObject(), rootPath, info, engineOption, log);

					recordSet.setConnectName(connection.getNamespace());

					fileConnection.close();
				}
			}
		} else if (contentParam.getType() == OOFContentParamType.FullText) {
			// Full-text files are opened with the platform default charset, not the content
			// encoding, and are closed in the finally block.
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(dataFilePath));

				FullTextDataReader.readRecordSet(recordSet, br, info, engineOption, log);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return recordSet;
	}

	/**
	 * Applies the shared read and connect timeouts to each connection opened by openURL.
	 */
	private static void setConnectionTimeout(HttpURLConnection httpUrlConnection) {
		httpUrlConnection.setReadTimeout(HttpConnection.getOOFHttpReadTimeout());
		httpUrlConnection.setConnectTimeout(HttpConnection.getOOFHttpConnectiontimeout());
	}

	/**
	 * Prepares and sends one request: cookie header, method, language header, and for POST the
	 * form body. Returns the response stream, or null when checkValidStatus rejects the status.
	 */
	private static InputStream obtainHttpInputStream(OOFConnectionHTTP oofConnection, HttpURLConnection httpUrlConnection, String cookie, String webParameter, Log log) throws IOException {
		InputStream is = null;

		// The cookie header is set only for a non-empty cookie string.
		if (cookie != null && !"".equals(cookie)) {
			httpUrlConnection.setRequestProperty("Cookie", cookie);
		}

		// A method name the connection rejects, such as "FETCH", falls back to GET.
		try {
			httpUrlConnection.setRequestMethod(oofConnection.getMethod().toUpperCase());
		} catch (ProtocolException e) {
			httpUrlConnection.setRequestMethod("GET");
		}
		// Every request asks for the "ko" language.
		httpUrlConnection.setRequestProperty("Accept-Language", "ko");

		// Only POST writes the parameter string as the body; other methods already carry it in the
		// URL built by openURL.
		if (oofConnection.getMethod().equalsIgnoreCase("POST")) {
			httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
			httpUrlConnection.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(httpUrlConnection.getOutputStream());
			wr.write(webParameter);
			wr.flush();
		}

		httpUrlConnection.connect();
		httpUrlConnection.setInstanceFollowRedirects(true);

		// Status is checked before the input stream is taken, so an error status returns null
		// instead of throwing.
		if (!checkValidStatus(httpUrlConnection, log))
			return null;

		is = httpUrlConnection.getInputStream();

		return is;
	}

	/**
	 * Returns true for an acceptable status. On failure it logs, or prints to standard error when
	 * log is null, a message with the URL and, where available, the status and the error body.
	 */
	private static boolean checkValidStatus(HttpURLConnection connection, Log log) {
		String address = "";
		try {
			address = connection.getURL().toExternalForm();
		} catch (Exception e) {
		}

		int responseCode;

		InputStream inputStream;
		try {
			// getResponseCode sends the request if needed; an IOException here means no response,
			// reported as a connection error.
			responseCode = connection.getResponseCode();
			inputStream = connection.getErrorStream();
		} catch (IOException e) {
			StringBuilder errorMessage = new StringBuilder().append("HTTP").append(connection instanceof HttpsURLConnection ? "S" : "").append(" Connection error.  ").append('(').append(address).append(')');
			if (log != null) {
				log.error(errorMessage.toString());
			} else {
				System.err.println(errorMessage.toString());
			}
			return false;
		}

		// Integer division rejects codes 400 and up: 404/200 is 2, which fails, while 302/200 is 1
		// and 200/200 is 1, which pass.
		if (responseCode / 200 > 1) {
			StringBuilder errorMessage = new StringBuilder();
			errorMessage.append("HTTP").append(connection instanceof HttpsURLConnection ? "S" : "").append(" Status error (").append(responseCode);
			if (inputStream != null) {
				try {
					errorMessage.append(") ,Result message (").append(new String(readAll(inputStream))).append(")");
				} catch (Exception readException) {
				}
			}
			errorMessage.append(" ,URL (").append(address).append(')');
			if (log != null) {
				log.error(errorMessage.toString());
				return false;
			}

			System.err.println(errorMessage.toString());
			try {
				inputStream.close();
			} catch (Exception closeException) {
			}
			return false;
		}

		return true;
	}

	/**
	 * Reads a stream in 2048-byte chunks until end of stream or until the bytes so far, decoded as
	 * UTF-8, end with a blank line (CRLF CRLF). The error message uses it to read a response body.
	 */
	public static byte[] readAll(InputStream is) throws IOException {
		byte[] buffer = new byte[2048];
		int cnt = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while ((cnt = is.read(buffer, 0, 2048)) > 0) {
			baos.write(buffer, 0, cnt);
			// The whole buffer is re-decoded after each chunk, so the check sees a CRLF pair split
			// across two reads.
			String eom = baos.toString("utf-8");
			if (eom.endsWith("\r\n\r\n"))
				break;
		}
		return baos.toByteArray();
	}

	/**
	 * Chooses the record storage: a database-backed set when a LiteDBConnection is given,
	 * otherwise a string set with the same column count.
	 */
	private static RecordSet createDataSet(LiteDBConnection dbConnection, int fieldCount) {

		RecordSet recordSet = null;
		if (dbConnection != null) {
			recordSet = new RecordSetToDB(fieldCount, dbConnection);
		} else {
			recordSet = new RecordSetToString(fieldCount);
		}

		return recordSet;
	}

	/**
	 * Resolves which CSV record set to read from the content's data set index. An empty value,
	 * "{%dataset.csv.recodesetnumber%}" or "{%dataset.csv.index%}" take the index from CSV form
	 * data, or 0 for other form types.
	 */
	private static int getCSVRecordsetIndex(OOFContentParamCSV csvParam, FormData info) {
		int recordsetIndex = 0;

		String dsIndex = csvParam.getDataSetIndex();
		if (StringLib.isEmpty(dsIndex)) {
			if (info.getDataType() == FormDataType.CSV) {
				FormDataCSV dataCSV = (FormDataCSV) info;
				recordsetIndex = dataCSV.getRecordsetIndex();
			}
		} else if (dsIndex.equals("{%dataset.csv.recodesetnumber%}")) {
			if (info.getDataType() == FormDataType.CSV) {
				FormDataCSV dataCSV = (FormDataCSV) info;
				recordsetIndex = dataCSV.getRecordsetIndex();
			}
		} else if (dsIndex.equals("{%dataset.csv.index%}")) {
			if (info.getDataType() == FormDataType.CSV) {
				FormDataCSV dataCSV = (FormDataCSV) info;
				recordsetIndex = dataCSV.getRecordsetIndex();
			}
		} else if (dsIndex.equals("{%dataset.index%}")) {
			// The data set index is zero-based here and becomes one-based, so index 0 gives 1.
			recordsetIndex = info.getDataSetIndex() + 1;
		} else {
			// Any other text must be an integer, for example "3" gives 3. A non-numeric value
			// throws NumberFormatException to the caller.
			recordsetIndex = Integer.parseInt(dsIndex);
		}

		return recordsetIndex;
	}

	/**
	 * Opens a file as a buffered reader decoded with the named charset. A missing file is logged
	 * under message 16650 and yields null.
	 */
	public static BufferedReader getReaderFromFile(File file, String encoding, Log log) {
		BufferedReader reader = null;
		try {
			FileInputStream inputStream = new FileInputStream(file);
			ReadableByteChannel source = Channels.newChannel(inputStream);
			// The charset is resolved by name here; unknown names are not caught by the
			// FileNotFoundException handler.
			Reader channelReader = Channels.newReader(source, encoding);
			reader = new BufferedReader(channelReader);
		} catch (FileNotFoundException e) {
			if (log != null) {
				log.error(16650, e);
			}
		}
		return reader;
	}

	/**
	 * Derives the XML root path for row selection. A root containing "dataset.xml.root" becomes
	 * "/" plus the XML form's root path, or "/" for other form types. Any other root gets a
	 * leading slash if missing, so "items/item" becomes "/items/item" and an empty root becomes
	 * "/".
	 */
	private static String getRootXPath(OOFContentParamXML xmlParam, FormData formData) {
		String contentRoot = xmlParam.getRoot().trim();
		String connectionInfo = contentRoot;
		// The placeholder is matched as a substring of the trimmed root, not as the whole value.
		if (-1 != contentRoot.indexOf("dataset.xml.root")) {
			if (formData.getDataType() == FormDataType.XML) {
				connectionInfo = new StringBuilder("/").append(((FormDataXML) formData).getRootPath()).toString();
			} else {
				connectionInfo = "/";
			}
		} else if (contentRoot.indexOf("/") != 0) {
			// Adding the slash anchors the path at the document root.
			connectionInfo = new StringBuilder("/").append(contentRoot).toString();
		}
		return connectionInfo;
	}

	/**
	 * Derives the JSON root path. A root containing "dataset.json.root" takes the root path of
	 * JSON or XML form data, and no slash is added in either case.
	 */
	private static String getRootXPath(OOFContentParamJSON xmlParam, FormData formData) {
		String contentRoot = xmlParam.getRoot().trim();
		String connectionInfo = contentRoot;
		// For other form types the placeholder text itself is returned as the root.
		if (-1 != contentRoot.indexOf("dataset.json.root")) {
			if (formData.getDataType() == FormDataType.JSON) {
				connectionInfo = ((FormDataJSON) formData).getRootPath();
			} else if (formData.getDataType() == FormDataType.XML) {
				connectionInfo = ((FormDataXML) formData).getRootPath();
			}
		}
		return connectionInfo;
	}

	private static SSLSocketFactory createSocketFactory(String protocol) {
		// Uses the platform's default trust managers for the requested protocol
		try {
			// Context creation fails for a protocol name the platform does not offer, which leads
			// to the null return.
			SSLContext sc = SSLContext.getInstance(protocol);
			sc.init(null, null, new SecureRandom());
			return sc.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers get null on failure: the static initialiser passes it to
		// setDefaultSSLSocketFactory, and openURL passes it to setSSLSocketFactory, which leads to
		// its fallback connection.
		return null;
	}
}
