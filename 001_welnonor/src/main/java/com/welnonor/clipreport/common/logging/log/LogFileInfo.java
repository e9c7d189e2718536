/*
 * Keeps one log target: sizing, folder, name template and encoding settings copied from a Logger's
 * engine base properties, plus the current file path and a buffered appending writer on it.
 * LogFileUtil picks the path through setFilePath or initLogFileName and opens the writer with
 * initWriter. Moving to a different path closes the old writer, which leaves getWriter() null
 * until initWriter runs again.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.util.StringLib;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class LogFileInfo {
	
	/**
	 * Replaced in the constructor; LogFileUtil reads it as megabytes.
	 */
	private long maxFileSize = 1;
	
	private String logFolderPath;
	
	/**
	 * Built by plain concatenation of folder path and file name, so the folder path has to end
	 * with a separator.
	 */
	private String filePath;
	
	/**
	 * Stays null until initWriter succeeds, and closeWriter sets it back to null.
	 */
	private BufferedWriter writer = null;
	
	private int bufferSize = 4096;
	
	private String encoding = "UTF-8";
	
	private String logFileName;
	
	/**
	 * Holds the last date string put into the name template; LogFileUtil compares against it to
	 * notice a date change.
	 */
	private String currentDate;

    public LogFileInfo(Logger logger)
    {
    	this.maxFileSize = logger.getEngineBaseProperties().getLogFileMaxSize();
    	this.logFolderPath = logger.getEngineBaseProperties().getLogFolderPath();
    	this.bufferSize = logger.getEngineBaseProperties().getLogFileBufferSize();
    	this.encoding = logger.getEngineBaseProperties().getLogFileEncoding();
    	this.logFileName = logger.getEngineBaseProperties().getLogFileName();
    }

	public long getMaxFileSize() {
		return maxFileSize;
	}

	public String getLogFolderPath() {
		return logFolderPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getEncoding() {
		return encoding;
	}
	
	public String getLogFileName() {
		return logFileName;
	}
	
	public String getCurrentDate() {
		return currentDate;
	}
	
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	/**
	 * The writer is closed only when an earlier non-empty path differs from the new one. The first
	 * assignment, or setting the same path again, keeps it open.
	 */
	public void setFilePath(String filePath) {
		if(StringLib.isEmpty(this.filePath)==false
				&&this.filePath.equals(filePath)==false){
			closeWriter();
		}
		this.filePath = filePath;
	}

	public BufferedWriter getWriter() {
		return writer;
	}

	/**
	 * Opens in append mode, so existing content is kept. On failure the stack trace is printed and
	 * the field is not assigned.
	 */
	public void initWriter() {
		try{
			this.writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(this.filePath, true),
					this.encoding), this.bufferSize);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Close errors are ignored, and the field is cleared anyway so callers reopen.
	 */
	public void closeWriter() {
		if(this.writer!=null){
			try{
				this.writer.close();
			}catch(Exception ex){
				
			}
			this.writer = null;
		}
	}
	
	/**
	 * Example: template "app_{date}.log" with date string D gives folder + "app_D.log", which may
	 * close the old writer.
	 */
	public void initLogFileName(String datePattern,String currentDate) {
		setCurrentDate(currentDate);
		String newLogFileName = this.logFileName.replaceAll(StringLib.convertRegex(datePattern),currentDate);
		String filePath = this.getLogFolderPath()+newLogFileName;
		setFilePath(filePath);
	}
}
