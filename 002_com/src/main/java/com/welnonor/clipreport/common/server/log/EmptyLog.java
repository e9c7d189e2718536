/*
 * Log implementation that discards everything: every overridden info, warning, error and debug
 * variant has an empty body, so no message is formatted, looked up or stored. It reports
 * LogType.Empty from getType.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.Log;

public class EmptyLog extends Log {

	@Override
	public LogType getType() {
		return LogType.Empty; 
	}
	
	/**
	 * trace is not overridden in this class, so a trace call runs the inherited Log version rather
	 * than being discarded here.
	 */
	@Override
	public void info(String log) {
		
	}
	@Override
	public void info(int id) {
	}
	@Override
	public void info(int id, Object param) {
		
	}
	@Override
	public void info(int id, Object[] params) {
	}
	@Override
	public void warning(String msg) {
	}
	@Override
	public void warning(int id) {
	}
	@Override
	public void warning(int id, Object param) {
	}
	@Override
	public void warning(int id, Object[] params) {
	}
	/**
	 * The throwable variants also ignore their throwable, so nothing about the failure is kept.
	 */
	@Override
	public void warning(String msg, Throwable throwable) {
		
	}
	@Override
	public void warning(int id, Throwable throwable) {
		
	}
	@Override
	public void warning(int id, Object param, Throwable throwable) {
	}
	@Override
	public void warning(int id, Object[] params, Throwable throwable) {
		
	}
	@Override
	public void error(String log) {
		
	}
	@Override
	public void error(int id) {
		
	}
	@Override
	public void error(int id, Object param) {
		
	}
	@Override
	public void error(int id, Object[] params) {
		
	}
	@Override
	public void error(String msg, Throwable throwable) {
		
	}
	@Override
	public void error(int id, Throwable throwable) {
		
	}
	@Override
	public void error(int id, Object param, Throwable throwable) {
		
	}
	@Override
	public void error(int id, Object[] params, Throwable throwable) {
		
	}
	@Override
	public void debug(String log) {
		
	}
	@Override
	public void debug(int id) {
		
	}
	@Override
	public void debug(int id, Object param) {
		
	}
	@Override
	public void debug(int id, Object[] params) {
		
	}

	@Override
	public void debug(String log, Throwable throwable) {
	}
}
