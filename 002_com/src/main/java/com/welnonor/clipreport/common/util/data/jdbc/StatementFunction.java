/*
 * Parses one stored-procedure call text into a procedure name and a list of argument strings, and
 * can render it back as a JDBC escape call with one "?" per argument. parse resets the object
 * through init, then picks an exec-style or a call-style tokenizer. Both tokenizers feed setName
 * and addParameter, which share the name, the null-name flag and the parameter list. When a dot
 * outside a recognized reference ends a token, the rest of the text is parsed into a chained
 * StatementFunction, reachable through next() and searchable by name with getFunction.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class StatementFunction implements Statement {
	/**
	 * -1 after init; 0 selects exec-style parsing and 1 selects call-style parsing.
	 */
	private int callType;
	/**
	 * True until a non-empty name has been accepted; setName stores a name only while this is
	 * true, so the first non-empty name token wins and later ones are ignored.
	 */
	private boolean nullFunctionName;
	private String name;
	private ArrayList<String> parameters = new ArrayList<String>();
	private StatementFunction nextstatement = null;

	
	public StatementFunction() {
		init();
	}
	
	public int getCallType() {
		return callType;
	}
	
	/**
	 * Sets 0 for a leading "exec" and 1 for a leading "call" or "{call", ignoring case; any other
	 * prefix leaves the current value as it was.
	 */
	public void setCallType(String statement) {
		if("exec".equalsIgnoreCase(statement.substring(0,4))) {
			callType = 0;
		}else if("call".equalsIgnoreCase(statement.substring(0,4))
				|| "{call".equalsIgnoreCase(statement.substring(0,5))){
			callType = 1;
		}
	}
	
	public void setNullFunctionName(boolean nullFunctionName) {
		this.nullFunctionName = nullFunctionName;
	}
	
	public boolean isNullFunctionName() {
		return nullFunctionName;
	}

	@Override
	public boolean isFunction() {
		return true;
	}

	@Override
	public boolean isSQL() {
		return false;
	}

	@Override
	public void parse(String statement, int callType) {
		
		// Clears the name, the parameters and the chain first, so one instance can be reused for
		// another statement.
		init();

		if(callType == 0) {
			parseExec(statement, callType);
		}else if(callType == 1){
			parseCall(statement, callType);
		}
	}
	
	/**
	 * Example: "myproc 'a',b" stores "myproc" as the name at the space, keeps the quoted a without
	 * its quotes and adds it at the comma, then adds b after the loop, giving [a, b]. Either quote
	 * character closes a quote opened by either kind.
	 */
	private void parseExec(String statement, int callType) {
		boolean inquot = false;
		boolean inname = true;
		String token = "";
		char c;
		for(int i=0 ; i < statement.length() ; i++) {
			c = statement.charAt(i);
			
			if(inquot) {
				if(c == '\'' || c == '\"') {
					inquot = !inquot;
				}else {
					token = token + c;
				}
			}else {
				if(c == '\'' || c == '\"') {
					inquot = !inquot;
					
					if(inname) {
						setName(token);
						token = "";
						inname = false;
					}
				}else if(c == ' '){
					setName(token);
					token = "";
					// Once a name has been stored this becomes false, so later dots are tested as
					// possible function separators.
					inname = isNullFunctionName();
				}else if(c == '.' && !inname) {
			
					// a dot inside a parameter/dataset reference, placeholder or decimal number stays part of the token;
					// otherwise the rest of the statement is a further function
					String temp = new String(token.toUpperCase());
					// Example: in "p 1.5" the token "1" is all digits and a digit follows, so the
					// dot is kept and "1.5" stays one parameter; in "p x.q" the text "q" becomes
					// the next function, and "x" is still added by the code after the loop.
					if(temp.indexOf("PARAMETER") > -1
							|| temp.indexOf("DATASET") != -1
							|| temp.indexOf("?") != -1
							|| temp.indexOf("@") > -1
							|| (temp.matches("[-+]?\\d+") && i + 1 < statement.length() && Character.isDigit(statement.charAt(i + 1)))
							){
						token = token + c;
					}else {
						addFunction(statement.substring(i + 1, statement.length()), callType);
						break;
					}

				}else if(c == ','){
					addParameter(token);
					token = "";
				}else {
					token = token + c;
					// TSQL
					if(token.equalsIgnoreCase("exec") && statement.charAt(i+1) == ' ') {
						token = "";
					}
				}
			}
		}
		
		
		// The trailing token names the procedure when no name is set yet; otherwise it is
		// always added, even when it is empty.
		if(isNullFunctionName()) {
			setName(token);
		}else {
			addParameter(token);
		}
	}
	
	/**
	 * Example with call type 1: "{call proc(?,?)}" drops "{call", takes "proc" as the name at the
	 * parenthesis and adds "?" at the comma. The final "?}" is added after the loop with its brace
	 * removed, giving [?, ?].
	 */
	private void parseCall(String statement, int callType) {
		boolean inquot = false;
		boolean quoted = false;
		boolean inname = true;
		String token = "";
		char c;
		for(int i=0 ; i < statement.length() ; i++) {
			c = statement.charAt(i);
			
			if(inquot) {
				if(c == '\'' || c == '\"') {
					inquot = !inquot;
				}else {
					token = token + c;
				}
			}else {
				if(c == '\'' || c == '\"') {
					inquot = !inquot;
					// Records that a quote was seen, so an argument written as '' still yields a
					// parameter at the end.
					quoted = true;
				}else if(c == '('){
					setName(token);
					token = "";
					inname = false;
				}else if(c == ')' || c == ' ') {
					// closing parentheses and spaces are skipped
				}else if(c == '.' && !inname) {
			
					String temp = new String(token.toUpperCase());
					if(temp.indexOf("PARAMETER") > -1
							|| temp.indexOf("DATASET") != -1
							|| temp.indexOf("?") != -1
							|| temp.indexOf("@") > -1
							|| (temp.matches("[-+]?\\d+") && i + 1 < statement.length() && Character.isDigit(statement.charAt(i + 1)))
							){
						token = token + c;
					}else {
						addFunction(statement.substring(i + 1, statement.length()), callType);
						break;
					}

				}else if(c == ','){
					addParameter(token);
					token = "";
				}else {
					token = token + c;
					if(token.equalsIgnoreCase("call") && statement.charAt(i+1) == ' ') {
						token = "";
					}else if(token.equalsIgnoreCase("{call") && statement.charAt(i+1) == ' ') {
						token = "";
					}
				}
			}
		}
		
		// An empty argument list adds no parameter.
		if(quoted || !parameters.isEmpty() || !StringLib.isEmpty(token.replace("}", ""))) {
			addParameter(token);
		}
	}
	
	public String toString() {
		return getCallStatement();
	}
	
	
	public String getName() {
		if(name != null) {
			return name;
		}else {
			return "";
		}
	}
	
	public void setName(String functionName) {
		if(isNullFunctionName() && !StringLib.isEmpty(functionName)) {
			this.name = functionName;
			setNullFunctionName(false);
		}
	}
	
	public ArrayList<String> getParameters(){
		// Returns the live list, so changes made by callers affect this object.
		return parameters;
	}
	
	public int getParameterCount() {
		return parameters.size();
	}
	
	/**
	 * Returns "" for an index outside the list instead of throwing.
	 */
	public String getParameter(int i) {
		String value = "";
		try {
			value = parameters.get(i);
		}catch(Exception e) {
		}
		return value;
	}
	
	public void setParameter(int i, String parameter) {
		parameters.set(i, parameter);
	}

	/**
	 * Compares ignoring case and returns the first matching position, or -1 if none matches.
	 */
	public int indexOf(String parameter) {
		int n = parameters.size();
		for(int i=0 ; i<n ; i++) {
			if(getParameter(i).equalsIgnoreCase(parameter)) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Removes every brace, so tokens that touched the call's braces are stored bare.
	 */
	public void addParameter(String parameter) {
		
		parameter = parameter.replace("{", "");
		parameter = parameter.replace("}", "");
		parameters.add(parameter);
		
	}
	
	private void init() {
		name = "";
		callType = -1;
		nullFunctionName = true;
		parameters.clear();
		nextstatement = null;
	}
	
	/**
	 * A blank remainder creates no chained function; otherwise the new function is parsed with the
	 * same call type.
	 */
	private void addFunction(String statement, int callType) {
		statement = statement.trim();
		if(statement.length() == 0) {
			return;
		}
		
		nextstatement = new StatementFunction();
		nextstatement.parse(statement, callType);
	}
	
	public StatementFunction next() {
		return nextstatement;
	}
	
	/**
	 * Example: name "proc" with three parameters gives "{call proc(?,?,?)}", and with none gives
	 * "{call proc()}"; parameter values never appear in the result.
	 */
	public String getCallStatement() {
		String statement = "";
		
		statement = "{call ";
		
		statement = statement + getName() + "(";
		int n = parameters.size();
		for(int i=1 ; i<=n ; i++) {
			statement = statement + "?";
			if(n > i) {
				statement = statement + ",";
			}
		}
		statement = statement + ")}";
		
		return statement;
	}
	
	/**
	 * Walks this function and then its chain in order, comparing names ignoring case; returns null
	 * if no name matches.
	 */
	public StatementFunction getFunction(String name) {
		StatementFunction find = this;
		while(find != null) {
			if(find.getName().equalsIgnoreCase(name)) {
				return find;
			}
			find = find.next();
		}
		
		return null;
	}
	
}
