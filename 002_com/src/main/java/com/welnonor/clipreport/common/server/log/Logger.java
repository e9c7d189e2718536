/*
 * Gates report-log storage and retrieval on two checks: the ConnectionManager must report a log
 * connection and the EngineBaseProperties must enable DB logging. When either check fails, writes
 * and deletes do nothing, the count reads "0" and list reads return an empty ReportLogList.
 * setBaseProperties asks the ConnectionManager to set up the log connection when DB logging is on,
 * so a connection manager must already be set before it is called.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;

public class Logger {

	private EngineBaseProperties engineBaseProperties = null;
	private ConnectionManager connectionManager = null;

	public Logger(EngineBaseProperties engineBaseProperties,
			ConnectionManager connectionManager) {
		this.engineBaseProperties = engineBaseProperties;
		this.connectionManager = connectionManager;
	}

	public void deleteMe() {
	}

	public void setConnectionManager(ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}

	/**
	 * Every gated method calls this first, so a null connectionManager makes them throw
	 * NullPointerException.
	 */
	public boolean isLogConnection() {
		return connectionManager.isLogConnection();
	}

	public void setBaseProperties(EngineBaseProperties baseProperties) {
		engineBaseProperties = baseProperties;
		if (baseProperties.isDBLog()) {
			connectionManager.setLogConnection(baseProperties);
		}
	}

	public EngineBaseProperties getEngineBaseProperties() {
		return engineBaseProperties;
	}

	/**
	 * Synchronized so that inserts from several threads reach the ConnectionManager one at a time;
	 * the read and delete methods take no lock.
	 */
	public synchronized void addLog(ReportLog reportLog) {
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			connectionManager.insertReportLog(reportLog);
		}
	}

	public String readReportLogCount() {
		String reportLogCount = "0";
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			reportLogCount = connectionManager.readReportLogCount();
		}
		return reportLogCount;
	}

	public ReportLogList readLocalReportLogList(int limit, int offset) {
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			return connectionManager.readLocalReportLogList(limit, offset);
		}
		return new ReportLogList();
	}

	public ReportLogList readLocalReportLogList() {
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			return connectionManager.readLocalReportLogList();
		}
		return new ReportLogList();
	}

	public void deleteReportLogs() {
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			connectionManager.deleteReportLogs();
		}
	}

	public void deleteReportLogs(String nowTime) {
		if (isLogConnection() && engineBaseProperties.isDBLog()) {
			connectionManager.deleteReportLogs(nowTime);
		}
	}

}
