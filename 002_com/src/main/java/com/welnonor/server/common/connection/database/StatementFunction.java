/*
 * Parses a stored-function call such as "proc('a', b)" into a name and a list of parameters. It
 * renders the call as a JDBC call string with one placeholder per parameter. A dot after the
 * closing parenthesis starts another call, which is parsed recursively into a linked chain; next
 * walks that chain and getFunction searches it by name. Each parse resets the state first, so one
 * instance can be reused.
 */
package com.welnonor.server.common.connection.database;

import java.util.Vector;

public class StatementFunction implements Statement{
	private String name;
	private Vector<String> parameters = new Vector<String>();
	private StatementFunction nextstatement = null;
	
	public StatementFunction(){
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

	@Override
	public void parse(String statement) {
		init();
		int i,len;
		char ch;
		// Quote characters toggle inquot and are never kept; inside quotes every character,
		// commas, spaces and parentheses included, goes into the token. quoted records that a
		// quote appeared after the name, so "f('')" still yields one empty parameter while "f()"
		// yields none.
		boolean inquot=false;
		boolean inname = true;
		boolean closed = false;
		boolean quoted = false;
		String token = "";
		len = statement.length();
		// Trace of " proc('a',b)": outside quotes the spaces are dropped, "proc" becomes the name
		// at '(', the comma stores "a", ')' sets closed, and the leftover "b" is added after the
		// loop, giving parameters ["a","b"].
		for(i=0;i<len;i++){
			ch = statement.charAt(i);
			switch(ch){
			case '\'':
			case '"': 
				inquot = !inquot;
				if(!inname) quoted = true;
				break;
			default :
				if(inquot){
					token +=ch;
					continue;
				}
				if(ch == '('){
					name = token;
					token ="";
					inname = false;
					continue;
				}
				switch(ch){
				case ')':
					closed = true;
					continue;
				case ' ':
					continue;
				case '.':
					// a dot after the parameter list starts a chained function call
					if(!inname && closed){
						addFunction(statement.substring(i+1, statement.length()));
						i=len;
						continue;
					}
					token +=ch;
					continue;
				case ',':
					addParameter(token);
					token ="";
					continue;
				default :
					token +=ch;
				}
			}
			
		}
		// an empty parameter list adds no parameter
		if(token.length() > 0 || parameters.size() > 0 || quoted)
			addParameter(token);
	}
	
	@Override 
	public String toString(){
		return getCallStatement();
	}

	public String getName() {
		return name;
	}

	public Vector<String> getParameters() {
		return parameters;
	}
	
	public int getParameterCount() {
		return parameters.size();
	}
	
	
	/**
	 * An index out of range returns "" instead of throwing.
	 */
	public String getParameter(int i) {
		try{
			return parameters.get(i);
		}catch(Exception e){
			return "";
		}
	}
	
	/**
	 * Compares case-insensitively and returns the first matching index, or -1.
	 */
	public int indexOf(String parameter){
		int n = parameters.size();
		for(int i=0;i<n;i++){
			if(getParameter(i).equalsIgnoreCase(parameter))
				return i;
		}
		return -1;
	}
	
	public void addParameter(String parameter){
		parameters.add(parameter);
	}
	private void init(){
		name = "";
		parameters.clear();
		nextstatement = null;
	}
	
	private void addFunction(String statement){
		statement = statement.trim();
		
		if(statement.length() == 0) return;
		
		nextstatement = new StatementFunction();
		nextstatement.parse(statement);
	}
	public StatementFunction next(){
		return nextstatement;
	}
	
	/**
	 * Three parameters give "{call proc(?,?,?) }", and none gives "{call proc() }".
	 */
	public String getCallStatement(){
		String statement ="";
		statement = "{call ";
		statement +=getName()+"(";
		int n = parameters.size();
		for(int i=1;i<=n;i++){
			statement +="?";
			if(n>i) statement +=",";
		}
		statement += ") }";

		return statement;
		
	}
	
	/**
	 * Walks this call and then the chained ones, comparing names without case, and returns the
	 * first match or null.
	 */
	public StatementFunction getFunction(String name){
		StatementFunction find = this;
		while(find!=null){
			if(find.getName().equalsIgnoreCase(name)){
				return find;
			}
			find = find.next();
		}
		return null;
	}
}
