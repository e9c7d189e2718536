/*
 * Common contract for a parsed statement, either a stored-function call or plain SQL.
 */
package com.welnonor.server.common.connection.database;

public interface Statement {
	public boolean isFunction();
	public boolean isSQL();
	public void parse(String statement);
	public String toString();
}
