/*
 * JDBC implementation of ClipConnection. connect resolves an RdbmsType from its name, loads that
 * driver class and opens a DriverManager connection. createResultSet parses the statement text
 * with StatementPaser, runs the first parsed statement either as a plain query or as a stored
 * procedure call, and wraps the ResultSet in a ResultSetJDBC. The metadata methods list tables,
 * columns, procedures and procedure parameters, with vendor-specific branches. All methods share
 * the connection field, the most recent prepared and callable statements, and rdbmsType; rdbmsType
 * is set only by connect, so connect must run before the vendor branches can take effect.
 */
package com.welnonor.server.common.connection.database;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.NullChecker;

import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ConnectionJDBC implements ClipConnection {
	
	/**
	 * Names looked up with StatementFunction.getFunction: the presence of a "prototype" entry
	 * selects the cursor call path, and a "return" entry names the parameter that receives the
	 * result.
	 */
	private static final String CONST_PROTOTYPE = "prototype";	
	private static final String CONST_RETURN = "return";
	private static final String CONST_TABLE = "TABLE";
	private static final String CONST_COLUMN_NAME = "COLUMN_NAME";	
	
	private static Logger logger = Logger.getLogger(ConnectionJDBC.class);
	
	protected Connection connection = null;
	protected PreparedStatement preparedstatement = null;
	protected CallableStatement callablestatement = null;	
	/**
	 * This type code is passed to registerOutParameter for every cursor out-parameter registered
	 * by this class.
	 */
	protected int cursorType = -10;
	/**
	 * When true, getTables restricts the table list to one owner; otherwise it passes a null
	 * owner, so no owner filter is applied.
	 */
	protected boolean filterownertablelist = false;
	protected RdbmsType rdbmsType = null;
	
	public void setConnectionJDBC(Connection connection){
		this.connection = connection;
	}
	
	public Connection getConnection(){
		return connection;
	}	
	

    /**
     * DB커넥션을 생성한다.
     * @param rdbmsTypeString
     * @param connectionstring
     * @param username
     * @param password
     * @param filterownertablelist
     * @return
     * @throws Exception
     */	
	public boolean connect(String rdbmsTypeString, String connectionstring, String username, String password, boolean filterownertablelist) throws Exception {
		// An unknown type name throws ClipServerException with DB_TYPE_ERROR before any driver is
		// loaded.
		rdbmsType = RdbmsType.getRdbmsTypeFromName(rdbmsTypeString);
		try {
			// A missing driver class is only logged. If DriverManager then finds no driver for the
			// URL, getConnection throws SQLException, which becomes CONNECTION_FAIL.
			Class.forName(rdbmsType.getClassName());
		} catch (ClassNotFoundException e){
			logger.error(e);
		}
		try {
			connection = DriverManager.getConnection(connectionstring, username, password);
			// The filter flag is stored only after a connection has opened successfully.
			this.filterownertablelist = filterownertablelist;
		} catch (SQLException e){	
			logger.error(e);
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}

		return true;
	}

    /**
     * 생성한 DB커넥션을 해제한다.
     * @return
     * @throws Exception
     */	
	public boolean close() throws Exception {
		// The field is not cleared after closing, so later calls find isClosed true and throw
		// CONNECTION_IS_NULL. This method returns false in every case.
		if (connection != null) {
			connection.close();
		}
		return false;
	}

    /**
     * 쿼리를 실행한다. INSERT 등 받아 올 데이터가 없는 쿼리는 이 메소드를 실행한다.
     * @param query
     * @throws Exception
     */
    public void executeUpdate(String query) throws Exception {
		checkConnectiondAndThrowExceptionIfHasError(connection);
		executeUpdate(query, null, 0);
    }

    /**
     * (BLOB이 포함된) 쿼리를 실행한다. 이 메소드는 executeUpdate의 파라메터에 inputstream과 length가 추가된 형태이다.
     * @param query
     * @param input
     * @param length
     * @throws Exception
     */
    public void executeUpdate(String query, InputStream input, int length) throws Exception {
		checkConnectiondAndThrowExceptionIfHasError(connection);
    	
		try {
			// Each call overwrites the shared preparedstatement field.
			preparedstatement = connection.prepareStatement(query);			
			logger.debug(query);					
			
			if ( input != null ) {		//BINARY INF	
				// The stream is bound to the first placeholder, so a query passed with a non-null
				// input must contain at least one '?'.
				preparedstatement.setBinaryStream(1, input, length);
			}
			preparedstatement.executeUpdate();				
			// close is skipped when executeUpdate throws; every exception in this block becomes
			// DB_ERROR.
			preparedstatement.close();
		} catch (Exception e){
			logger.error("query error : ", e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}
    }
    
	public ClipResultSet createResultSet(String statement) throws Exception {
		checkConnectiondAndThrowExceptionIfHasError(connection);
		try {
			StatementPaser statementParser = new StatementPaser();
			statementParser.parse(statement);
			
			logger.debug(statement);
			
			// Only the first statement produced by the parser is run; see execute.
			ResultSet resultset = execute(statementParser.getExecStatement());
			
			// The statement is left open because closing a JDBC statement also closes its
			// ResultSet, which the wrapper still has to read.
			return new ResultSetJDBC(this, resultset);
		} catch (Exception e){
			logger.error(e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}		
	}
	
	public void executeDummyQuery(String statement) throws Exception {
		checkConnectiondAndThrowExceptionIfHasError(connection);
		try {
			preparedstatement = connection.prepareStatement(statement);
			// The rows are discarded. A failure is logged only at debug level and is never passed
			// on to the caller.
			preparedstatement.executeQuery().close();
			preparedstatement.close();
    	} catch (Exception e){
    		logger.debug("dummy query fail!");
    	}
	}
	
	private void checkConnectiondAndThrowExceptionIfHasError(Connection connection) throws Exception {
		if(connection == null){
			logger.error("connection is null.");
			throw new ClipServerException(ClipServerResult.CONNECTION_IS_NULL);
		}
		
		// A closed connection is reported with the same CONNECTION_IS_NULL code as a missing one.
		if(connection.isClosed()){
			logger.error("connection is closed.");
			throw new ClipServerException(ClipServerResult.CONNECTION_IS_NULL);
		}		
	}

    /**
     * 쿼리를 실행 한다.
     * @return
     * @throws Exception
     */	
	public ResultSet execute(Vector<Statement> listStatement) throws Exception {
		Iterator iterator = listStatement.iterator();

		// Any statements after the first are ignored. An empty list throws a plain Exception,
		// which createResultSet turns into DB_ERROR.
		if ( iterator.hasNext() ) {
			Statement statement = (Statement) iterator.next();
			if ( statement.isFunction() )
				return executeFunction(statement);
			else
				return executeSQL(statement);
		} else {
			logger.error("list is null");
			throw new Exception();
		}
	}
	
	private ResultSet executeFunction(Statement statement) throws Exception {
		StatementFunction statementFunction = (StatementFunction) statement;	
		StatementFunction prototype = statementFunction.getFunction(CONST_PROTOTYPE);
		if ( prototype == null )
			return executeFunctionWithoutCursor(statementFunction);
		else
			return executeFunctionWithCursor(statementFunction);
	}

	private ResultSet executeFunctionWithCursor(StatementFunction function) throws Exception {
		ResultSet result = null;
		String statement = null;
		Vector<String> list = null;		
		
		// The cursor path needs a "return" entry that names which parameter holds the result
		// cursor.
		if ( function.getFunction(CONST_RETURN) == null ) {
			logger.error("No return syntax.");
			throw new Exception();
		}
		
		StatementFunction prototype = function.getFunction(CONST_PROTOTYPE);

		statement = function.getCallStatement();
		
		try {
			callablestatement = connection.prepareCall(statement);
			list = function.getParameters();

			int n = list.size();		
			for (int i=0; i<n; i++) {
				String parameter = list.get(i);		
				
				// JDBC parameters are numbered from 1, so entry i is bound at i+1. For example,
				// with prototype ("S","C") and parameters ("10","rc"), this runs setString(1,"10")
				// and then registerOutParameter(2,cursorType).
				if ( prototype.getParameter(i).equalsIgnoreCase("C") ) 	//cursor
					callablestatement.registerOutParameter(i+1, cursorType);
				else
					callablestatement.setString(i+1, parameter);
			}

			String name = function.getFunction(CONST_RETURN).getParameter(0);
			// indexOf gives the 0-based position of the named parameter, and adding 1 gives its
			// JDBC index; in the example above, "rc" at position 1 gives n = 2, and the result is
			// read from parameter 2.
			n = function.indexOf(name) + 1;
			callablestatement.registerOutParameter(n, cursorType);

		    callablestatement.execute();
		    result = (ResultSet) callablestatement.getObject(n);
		} catch (Exception e){
			// Errors are logged and rethrown, as on the path without a cursor.
			logger.error(e);
			throw e;
		}		
		
		return result;
	}

	private ResultSet executeFunctionWithoutCursor(StatementFunction function) throws Exception {
		ResultSet result = null;
		String statement = null;
		Vector<String> list = null;
		
		//for oracle without return keyword
		boolean isoracle = false;
		// For Oracle, an extra "return_cursor" parameter is appended before getCallStatement
		// builds the call text, so the call gets one more placeholder for the out cursor. This
		// changes the function object passed in.
		if (rdbmsType == RdbmsType.ORACLE) {
			isoracle = true;
			function.addParameter("return_cursor");
		}

		statement = function.getCallStatement();
		
		try {
			callablestatement = connection.prepareCall(statement);
			list = function.getParameters();

			// For Oracle the loop leaves out the appended entry. Example: parameters ("a","null")
			// plus the appended entry give size 3 and n = 2, so the calls are setString(1,"a"),
			// setNull(2,0) and registerOutParameter(3,cursorType).
			int n = (isoracle) ? list.size()-1 : list.size();
			for (int i=0; i<n; i++) {
				String parameter = list.get(i);		
				
				// The literal text "null", in any letter case, is bound as SQL NULL instead of as
				// a string.
				if ( parameter.equalsIgnoreCase("null") ) 
					callablestatement.setNull(i+1, 0);
				else
					callablestatement.setString(i+1, parameter);
			}
			
			if (isoracle)
				callablestatement.registerOutParameter(n+1, cursorType);
		    
			boolean existresult = callablestatement.execute();
			
			if (isoracle)
				result = (ResultSet) callablestatement.getObject(n+1);
			else {
				// Moves past update counts until a result set is current or no results remain.
				while (existresult != true && callablestatement.getUpdateCount() != -1)
					existresult = callablestatement.getMoreResults(); //mssql
				
				// JDBC returns null here when no result set was produced, so the caller can
				// receive null.
				result = callablestatement.getResultSet();
	 		}
			
		} catch (Exception e) {	
			logger.error(e);
			throw e;
		}	
		
		return result;
	}

	private ResultSet executeSQL(Statement statement) throws Exception {
		ResultSet result = null;
		try {
			// The statement's toString() output is sent to the database as the SQL text. Failures
			// are logged at debug level and become DB_ERROR.
			preparedstatement = connection.prepareStatement(statement.toString());
			result = preparedstatement.executeQuery();
		} catch(Exception e){
    		logger.debug("DB error", e);
    		throw new ClipServerException(ClipServerResult.DB_ERROR);
    	}
		
		return result;
	}

	/***********************************************************
	 * 테이블 명 리스트를 반환한다.
	 * 
	 * @param schem
	 * @return
	 * @throws Exception
	 ***********************************************************/
	public List<String> getTables(String schem) throws Exception {
		List<String> list = new Vector<String>();
		try {
			DatabaseMetaData metadata = connection.getMetaData();
			ResultSet resultset = null;
			String owner = null;
			
			if (filterownertablelist) {
				try {
					// When checkNull throws for schem, the login user name becomes the owner.
					NullChecker.checkNull(schem);
					owner = schem;
				} catch (Exception e) {
					owner = metadata.getUserName();
				}
			}
			
			// For DB2 this call throws "Undefined RDBMS", which is then reported as DB_ERROR.
			resultset = rdbmsType.getTableListResultSet(metadata, owner);
			
			while( resultset.next() ) {
				// For MySQL the list holds catalog names taken from TABLE_CAT, not table names.
				if (rdbmsType == RdbmsType.MYSQL)
					list.add(resultset.getString("TABLE_CAT"));
				else {					
					// Columns 1 to 4 of a JDBC getTables result are the catalog, schema, name and
					// type. A null catalog is concatenated as the text "null", so a table EMP
					// under SCOTT becomes "null.SCOTT.EMP".
					String catalog = resultset.getString(1);
					String schema = resultset.getString(2);
					String name = resultset.getString(3);
					String type = resultset.getString(4);
					
					if ( type.equalsIgnoreCase(CONST_TABLE) )
						list.add(catalog + "." + schema + "." + name);
				}
			}
			if(resultset !=null)
				resultset.close();
		} catch(Exception e){
			logger.error("getTables() error : ", e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}
		return list;	
	}	
	
	/***********************************************************
	 * 컬럼 명 리스트를 반환한다.
	 * 
	 * @param catalog
	 * @param schem
	 * @param tableName
	 * @return
	 * @throws Exception
	 ***********************************************************/
	public List<String> getColumns(String catalog, String schem, String tableName) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();
			ResultSet resultset = null;			
			
			try {
				NullChecker.checkNull(schem);
			} catch (Exception e) {
				// When schem fails checkNull, Oracle uses the user name as the schema and MSSQL
				// uses it as the catalog; other types keep the values they were given.
				if (rdbmsType == RdbmsType.ORACLE)
					schem = metadata.getUserName();
				else if (rdbmsType == RdbmsType.MSSQL)
					catalog = metadata.getUserName();
			}
			
			if (rdbmsType == RdbmsType.MYSQL) {
				// MySQL column names come from the metadata of a one-row query, with schem used as
				// the database name. Metadata column numbers start at 1.
				preparedstatement = connection.prepareStatement("select * from " + quoteMysqlIdentifier(schem) + "." + quoteMysqlIdentifier(tableName) + " LIMIT 1");
				resultset = preparedstatement.executeQuery();
				
				ResultSetMetaData columns = resultset.getMetaData();
				for (int i=0; i<columns.getColumnCount(); i++) 
					list.add(columns.getColumnName(i+1));
				preparedstatement.close();
				
			} else {
				// A null column-name pattern matches every column of the table.
				resultset = metadata.getColumns(catalog, schem, tableName, null);

				while (resultset.next())
					list.add(resultset.getString(CONST_COLUMN_NAME));
			}
			if(resultset !=null)
				resultset.close();
		
			return list;
		} catch(Exception e){
			logger.error(e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}
	}
	
	//MySQL 식별자를 백틱으로 감싸고 내부 백틱은 이스케이프한다.
	private String quoteMysqlIdentifier(String identifier) {
		// String.valueOf turns null into "null". Each backtick is doubled, so a`b becomes `a``b`.
		return "`" + String.valueOf(identifier).replace("`", "``") + "`";
	}
	
	/***********************************************************
	 * 프로시저 명 리스트를 반환한다.
	 * 
	 * @param catalog
	 * @param schem
	 * @return
	 * @throws Exception
	 ***********************************************************/
	public List<String> getProcedures(String catalog, String schem) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();
			ResultSet	resultset = null;
			try {
				NullChecker.checkNull(schem);
			} catch (Exception e) {				
				schem = metadata.getUserName();
			}

			// "%" matches every procedure name.
			resultset = metadata.getProcedures(catalog, schem, "%");			

			while (resultset.next()) {
				String catalogName = resultset.getString(1);
				String schemName = resultset.getString(2);
				// Only the text before the first ';' is kept, so "PROC;1" becomes "PROC".
				String name = getSeparatedWord(resultset.getString(3));
										
				list.add(catalogName + "." + schemName + "." + name);
			}
			resultset.close();
			
			return list;
		} catch(Exception e){
			logger.error(e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}
	}
	
	/***********************************************************
	 * 프로시저 파라미터 리스트를 반환한다.
	 * 
	 * @param schem
	 * @param catalog
	 * @param procedureName
	 * @return
	 * @throws Exception
	 ***********************************************************/
	public List<String> getProcedureParams(String schem, String catalog, String procedureName) throws Exception {
		try {
			List<String> list = new Vector<String>();
			DatabaseMetaData metadata = connection.getMetaData();
			ResultSet resultset = null;
			try {				
				NullChecker.checkNull(schem);
			} catch (Exception e) {				
				schem = metadata.getUserName();
			}

			resultset = metadata.getProcedureColumns(catalog, schem, procedureName, null);
						
			while (resultset.next()) {
				// Columns 4, 5 and 7 of getProcedureColumns are the column name, the column type
				// code and the type name, giving entries such as "P_ID.IN.NUMBER".
				String param = resultset.getString(4) + "."
								+ getParameterInOutType(Integer.parseInt(resultset.getString(5))) + "."
								+ resultset.getString(7);

				//for OracleOtherPackageParam
				if (isOracleOtherPackageParam(catalog, resultset.getString(1)) == false) //if it is not OracleOtherPackageParam, add to list
					list.add(param);
			}
			
			if(resultset !=null)
				resultset.close();
			
			return list;
		} catch(Exception e){
			logger.error(e);
			throw new ClipServerException(ClipServerResult.DB_ERROR);
		}
	}
	
	//Due to exclude other package's parameter
	private boolean isOracleOtherPackageParam(String catalog, String paramsCatalog) {
		if (rdbmsType != RdbmsType.ORACLE)
			return false;
		
		// With a null catalog, only parameters whose catalog is also null are kept. Otherwise,
		// only parameters whose catalog matches exactly are kept.
		if (catalog == null) {
			if (paramsCatalog == null)
				return false;
			else
				return true;
		} else {
			if (catalog.equals(paramsCatalog) == false) 
				return true;
		}
		
		return false;
	}
	
	private String getSeparatedWord(String str) {
		// split on "" returns [""], so an empty name gives "", and a name with no ';' is returned
		// unchanged.
		String[] value = str.split(";");
		
		return value[0];
	}
	
	private String getParameterInOutType(int columnType) {
		// These are the JDBC procedureColumnIn (1), procedureColumnInOut (2) and
		// procedureColumnOut (4) codes; any other kind, such as a return value, maps to "".
		switch (columnType) {
			case 1: return "IN";
			case 2: return "INOUT";
			case 4: return "OUT";
		}
		
		return "";
	}
}
