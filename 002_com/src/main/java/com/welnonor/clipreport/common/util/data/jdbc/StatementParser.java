/*
 * Splits a data-source statement text into three ordered lists of Statement objects: those to run
 * before the main statement, the main ones, and those to run after. A text starting with "call"
 * becomes one function statement, and a text starting with rex_event or rex_result is cut at those
 * markers. Anything else becomes one plain SQL statement. Each parse clears all three lists first,
 * and the getters return the lists themselves.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import java.util.Vector;

public class StatementParser {
	
	private Vector prevStatement = new Vector();
	private Vector execStatement = new Vector();
	private Vector postStatement = new Vector();
	
	public StatementParser(){}
	
	
	public void parse(String statement) {
		initStatement();
		parseStatement(statement);
	}
	
	private void initStatement() {
		prevStatement.clear();
		execStatement.clear();
		postStatement.clear();
	}
	
	private void parseStatement(String statement) {
		
		if(isFunction(statement)) {
			parseFunction(statement);
		}else if(isMultipleSQL(statement)){
			parseMultipleSQL(statement);
		}else {
			parseSingleSQL(statement);
		}
	}
	
	private void parseFunction(String statement) {
		execStatement.add(createStatement(statement));
	}
	
	/**
	 * Example: "rex_event A rex_result B rex_event C;" puts A before, B in the main list and C
	 * after. The offsets 10 and 11 skip each marker plus one character, and the final event ends
	 * one character before the text's end, which drops the ";".
	 */
	private void parseMultipleSQL(String statement) {
		statement = statement.replaceAll("\r\n", "");
		int resultidx = statement.indexOf("rex_result", 0);
		int preeventidx = statement.indexOf("rex_event", 0);
		int posteventidx = statement.indexOf("rex_event", resultidx);
		int tempidx = 0;
		int resultendidx = 0;
		String preevent = "";
		String result = "";
		String postevent = "";
		
		while(preeventidx < resultidx && preeventidx > -1) {
			tempidx = statement.indexOf("rex_event", preeventidx + 10);
			preevent = "";
			if(tempidx < resultidx && tempidx > -1) {
				preevent = statement.substring(preeventidx + 10, tempidx - 1).trim();
			}else {
				preevent = statement.substring(preeventidx + 10, resultidx - 1).trim();
			}
			preeventidx = tempidx;
			
			addStatement("rex_event", preevent);
		}
		
		// The main section ends just before the first rex_event after rex_result, or at the text's
		// end.
		resultendidx = posteventidx > -1 ? posteventidx - 1 : statement.length(); 
		result = statement.substring(resultidx + 11, resultendidx); 
  		addStatement("rex_result", result);
		
		
		
		while(posteventidx > resultidx && posteventidx > -1) {
			tempidx = statement.indexOf("rex_event", posteventidx + 10);
			postevent = "";
			if(tempidx > resultidx && tempidx > -1) {
				postevent = statement.substring(posteventidx + 10, tempidx - 1).trim();
			}else {
				postevent = statement.substring(posteventidx + 10, statement.length() - 1).trim();
			}
			posteventidx = tempidx;
			
			addStatement("rex_event", postevent);
		}
	}
	
	private void parseSingleSQL(String statement) {
		execStatement.add(createStatement(statement));
	}
	
	private boolean isFunction(String statement) {
		return "call".equalsIgnoreCase(statement.substring(0,4));
	}
	
	private boolean isMultipleSQL(String sql) {
		if("rex_event".equalsIgnoreCase(sql.substring(0, 9))
			|| "rex_result".equalsIgnoreCase(sql.substring(0, 10))) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * A rex_event goes to the before list until a main statement exists, and to the after list
	 * from then on.
	 */
	private void addStatement(String name, String statement) {
		if(name.trim().equalsIgnoreCase("rex_result")) {
			addExecStatement(statement);
		}else {
			if(execStatement.size() == 0) {
				addPrevStatement(statement);
			}else {
				addPostStatement(statement);	
			}
		}
	}
	
	private void addPrevStatement(String statement) {
		prevStatement.add(createStatement(statement));
	}
	
	private void addExecStatement(String statement) {
		execStatement.add(createStatement(statement));
	}
	
	private void addPostStatement(String statement) {
		postStatement.add(createStatement(statement));
	}
	
	/**
	 * Texts starting with "call" or "{call" lose their first four characters and become
	 * StatementFunction; all others become StatementSQL. Both receive call type 0, so functions
	 * use exec-style tokenizing.
	 */
	private Statement createStatement(String statement) {
		Statement o = null;
		statement = statement.trim();
		
		boolean isFunction = "call".equalsIgnoreCase(statement.trim().substring(0,4))
							|| "{call".equalsIgnoreCase(statement.trim().substring(0,5));

		if(isFunction) {
			o = new StatementFunction();
			statement = statement.substring(4);
		}else {
			o = new StatementSQL();
		}
		
		o.parse(statement, 0);
		return o;
	}
	
	
	public Vector getPrevStatement() {
		return prevStatement;
	}

	public Vector getExecStatement() {
		return execStatement;
	}

	public Vector getPostStatement() {
		return postStatement;
	}
	

}
