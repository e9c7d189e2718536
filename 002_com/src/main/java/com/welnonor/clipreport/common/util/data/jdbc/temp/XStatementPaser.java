/*
 * Splits a statement text into three ordered lists: statements to run before, the main statements,
 * and statements to run after. Each list holds XStatementFunction or XStatementSQL objects. parse
 * clears the lists, then takes one path: text starting with "call" becomes one function, text
 * starting with a rex_event or rex_result marker is split on those markers, and anything else
 * becomes one SQL statement. In the marker form, events before rex_result go to the first list and
 * events after it go to the last. The same lists are reused across parse calls and returned
 * directly.
 */
package com.welnonor.clipreport.common.util.data.jdbc.temp;

import java.util.Vector;

public class XStatementPaser {

	private Vector prevStatement;
	private Vector execStatement;
	private Vector postStatement;

	public XStatementPaser() {

		prevStatement = new Vector();
		execStatement = new Vector();
		postStatement = new Vector();

	}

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

		// The call test trims the text but the marker test does not, so leading whitespace before
		// a marker makes the text a single SQL statement.
		if(isFunction(statement) != 0) parseFunction(statement);
		else if(isMultipleSQL(statement)) parseMultipleSQL(statement);
		else parseSingleSQL(statement);

	}

	private void parseFunction(String statement) {

		execStatement.add(createStatement(statement));

	}

	private void parseMultipleSQL(String statement) {

		// Only CRLF pairs are removed; a lone "\n" stays in the text.
		statement = statement.replaceAll("\r\n", "");
		int i = 0;
		int resultidx = statement.indexOf("rex_result",i);
		int preeventidx = statement.indexOf("rex_event",i);
		int posteventidx = statement.indexOf("rex_event",resultidx);

		String preevent = "";
		while(preeventidx < resultidx && preeventidx > -1) {

			// The offset of 10 skips the 9-character "rex_event" plus one separator; the body ends
			// one character before the next marker.
			int tempidx = statement.indexOf("rex_event",preeventidx + 10);
			if(tempidx < resultidx && tempidx > -1) 
				preevent = statement.substring(preeventidx + 10, tempidx - 1).trim();
			else
				preevent = statement.substring(preeventidx + 10, resultidx - 1).trim();

			preeventidx = tempidx;
			addStatement("rex_event", preevent);

		}

		// The result body starts past "rex_result" and its separator (11 characters). It stops one
		// character short of the first event after it, or of the end of the text.
		int resultendidx = posteventidx > -1 ? posteventidx - 1 : statement.length() - 1;
		String result = statement.substring(resultidx + 11, resultendidx);

		addStatement("rex_result", result);

		String postevent = "";

		// Events found after rex_result go through addStatement, which sends them to the post list
		// now that the exec list is not empty.
		while(posteventidx > resultidx && posteventidx > -1) {

			int tempidx = statement.indexOf("rex_event",posteventidx + 10);
			if(tempidx > resultidx && tempidx > -1) 
				postevent = statement.substring(posteventidx + 10, tempidx - 1).trim();
			else 
				postevent = statement.substring(posteventidx + 10, statement.length() - 1).trim();

			posteventidx = tempidx;
			addStatement("rex_event", postevent);

		}

	}

	private void parseSingleSQL(String statement) {

		execStatement.add(createStatement(statement));

	}

	/**
	 * Gives 1 when the trimmed text begins with "call" in any case, and 0 otherwise; text shorter
	 * than four characters gives 0. createStatement passes this code on to parse as the type.
	 */
	private int isFunction(String statement) {

		int function = 0;
		if(statement.trim().regionMatches(true, 0, "call", 0, 4)) function = 1;

		return function;

	}

	private boolean isMultipleSQL(String sql) {

		if(sql.regionMatches(true, 0, "rex_event", 0, 9) || sql.regionMatches(true, 0, "rex_result", 0, 10)) return true;
		return false;

	}

	/**
	 * rex_result text always goes to the exec list. Events go to the prev list until the exec list
	 * has an entry, so an event's place relative to the result decides its list.
	 */
	private void addStatement(String name, String statement) {

		if(name.trim().equalsIgnoreCase("rex_result")) addExecStatement(statement);
		else if(execStatement.size() == 0) addPrevStatement(statement);
		else addPostStatement(statement);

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
	 * Strips the leading "call", so "call p(1)" becomes " p(1)"; the function parser skips that
	 * leading space.
	 */
	private XStatement createStatement(String statement){

		XStatement o = null;
		statement = statement.trim();
		int isFunction = isFunction(statement);
		if(isFunction != 0) {
			o = new XStatementFunction();
			if(isFunction == 2)
				statement = statement.substring(5);
			else
				statement = statement.substring(4);
		} else {
			o = new XStatementSQL();
		}

		o.parse(statement, isFunction);
		return o;

	}

	/**
	 * Returns the live vector, which the next parse call clears.
	 */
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
