/*
 * Holds one log target's settings, read from the logger's engine properties, together with its
 * current file path and the buffered writer open on that path. LogFileUtil sets the path, opens
 * the writer with initWriter and closes it on rollover.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.util.StringLib;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * 로그 기록을 위한 기본 정보
 *
 */
public class LogFileInfo {
    /**
     * Measured in megabytes: LogFileUtil multiplies it by 1024 * 1024. The constructor replaces
     * this initial value and the 4096 buffer size.
     */
    private long maxFileSize = 1;
    private String logFolderPath;
    private String filePath;
    private BufferedWriter writer = null;
    private int bufferSize = 4096;
    
    public LogFileInfo(Logger logger) {
	    maxFileSize = logger.getEngineBaseProperties().getLogFileMaxSize();
	    logFolderPath = logger.getEngineBaseProperties().getLogFolderPath();
	    bufferSize = logger.getEngineBaseProperties().getLogFileBufferSize();
    }
    
    public long getMaxFileSize() {
    	return this.maxFileSize;
    }
    
    public String getLogFolderPath() {
    	return this.logFolderPath;
    }
    
    public String getFilePath() {
    	return this.filePath;
    }
    
    /**
     * Switching from a non-empty path to a different one closes the current writer, so initWriter
     * must be called afterwards. Setting the same path keeps the writer open.
     */
    public void setFilePath(String filePath) {
    	
    	if( StringLib.isEmpty(this.filePath) == false && this.filePath.equals(filePath) == false) {
    		closeWriter();
    	}
    	this.filePath = filePath;
    }
    
    public BufferedWriter getWriter() {
    	return this.writer;
    }
    
    /**
     * Opens the file in append mode as UTF-8, so existing files are continued. On failure it
     * prints the stack trace and leaves writer as it was.
     */
    public void initWriter() {
    	try {
			writer = new BufferedWriter(
																									new OutputStreamWriter(
																												new FileOutputStream(this.filePath, true)
																												, "UTF-8")
																									, bufferSize );
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void closeWriter() {
    	if(this.writer != null) {
    		// Close errors are ignored and the field is nulled, so a second call does nothing.
    		try { this.writer.close(); } catch(Exception e) {};
    		this.writer = null;
    	}
    }

}
