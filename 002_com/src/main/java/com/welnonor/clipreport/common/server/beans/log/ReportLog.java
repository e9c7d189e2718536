/*
 * Records one report log line: key, timestamp, IP string, report file, severity and message, plus
 * an info id and exception text that start empty. The severity can be given as an enum or by its
 * name, which getLogWriteType maps back to the enum.
 */
package com.welnonor.clipreport.common.server.beans.log;

import com.welnonor.clipreport.common.logging.log.LogWriteType;
import com.welnonor.clipreport.common.util.DateUtils;

public class ReportLog {
	private String key;
	private String date;
	private String ip;
	private String reportFileName;
	private LogWriteType logWriteType;
	private String log;
	private String logInfoID;
	private String exception;

	public ReportLog(String key, String date, String ip, String reportFileName, LogWriteType logWriteType, String log) {
		this.key = key;
		this.date = date;
		this.ip = ip;
		this.reportFileName = reportFileName;
		this.logWriteType = logWriteType;
		this.log = log;
		this.logInfoID = "";
		this.exception = "";
	}

	/**
	 * Stamps the entry with the current date-time from DateUtils instead of taking a date
	 * argument.
	 */
	public ReportLog(String key, String ip, String reportFileName, LogWriteType logWriteType, String log) {
		this.key = key;
		this.date = DateUtils.getDefaultCurrentDateTime();
		this.ip = ip;
		this.reportFileName = reportFileName;
		this.logWriteType = logWriteType;
		this.log = log;
		this.logInfoID = "";
		this.exception = "";
	}

	/**
	 * The type name is converted by getLogWriteType, so an unknown name leaves the type null;
	 * logInfoId and exceptionMessage are stored as given.
	 */
	public ReportLog(String key, String date, String ip, String reportFileName, String logWriteType, String log,
			String logInfoId, String exceptionMessage) {
		this.key = key;
		this.date = date;
		this.ip = ip;
		this.reportFileName = reportFileName;
		this.logWriteType = getLogWriteType(logWriteType);
		this.log = log;
		this.logInfoID = logInfoId;
		this.exception = exceptionMessage;
	}

	public String getKey() {
		return key;
	}

	public String getDate() {
		return date;
	}

	public String getIP() {
		return ip;
	}

	public String getReportFileName() {
		return reportFileName;
	}

	public LogWriteType getLogWriteType() {
		return logWriteType;
	}

	/**
	 * Matches "Info", "Warn", "Error" and "Debug" exactly, case included, and returns null for
	 * anything else; for example, "info" gives null. A null argument throws.
	 */
	public LogWriteType getLogWriteType(String logWriteType) {

		LogWriteType eLogWriteType = null;

		if (logWriteType.equals("Info")) {
			eLogWriteType = LogWriteType.Info;
		} else if (logWriteType.equals("Warn")) {
			eLogWriteType = LogWriteType.Warn;
		} else if (logWriteType.equals("Error")) {
			eLogWriteType = LogWriteType.Error;
		} else if (logWriteType.equals("Debug")) {
			eLogWriteType = LogWriteType.Debug;
		}

		return eLogWriteType;
	}

	public String getLog() {
		return log;
	}

	public String getLogInfoID() {
		return logInfoID;
	}

	public void setLogInfoID(String logInfoID) {
		this.logInfoID = logInfoID;
	}

	public String getException() {
		return exception;
	}

	/**
	 * Leaves out the key, IP, info id and exception. A null type prints as "null", and the text
	 * ends with a carriage return and line feed.
	 */
	@Override
	public String toString() {
		return String.format("[Date : %s, ReportFileName : %s, LogType : %s, Log : %s]\r\n", date,
				reportFileName, String.valueOf(logWriteType), log);
	}
}
