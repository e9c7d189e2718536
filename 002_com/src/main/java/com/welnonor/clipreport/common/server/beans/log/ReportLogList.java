/*
 * Collects report log entries in insertion order. Entries can be added as built objects, built
 * from field values, or copied by reference from another list.
 */
package com.welnonor.clipreport.common.server.beans.log;

import com.welnonor.clipreport.common.logging.log.LogWriteType;

import java.util.ArrayList;
import java.util.Iterator;

public class ReportLogList implements Iterable<ReportLog> {
	private ArrayList<ReportLog> reportLogList = new ArrayList<ReportLog>();;

	public ArrayList<ReportLog> getReportLogList() {
		return reportLogList;
	}

	public int getCount() {
		return reportLogList.size();
	}

	/**
	 * An index at or past the count yields null instead of throwing; a negative index still
	 * reaches ArrayList.get and throws.
	 */
	public ReportLog getReportLog(int index) {
		if (getCount() > index) {
			return reportLogList.get(index);
		} else {
			return null;
		}
	}

	/**
	 * Unlike ReportLog's mapping, any unmatched name, such as "Fatal", falls back to Debug instead
	 * of null; a null name throws.
	 */
	private LogWriteType getLogWriteType(String logWriteType) {
		LogWriteType writeType;

		if (logWriteType.equals("Info")) {
			writeType = LogWriteType.Info;
		} else if (logWriteType.equals("Warn")) {
			writeType = LogWriteType.Warn;
		} else if (logWriteType.equals("Error")) {
			writeType = LogWriteType.Error;
		} else {
			writeType = LogWriteType.Debug;
		}

		return writeType;
	}

	/**
	 * Converts the type name first, so entries built through this method never carry a null type.
	 */
	public ReportLog addReportLog(String reportKey, String currentDateTime, String engineServerIP,
			String reportFileName, String reportLogType, String reportLog) {
		return addReportLog(reportKey, currentDateTime, engineServerIP, reportFileName, getLogWriteType(reportLogType),
				reportLog);
	}

	public ReportLog addReportLog(String key, String date, String ip, String reportFileName, LogWriteType logWriteType,
			String log) {
		ReportLog reportLog = new ReportLog(key, date, ip, reportFileName, logWriteType, log);
		reportLogList.add(reportLog);
		return reportLog;
	}

	public void addReportLog(ReportLog reportLog) {

		reportLogList.add(reportLog);
	}

	/**
	 * Adds the same ReportLog objects rather than copies, so later setLogInfoID calls show up in
	 * both lists.
	 */
	public void addReportLogList(ReportLogList reportLogList) {
		for (ReportLog reportLog : reportLogList) {
			this.reportLogList.add(reportLog);
		}
	}

	@Override
	public Iterator<ReportLog> iterator() {
		return reportLogList.iterator();
	}
}
