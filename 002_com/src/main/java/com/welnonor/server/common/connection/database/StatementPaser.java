/*
 * Turns one statement string into a Statement object. Text that starts with "call", ignoring case,
 * becomes a StatementFunction parsed from the text after that word; anything else becomes a
 * StatementSQL kept verbatim. Each parse clears the list, which then holds exactly one statement.
 */
package com.welnonor.server.common.connection.database;

import java.util.Vector;

public class StatementPaser {
	private Vector<Statement> execStatement = new Vector<Statement>();
	
	public StatementPaser(){
		
	}
	
	public void parse(String statement){
		initStatement();
		parseStatement(statement);
	}
	
	private void initStatement(){
		execStatement.clear();
	}
	private void parseStatement(String statement){
		if(isFunction(statement))
			parseFunction(statement);
		else
			parseSingleSQL(statement);
	}
	
	private void parseFunction(String statement){
		execStatement.add(createStatement(statement));
	}
	private void parseSingleSQL(String statement){
		execStatement.add(createStatement(statement));
	}
	
	
	/**
	 * The text needs at least four characters or substring throws. This check runs on the
	 * untrimmed text, while createStatement trims first and makes the final choice.
	 */
	private boolean isFunction(String statement){
		return "call".equalsIgnoreCase(statement.substring(0, 4));
	}

	private Statement createStatement(String statement){
		Statement result = null;
		statement = statement.trim();

		boolean isFunction = "call".equalsIgnoreCase(statement.trim().substring(0, 4));
		if(isFunction){
			result = new StatementFunction();
			statement = statement.substring(4);
		}else{
			result = new StatementSQL();
		}
		result.parse(statement);
		return result;
	}

	public Vector<Statement> getExecStatement() {
		return execStatement;
	}
	
}
