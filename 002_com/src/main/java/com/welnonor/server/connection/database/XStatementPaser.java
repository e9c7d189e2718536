/*
 * Turns one statement string into one XStatement. Text starting with call becomes an
 * XStatementFunction parsed without that word, and anything else becomes an XStatementSQL holding
 * the trimmed text. Each parse clears the list first, so getExecStatement holds only the latest
 * result.
 */
package com.welnonor.server.connection.database;

import java.util.Vector;

public class XStatementPaser {
	private Vector<XStatement> execStatement = new Vector<XStatement>();
	public XStatementPaser(){
		
	}
	public void parse(String statement){
		this.initStatement();
		this.parseStatement(statement);
	}
	private void initStatement(){
		this.execStatement.clear();
	}
	private void parseStatement(String statement){
		if(this.isFunction(statement)){
			parseFunction(statement);
		}else{
			parseSingleSQL(statement);
		}
	}

	private void parseFunction(String statement){
		execStatement.add(this.createStatement(statement));
	}
	
	private void parseSingleSQL(String statement){
		this.execStatement.add(this.createStatement(statement));

	}	
	private boolean isFunction(String statement){
		return "call".equalsIgnoreCase(statement.substring(0, 4));
	}
	
	private XStatement createStatement(String statement){
		XStatement xStatement = null;
		statement = statement.trim();
		boolean isFunction = "call".equalsIgnoreCase(statement.trim().substring(0, 4));
		if(isFunction){
			xStatement = new XStatementFunction();
			// Drops the four letters of call, so call f(a) hands f(a) with a leading space to the
			// parser, which ignores spaces outside quotes.
			statement = statement.substring(4);
		}else{
			xStatement = new XStatementSQL();
		}	
		xStatement.parse(statement);
		return xStatement;
	}

	public Vector<XStatement> getExecStatement(){
		return this.execStatement;
	}
}
