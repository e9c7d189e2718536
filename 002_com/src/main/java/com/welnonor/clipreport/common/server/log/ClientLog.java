/*
 * Log implementation that stores every message as a ReportLog entry in its own ReportLogList
 * instead of writing it anywhere; callers read the entries back through getReportLogList. A
 * message arrives either as raw text or as an id looked up, optionally with parameters, in the
 * LogStringTable singleton. When the inherited description stack is non-empty, the text from
 * peekDescription is put in front of the message. Variants that take a throwable append the text
 * from make(throwable), record nothing when isOutOfMemory matches, and swallow any exception by
 * printing its stack trace.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.beans.log.ReportLog;
import com.welnonor.clipreport.common.server.beans.log.ReportLogList;

public class ClientLog extends Log {

	/**
	 * Created once per instance and never replaced, so the getter always returns the same list
	 * that all logging calls append to.
	 */
	private ReportLogList reportLogList;
	
	public ClientLog() {
		this.reportLogList = new ReportLogList();
	}
	
	@Override
	public LogType getType() {
		// Identifies this logger as the client kind to code that branches on getType.
		return LogType.Client;
	}
	
	public ReportLogList getReportLogList() {
		return this.reportLogList;
	}

	@Override
	public void trace(String log) {
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}		
		// The first three ReportLog arguments are always null in this class; only the write type
		// and the text vary between methods.
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Trace, log));
	}
	
	@Override
	public void info(String log) {
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Info, log));
	}
	@Override
	public void info(int id) {
		// The text comes from the string table by id. Unlike the throwable variants there is no
		// try here, so a failure during lookup reaches the caller.
		String log = LogStringTable.getInstance().getValue(id);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Info, log));
	}
	@Override
	public void info(int id, Object param) {
		// The single param is passed through to the table, which fills the template's placeholder
		// with it.
		String log = LogStringTable.getInstance().getValue(id, param);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Info, log));
	}
	@Override
	public void info(int id, Object[] params) {
		String log = LogStringTable.getInstance().getValue(id, params);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Info, log));
	}
	
	@Override
	public void warning(String log) {
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
	}
	@Override
	public void warning(int id) {
		String log = LogStringTable.getInstance().getValue(id);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
	}
	@Override
	public void warning(int id, Object param) {
		String log = LogStringTable.getInstance().getValue(id, param);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
	}
	@Override
	public void warning(int id, Object[] params) {
		String log = LogStringTable.getInstance().getValue(id, params);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
	}
	@Override
	public void warning(String log, Throwable throwable) {
		// Out-of-memory throwables produce no entry at all, so no string building is attempted in
		// that state.
		if( isOutOfMemory(throwable) )
			return;
		try{
			// The throwable text is appended before the description is prefixed, which gives
			// description, then message, then throwable text.
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
				
	}
	@Override
	public void warning(int id, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			// Same order as the string variant: table text, then throwable text, then the
			// description in front.
			String log = LogStringTable.getInstance().getValue(id);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));			
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void warning(int id, Object param, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			String log = LogStringTable.getInstance().getValue(id, param);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void warning(int id, Object[] params, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			String log = LogStringTable.getInstance().getValue(id, params);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Warning, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Error entries follow the same prefixing rule as info and warning; only the LogWriteType
	 * differs.
	 */
	@Override
	public void error(String log) {
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
	}
	@Override
	public void error(int id) {
		String log = LogStringTable.getInstance().getValue(id);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
	}
	@Override
	public void error(int id, Object param) {
		String log = LogStringTable.getInstance().getValue(id, param);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
	}
	@Override
	public void error(int id, Object[] params) {
		// The params array is handed to the table as-is, for templates with several placeholders.
		String log = LogStringTable.getInstance().getValue(id, params);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
	}
	@Override
	public void error(String log, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void error(int id, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			// The out-of-memory check runs before the id lookup, so even the string table is not
			// touched in that case.
			String log = LogStringTable.getInstance().getValue(id);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void error(int id, Object param, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			String log = LogStringTable.getInstance().getValue(id, param);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void error(int id, Object[] params, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			String log = LogStringTable.getInstance().getValue(id, params);
			log += make(throwable);
			if(!isEmptyDescription()) {
				log = peekDescription()+log;
			}
			this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Error, log));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	public void debug(String log) {
		// Debug entries are recorded without any level check; this class applies no filtering of
		// its own.
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Debug, log));
	}
	@Override
	public void debug(int id) {
		String log = LogStringTable.getInstance().getValue(id);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Debug, log));
	}
	@Override
	public void debug(int id, Object param) {
		String log = LogStringTable.getInstance().getValue(id, param);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Debug, log));
	}
	@Override
	public void debug(int id, Object[] params) {
		String log = LogStringTable.getInstance().getValue(id, params);
		if(!isEmptyDescription()) {
			log = peekDescription()+log;
		}
		this.reportLogList.addReportLog(new ReportLog(null, null, null, LogWriteType.Debug, log));
	}

	@Override
	public void debug(String log, Throwable throwable) {
		if( isOutOfMemory(throwable) )
			return;
		try{
			// Delegates to debug(String), which applies the description prefix, so the prefix is
			// added once, ahead of the combined message and throwable text.
			debug(log + make(throwable));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
