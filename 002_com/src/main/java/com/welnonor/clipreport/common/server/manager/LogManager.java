/*
 * Keeps engine logs in a concurrent map keyed by report key and forwards timestamped report log
 * entries to a Logger. The logger exists only when the two-argument constructor is used; with the
 * no-argument constructor isLogger is false, addLog(key, log) stores nothing, and
 * setBaseProperties and the five-argument addLog throw NullPointerException.
 */
package com.welnonor.clipreport.common.server.manager;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogWriteType;
import com.welnonor.clipreport.common.logging.log.Logger;
import com.welnonor.clipreport.common.server.ReportKeyList;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.util.DateUtils;

import java.util.concurrent.ConcurrentHashMap;

public class LogManager {

	private Logger logger;
	private ConcurrentHashMap<String, Log> logList;

	public LogManager() {
		logList = new ConcurrentHashMap<String, Log>();
	}

	public LogManager(EngineProperties engineProperties, ConnectionManager connectionManager) {
		logger = new Logger(engineProperties.getBaseProperties(), connectionManager);
		logList = new ConcurrentHashMap<String, Log>();
	}

	public void deleteMe() {
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	public ConcurrentHashMap<String, Log> getEngineLogList() {
		return logList;
	}
	
	public boolean isLogger(){
		
		if(logger != null){
			return true;
		}
		
		return false;
	}

	public void setBaseProperties(EngineBaseProperties engineBaseProperties) {
		logger.setBaseProperties(engineBaseProperties);
	}
	
	public Log getLog(String key) {
		return logList.get(key);
	}
	
	/**
	 * Drops the entry without notice when there is no logger, whereas addEngineLog always stores
	 * it.
	 */
	public void addLog(String key, Log log){
		if( this.isLogger()  ){
			logList.put(key, log);
		}
	}
	
	public void addLog(String key, String ip, String path, LogWriteType logWriteType, String log) {
		// The timestamp is taken here, at the time of the call.
		this.logger.addLog(new ReportLog(key, DateUtils.getDefaultCurrentDateTime(), ip, path, logWriteType, log));
	}

	public void deleteEngineLog(ReportKeyList keyList) {

		for (String key : keyList) {
			deleteEngineLog(key);
		}
	}

	/**
	 * Keys not in the map are ignored.
	 */
	public void deleteEngineLog(String key) {

		if (logList.containsKey(key)) {
			logList.remove(key);
		}
	}
	
	public void clear() {
		logList.clear();
	}
	
	public boolean isLogListNotNull() {
		
		if (logList != null) {
			return true;
		}
		
		return false;
	}
	
	public void addEngineLog(String key, Log log) {
		logList.put(key, log);
	}
	
}
