/*
 * A process-wide singleton that maps integer log keys to LogRecords and returns the message text
 * for the current locale. init fills the map through LogStringTableGenerator, which is handed this
 * table and can store records with addValue, and then initializes every value. setLocaleIndex
 * picks which entry of each record is read: 0 for Korea, 1 for US, 2 for Japan. Unknown keys, or
 * records with too few entries, give an empty string.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.LogValue;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LogStringTable {

	/**
	 * Shared by all threads through an AtomicInteger and starts at 0, so the first entry of each
	 * record is read until setLocaleIndex changes it; any other locale keeps the previous index.
	 */
	private AtomicInteger index = new AtomicInteger(0);

	private static LogStringTable theLogStringTable = new LogStringTable();

	// Key : LogIndex ID, Value : LogRecord(Declared Implement LogValue Size)
	private ConcurrentHashMap<Integer, LogRecord> logStringTable = new ConcurrentHashMap<Integer, LogRecord>();

	private LogStringTable() {
	}

	public static LogStringTable getInstance() {
		return theLogStringTable;
	}

	public void init(Locale locale) {
		// Locking on this stops two concurrent init calls from loading and initializing at the
		// same time; lookups do not take this lock.
		synchronized (this) {
			loadTable(locale);
			Enumeration<Integer> logStringKeys = logStringTable.keys();
			while (logStringKeys.hasMoreElements()) {
				Integer key = logStringKeys.nextElement();
				LogRecord logRecord = logStringTable.get(key);
				ArrayList<LogValue> logValues =  logRecord.recordValues();
				for (LogValue logValue : logValues) {
					logValue.init();
				}
			}
		}

	}

	private void loadTable(Locale theLocale) {
		LogStringTableGenerator.run(theLocale,this);
	}

	public void setLocaleIndex(Locale locale) {
		if (locale.equals(Locale.KOREA)) {
			index.set(0);
		} else if (locale.equals(Locale.US)) {
			index.set(1);
		} else if (locale.equals(Locale.JAPAN)) {
			index.set(2);
		}
		
	}
	
	public void setLocaleIndex(String locale) {
		// Matches exact strings only: "en_US" sets index 1, while "en" or "en-US" changes nothing,
		// and a null argument throws.
		if (locale.equals("ko_KR")) {
			setLocaleIndex(Locale.KOREA);
		} else if (locale.equals("en_US")) {
			setLocaleIndex(Locale.US);
		} else if (locale.equals("ja_JP")) {
			setLocaleIndex(Locale.JAPAN);
		}
	}

	void addValue(int key, LogRecord value) {
		logStringTable.put(key, value);
	}

	public String getValue(int key) {
		return getLogValue(key);
	}
	
	public String getValue(int key,Object param) {
		return getLogValue(key,param);
	}
	
	public String getValue(int key,Object[] params) {
		return getLogValue(key,params);
	}

	private String getLogValue(int key) {
		LogRecord theLogRecord =logStringTable.get(key);
		if (theLogRecord != null) {
			return theLogRecord.getLogValue(index.get());
		}
		return "";
	}
	
	private String getLogValue(int key,Object param) {
		LogRecord theLogRecord =logStringTable.get(key);
		if (theLogRecord != null) {
			return theLogRecord.getLogValue(index.get(),param);
		}
		return "";
	}
	
	private String getLogValue(int key,Object[] params) {
		LogRecord theLogRecord =logStringTable.get(key);
		if (theLogRecord != null) {
			return theLogRecord.getLogValue(index.get(),params);
		}
		return "";
	}
}
