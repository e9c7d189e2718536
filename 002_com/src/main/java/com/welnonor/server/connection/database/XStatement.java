/*
 * Contract for a parsed statement, which reports whether it is SQL or a function call.
 */
package com.welnonor.server.connection.database;

public interface XStatement {
	public void parse(String statement);

	public boolean isFunction();

	public boolean isSQL();

	public String toString();
}
