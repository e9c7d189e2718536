/*
 * Parses procedure-call text such as "proc(a,'b')" into a name and a list of argument strings. It
 * renders a JDBC escape call with one "?" per argument. parse resets all state and scans character
 * by character. When a '.' follows a closed argument list, parse passes the rest of the text to a
 * new instance, so chained calls form a singly linked list that next() walks and getFunction
 * searches. The parameter vector is handed out directly, so callers see later changes.
 */
package com.welnonor.clipreport.common.util.data.jdbc.temp;

import java.util.Vector;

public class XStatementFunction implements XStatement {

	private String name;
	private Vector parameters = new Vector();

	/**
	 * Head of the rest of the chain; null when no call follows a '.' after the argument list.
	 */
	private XStatementFunction nextstatement;

	public XStatementFunction() {

		nextstatement = null;
		init();

	}

	@Override
	public boolean isFunction() {

		return true;

	}

	@Override
	public boolean isSQL() {

		return false;

	}

	/**
	 * Trace of "f(1, 'a b')": '(' sets the name to "f", ',' adds "1", the unquoted space is
	 * skipped, the quoted "a b" keeps its space, and the end adds it, giving the arguments ["1","a
	 * b"].
	 */
	@Override
	public void parse(String statement, int type) {

		init();

		boolean inquot = false;
		boolean inname = true;
		boolean closed = false;
		boolean quoted = false;
		String token = "";
		char c;
		for(int i = 0; i < statement.length(); i++) {

			c = statement.charAt(i);
			// Inside quotes every character is kept, including commas and parentheses, and either
			// quote character ends the quote.
			if(inquot) {

				if(c == '\'' || c == '"') inquot = !inquot;
				else {
					token += c;
				}

			} else if(c == '\'' || c == '"') {
				inquot = !inquot;
				// Marks that a quoted argument was seen, so an empty '' still counts as an
				// argument at the end.
				quoted = true;
			} else if(c == '(') {

				// Text before '(' becomes the name; unquoted spaces are already dropped, so "my
				// proc(" yields "myproc".
				name = token;
				token = "";
				inname = false;

			} else if(c == ')' || c == ' ' || c == '}' || c == '\r' || c == '\n') {

				if(c == ')') closed = true;
				continue;

			} else if(c == '.' && !inname && closed) {

				// A '.' while still reading the name stays in it, so "pkg.proc(" keeps "pkg.proc";
				// only a '.' after ')' starts a chained call.
				addFunction(statement.substring(i + 1, statement.length()), type);
				break;

			} else if(c == ',') {

				// An empty token between two commas is still added, as "".
				addParameter(token);
				token = "";

			} else {

				token += c;

			}

		}

		// The last token is added unless the argument list is empty, so "f()" yields no parameters.
		if(token.length() > 0 || parameters.size() > 0 || quoted) addParameter(token);

	}

	public String toString() {

		return getCallStatement();

	}

	public String getName() {

		return name;

	}

	public Vector getParameters() {

		return parameters;

	}

	public int getParameterCount() {

		return parameters.size();

	}

	/**
	 * Returns "" instead of throwing when the index is out of range or the element is not a
	 * String.
	 */
	public String getParameter(int index) {

		String value = "";
		try {

			value = (String)parameters.get(index);

		} catch (Exception e) {

		}

		return value;

	}

	/**
	 * Matches by substring: it returns the first argument that contains outParamName, or null when
	 * none does.
	 */
	public String getParameter(String outParamName) {
		
		String parameter = null;
		for(int i=0;i<parameters.size();i++) {
			
			parameter = (String)parameters.get(i);
			if(parameter.indexOf(outParamName) != -1) return (String)parameters.get(i);
			
		}
		return null;
		
	}
	
	/**
	 * Unlike the String overload of getParameter, this needs the whole argument to match, ignoring
	 * case.
	 */
	public int indexOf(String parameter) {

		int n = parameters.size();
		for(int i = 0; i < n; i++) {

			if(getParameter(i).equalsIgnoreCase(parameter)) return i;

		}

		return -1;

	}

	public void addParameter(String parameter) {

		parameters.add(parameter);

	}

	private void init() {

		name = "";
		parameters.clear();
		nextstatement = null;

	}

	/**
	 * Text after the '.' that is only blanks creates no chained call.
	 */
	private void addFunction(String statement, int type) {

		statement = statement.trim();
		if(statement.length() == 0) return;

		nextstatement = new XStatementFunction();
		nextstatement.parse(statement, type);

	}

	public XStatementFunction next() {

		return nextstatement;

	}

	/**
	 * Argument values are not embedded; three arguments to "p" give "{call p(?,?,?)}".
	 */
	public String getCallStatement() {

		String statement = "";

		statement = "{call ";
		statement += getName() + "(";

		int n = parameters.size();

		for(int i = 1; i <= n; i++) {

			statement += "?";
			if(n > i) statement += ",";

		}

		statement += ")}";

		return statement;

	}

	/**
	 * The search starts at this instance, so its own name is checked first.
	 */
	public XStatementFunction getFunction(String name) {

		XStatementFunction find = this;
		while(find != null) {

			if(find.getName().equalsIgnoreCase(name)) return find;
			find = find.next();

		}

		return null;

	}

}
