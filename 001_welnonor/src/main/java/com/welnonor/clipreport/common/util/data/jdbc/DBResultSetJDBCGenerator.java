/*
 * Runs report queries and stored procedure calls over a supplied JDBC connection and wraps each
 * outcome in a DBResultSetJDBC. Each constructor fixes where the statement comes from: raw SQL
 * text, a StatementPrepared, or a RecordSetParameterManager. The matching create method then
 * executes it. Oracle text, or text containing "call", is parsed by XStatementPaser into pre, exec
 * and post statement lists that run in that order. Oracle results come back through an out cursor
 * parameter registered with CURSOR_TYPE, while other databases walk execute/getMoreResults to
 * reach the first result set. Most failures are caught and logged or printed, leaving the
 * wrapper's statement or result set null.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.Base64Coder;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.jdbc.temp.XStatement;
import com.welnonor.clipreport.common.util.data.jdbc.temp.XStatementFunction;
import com.welnonor.clipreport.common.util.data.jdbc.temp.XStatementPaser;
import com.welnonor.clipreport.common.util.data.parameter.RecordSetParameter;
import com.welnonor.clipreport.common.util.data.parameter.StoredProcedureParameter;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

public class DBResultSetJDBCGenerator {
	/**
	 * Optional crypto settings, set through setDataCryptoProperties and passed on to each
	 * DBResultSetJDBC this generator builds.
	 */
	private DataCryptoProperties dataCryptoProperties;

	private Log log;
	/**
	 * Callback run with this.query after a statement executes; an SQLException it throws is logged
	 * and does not stop the result from being returned.
	 */
	private SQLExecuteCallable executeCallable;
	private StatementResultInfo info;
	private Connection connection;
	/**
	 * When non-empty, the query text is rebuilt by taking its MS949 bytes and reading them in this
	 * charset; it is also handed to the wrapper together with decoding.
	 */
	private String encoding;
	private String decoding;
	private String productName;
	private String dateFormat;
	private RecordSetParameterManager recordSetParameterManager;
	private String query;

	private StatementPrepared statementPrepared;

	/**
	 * True when productName contains "Oracle" (case-sensitive); the stored procedure constructor
	 * leaves it false.
	 */
	private boolean isOracle;

	/**
	 * JDBC type code passed to registerOutParameter for every out cursor parameter, and read back
	 * with getObject as a ResultSet.
	 */
	private final int CURSOR_TYPE = -10;

	/**
	 * Out-parameter values read by executeFunctionWithoutCursorAndOutputValue, in registration
	 * order; this same list instance is given to every wrapper, so values from several calls on
	 * one generator accumulate.
	 */
	private ArrayList<String> outputValues = new ArrayList<String>();

	/**
	 * For plain SQL text run by createResultSetBySQL; productName must be non-null because indexOf
	 * is called on it.
	 */
	public DBResultSetJDBCGenerator(Connection connection, String encoding, String decoding, String productName,
			String dateFormat, String query, Log log) {
		this.connection = connection;
		this.encoding = encoding;
		this.decoding = decoding;
		this.productName = productName;
		this.dateFormat = dateFormat;
		this.query = query;
		this.log = log;

		this.isOracle = (productName.indexOf("Oracle") != -1);
	}

	/**
	 * For prepared SQL: the text comes from statementPrepared.getSQL() and its replace values are
	 * bound later by createResultSetByPreparedSQL.
	 */
	public DBResultSetJDBCGenerator(Connection connection, String encoding, String decoding, String productName,
			String dateFormat, StatementPrepared statementPrepared, Log log) {
		this.connection = connection;
		this.encoding = encoding;
		this.decoding = decoding;
		this.productName = productName;
		this.dateFormat = dateFormat;
		this.statementPrepared = statementPrepared;
		this.query = statementPrepared.getSQL();
		this.log = log;

		this.isOracle = (productName.indexOf("Oracle") != -1);
	}

	/**
	 * For stored procedure calls run by createResultSetBySP; query and isOracle are not set here,
	 * so the procedure paths test productName themselves.
	 */
	public DBResultSetJDBCGenerator(Connection connection, String encoding, String decoding, String productName,
			String dateFormat, RecordSetParameterManager recordsetParameterManager, Log log) {
		this.connection = connection;
		this.encoding = encoding;
		this.decoding = decoding;
		this.productName = productName;
		this.dateFormat = dateFormat;
		this.recordSetParameterManager = recordsetParameterManager;
		this.log = log;
	}

	public DataCryptoProperties getDataCryptoProperties() {
		return dataCryptoProperties;
	}

	public DBResultSetJDBCGenerator setDataCryptoProperties(DataCryptoProperties dataCryptoProperties) {
		this.dataCryptoProperties = dataCryptoProperties;
		return this;
	}

	/**
	 * Both values are kept until the next call replaces them; returning this allows chaining after
	 * a constructor.
	 */
	public DBResultSetJDBCGenerator setExecuteCallback(SQLExecuteCallable callback, StatementResultInfo info) {
		this.executeCallable = callback;
		this.info = info;
		return this;
	}

	/**
	 * Prepares this.query, binds each replace value as a string, and executes it. Oracle uses
	 * executeQuery directly, while other databases go through the multi-result loop. A wrapper is
	 * returned even when the connection is null or execution fails; its statement or result set is
	 * then null.
	 */
	public DBResultSet createResultSetByPreparedSQL() {
		ResultSet rs = null;
		PreparedStatement psTmp = null;
		if (connection != null) {

			// this.query is overwritten, so a second call on the same generator re-encodes text
			// that was already converted; on an unsupported charset the original text is put back.
			if (!StringLib.isEmpty(this.encoding)) {
				// charset
				String temp = new String(this.query);
				try {
					this.query = new String(this.query.getBytes("MS949"), this.encoding);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					this.query = temp;
				}
			}

			try {
				psTmp = connection.prepareStatement(this.query);

				// Parameters are bound positionally as strings. JDBC indexes are 1-based, so
				// replace value 0 goes to placeholder 1.
				for (int idx = 0; idx < this.statementPrepared.getParamCount(); idx++) {
					StatementReplaceInfo replaceInfo = this.statementPrepared.getReplaceInfo(idx);

					log.debug("Prepared SetValue [" + (idx + 1) + " : " + replaceInfo.getReplaceValue() + "]");

					psTmp.setString(idx + 1, replaceInfo.getReplaceValue());

				}

				if (this.isOracle == false) {
					StopWatch stopWatch = null;
					if (log != null) {
						stopWatch = new StopWatch();
						stopWatch.start();
					}

					int count = 0;

					// -----------------------------------------------
					// execute
					// -----------------------------------------------
					boolean exec = psTmp.execute();

					// If execute produced a result set it is taken; otherwise the update count is
					// read, and a negative count means no results remain. Example: a batch of an
					// INSERT and then a SELECT gives count 1 and getMoreResults true, so the
					// second pass picks up the SELECT's result set.
					while (true) {
						// SQL이면
						if (exec) {
							rs = psTmp.getResultSet();
						}
						// SQL에 따른 영향추출 개수 반환
						else {
							count = psTmp.getUpdateCount();
							if (count < 0)
								break;

							exec = psTmp.getMoreResults();
							if (exec || count != -1)
								continue;
						}
						break;
					}

					if (log != null) {
						stopWatch.stop();

						log.debug("executeQuery : " + stopWatch.getTime());

					}

				} else {
					StopWatch stopWatch = null;
					if (log != null) {
						stopWatch = new StopWatch();
						stopWatch.start();
					}

					rs = psTmp.executeQuery();

					if (log != null) {
						stopWatch.stop();

						log.debug("executeQuery : " + stopWatch.getTime());

					}
				}
				// The callback runs only after execution succeeded; an exception from it is logged
				// and swallowed so the result set is still returned.
				if (this.executeCallable != null) {
					try {
						this.executeCallable.executeData(this.query);

					} catch (SQLException e2) {
						if (this.log != null) {
							String title = "SQLExecuteCallable executeData error";
							title = ThrowableUtil.getAppendMessage(title, e2);
							this.log.error(title, e2);
						}
						// 예외 발생 처리 x
					}
				}
			}

			catch (Exception e) {
				if (log != null) {
					String title = LogStringTable.getInstance().getValue(LogObject.Error_Common_ResultSetCreateFailed);
					title = ThrowableUtil.getAppendMessage(title, e);
					this.log.error(title, e);
				}
			}
		} else {
			log.debug("JDBC Connection Failed");
		}

		return new DBResultSetJDBC(psTmp, rs, this.encoding, this.decoding, this.dataCryptoProperties, log)
				.setProductName(this.productName).setDateFormat(this.dateFormat).setOutputValues(this.outputValues);

	}

	/**
	 * Oracle text and any query containing the lowercase text "call" anywhere go to the parsing
	 * path in createResultSet; psTmp then stays null and the wrapper receives only the result set.
	 * Other text is prepared and run through the multi-result loop.
	 */
	public DBResultSet createResultSetBySQL() {
		ResultSet rs = null;
		PreparedStatement psTmp = null;
		if (connection != null) {
			try {

				if (!StringLib.isEmpty(this.encoding)) {
					// charset
					String temp = new String(this.query);
					try {
						this.query = new String(this.query.getBytes("MS949"), this.encoding);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						this.query = temp;
					}
				}

				if (this.isOracle) {
					rs = createResultSet(this.query);
				}
				else if (this.query.startsWith("call") || this.query.indexOf("call") != -1) {
					rs = createResultSet(this.query);
				} else {
					psTmp = connection.prepareStatement(this.query);

					int count = 0;

					StopWatch stopWatch = null;
					if (log != null) {
						stopWatch = new StopWatch();
						stopWatch.start();
					}

					boolean exec = psTmp.execute();

					while (true) {
						// SQL이면
						if (exec) {
							rs = psTmp.getResultSet();
							break;
						}
						// SQL에 따른 영향추출 개수 반환
						else {
							count = psTmp.getUpdateCount();
							if (count < 0)
								break;

							exec = psTmp.getMoreResults();
							if (exec || count != -1)
								continue;
						}
						break;
					}

					if (log != null) {
						stopWatch.stop();
						log.debug("executeQuery : " + stopWatch.getTime());
					}

					// Only the plain path calls the callback here; on the parsing path executeSQL
					// and the function executors call it themselves.
					if (this.executeCallable != null) {
						try {
							this.executeCallable.executeData(this.query);
						} catch (Exception e) {
							if (this.log != null) {
								String title = "SQLExecuteCallable executeData error";
								title = ThrowableUtil.getAppendMessage(title, e);
								this.log.error(title, e);
							}

						}
					}
				}

			}

			catch (Exception e) {

				if (log != null) {
					String title = LogStringTable.getInstance().getValue(LogObject.Error_Common_ResultSetCreateFailed);
					title = ThrowableUtil.getAppendMessage(title, e);
					this.log.error(title, e);
				}

			}
		} else {
			log.debug("JDBC Connection Failed");
		}

		return new DBResultSetJDBC(psTmp, rs, this.encoding, this.decoding, this.dataCryptoProperties, log)
				.setProductName(this.productName).setDateFormat(this.dateFormat).setOutputValues(this.outputValues);
	}

	/**
	 * Order matters: pre statements run first, then the exec list, whose last result is returned,
	 * then post statements, whose results are discarded. Exceptions propagate to the caller, which
	 * in createResultSetBySQL logs them.
	 */
	public ResultSet createResultSet(String statementText) throws Exception {
		XStatementPaser sp = new XStatementPaser();
		sp.parse(statementText);
		executePreProcessing(sp.getPrevStatement());

		StopWatch stopWatch = null;
		if (log != null) {
			stopWatch = new StopWatch();
			stopWatch.start();
		}

		ResultSet rs = execute(sp.getExecStatement());

		if (log != null) {
			stopWatch.stop();

			log.debug("executeQuery : " + stopWatch.getTime());

		}

		executePostProcessing(sp.getPostStatement());

		return rs;
	}

	/**
	 * Runs one function-type pre or post statement. A parameter spelled "null" in any case is
	 * bound as SQL NULL, and every other parameter is bound as a string. The statement is closed
	 * in finally either way, and callers ignore the return value.
	 */
	private ResultSet excutePrevPostFunction(XStatement xStatement_) {
		XStatementFunction curStatement = (XStatementFunction) xStatement_;
		ResultSet rs = null;
		CallableStatement cs = null;

		try {

			String prepareCall = curStatement.getCallStatement();

			log.debug(prepareCall);
			cs = this.connection.prepareCall(prepareCall);

			Vector params = curStatement.getParameters();

			int count = params.size();
			String strParam = "";

			for (int i = 0; i < count; i++) {
				strParam = (String) params.get(i);

				// keyin null입력으로 IN유값으로 null입력이 가능하도록
				if (strParam.equalsIgnoreCase("null")) {
					cs.setNull(i + 1, Types.NULL);
				} else {
					cs.setString(i + 1, strParam);
				}

			}

			rs = cs.executeQuery();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cs != null)
					cs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return rs;

	}

	/**
	 * Function statements go through excutePrevPostFunction. SQL statements go through executeSQL,
	 * and closeDiscarded then closes their result and its statement so nothing stays open.
	 */
	public void executePreProcessing(Vector xStatementList) throws Exception {
		for (int i = 0; i < xStatementList.size(); i++) {
			XStatement curStatement = (XStatement) xStatementList.get(i);
			if (curStatement.isFunction()) {

				excutePrevPostFunction(curStatement);

			} else {
				closeDiscarded(executeSQL(curStatement));
			}

		}

	}

	/**
	 * Before each statement runs, the previous result and its statement are closed, so only the
	 * last statement's result survives; an empty list returns null.
	 */
	public ResultSet execute(Vector xStatementList) throws Exception {
		ResultSet rs = null;
		for (int i = 0; i < xStatementList.size(); i++) {
			XStatement curStatement = (XStatement) xStatementList.get(i);
			closeDiscarded(rs);
			if (curStatement.isFunction()) {
				rs = executeFunction(curStatement);
			} else {
				rs = executeSQL(curStatement);
			}
		}
		return rs;
	}

	/**
	 * Dispatch depends on which chained functions the call carries. With no prototype it uses
	 * executeFunctionWithoutCursor. With a prototype but no outtype it uses
	 * executeFunctionWithCursor. With both it uses the variant that also reads typed output
	 * values.
	 */
	public ResultSet executeFunction(XStatement statement) throws Exception {
		ResultSet rs = null;
		XStatementFunction statementPre = (XStatementFunction) statement;
		XStatementFunction prototype = statementPre.getFunction("prototype");
		if (prototype == null) {
			rs = executeFunctionWithoutCursor(statementPre);
		} else {

			XStatementFunction outputType = statementPre.getFunction("outtype");
			if (outputType == null) {
				rs = executeFunctionWithCursor(statementPre);
			} else {
				// call(1, i＄var_i = 20, f＄var_f = 2.5)/.prototype(I,O,O)/.return()
				rs = executeFunctionWithoutCursorAndOutputValue(statementPre);
			}
		}
		return rs;
	}

	/**
	 * On Oracle a placeholder parameter "return_cursor" is appended to the statement itself so the
	 * call text gets one more slot. That slot is left unbound and registered as the cursor.
	 * Example: parameters [a, b] become [a, b, return_cursor]; a and b bind to 1 and 2, and the
	 * cursor is registered and read at 3.
	 */
	public ResultSet executeFunctionWithoutCursor(XStatementFunction statement) throws Exception {
		CallableStatement ps = null;
		ResultSet rs = null;

		if (this.isOracle) {
			statement.addParameter("return_cursor");
		}

		String prepareCall = statement.getCallStatement();

		try {
			ps = this.connection.prepareCall(prepareCall);

			Vector params = statement.getParameters();
			// The Oracle count excludes the appended placeholder, which is why the cursor slot is
			// count + 1.
			int count = (isOracle ? params.size() - 1 : params.size());
			String strParam = "";

			for (int i = 0; i < count; i++) {
				strParam = (String) params.get(i);

				// keyin null입력으로 IN유값으로 null입력이 가능하도록
				if (strParam.equalsIgnoreCase("null")) {
					ps.setNull(i + 1, Types.NULL);
				} else {
					ps.setString(i + 1, strParam);
				}

			}

			if (this.isOracle) {
				ps.registerOutParameter(count + 1, this.CURSOR_TYPE); // add cursor
			}

			boolean exec = ps.execute();

			// Non-Oracle calls return their rows as an ordinary result; the loop skips update
			// counts until the first result set, or stops when the count becomes negative.
			if (this.isOracle == false) {

				int rowCount = 0;

				while (true) {
					// SQL이면
					if (exec) {
						rs = ps.getResultSet();
						break;
					}
					// SQL에 따른 영향추출 개수 반환
					else {
						rowCount = ps.getUpdateCount();
						if (rowCount < 0) {
							break;
						} else {
							exec = ps.getMoreResults();
							if (exec || rowCount != -1)
								continue;
						}

					}
					break;
				}
			} else {
				rs = (ResultSet) ps.getObject(count + 1); // get cursor
			}

			if (this.executeCallable != null) {
				try {
					this.executeCallable.executeData(this.query);

				} catch (SQLException e2) {
					if (this.log != null) {
						String title = "SQLExecuteCallable executeData error";
						title = ThrowableUtil.getAppendMessage(title, e2);
						this.log.error(title, e2);
					}

				}
			}
		} catch (Exception e) {
			if (this.log != null) {
				String title = "DBResultSetJDBCGenerator executeFunctionWithoutCursor error";
				title = ThrowableUtil.getAppendMessage(title, e);
				this.log.error(title, e);
			}

		}

		if ((rs == null) && (this.log != null)) {
			this.log.warning("No query resultset");
		}
		return rs;
	}

	/**
	 * Needs a return() function naming the out cursor, and throws before any JDBC work if it is
	 * missing. Each prototype letter "C" registers its position as a cursor out parameter; other
	 * positions get their parameter text. The position of the return name is shifted by one to
	 * form the JDBC index, registered as a cursor, and read back after execute.
	 */
	public ResultSet executeFunctionWithCursor(XStatementFunction statement) throws Exception {
		CallableStatement ps = null;
		ResultSet rs = null;

		if (statement.getFunction("return") == null) {
			throw new Exception(
					"missing return() statement -> call spname('A', 'outcur').prototype('S','C').return('outcur')");
		}

		XStatementFunction prototype = statement.getFunction("prototype");
		String prepareCall = statement.getCallStatement();

		try {
			ps = this.connection.prepareCall(prepareCall);

			Vector params = statement.getParameters();
			int count = params.size();
			String strParam = "";

			for (int i = 0; i < count; i++) {
				strParam = (String) params.get(i);
				if (prototype.getParameter(i).equalsIgnoreCase("C")) {
					ps.registerOutParameter(i + 1, this.CURSOR_TYPE); // add cursor
				} else {
					ps.setString(i + 1, strParam);
				}

			}

			String returnParameterName = statement.getFunction("return").getParameter(0);
			int index = statement.indexOf(returnParameterName);

			ps.registerOutParameter(index + 1, this.CURSOR_TYPE); // add cursor
			ps.execute();
			rs = (ResultSet) ps.getObject(index + 1); // get cursor

			if (this.executeCallable != null) {
				try {
					this.executeCallable.executeData(this.query);

				} catch (SQLException e2) {
					if (this.log != null) {
						String title = "SQLExecuteCallable executeData error";
						title = ThrowableUtil.getAppendMessage(title, e2);
						this.log.error(title, e2);
					}

				}
			}
		} catch (Exception e) {
			if (this.log != null) {
				String title = "DBResultSetJDBCGenerator executeFunctionWithCursor error";
				title = ThrowableUtil.getAppendMessage(title, e);
				this.log.error(title, e);
			}
			// The statement is closed only when no result set was obtained, because an open result
			// set still depends on it.
			if (rs == null && ps != null) {
				try {
					ps.close();
				} catch (SQLException e3) {
					e3.printStackTrace();
				}
			}

		}

		if ((rs == null) && (this.log != null))
			this.log.warning("No query resultset");

		return rs;
	}

	/**
	 * Reads the procedure's columns from DatabaseMetaData and creates one FunctionParameter per
	 * row. Column 4 gives the name, column 5 the direction, which is mapped to a label, and column
	 * 6 the data type. Any exception returns the rows gathered so far, possibly none.
	 */
	public ArrayList<FunctionParameter> getFunctionParameters(String functionname) {
		ArrayList<FunctionParameter> list = new ArrayList<FunctionParameter>();

		try {

			DatabaseMetaData meta = this.connection.getMetaData();

			ResultSet rs = meta.getProcedureColumns(null, null, functionname, null); // 스토어드 프로시저의 파라미터
																						// 정보를 얻어오기

			ResultSetMetaData rsmetadata = rs.getMetaData();

			int columnCount = rsmetadata.getColumnCount();

			while (rs.next()) {
				String name = rs.getString(4);
				String description = rs.getString(7);
				String remark = rs.getString(9);
				String parameterType = "";

				// 파라미터 방향 설정
				switch (rs.getInt(5)) {
				case java.sql.DatabaseMetaData.procedureColumnUnknown:
					parameterType = "Unknown";
					break;
				case java.sql.DatabaseMetaData.procedureColumnIn:
					parameterType = "In";
					break;
				case java.sql.DatabaseMetaData.procedureColumnInOut:
					parameterType = "InOut";
					break;
				case java.sql.DatabaseMetaData.procedureColumnOut:
					parameterType = "Out";
					break;
				case java.sql.DatabaseMetaData.procedureColumnResult:
					parameterType = "Result";
					break;
				case java.sql.DatabaseMetaData.procedureColumnReturn:
					parameterType = "Return";
					break;
				default:
					break;
				}

				// DATA_TYPE is read as text and parsed; a non-numeric value throws and ends the
				// loop through the catch.
				int dataType = Integer.parseInt(rs.getString(6));

				FunctionParameter p = new FunctionParameter(name, dataType, parameterType);
				list.add(p);

			}
			rs.close();
		} catch (Exception ex) {
			return list;
		}

		return list;
	}

	/**
	 * Like executeFunctionWithCursor, but prototype letter "O" marks a typed output parameter. Its
	 * name is looked up in outtype: an entry of the form x=4 registers type 4, and an entry
	 * without "=" uses the metadata type at the same position. An "O" with no outtype entry is
	 * neither registered nor bound. Each registered output is remembered as "index,type" so it can
	 * be read after execute.
	 */
	public ResultSet executeFunctionWithoutCursorAndOutputValue(XStatementFunction statement) throws Exception {
		CallableStatement ps = null;
		ResultSet rs = null;

		if (statement.getFunction("return") == null) {
			throw new Exception(
					"missing return() statement -> call spname('A', 'outcur').prototype('S','C').return('outcur')");
		}

		String functionname = statement.getName();
		ArrayList<FunctionParameter> functionParameterList = getFunctionParameters(functionname);

		XStatementFunction prototype = statement.getFunction("prototype");
		XStatementFunction outputType = statement.getFunction("outtype");

		String prepareCall = statement.getCallStatement();

		ArrayList<String> outList = new ArrayList<String>();

		try {

			// ----------------------------------------------------------------------------------------------------
			// 프로시저 파라미터 파라미터 타입과 실제 파라미터 정보 일치하지 않을 경우 오류 발생

			ps = this.connection.prepareCall(prepareCall);

			Vector params = statement.getParameters();
			int count = params.size();
			String strParam = "";

			for (int i = 0; i < count; i++) {
				strParam = (String) params.get(i);

				if (prototype.getParameter(i).equalsIgnoreCase("C")) {
					ps.registerOutParameter(i + 1, this.CURSOR_TYPE); // add cursor
				} else if (prototype.getParameter(i).equalsIgnoreCase("O")) {
					// 실 DB 테이블의 데이터 타입값과 설정이 일치 하지 않는 경우 outputType(실 DB 데이터 타입 값)을 설정
					// call(1, i＄var_i = 20, f＄var_f = 2.5)/.prototype(I,O,O)/.return()
					String pn = statement.getParameter(i);

					// 결과 값에 의해 outpuType 설정값이 존재 할 경우
					String outParamInfo = outputType.getParameter(pn);
					if (outParamInfo != null) {
						String sqlType = null;
						if (outParamInfo.indexOf("=") != -1)
							sqlType = outParamInfo.split("\\=")[1];
						else
							sqlType = String.valueOf(functionParameterList.get(i).getDataType());

						ps.registerOutParameter(i + 1, Integer.parseInt(sqlType));

						// Example: an output at 0-based position 1 with type 4 is stored as "2,4"
						// and split back apart after execution.
						outList.add((i + 1) + "," + sqlType);
					}

				} else {
					ps.setString(i + 1, strParam);
				}

			}

			String returnParameterName = statement.getFunction("return").getParameter(0);
			int index = statement.indexOf(returnParameterName);

			ps.registerOutParameter(index + 1, this.CURSOR_TYPE); // add cursor

			ps.execute();
			rs = (ResultSet) ps.getObject(index + 1);

			// Each recorded output is converted by getOutputValue and appended to the shared
			// outputValues list in the order it was registered.
			for (String out : outList) {
				int parameterIndex = Integer.parseInt(out.split("\\,")[0]);
				int sqlType = Integer.parseInt(out.split("\\,")[1]);

				String value = getOutputValue(ps, sqlType, parameterIndex);
				this.outputValues.add(value);
			}

			if (this.executeCallable != null) {
				try {
					this.executeCallable.executeData(this.query);
				} catch (SQLException e2) {
					if (this.log != null) {
						String title = "SQLExecuteCallable executeData error";
						title = ThrowableUtil.getAppendMessage(title, e2);
						this.log.error(title, e2);
					}
				}
			}
		} catch (Exception e) {
			if (this.log != null) {
				String title = "SQLExecuteCallable executeFunctionWithoutCursorAndOutputValue error";
				title = ThrowableUtil.getAppendMessage(title, e);
				this.log.error(title, e);
			}

		}

		if ((rs == null) && (this.log != null))
			this.log.warning("No query resultset");

		return rs;
	}

	/**
	 * Copies the whole stream into a byte array in 1024-byte reads. A null stream or any read
	 * error yields null instead of an exception.
	 */
	protected static byte[] inputStreamToByteArray(InputStream in) {
		if (in == null) {
			return null;
		}

		int bufferSize = 1024;
		byte[] byteBuffer = new byte[bufferSize];
		int byteRead = 0, totalByteRead = 0, cnt = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(bufferSize * 2);

		try {
			while ((byteRead = in.read(byteBuffer)) != -1) {
				totalByteRead += byteRead;
				cnt++;
				baos.write(byteBuffer, 0, byteRead);
			}

		} catch (Exception e) {
			return null;
		}

		return baos.toByteArray();
	}

	/**
	 * Turns one out parameter into text chosen by its type code, using the cases labelled below. A
	 * null value returns "", and any exception also yields "".
	 */
	private static String getOutputValue(CallableStatement ps, int sqlType, int parameterIndex) {

		String value;
		try {
			switch (sqlType) {
			// BINARY
			case -4:
				byte[] bytes = ps.getBytes(parameterIndex);
				if (bytes == null)
					return "";
				// Binary values go through Base64Coder, while BLOB contents below go through the
				// commons-codec Base64 encoder.
				value = Base64Coder.encodeString(bytes);
				return value;

			// NUMERIC
			case 2:
				Object object = ps.getObject(parameterIndex);
				if (object == null)
					return "";

				value = object.toString();
				return value;

			// BLOB
			case 2004:
				Blob blob = ps.getBlob(parameterIndex);
				if (blob == null)
					return "";
				value = Base64.encodeBase64String(inputStreamToByteArray(blob.getBinaryStream()));
				return value;

			// CLOB
			case 2005:
				Clob clob = ps.getClob(parameterIndex);
				if (clob == null)
					return "";

				StringBuilder sb = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(clob.getCharacterStream());

					String line;

					while ((line = br.readLine()) != null) {
						// Every line gets CRLF appended, including the last, so "a\nb" becomes
						// "a\r\nb\r\n".
						sb.append(line + "\r\n");
					}

				} catch (Exception e) {
					return "";
				}

				value = sb.toString();
				return value;

			// DATE, TIMESTAMP
			case 91:
			case 93:
				Timestamp dt = ps.getTimestamp(parameterIndex);
				if (dt == null)
					return "";

				// Only the date part is kept, so a timestamp with any time of day formats as
				// yyyy-MM-dd.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				value = formatter.format(dt);
				return value;

			default:
				String s = ps.getString(parameterIndex);
				if (s == null)
					return "";
				// NUL characters are replaced by spaces in the text.
				value = s.replace('\000', ' ');
				return value;
			}

		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	/**
	 * The statement's toString() is the SQL text, run with executeQuery. On failure null is
	 * returned after logging, and the statement is closed when no result set exists.
	 */
	public ResultSet executeSQL(XStatement statement) throws Exception {
		ResultSet rs = null;
		PreparedStatement ps = null;

		try {

			statement.toString();

			ps = this.connection.prepareStatement(statement.toString());

			rs = ps.executeQuery();

			if (this.executeCallable != null) {
				try {
					this.executeCallable.executeData(this.query);

				} catch (SQLException e2) {
					if (this.log != null) {
						String title = "SQLExecuteCallable executeData error";
						title = ThrowableUtil.getAppendMessage(title, e2);
						this.log.error(title, e2);
					}

				}
			}
		} catch (Exception e) {
			if (this.log != null) {
				String title = "DBResultSetJDBCGenerator executeSQL error";
				title = ThrowableUtil.getAppendMessage(title, e);
				this.log.error(title, e);
			}
			if (rs == null && ps != null) {
				try {
					ps.close();
				} catch (SQLException e3) {
					e3.printStackTrace();
				}
			}

		}

		return rs;
	}

	/**
	 * Runs after the main result set has been fetched and mirrors executePreProcessing, closing
	 * each SQL result as soon as it is produced.
	 */
	public void executePostProcessing(Vector xStatementList) throws Exception {
		for (int i = 0; i < xStatementList.size(); i++) {
			XStatement curStatement = (XStatement) xStatementList.get(i);
			if (curStatement.isFunction()) {

				excutePrevPostFunction(curStatement);

			} else {
				closeDiscarded(executeSQL(curStatement));
			}

		}

	}

	/**
	 * Closing the owning statement also closes its result set under JDBC rules; a result set with
	 * no statement is closed directly. Errors are printed, not thrown.
	 */
	private static void closeDiscarded(ResultSet rs) {
		if (rs == null)
			return;
		try {
			if (rs.getStatement() != null)
				rs.getStatement().close();
			else
				rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses between parsed call syntax and a manager that builds the call from typed stored
	 * procedure parameters.
	 */
	public DBResultSetJDBC createResultSetBySP() {
		if (this.recordSetParameterManager.isCallSQL()) {
			return createResultSetByCallSQLSP();
		} else {
			return createResultSetByNotCallSQLSP();
		}
	}

	/**
	 * With a prototype, return() is required; without it the error is logged and null is returned
	 * instead of a wrapper. Values come from the record set parameter list, and letter "C" marks a
	 * cursor. Without a prototype, the Oracle test is case-insensitive and requires the product
	 * name to start with ORACLE. The last parameter is then left for the cursor, empty values are
	 * bound as "", and others go through StoredProcedureParameterSetter.
	 */
	private DBResultSetJDBC createResultSetByCallSQLSP() {
		ResultSet rs = null;
		CallableStatement ps = null;

		try {

			StatementFunction functionInfo = this.recordSetParameterManager.getStatementFunction();
			StatementFunction prototype = functionInfo.getFunction("prototype");

			if (prototype != null) {

				if (functionInfo.getFunction("return") == null) {
					this.log.error("Syntax Error \n"
							+ "missing return() statement -> call spname('A', 'outcur').prototype('S','C').return('outcur')");

					return null;
				}

				String prepareCall = functionInfo.getCallStatement();

				try {

					// also kept in ps: the returned result set is built with this statement
					CallableStatement callStatement = ps = this.connection.prepareCall(prepareCall);

					ArrayList<RecordSetParameter> params = this.recordSetParameterManager.getRecordSetParameterList();
					int count = params.size();
					String strParam = "";

					for (int i = 0; i < count; i++) {
						strParam = this.recordSetParameterManager.getRecordSetParameterList()
								.get(i).getValue();

						if (prototype.getParameter(i).equalsIgnoreCase("C")) {
							callStatement.registerOutParameter(i + 1, this.CURSOR_TYPE); // add cursor
						} else {
							callStatement.setString(i + 1, strParam);
						}

					}

					String returnParameterName = prototype.getFunction("return").getParameter(0);
					int index = functionInfo.indexOf(returnParameterName);

					callStatement.registerOutParameter(index + 1, this.CURSOR_TYPE); // add cursor
					// The cursor is read only after the call executes; the getObject index must
					// equal the registered index + 1.
					callStatement.executeUpdate();
					rs = (ResultSet) callStatement.getObject(index + 1); // get cursor

					if (this.executeCallable != null) {
						try {
							this.executeCallable.executeData(this.query);
						} catch (SQLException e2) {
							if (this.log != null)
								this.log.error("SQLExecuteCallable executeData Exception - " + e2.getMessage(), e2);

						}
					}
				}

				catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// ----------------------------------------------------------
				// Stored Procedure
				// JDBC
				// ----------------------------------------------------------
				if (this.connection != null) {
					try {

						String prepareCall = functionInfo.getCallStatement();

						ps = this.connection.prepareCall(prepareCall);

						StoredProcedureParameterSetter spp = new StoredProcedureParameterSetter(ps, this.log);

						ArrayList<RecordSetParameter> params = this.recordSetParameterManager.getRecordSetParameterList();
						// On Oracle the final parameter slot is reserved for the cursor registered
						// at count + 1, so only the first size - 1 values are bound.
						int count = this.productName.toUpperCase().startsWith("ORACLE") ? params.size() - 1
								: params.size();

						String value = "";
						for (int i = 0; i < count; i++) {
							value = params.get(i).getValue();

							if (StringLib.isEmpty(value)) {
								ps.setString(i + 1, "");
							} else {
								spp.setValue(i + 1, (StoredProcedureParameter) params.get(i));
							}
						}

						if (this.productName.toUpperCase().startsWith("ORACLE")) {
							ps.registerOutParameter(count + 1, this.CURSOR_TYPE); // add cursor
						}

						int rowCount = 0;
						if (this.productName.toUpperCase().startsWith("ORACLE") == false) {
							boolean exec = ps.execute();
							while (true) {
								// SQL이면
								if (exec) {
									rs = ps.getResultSet();
									break;
								}
								// SQL에 따른 영향추출 개수 반환
								else {
									rowCount = ps.getUpdateCount();
									if (rowCount < 0) {
										break;
									} else {
										exec = ps.getMoreResults();
										if (exec || rowCount != -1)
											continue;
									}
									break;
								}
							}
						} else {
							ps.executeUpdate();
							rs = (ResultSet) ps.getObject(count + 1); // get cursor
						}

						if (this.executeCallable != null) {
							try {
								this.executeCallable.executeData(this.query);
							} catch (SQLException e2) {
								if (this.log != null) {
									String title = "SQLExecuteCallable executeData error";
									title = ThrowableUtil.getAppendMessage(title, e2);
									this.log.error(title, e2);
								}

							}
						}
					}

					catch (Exception e) {

						if (log != null) {
							String title = LogStringTable.getInstance()
									.getValue(LogObject.Error_Common_ResultSetCreateFailed);
							title = ThrowableUtil.getAppendMessage(title, e);
							this.log.error(title, e);
						}
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return new DBResultSetJDBC(ps, rs, this.encoding, this.decoding, this.dataCryptoProperties, log)
				.setProductName(this.productName).setDateFormat(this.dateFormat).setOutputValues(this.outputValues);

	}

	/**
	 * Requires the manager to be a StoredProcedureParameterManager, because the cast fails
	 * otherwise. Parameters of type "In" are bound as strings. Other directions are registered as
	 * cursors only on Oracle, and elsewhere are left unset. A null connection skips all work, and
	 * the wrapper then carries null statement and result.
	 */
	private DBResultSetJDBC createResultSetByNotCallSQLSP() {
		ResultSet rs = null;
		CallableStatement ps = null;
		StoredProcedureParameterManager storedProcedureParameterManager = (StoredProcedureParameterManager) this.recordSetParameterManager;

		// ----------------------------------------------------------
		// Stored Procedure
		// JDBC
		// ----------------------------------------------------------
		if (this.connection != null) {
			try {

				String prepareCall = storedProcedureParameterManager.getCallStatement();

				StatementFunction statementFunction = storedProcedureParameterManager.getStatementFunction();
				// setCallType must run before parse because parse receives getCallType; the call
				// text is then re-read from the parsed function before preparing.
				statementFunction.setCallType(prepareCall);
				storedProcedureParameterManager.getStatementFunction().parse(prepareCall,
						statementFunction.getCallType());

				prepareCall = storedProcedureParameterManager.getStatementFunction().getCallStatement();

				ps = this.connection.prepareCall(prepareCall);

				ArrayList<RecordSetParameter> params = storedProcedureParameterManager.getRecordSetParameterList();
				int count = params.size();

				String value = "";
				for (int i = 0; i < count; i++) {
					StoredProcedureParameter spp = (StoredProcedureParameter) params.get(i);

					value = params.get(i).getValue();

					if (spp.getProcedureParameterType().equalsIgnoreCase("In")) {
						ps.setString(i + 1, value);
					} else {
						if (this.productName.indexOf("Oracle") != -1) {
							ps.registerOutParameter(i + 1, this.CURSOR_TYPE); // add cursor
						}
					}

				}

				// Calling Stored Procedures without Result Sets 경우
				int rowCount = 0;

				// Oracle detection here is a case-sensitive contains test on productName, the same
				// as the isOracle test in the other constructors.
				if (this.productName.indexOf("Oracle") == -1) {

					StopWatch stopWatch = null;
					if (log != null) {
						stopWatch = new StopWatch();
						stopWatch.start();
					}

					boolean exec = ps.execute();
					int recordSetIndex = 1;
					while (true) {
						// SQL이면
						if (exec) {
							rs = ps.getResultSet();
							break;
						}
						// SQL에 따른 영향추출 개수 반환
						else {
							rowCount = ps.getUpdateCount();
							if (rowCount < 0) {
								break;
							} else {
								exec = ps.getMoreResults();
								if (exec || rowCount != -1)
									continue;
							}
							break;
						}
					}

					if (log != null) {
						stopWatch.stop();

						log.debug("executeQuery : " + stopWatch.getTime());

					}
				} else {
					StopWatch stopWatch = null;
					if (log != null) {
						stopWatch = new StopWatch();
						stopWatch.start();
					}

					// The cursor index is used as a 1-based JDBC index and is registered only
					// when it is not -1. When it is -1 the result set stays null and no timing is
					// logged.
					int cursorIndex = storedProcedureParameterManager.getOracleCursorIndex();
					if (cursorIndex != -1)
						ps.registerOutParameter(cursorIndex, this.CURSOR_TYPE);

					ps.execute();
					if (cursorIndex != -1) {
						rs = (ResultSet) ps.getObject(cursorIndex);

						if (log != null) {
							stopWatch.stop();

							log.debug("executeQuery : " + stopWatch.getTime());

						}
					}

				}

				if (this.executeCallable != null) {
					try {
						this.executeCallable.executeData(this.query);
					} catch (SQLException e2) {
						if (this.log != null) {
							String title = "SQLExecuteCallable executeData error";
							title = ThrowableUtil.getAppendMessage(title, e2);
							this.log.error(title, e2);

						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// The wrapper is returned even when execution failed, carrying whatever statement and
		// result set were obtained, possibly null.
		return new DBResultSetJDBC(ps, rs, this.encoding, this.decoding, this.dataCryptoProperties, this.log)
				.setProductName(this.productName).setDateFormat(this.dateFormat).setOutputValues(this.outputValues);
	}

}
