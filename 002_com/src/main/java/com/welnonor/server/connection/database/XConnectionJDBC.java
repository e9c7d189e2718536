/*
 * Opens a JDBC connection through DriverManager and runs one statement per call, returning its
 * rows wrapped as an XResultSetJDBC; it also reads catalog metadata to list tables, columns,
 * procedures and procedure parameters. A statement string goes through XStatementPaser, and the
 * first parsed statement runs either as plain SQL through a PreparedStatement or as a procedure
 * call through a CallableStatement, where a "prototype" entry selects the cursor-output path.
 * connect must run first, since every other method uses the connection and the rdbmsType it sets.
 * The last prepared or callable statement is kept in a field and replaced on the next call.
 */
package com.welnonor.server.connection.database;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.connection.XConnection;
import com.welnonor.server.connection.XPreCondition;
import com.welnonor.server.connection.XResultSet;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;
import com.welnonor.server.util.XDataServerUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class XConnectionJDBC implements XConnection {
	private static Logger logger = Logger.getLogger(XConnectionJDBC.class);

	protected Connection connection = null;

	protected PreparedStatement preparedstatement = null;
	protected CallableStatement callablestatement = null;

	/**
	 * SQL type passed to registerOutParameter for every cursor output parameter in both procedure
	 * paths.
	 */
	protected int cursorType = -10;

	// 테이블 List를 Owner User로 필터링하여 보여준다. 기본설정은 사용하지 않는것으로 설정
	protected boolean filterownertablelist = false;
	protected boolean datasecure = false;

	protected RdbmsType rdbmsType = null;

	/**
	 * DB Connection을 연결한다.
	 *
	 * @param connectionstring DB URL, JDBC연결에 대한 정보가 들어있는 문자열
	 * @param filterownertablelist Owner User로 Table List를 필터링할지를 결정
	 * @param datasecure Data Secure를 사용하여, Data를 decryption 할지를 결정
	 * @return connection이 성공하면 true를 반환한다.
	 * @throws Exception connection 중 예외가 발생하면 XDataServerException이 발생한다.
	 */
	@Override
	public boolean connect(String rdbmsTypeString, String connectionstring, String username, String password, boolean filterownertablelist, boolean datasecure) throws Exception {

		// The type is looked up by constant name, such as "ORACLE". A failure to load the driver
		// class is only logged, and DriverManager is still asked for a connection.
		this.rdbmsType = RdbmsType.getRdbmsTypeFromName(rdbmsTypeString);
		try {
			Class.forName(rdbmsType.getClassName());
		} catch (ClassNotFoundException e) {
			logger.error(e);
		}

		try {
			// The two flags are stored only after the connection opens, so a failed connect keeps
			// their previous values.
			this.connection = DriverManager.getConnection(connectionstring, username, password);
			this.filterownertablelist = filterownertablelist;
			this.datasecure = datasecure;
			return true;
		} catch (SQLException e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.CONNECTION_FAIL);
		}
	}

	/**
	 * DB Connection을 종료한다.
	 *
	 * @return 항상 false를 반환한다.
	 * @throws Exception disconnection중에 예외가 발생하면 XDataServerException이 발생한다.
	 */
	@Override
	public boolean close() throws Exception {
		// Closes the JDBC connection when one exists and returns false in either case; the
		// connection field keeps its reference.
		if (this.connection != null) {
			this.connection.close();
		}

		return false;
	}

	/**
	 * Query 실행 결과 얻어온다. 1) Parameter의 내용을 분석해서 SQL문인지 Stored Procedure/Function인지 분석하여 실행하고 2) Parameter의 내용을 분석해서 SQL문인지 Stored
	 * Procedure/Function인지 분석하여 실행하고 해당 Result Set을 return한다.
	 *
	 * @param statement Statement 쿼리 문자열(SQL문, Stored Procedure/Function 등)
	 * @return Result Set
	 * @throws Exception Resultset 생성중에 예외가 발생하면 XDataServerException이 발생
	 */
	@Override
	public XResultSet createResultSet(String statement) throws Exception {

		// Throws before parsing when connect has not run or the connection is closed. Any later
		// failure, whether in parsing, execution or wrapping, is logged and rethrown as
		// DB_WRONG_QUERY.
		XPreCondition.checkConnectiondAndThrowExceptionIfHasError(this.connection);

		try {
			XStatementPaser statementParser = new XStatementPaser();
			statementParser.parse(statement);

			ResultSet resultset = execute(statementParser.getExecStatement());

			return new XResultSetJDBC(this, resultset);
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DB_WRONG_QUERY);
		}
	}

	public ResultSet execute(Vector<XStatement> listStatement) throws Exception {
		ResultSet result = null;
		Iterator<XStatement> iterator = listStatement.iterator();
		// Only the first parsed statement is run. Further entries in the vector are ignored, and
		// an empty vector throws.
		if (iterator.hasNext()) {
			XStatement statement = iterator.next();
			if (statement.isFunction()) {
				result = executeFunction(statement);
			} else {
				result = executeSQL(statement);
			}
		} else {
			logger.error("list is null");
			throw new Exception();
		}
		return result;
	}

	private ResultSet executeFunction(XStatement statement) throws Exception {
		XStatementFunction statementFunction = (XStatementFunction) statement;

		// A "prototype" entry in the parsed function switches to the path that binds cursor
		// outputs by position; without it, the plain call path is used.
		XStatementFunction prototype = statementFunction.getFunction("prototype");
		if (prototype == null) {
			return executeFunctionWithoutCursor(statementFunction);
		} 

		return executeFunctionWithCursor(statementFunction);
	}

	private ResultSet executeFunctionWithCursor(XStatementFunction function) throws Exception {
		ResultSet result = null;
		// The cursor path needs a "return" entry that names which parameter carries the result
		// cursor.
		if (function.getFunction("return") == null) {
			logger.error("No return syntax.");
			throw new Exception();
		}

		XStatementFunction prototype = function.getFunction("prototype");

		String statement = function.getCallStatement();

		try {
			callablestatement = connection.prepareCall(statement);
			Vector<String> list = function.getParameters();
			int n = list.size();
			for (int i = 0; i < n; i++) {
				String parameter = list.get(i);
				// Positions marked "C" in the prototype become cursor outputs and the rest are
				// bound as strings; JDBC positions are one-based, hence i + 1.
				if (prototype.getParameter(i).equalsIgnoreCase("C")) {
					callablestatement.registerOutParameter(i + 1, cursorType);
				} else {
					callablestatement.setString(i + 1, parameter);
				}
			}

			String name = function.getFunction("return").getParameter(0);
			// The return name is looked up among the parameters to find its position. For
			// parameters [a, rc] with return name rc, indexOf gives 1 and the cursor is read from
			// position 2.
			n = function.indexOf(name) + 1;
			callablestatement.registerOutParameter(n, cursorType);

			callablestatement.execute();
			result = (ResultSet) callablestatement.getObject(n);
		} catch (Exception e) {
			logger.error(e);
			throw e;
		}

		return result;
	}

	private ResultSet executeFunctionWithoutCursor(XStatementFunction function) throws Exception {
		ResultSet result = null;
		// Only Oracle gets an extra trailing parameter for the result cursor; other databases
		// return rows as an ordinary result set.
		boolean isoracle = rdbmsType == RdbmsType.ORACLE;
		if (isoracle) {
			function.addParameter("return_cursor");
		}
		String statement = function.getCallStatement();
		try {
			callablestatement = connection.prepareCall(statement);
			Vector<String> list = function.getParameters();
			// The appended Oracle parameter is left out of the binding loop. With two caller
			// parameters the list has three entries: positions 1 and 2 are bound and position 3 is
			// the cursor output.
			int n = isoracle ? list.size() - 1 : list.size();

			for (int i = 0; i < n; i++) {
				String parameter = list.get(i);
				// The literal text "null", in any letter case, binds SQL NULL instead of the
				// string.
				if (parameter.equalsIgnoreCase("null")) {
					callablestatement.setNull(i + 1, Types.NULL);
				} else {
					callablestatement.setString(i + 1, parameter);
				}
			}

			if (isoracle) {
				callablestatement.registerOutParameter(n + 1, cursorType);
			}

			boolean existresult = callablestatement.execute();

			if (isoracle) {
				result = (ResultSet) callablestatement.getObject(n + 1);
			} else {
				// 첫 번째 Result Set이 나올 때까지 update count 결과를 건너뛴다
				while (!existresult && callablestatement.getUpdateCount() != -1) {
					existresult = callablestatement.getMoreResults();
				}
				// When the call produced no result set this is null, and the XResultSetJDBC
				// constructor then throws while reading its metadata.
				result = callablestatement.getResultSet();
			}
		} catch (Exception e) {
			logger.error(e);
			throw e;
		}
		return result;
	}

	private ResultSet executeSQL(XStatement statement) throws Exception {
		ResultSet result = null;
		try {
			// The text is run as a query, so under JDBC rules a statement that returns no rows
			// makes executeQuery throw.
			preparedstatement = connection.prepareStatement(statement.toString());
			result = preparedstatement.executeQuery();
		} catch (Exception e) {
			logger.error(e);
			throw e;
		}
		return result;
	}

	@Override
	public boolean getDataSecure() {
		return this.datasecure;
	}

	public List<String> getTables(String schem) throws Exception {
		List<String> list = new Vector<String>();
		try {
			DatabaseMetaData metadata = connection.getMetaData();

			String owner = null;
			// Without owner filtering the owner stays null, which JDBC treats as no schema or
			// catalog filter. With filtering, a schem that fails the null check is replaced by the
			// connected user name.
			if (filterownertablelist) {
				try {
					XDataServerUtil.checkParamNull(schem);
					owner = schem;
				} catch (Exception e) {
					owner = metadata.getUserName();
				}
			}

			ResultSet resultset = rdbmsType.getTableListResultSet(metadata, owner);
			while (resultset.next()) {
				// MySQL lists catalogs, read by the TABLE_CAT label. Other types read the first
				// four getTables columns and keep only TABLE rows as catalog.schema.name, so a
				// null catalog gives text such as "null.SCOTT.EMP".
				if (rdbmsType == RdbmsType.MYSQL) {
					list.add(resultset.getString("TABLE_CAT")); /* Catalog Name */
				} else {
					String catalog = resultset.getString(1);
					String schema = resultset.getString(2);
					String name = resultset.getString(3);
					String type = resultset.getString(4);
					if (type.equalsIgnoreCase("TABLE")) {
						list.add(catalog + "." + schema + "." + name);
					}
				}
			}

			if (resultset != null)
				resultset.close();

		} catch (Exception e) {
			logger.error(e);
			// Any failure, including the DB2 case that getTableListResultSet rejects, surfaces as
			// DB_ERROR.
			throw new XDataServerException(XDataServerResult.DB_ERROR);
		}
		return list;
	}

	public List<String> getColumns(String catalog, String schem, String tableName) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();

			// A missing schem is filled from the connected user name: Oracle uses it as the schema
			// and MSSQL as the catalog, while MySQL keeps it as given.
			try {
				XDataServerUtil.checkParamNull(schem);
			} catch (Exception e) {
				if (rdbmsType == RdbmsType.ORACLE) {
					schem = metadata.getUserName();
				} else if (rdbmsType == RdbmsType.MSSQL) {
					catalog = metadata.getUserName();
				}
			}

			ResultSet resultset = null;
			PreparedStatement columnstatement = null;
			try {
				if (rdbmsType == RdbmsType.MYSQL) {
					// MySQL column names come from the metadata of a one-row query on
					// schem.tableName, with both names quoted; the loop converts to JDBC's
					// one-based column positions.
					columnstatement = connection.prepareStatement("select * from " + quoteIdentifier(metadata, schem) + "." + quoteIdentifier(metadata, tableName) + " LIMIT 1");
					resultset = columnstatement.executeQuery();
					ResultSetMetaData columns = resultset.getMetaData();
					for (int i = 0; i < columns.getColumnCount(); i++) {
						list.add(columns.getColumnName(i + 1));
					}
				} else {
					resultset = metadata.getColumns(catalog, schem, tableName, null);
					while (resultset.next()) {
						list.add(resultset.getString("COLUMN_NAME"));
					}
				}
			} finally {
				// Both handles are closed even when the lookup fails, before the outer catch
				// converts the failure to DB_ERROR.
				if (resultset != null)
					resultset.close();
				if (columnstatement != null)
					columnstatement.close();
			}

			return list;
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DB_ERROR);
		}
	}

	public List<String> getProcedures(String catalog, String schem) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();

			try {
				XDataServerUtil.checkParamNull(schem);
			} catch (Exception e) {
				// A missing schem falls back to the connected user name for every database type.
				schem = metadata.getUserName();
			}

			ResultSet resultset = metadata.getProcedures(catalog, schem, "%");
			try {
				while (resultset.next()) {
					String catalogName = resultset.getString(1); // Catalog Name
					String schemName = resultset.getString(2); // Schema Name
					String procedureName = getSeparatedWord(resultset.getString(3)); // Procedure Name
					// Entries are joined as catalog.schema.name, with any null part written as
					// "null".
					list.add(catalogName + "." + schemName + "." + procedureName);
				}
			} finally {
				resultset.close();
			}
			return list;
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DB_ERROR);
		}
	}

	public List<String> getProcedureParams(String schem, String catalog, String procedureName) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();
			try {
				XDataServerUtil.checkParamNull(schem);
			} catch (Exception e) {
				schem = metadata.getUserName();
			}

			ResultSet resultset = metadata.getProcedureColumns(catalog, schem, procedureName, null);
			while (resultset.next()) {
				// Columns 4, 5 and 7 are the parameter name, its kind and its type name in JDBC
				// getProcedureColumns order. An IN parameter P_ID of type NUMBER becomes
				// "P_ID.IN.NUMBER", and a kind with no mapping leaves an empty middle part.
				String str = resultset.getString(4) + "." + getParameterInOutType(Integer.parseInt(resultset.getString(5))) + "."
						+ resultset.getString(7);

				if(!isOracleOtherPackageParam(catalog, resultset.getString(1))) {	//오라클의 경우 다른 Package의 Param들이 들어오게 됨
					list.add(str);
				}
			}

			if (resultset != null)
				resultset.close();

			return list;
		} catch (Exception e) {
			logger.error(e);
			throw new XDataServerException(XDataServerResult.DB_ERROR);
		}
	}

	/**
	 * 오라클은 같은 schema를 가진 package일 경우 함수 명으로만 구분하게 되어있다.
	 * ( MSSQL,MySQL 등은 schema가 같은 경우 function name이 중복되어 잡혀 불가능 하나 오라클의 경우 local로 구분이 가능. )
	 * Package명을 띄어주고 파라미터는 뒤에 붙이는데, 파라미터에도 동일한 구분자를 가지고 있으므로 구분이 필요하다.
	 */
	private boolean isOracleOtherPackageParam(String catalog, String paramsCatalog) {
		// 오라클이 아니면 체크 불필요
		if(rdbmsType != RdbmsType.ORACLE) {
			return false;
		}

		// 좌측 입력이 없는 경우 (기본 Package)
		if(catalog == null) {
			//파라미터도 없는 경우 충돌확률 없음
			if(paramsCatalog == null){
				return false;
			}
			// otherPackage Param
			else{
				return true;
			}
		}
		// 좌측 입력이 있는 경우
		else {
			// 두 값이 같을 경우 (기본값이 아닌 같은 Package명의 Procedure의 파라미터)
			if(catalog.equals(paramsCatalog)) {
				// The comparison is case-sensitive, so a package name that differs only in letter
				// case counts as another package and its parameters are dropped.
				return false;
			}
			// otherPackage Param
			else{
				return true;
			}
		}
	}

	private String quoteIdentifier(DatabaseMetaData metadata, String name) throws SQLException {
		// An empty or blank quote string from the driver falls back to a double quote.
		String quote = metadata.getIdentifierQuoteString();
		if (quote == null || quote.trim().length() == 0) {
			quote = "\"";
		}
		String value = String.valueOf(name);
		// Embedded quote characters are doubled, so a"b becomes "a""b", and a null name becomes
		// the text null in quotes.
		return quote + value.replace(quote, quote + quote) + quote;
	}

	private String getSeparatedWord(String str) {
		// For "PROC;1", only the part before the first semicolon, "PROC", is kept; a name with no
		// semicolon comes back whole.
		return str.split(";")[0]; // Procedure명만 반환
	}

	private String getParameterInOutType(int i) {
		switch (i) {
		case DatabaseMetaData.procedureColumnIn:
			return "IN";
		case DatabaseMetaData.procedureColumnOut:
			return "OUT";
		case DatabaseMetaData.procedureColumnInOut:
			return "INOUT";
		}
		// Kinds other than IN, OUT and INOUT, such as return values or unknown columns, give an
		// empty string.
		return "";
	}
}
