/*
 * Thread-safe registry that maps report keys to their Log instances, with single and bulk removal.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.ReportKeyList;

import java.util.concurrent.ConcurrentHashMap;

public class EngineLogList {
	
	private ConcurrentHashMap<String, Log> logList;
	
	
	public EngineLogList() {
		
		this.logList = new ConcurrentHashMap<String, Log>();

	}
	
	public void deleteMe()
	{
	}
	
	public void clear() {
		this.logList.clear();
	}
		
	
	public void addEngineLog(String reportKey, Log log) 
	{
		// Adding under an existing key replaces the earlier log. ConcurrentHashMap rejects a null
		// key or log with NullPointerException.
		this.logList.put(reportKey, log);
	}
	
	public void deleteEngineLog(ReportKeyList reportKeyList) {
		// Removes each key in turn; keys with no entry are skipped.
		for(String reportKey : reportKeyList)
		{
			deleteEngineLog(reportKey);
		}
	}
	
	public void deleteEngineLog(String reportKey) {
		if(this.logList.containsKey(reportKey))
		{
			this.logList.remove(reportKey);
		}
	}
	
	public Log getLog(String reportKey) 
	{
		return this.logList.get(reportKey);
	}

	
}
