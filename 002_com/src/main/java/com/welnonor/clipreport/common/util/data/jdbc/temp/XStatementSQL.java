/*
 * Holds plain SQL text as given: parse stores the statement unchanged and ignores the type, and
 * toString returns it.
 */
package com.welnonor.clipreport.common.util.data.jdbc.temp;

public class XStatementSQL implements XStatement {

	private String sql;

	public XStatementSQL() {

		sql = "";

	}

	@Override
	public boolean isFunction() {

		return false;

	}

	@Override
	public boolean isSQL() {

		return true;

	}

	@Override
	public void parse(String statement, int type) {

		sql = statement;

	}

	public String toString() {

		return sql;

	}

}
