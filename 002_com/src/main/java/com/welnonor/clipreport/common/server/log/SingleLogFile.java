/*
 * Writes log messages for one level to dated, numbered files in the log folder taken from the
 * engine properties, and moves to the next number when isMakeLogFile reports that the current file
 * calls for it. Each write works out the target file again from the files already in the folder,
 * so the class keeps no file handle between calls. A static lock per level serialises all
 * instances writing the same level. The base class writeLine then writes to the filePath chosen
 * here.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.util.DateUtils;

import java.io.File;

public class SingleLogFile extends LogFile {
	private String logType;
	/**
	 * These monitors are static, so every SingleLogFile for the same level shares one lock, even
	 * across separate Logger instances.
	 */
	private static Object synchronizeInfo = new Object();
	private static Object synchronizeWarn = new Object();
	private static Object synchronizeError = new Object();
	private static Object synchronizeDebug = new Object();
	private Object synchronizeSingleFileObject;
	
	public SingleLogFile(Logger logger, String logType) {
		super(logger);
		this.logType = logType;
		
		// Picks one of four shared static monitors by level name, ignoring case, so all writers of
		// the same level share a single lock. Other level names share the class monitor.
		if(logType.toUpperCase().equalsIgnoreCase("info")) {
			synchronizeSingleFileObject = synchronizeInfo;
		} else if(logType.toUpperCase().equalsIgnoreCase("warning")) {
			synchronizeSingleFileObject = synchronizeWarn;
		} else if(logType.toUpperCase().equalsIgnoreCase("error")) {
			synchronizeSingleFileObject = synchronizeError;
		} else if(logType.toUpperCase().equalsIgnoreCase("debug")) {
			synchronizeSingleFileObject = synchronizeDebug;
		} else {
			synchronizeSingleFileObject = SingleLogFile.class;
		}
		maxFileSize = logger.getEngineBaseProperties().getLogFileMaxSize();
		logFolderPath = logger.getEngineBaseProperties().getLogFolderPath();
	}

	/**
	 * Builds the prefix "ClipReport4.<yyyy-MM-dd>.<logType>-" and takes the count from
	 * fileNameMatchOfCount on the folder. A count of 0 becomes 1, so the first file is
	 * "<prefix>1.log". A count of 3 points at "<prefix>3.log".
	 */
	private void processWriteFilePath() {
		String fileName = new StringBuilder().append("ClipReport4.")
				.append(DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd")).append(".").append(logType).append("-")
				.toString();
		String fileStartsWith = logFolderPath + fileName;
		int count = fileNameMatchOfCount(new File(logFolderPath), fileName);
		count = count == 0 ? 1 : count;
		String cnt = String.valueOf(count);
		File src = new File(fileStartsWith + cnt + ".log");
		
		filePath = src.getPath();
	}
	
	@Override
	public void write(String msg) throws Exception {
		// The lock covers choosing the path, rolling over and writing, so two writers of the same
		// level cannot pick different files or both create a new one.
		synchronized (synchronizeSingleFileObject) {
			processWriteFilePath();
			File src = new File(filePath);
			if(isMakeLogFile(src)) {
			 	String fileName = new StringBuilder().append("ClipReport4.").append(DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd")).append(".").append(logType).append("-")
						.toString();
				String fileStartsWith =logFolderPath + fileName;
				// One more than the match count names the next file. For example, a count of 3
				// gives "<prefix>4.log". The file is created at once, so the next
				// processWriteFilePath counts it and keeps writing there.
				int count = fileNameMatchOfCount(new File(logFolderPath), fileName) + 1;
				String cnt = String.valueOf(count);
				File dest = new File(fileStartsWith + cnt + ".log");
				filePath = dest.getPath();
				dest.createNewFile();
			}
			
			writeLine(msg);
		}
	}

}
