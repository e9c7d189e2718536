/*
 * Collects log entries in memory instead of writing them out. Every level and overload funnels
 * into addReportLog, which builds the message text and appends a ReportLog to the list that
 * getReportLogList returns. Free-text calls pass their string through, id calls resolve their text
 * through LogStringTable, and a throwable adds its stack trace via Log.make. The top entry of the
 * inherited description stack, if there is one, prefixes each message.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;

public class ClientLog extends Log{
	/**
	 * Created once per ClientLog and returned by reference, so entries pile up here until the
	 * caller reads them.
	 */
	private ReportLogList reportLogList;
	
	public ClientLog() {
		reportLogList = new ReportLogList();
	}

	@Override
	public void trace(String log) {
		addReportLog(LogWriteType.Trace, log, null, null, null);
	}
	
	@Override
	public void debug(String log) {
		addReportLog(LogWriteType.Debug, log, null, null, null);
	}

	@Override
	public void debug(String log, Throwable throwable) {
		addReportLog(LogWriteType.Debug, log, null, null, throwable);
	}

	@Override
	public void debug(int id) {
		addReportLog(LogWriteType.Debug, null, id, null, null);
	}

	@Override
	public void debug(int id, Object parameter) {
		addReportLog(LogWriteType.Debug, null, id, paramToParams(parameter), null);
	}

	@Override
	public void debug(int id, Object[] parameters) {
		addReportLog(LogWriteType.Debug, null, id, parameters, null);
	}

	@Override
	public void info(String log) {
		addReportLog(LogWriteType.Info, log, null, null, null);
	}
	
	@Override
	public void info(int id) {
		addReportLog(LogWriteType.Info, null, id, null, null);
	}
	
	@Override
	public void info(int id, Object parameter) {
		addReportLog(LogWriteType.Info, null, id, paramToParams(parameter), null);
	}
	
	@Override
	public void info(int id, Object[] parameters) {
		addReportLog(LogWriteType.Info, null, id, parameters, null);
	}
	
	@Override
	public void warning(String log) {
		addReportLog(LogWriteType.Warn, log, null, null, null);
	}
	

	@Override
	public void warning(int id) {
		addReportLog(LogWriteType.Warn, null, id, null, null);
	}
	

	@Override
	public void warning(int id, Object parameter) {
		addReportLog(LogWriteType.Warn, null, id, paramToParams(parameter), null);
	}
	

	@Override
	public void warning(int id, Object[] parameters) {
		addReportLog(LogWriteType.Warn, null, id, parameters, null);
	}
	

	@Override
	public void warning(String log, Throwable throwable) {
		addReportLog(LogWriteType.Warn, log, null, null, throwable);
	}
	

	@Override
	public void warning(int id, Throwable throwable) {
		addReportLog(LogWriteType.Warn, null, id, null, throwable);
	}
	

	@Override
	public void warning(int id, Object parameter, Throwable throwable) {
		addReportLog(LogWriteType.Warn, null, id, paramToParams(parameter), throwable);
	}
	

	@Override
	public void warning(int id, Object[] parameters, Throwable throwable) {
		addReportLog(LogWriteType.Warn, null, id, parameters, throwable);
	}
	

	@Override
	public void error(String log) {
		addReportLog(LogWriteType.Error, log, null, null, null);
	}
	

	@Override
	public void error(int id) {
		addReportLog(LogWriteType.Error, null, id, null, null);
	}
	

	@Override
	public void error(int id, Object parameter) {
		addReportLog(LogWriteType.Error, null, id, paramToParams(parameter), null);
	}
	

	@Override
	public void error(int id, Object[] parameters) {
		addReportLog(LogWriteType.Error, null, id, parameters, null);
	}
	

	@Override
	public void error(String log, Throwable throwable) {
		addReportLog(LogWriteType.Error, log, null, null, throwable);
	}
	

	@Override
	public void error(int id, Throwable throwable) {
		addReportLog(LogWriteType.Error, null, id, null, throwable);
	}
	

	@Override
	public void error(int id, Object parameter, Throwable throwable) {
		addReportLog(LogWriteType.Error, null, id, paramToParams(parameter), throwable);
	}

	

	@Override
	public void error(int id, Object[] parameters, Throwable throwable) {
		addReportLog(LogWriteType.Error, null, id, parameters, throwable);
	}

	/**
	 * Lets the single-parameter overloads reuse the array form; for example, info(7, "a") passes
	 * {"a"}.
	 */
	private Object[] paramToParams(Object parameter) {
		return new Object[] {parameter};
	}

	@Override
	public LogType getType() {
		return LogType.Client;
	}
	
	public ReportLogList getReportLogList() { 
		return reportLogList;
	}
		
	
	/**
	 * Each overload sets exactly one of log and id and leaves the other null.
	 */
	private void addReportLog(LogWriteType type, String log, Integer id, Object[] parameters, Throwable throwable) {
		// Out-of-memory throwables are dropped before any message text is built.
		if(isOutOfMemory(throwable)) {	return;	};
		
		String msg = log;
		
		
		// The lookup runs only for id calls; parameters is null for the id-only overloads.
		if(log == null && id != null) {
			msg = LogStringTable.getInstance().getValue(id, parameters);
		}
		
		if(throwable != null) {
			try {
				 // If make itself throws, its trace goes to standard error and the message is kept
				 // without the stack trace.
				 msg += make(throwable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// This uses peek, not pop, so the description stays on the stack and prefixes every later
		// entry until the caller pops it. For example, with "Export: " on top, info("done") stores
		// "Export: done".
		if(!isEmptyDescription()) { msg = peekDescription() + msg; }
		
		// Only the level and the composed text are supplied; the other three constructor arguments
		// stay null, and the id is added as a string below.
		ReportLog reportLog = new ReportLog(null, null, null, type, msg);
		if(id != null) {
			reportLog.setLogInfoID(id.toString());
		}
		
		reportLogList.addReportLog(reportLog);
		
		
	}
	
}
