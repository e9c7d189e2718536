/*
 * Parses a call such as name(p1, 'p2', ...) into a name and a list of parameter strings, and
 * builds a JDBC call string with one ? for each parameter. Text after the closing ')' and a '.' is
 * parsed into a new linked instance, so one string can yield a chain that next() walks and
 * getFunction searches by name. Each parse first resets the name, the parameters and the chain.
 */
package com.welnonor.server.connection.database;

import java.util.Vector;

public class XStatementFunction implements XStatement{
	private String name;
	private Vector<String> parameters = new Vector<String>();
	
	/**
	 * Head of the rest of the chain; it stays null when no '.' follows the closing parenthesis.
	 */
	private XStatementFunction nextstatement = null;
	public XStatementFunction(){
		this.init();
	}

	public boolean isFunction(){
		return true;
	}
	public boolean isSQL(){
		return false;
	}
	/*
	 * 이름(파라메터, 파라메터, ...) 구문을 파싱한다.
	 * 괄호 앞의 문자열이 이름이 되고, 따옴표 안의 문자는 그대로 파라메터에 포함된다.
	 * 파라메터 목록 뒤에 '.' 이 오면 나머지 구문은 다음 함수로 파싱한다.
	 */
	public void parse(String statement){
		this.init();
		boolean inquot = false;
		boolean inname = true;
		boolean closed = false;
		boolean quoted = false;
		String token = "";
		// Example: f(a, 'b,c').g(x) gives name f, parameters a and b,c, and a next function g with
		// parameter x. Spaces outside quotes are dropped, so a b becomes ab.
		for(int i=0;i < statement.length();i++){
			char c = statement.charAt(i);
			if( c == '\'' || c =='"'){
				inquot = !inquot;
				if(inname==false){
					// Records that the parameter list held a quoted value, so f('') still yields
					// one empty parameter while f() yields none.
					quoted = true;
				}
			}else{
				if(inquot==true){
					token += c;
				}else{
					if( c == '('){
						this.name = token;
						token = "";
						inname = false;
					}else if(c == ')' || c == ' ' ){
						if(c == ')'){
							closed = true;
						}
					}else if(c == '.' && inname==false && closed){
						this.addFunction(statement.substring(i+1,statement.length()));
						break;
					}else{
						if( c== ','){
							addParameter(token);
							token = "";
						}else{
							token+=c;
						}
					}
				}
			}
			
		}
		// The last token has no trailing comma, so it is added here; f(a,) gives a and an empty
		// string.
		if(token.length() > 0 || quoted || this.parameters.size() > 0){
			this.addParameter(token);
		}
	}
	
	public String toString(){
		return this.getCallStatement();
	}
	
	public String getName(){
		return name;
	}
	
	public Vector<String> getParameters(){
		return parameters;
	}
	public int getParameterCount(){
		return parameters.size();
	}
	public String getParameter(int i){
		try{
			return parameters.get(i);
		}catch(Exception e){
			return "";
		}
	}
	
	public int indexOf(String parameter){
		int count = parameters.size();
		for(int i=0;i < count;i++){
			if(this.getParameter(i).equalsIgnoreCase(parameter)){
				return i;
			}
		}
		
		return -1;
	}
	
	public void addParameter(String parameter){
		this.parameters.add(parameter);		
	}
	private void init(){
		this.name = "";
		this.parameters.clear();
		this.nextstatement= null;
	}
	
	private void addFunction(String statement){
		statement = statement.trim();
		if(statement.length()==0){
			return;
		}
		
		this.nextstatement = new XStatementFunction();
		this.nextstatement.parse(statement);
	}

	public XStatementFunction next() {
		return this.nextstatement;
	}
	
	public String getCallStatement(){
		String statement = "";
		statement = "{call ";
		
		statement += this.getName() + "(";
		int count = parameters.size();
		// For three parameters this builds {call f(?,?,?) }; only the parameter count is used, not
		// the values.
		for(int i=1;i<=count;i++){
			statement += "?";
			if(count > i){
				statement+=",";
			}
		}
		statement +=") }";
		return statement;	
	}
	public XStatementFunction getFunction(String name){
		XStatementFunction find = this;
		while(find!=null){
			if(find.getName().equalsIgnoreCase(name) ){
				return find;
			}
			find = find.next();
		}
		return null;
	}
}
