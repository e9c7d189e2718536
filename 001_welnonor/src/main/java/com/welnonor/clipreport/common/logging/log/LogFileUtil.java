/*
 * Chooses the current log file for a LogFileInfo and appends one record to it. Without a
 * configured file name it rolls through numbered files defaultLogFileName + N + ".log". N lives in
 * the static fileCount, is reset when the static localDay changes, and advances when the file
 * passes the size limit. With a configured name, a {date} or {date:format} part is filled in and
 * the file switches when that text changes. The static state is shared by all callers of this
 * class.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.util.DateUtils;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.server.common.utils.ConfigUtils;

import java.io.BufferedWriter;
import java.io.File;

public class LogFileUtil {
	/**
	 * Written after every message and before CRLF, so each record ends in "|@|\r\n".
	 */
	private static final String LINE_SEP = "|@|";
	
	/**
	 * Number of the current rolling file; 0 means none has been chosen yet.
	 */
	private static int fileCount = 0;
	/**
	 * Day string from the last rolling-mode call; null before the first one.
	 */
	private static String localDay = null;

	// maximum file size is configured in megabytes
	public static boolean isMakeLogFile(LogFileInfo fileInfo,File file) {
		// Example: maxFileSize 10 gives a limit of 10485760 bytes. The test is strictly greater,
		// so a file of exactly that size is kept.
		if (file.length() > 1024L * 1024L * fileInfo.getMaxFileSize()) {
			fileInfo.closeWriter();
			return true;
		} else {
			return false;
		}
	}
	
	public static void processWriteFilePath(LogFileInfo fileInfo,String defaultLogFileName){
		if(StringLib.isEmpty(fileInfo.getLogFileName())){
			// On the first call, the count of matching files already in the folder becomes the
			// number. For example, three matches resume writing into defaultLogFileName + "3.log".
			if(localDay == null){
				localDay = DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd");
				
				if (fileCount == 0) {
					fileCount = fileNameMatchOfCount(new File(fileInfo.getLogFolderPath()),defaultLogFileName);
				}
				if (fileCount != 0) {
					String fileStartsWith = fileInfo.getLogFolderPath()+defaultLogFileName;
					File src = new File(fileStartsWith+fileCount+".log");
					fileInfo.setFilePath(src.getPath());
				}
			} else {
				String today = DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd");
				// On a new day the number resets to 0 and the writer closes, so the block below
				// starts again at file 1.
				if(!localDay .equals(today)){
					localDay = today;
					fileCount = 0;
					if (fileInfo.getWriter() != null) {
						fileInfo.closeWriter();
					}
				} else if ((fileInfo.getFilePath() == null || !new File(fileInfo.getFilePath()).getName().startsWith(defaultLogFileName)) && fileCount != 0) {
					String fileStartsWith = fileInfo.getLogFolderPath()+defaultLogFileName;
					File src = new File(fileStartsWith+fileCount+".log");
					fileInfo.setFilePath(src.getPath());
				}
			}
			
			// If no file was found or chosen, start at number 1.
			if (fileCount == 0) {
				fileCount = 1;
				String fileStartsWith = fileInfo.getLogFolderPath()+defaultLogFileName;
				File src = new File(fileStartsWith+fileCount+".log");
				fileInfo.setFilePath(src.getPath());
			}
			
			if(fileInfo.getWriter() == null){			
				fileInfo.initWriter();
			}
		}else{
			String logFileName = fileInfo.getLogFileName();
			// The pattern runs from "{date" to the last "}". "{date}" uses yyyyMMdd, and
			// "{date:yyyy-MM}" uses the text between the colon and the brace.
			int dateIndexOf = logFileName.indexOf("{date");
			
			if(dateIndexOf != -1){
				
				int lastIndexOf = logFileName.lastIndexOf("}");
				
				String datePattern = logFileName.substring(dateIndexOf,lastIndexOf+1);
				String currentDate = null;
				if(datePattern.equals("{date}")){
					currentDate = DateUtils.getCurrentDateTimeByFormat("yyyyMMdd");
				}else{
					String dateFormat = datePattern.substring(datePattern.indexOf(":")+1,datePattern.length()-1);
					currentDate = DateUtils.getCurrentDateTimeByFormat(dateFormat);
				}
				
				
				// The path is rebuilt only on the first call or when the formatted date text
				// changes, so a monthly format switches files once a month.
				if(fileInfo.getCurrentDate() != null){
					if(fileInfo.getCurrentDate().equals(currentDate) == false){
						fileInfo.initLogFileName(datePattern,currentDate);
					}
				}else {
					fileInfo.initLogFileName(datePattern,currentDate);
				}		
			}else{
				// A name with no date part is used as a fixed file. A name containing "{number}"
				// leaves the path unchanged here.
				if(logFileName.indexOf("{number}") == -1){
					fileInfo.setFilePath(fileInfo.getLogFolderPath()+logFileName);
				}
			}
			
			if(fileInfo.getWriter() == null){			
				fileInfo.initWriter();
			}
		}
	}


	/**
	 * Counts regular files whose names start with fileName and end in ".log", leaving out a file
	 * named exactly fileName when case is ignored.
	 */
	public static int fileNameMatchOfCount(File parentFolder,String fileName) {
		int count = 0;
		for (File file : parentFolder.listFiles()) {
			if (file.isFile() && file.getName().startsWith(fileName) && 
					file.getName().endsWith(".log") && !file.getName().equalsIgnoreCase(fileName)) {
				count++;
			}
		}
		return count;
	}
	


	/**
	 * Nothing is flushed here; text reaches the file when the buffer fills or the writer closes.
	 */
	public static void writeLine(BufferedWriter w, String msg) throws Exception {
		w.write(msg);
		w.write(LINE_SEP);
		w.write("\r\n");
	}
	
	
	/**
	 * The size check runs before writing. When the current file is over the limit, the number
	 * advances, the next file is created and reopened, and this message lands in the new file.
	 */
	public static void write(LogFileInfo fileInfo, String msg,String defaultLogFileName) throws Exception {
		if(StringLib.isEmpty(fileInfo.getLogFileName())){
			processWriteFilePath(fileInfo,defaultLogFileName);
			
			File src = new File(fileInfo.getFilePath());
			if (isMakeLogFile(fileInfo,src)) {
				String fileStartsWith = fileInfo.getLogFolderPath()+defaultLogFileName;
				
				fileCount++;
				File dest = new File(fileStartsWith+fileCount+".log");
				fileInfo.setFilePath(dest.getPath());
				dest.createNewFile();
				
				if(fileInfo.getWriter() == null){	
					fileInfo.initWriter();
				}
			}
		}else{
			processWriteFilePath(fileInfo,null);
		}
		
		writeLine(fileInfo.getWriter(), msg);
	}
	
	


	public static String getFileName(){
		return getFileName(null);	
	}
	
	/**
	 * Result: "ClipReport" + ConfigUtils.versionInfo + "." + day + (".TYPE" when a type is given)
	 * + "-", so rolling files end like "-1.log".
	 */
	public static String getFileName(LogWriteType logType) {
	
		String result = ("ClipReport"+ConfigUtils.versionInfo+"."+ DateUtils.getCurrentDateTimeByFormat("yyyy-MM-dd"));
		
		if(logType != null) {
			result += "." + logType.name();
		}
		result += "-";
		return result;
	}

}
