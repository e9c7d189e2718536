/*
 * Prints each stage of the SQL callback lifecycle to standard output. startReport keeps the report
 * path and the parameter-name and parameter-value arrays in fields, and executeData later prints
 * the SQL and those stored pairs, so startReport must run before executeData.
 */
package com.welnonor.clipreport.common.data.toolkit;

public class SQLExecuteCallableImpl implements SQLExecuteCallable{
	
	private String path;
	private String[] parameterNames;
	private String[] parameterValues;
	
	@Override
	public void init() throws Exception {
		// super.getClass() returns the runtime class, so a subclass prints its own simple name
		// here.
		System.out.println(super.getClass().getSimpleName() + " init()");
	}
	
	@Override
	public void startReport(String path, String[] parameterNames, String[] parameterValues) throws Exception {
		System.out.println(super.getClass().getSimpleName() + " - startReport()");
		this.path = path;
		this.parameterNames = parameterNames;
		this.parameterValues = parameterValues;
	}
	
	@Override
	public void executeData(String sqlText) throws Exception {
		System.out.println(super.getClass().getSimpleName() + " executeData()");
		System.out.println(sqlText);
		
		// Pairs print only when both arrays have the same length; otherwise only the SQL text is
		// printed.
		if(parameterNames.length == parameterValues.length){
			System.out.println("Path - " + path);
			for(int i = 0; i < parameterNames.length; i++){
				// Numbering starts at 1, so the first pair prints as "Parameter1. [Name : id,
				// Value : 7]".
				String format = String.format("Parameter" + (i + 1) + ". [Name : %s, Value : %s]", parameterNames[i], parameterValues[i]);
				System.out.println(format);
			}
		}
	}
	
	@Override
	public void endReport() throws Exception {
		System.out.println(super.getClass().getSimpleName() + " - endReport()");
	}
	
	@Override
	public void destroy() throws Exception {
		System.out.println(super.getClass().getSimpleName() + " destroy()");
	}

}
