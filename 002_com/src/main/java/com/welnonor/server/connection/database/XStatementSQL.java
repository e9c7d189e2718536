/*
 * Holds a plain SQL statement exactly as given to parse, and returns it unchanged from toString.
 */
package com.welnonor.server.connection.database;

public class XStatementSQL implements XStatement{
	private String sql = "";
	public XStatementSQL(){
		
	}
	public boolean isFunction(){
		return false;
	}
	public boolean isSQL(){
		return true;
	}
	
	public void parse(String statement){
		this.sql = statement;
	}
	
	public String toString(){
		return sql;
	}
}
