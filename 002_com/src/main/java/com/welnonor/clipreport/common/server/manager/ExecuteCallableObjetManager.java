/*
 * Holds SQLExecuteCallable objects by string key in a ConcurrentHashMap, so several threads can
 * put, look up and remove them; like any ConcurrentHashMap it throws NullPointerException on a
 * null key or value.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.data.toolkit.SQLExecuteCallable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExecuteCallableObjetManager {

	private Map<String, SQLExecuteCallable> executeCallableObjects;
	
	public ExecuteCallableObjetManager() {
		if(executeCallableObjects == null) {
			executeCallableObjects = new ConcurrentHashMap<String, SQLExecuteCallable>();
		}
	}
	
	/**
	 * Returns Object, so callers must cast to SQLExecuteCallable.
	 */
	public Object getExcuteCallableObject(String key) {
		return executeCallableObjects.get(key);
	}
	
	public void putExecuteCallableObject(String key, SQLExecuteCallable value) {
		this.executeCallableObjects.put(key, value);
	}
	
	public SQLExecuteCallable removeExecuteCallableObject(String key) {
		return executeCallableObjects.remove(key);
	}
	
}
