/*
 * Holds one log message as an ordered list of LogValue entries, one per string given to the
 * constructor, and returns an entry by position; LogStringTable chooses the position from its
 * locale index. A position past the end yields an empty string rather than an exception.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.LogValue;
import com.welnonor.clipreport.common.logging.LogValueImpl;

import java.util.ArrayList;

public class LogRecord {

	private ArrayList<LogValue> theLogValueRecord = new ArrayList<LogValue>();

	public LogRecord(String... arLog) {
		for (String log : arLog) {
			theLogValueRecord.add(new LogValueImpl(log));
		}
	}
	
	public ArrayList<LogValue> recordValues(){
		return theLogValueRecord;
	}

	public void init() {
		for (LogValue logValue : theLogValueRecord) {
			logValue.init();
		}
	}

	public int getRecordSize() {
		return theLogValueRecord.size();
	}

	/**
	 * Only the upper bound is checked, so a negative index passes here and ArrayList.get then
	 * throws.
	 */
	public boolean hasLogValue(int index) {
		if (index >= getRecordSize()) {
			return false;
		}
		return true;
	}

	public String getLogValue(int index) {
		if (hasLogValue(index)) {
			return theLogValueRecord.get(index).getValue();
		}
		return "";
	}
	
	public String getLogValue(int index,Object param) {
		if (hasLogValue(index)) {
			return theLogValueRecord.get(index).getValue(param);
		}
		return "";
	}
	
	public String getLogValue(int index,Object[] params) {
		if (hasLogValue(index)) {
			return theLogValueRecord.get(index).getValue(params);
		}
		return "";
	}
}
