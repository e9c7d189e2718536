/*
 * Binds one LogWriteType to its own LogFileInfo and writes through LogFileUtil. A null or Default
 * type writes to the unsuffixed daily file, and any other type writes to a file whose name carries
 * the type.
 */
package com.welnonor.clipreport.common.logging.log;

public class LogFile {

	private LogFileInfo info = null;
	
	private LogWriteType logType = null;
	
	public LogFile(Logger logger, LogWriteType logType) {
		info = new LogFileInfo(logger);
		this.logType = logType;
	}
	
	/**
	 * Synchronized on this LogFile, so concurrent writes through one instance do not interleave in
	 * its writer.
	 */
	public synchronized void write(String msg) throws Exception {
		if(logType == null) {
			LogFileUtil.write(info, msg, LogFileUtil.getFileName() );
		} else {
			if(logType.equals(LogWriteType.Default)) {
				LogFileUtil.write(info, msg, LogFileUtil.getFileName() );
			} else {
				LogFileUtil.write(info, msg, LogFileUtil.getFileName(logType) );
			}
		}
	}	
}
