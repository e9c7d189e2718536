/*
 * Describes parsed statement text that can report whether it is a function call or plain SQL.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

public interface Statement {
	public static final int Invalid_CallType = -1;
	
	public void parse(String text, int maximumParseError);
	public String toString();
	
	public boolean isFunction();
	public boolean isSQL();
}
