/*
 * Holds a plain SQL statement unchanged: parse stores the text as given, and toString returns it.
 */
package com.welnonor.server.common.connection.database;

public class StatementSQL implements Statement {
	private String sql = "";


	@Override
	public boolean isFunction() {
		return false;
	}

	@Override
	public boolean isSQL() {
		return true;
	}

	@Override
	public void parse(String statement) {
		sql = statement;
	}
	
	@Override 
	public String toString(){
		return sql;
	}

}
