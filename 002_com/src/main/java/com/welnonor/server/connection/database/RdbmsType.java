/*
 * Maps each supported database kind to its JDBC driver class name and picks the metadata call that
 * lists its tables. Lookups by driver class or by constant name return null when nothing matches.
 */
package com.welnonor.server.connection.database;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

public enum RdbmsType {
	ORACLE("oracle.jdbc.driver.OracleDriver"), 
	MYSQL("com.mysql.jdbc.Driver"), 
	MSSQL("com.microsoft.sqlserver.jdbc.SQLServerDriver"), 
	DB2("com.ibm.db2.jcc.DB2Driver");

	private String className = null;

	private RdbmsType(String className) {
		this.className = className;
	}

	public static RdbmsType getRdbmsTypeFromClassName(String className) {
		for (RdbmsType type : RdbmsType.values()) {
			if (type.getClassName().equals(className))
				return type;
		}
		return null;
	}
	
	/**
	 * Matching is exact and case-sensitive on the constant name, so "oracle" returns null while
	 * "ORACLE" returns ORACLE.
	 */
	public static RdbmsType getRdbmsTypeFromName(String name) {
		for (RdbmsType type : RdbmsType.values()) {
			if (type.name().equals(name))
				return type;
		}
		return null;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * Oracle filters by schema and MSSQL by catalog, both with the pattern "%" and the type TABLE.
	 * MySQL returns catalogs instead of tables, and DB2 falls to the default case and throws.
	 */
	public ResultSet getTableListResultSet(DatabaseMetaData metadata, String owner) throws Exception {
		switch (this) {
		case ORACLE:
			return metadata.getTables(null, owner, "%", new String[] { "TABLE" });
		case MYSQL:
			return metadata.getCatalogs();
		case MSSQL:
			return metadata.getTables(owner, null, "%", new String[] { "TABLE" });
		default:
			throw new Exception("Undefined RDBMS");
		}
	}
}
