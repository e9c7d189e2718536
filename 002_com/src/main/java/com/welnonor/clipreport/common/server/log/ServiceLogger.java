/*
 * Prints level-tagged service messages to standard output and, when the system property named by
 * PROP_KEY is set, also appends them to a text file that changes each day. A single shared
 * instance holds four level flags, all false until setLogType turns them on. Each console method
 * checks its flag, prints, then reads the property and calls the matching file method. The file
 * method checks the same flag again, builds the path from the property value and the current date,
 * and opens, appends and closes the file for every message.
 */
package com.welnonor.clipreport.common.server.log;

import com.welnonor.clipreport.common.util.DateUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceLogger {
	private static final String PROP_KEY = "ClipReport4_ServiceLogPath";
	/**
	 * All four flags start false, so nothing is printed or written until setLogType enables at
	 * least one level.
	 */
	private boolean debug, info, warning, error;

	public static final String LEVEL_INFO = "INFO";
	public static final String LEVEL_WARNING = "WARNING";
	public static final String LEVEL_ERROR = "ERROR";
	public static final String LEVEL_DEBUG = "DEBUG";


	private String filePath;

	private ServiceLogger(){}
	/**
	 * The holder class is initialised by the JVM only on the first getInstance call, and class
	 * initialisation guarantees a single instance even when threads race.
	 */
	private static class ServiceLoggerHolder{
		public static final ServiceLogger INSTANCE = new ServiceLogger();
	}
	public static ServiceLogger getInstance(){
		return ServiceLoggerHolder.INSTANCE;
	}

	public void setFilePath(String filePath){
		this.filePath = filePath;
	}
	
	public String getFilePath() {
		return filePath;
	}

	public void init() {

	}

	/**
	 * Gives the current day as yyyy-MM-dd, which becomes part of the file name, so messages go to
	 * a new file each calendar day. It builds a new SimpleDateFormat on every call, which matters
	 * because that class is not thread-safe.
	 */
	private String makeLogFormat() {
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dataFormat.format(new Date());
	}

	/**
	 * For example, level INFO and message "started" produce "[CLIP report Server - Service INFO
	 * <current date-time> ] : started", with no space before the closing bracket.
	 */
	private String makeServiceLog(String logLevel, String msg) {
		return String.format("[CLIP report Server - Service %s %s] : %s", logLevel, DateUtils.getDefaultCurrentDateTime(), msg);
	}

	public void info(String msg) {
		if(info){
			System.out.println(makeServiceLog(LEVEL_INFO, msg));
			String key = System.getProperty(PROP_KEY);
			// The file copy is made only when the property exists and its value is not the literal
			// text "null", which is treated the same as unset.
			if(key != null && !key.equals("null")){
				fileInfo(msg);
			}
		}
	}

	public void warning(String msg) {
		if(warning){
			System.out.println(makeServiceLog(LEVEL_WARNING, msg));
			String key = System.getProperty(PROP_KEY);
			if(key != null && !key.equals("null")){
				fileWarning(msg);
			}
		}
	}

	public void error(String msg) {
		if(error){
			System.out.println(makeServiceLog(LEVEL_ERROR, msg));
			String key = System.getProperty(PROP_KEY);
			if(key != null && !key.equals("null")){
				fileError(msg);
			}
		}
	}


	public void debug(String msg) {
		if(debug){
			System.out.println(makeServiceLog(LEVEL_DEBUG, msg));
			String key = System.getProperty(PROP_KEY);
			if(key != null && !key.equals("null")){
				fileDebug(msg);
			}
		}
	}

	/**
	 * This method is public and checks the info flag again, so direct callers are also gated by
	 * setLogType. Any exception from formatting or I/O is printed and swallowed, so logging never
	 * throws to the caller.
	 */
	public void fileInfo(String msg) {
		if(info){
			msg =makeServiceLog(LEVEL_INFO, msg);
			try {
				String date = makeLogFormat();

				// The property value is joined directly to the file name, so it must end with a
				// path separator. For example, "logs/" gives
				// "logs/ClipReport4_log.<yyyy-MM-dd>.txt".
				String logFilePath = System.getProperty(PROP_KEY) + "ClipReport4_log." + date + ".txt";
				
				// FileWriter's true argument opens the file in append mode, and try-with-resources
				// closes it after each line, so earlier lines are kept and each message is
				// flushed.
				try (BufferedWriter out = new BufferedWriter(new FileWriter(logFilePath, true))) {
					out.write(msg);
					out.newLine();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void fileWarning(String msg) {
		if(warning){
			msg =makeServiceLog(LEVEL_WARNING, msg);
			try {
				String date = makeLogFormat();
				
				String logFilePath = System.getProperty(PROP_KEY) + "ClipReport4_log." + date + ".txt";
				
				try (BufferedWriter out = new BufferedWriter(new FileWriter(logFilePath, true))) {
					out.write(msg);
					out.newLine();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void fileDebug(String msg) {
		if(debug){
			msg = makeServiceLog(LEVEL_DEBUG, msg);
			try {
				String date = makeLogFormat();
				
				String logFilePath = System.getProperty(PROP_KEY) + "ClipReport4_log." + date + ".txt";
				
				try (BufferedWriter out = new BufferedWriter(new FileWriter(logFilePath, true))) {
					out.write(msg);
					out.newLine();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void fileError(String msg) {
		if(error){
			msg =makeServiceLog(LEVEL_ERROR, msg);
			try {
				String date = makeLogFormat();
				
				String logFilePath = System.getProperty(PROP_KEY) + "ClipReport4_log." + date + ".txt";
				
				try (BufferedWriter out = new BufferedWriter(new FileWriter(logFilePath, true))) {
					out.write(msg);
					out.newLine();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Matching looks for substrings and is case-sensitive. For example, "info,error" enables info
	 * and error only, and "INFO" enables nothing. A null argument throws NullPointerException.
	 */
	public void setLogType(String logType){
		debug = logType.indexOf("debug") != -1;
		info = logType.indexOf("info") != -1;
		warning = logType.indexOf("warning") != -1;
		error = logType.indexOf("error") != -1;
	}
}
