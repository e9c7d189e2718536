/*
 * Lists the supported database types, each paired with its JDBC driver class name. Both lookups
 * compare names case-insensitively and throw DB_TYPE_ERROR when nothing matches.
 * getTableListResultSet chooses the metadata call each vendor needs for listing tables.
 */
package com.welnonor.server.common.connection.database;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

public enum RdbmsType {
	ORACLE("oracle.jdbc.driver.OracleDriver"),
	MYSQL("com.mysql.jdbc.Driver"),
	MSSQL("com.microsoft.sqlserver.jdbc.SQLServerDriver"),
	DB2("com.ibm.db2.jcc.DB2Driver");
	
	private String className = null;
	
	private static String CONST_TABLE = "TABLE";
	
	private RdbmsType(String className){
		this.className = className;
	}
	
	public static RdbmsType getRdbmsTypeFromClassName(String className) throws ClipServerException {
		for (RdbmsType type : RdbmsType.values()) {
			// equalsIgnoreCase returns false for null, so a null argument reaches the
			// DB_TYPE_ERROR throw.
			if (type.getClassName().equalsIgnoreCase(className))
				return type;
		}
		
		throw new ClipServerException(ClipServerResult.DB_TYPE_ERROR);
	}
	
	public static RdbmsType getRdbmsTypeFromName(String name) throws ClipServerException {
		for (RdbmsType type : RdbmsType.values()) {
			if (type.name().equalsIgnoreCase(name))
				return type;
		}

		throw new ClipServerException(ClipServerResult.DB_TYPE_ERROR);
	}
	
	public String getClassName(){
		return this.className;
	}
	
	public ResultSet getTableListResultSet(DatabaseMetaData metadata, String owner) throws Exception {
		switch (this) {
		case ORACLE :
			// Oracle passes the owner as the schema pattern, while MSSQL passes it as the catalog;
			// a null owner applies no filter.
			return metadata.getTables(null, owner, "%", new String[] { CONST_TABLE });

		case MYSQL :
			// MySQL returns catalogs, which getTables reads as its list entries.
			return metadata.getCatalogs();

		case MSSQL :
			return metadata.getTables(owner, null, "%", new String[] { CONST_TABLE });

		// DB2 has no table-list query here, so it reaches this branch.
		default: 
			throw new Exception("Undefined RDBMS");
		}
	}
}
