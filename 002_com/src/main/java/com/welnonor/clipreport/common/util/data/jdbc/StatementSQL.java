/*
 * Plain SQL statement that keeps the given text unchanged, ignores the call type, and returns the
 * text from toString.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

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
	public void parse(String statement, int callType) {
		sql = statement;
	}

	public String toString() {
		return sql;
	}
	
}
