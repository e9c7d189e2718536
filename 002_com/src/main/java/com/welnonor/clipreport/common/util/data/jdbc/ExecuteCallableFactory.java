/*
 * Creates an SQLExecuteCallable by loading the named class and calling its no-argument
 * constructor; loading, instantiation or cast failures propagate to the caller.
 */
package com.welnonor.clipreport.common.util.data.jdbc;

import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;

public class ExecuteCallableFactory {
	public ExecuteCallableFactory() {
		
	}
	
	public SQLExecuteCallable create(String className) throws Exception {
		SQLExecuteCallable executeCallable = null;
		Object instance = Class.forName(className).newInstance();
		executeCallable = (SQLExecuteCallable)instance;
		
		return executeCallable;
	}
}
