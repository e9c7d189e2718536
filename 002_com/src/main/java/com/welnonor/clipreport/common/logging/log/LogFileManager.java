/*
 * Process-wide registry holding at most one LogFile per LogWriteType. The files sit in a six-slot
 * array indexed by getLogWriteTypeNum and are filled lazily by createLogFile.
 */
package com.welnonor.clipreport.common.logging.log;

public class LogFileManager {
	private static final int LOG_FILE_LIST_SIZE = 6;
	private LogFile[] logFileList = null;
	
	private static LogFileManager instance = null;
	
	public static LogFileManager getInstance() {
		if(instance == null) {
			instance = new LogFileManager();
			
			instance.logFileList = new LogFile[LOG_FILE_LIST_SIZE];			
			instance.logFileList[0] = null;
			instance.logFileList[1] = null;
			instance.logFileList[2] = null;
			instance.logFileList[3] = null;
			instance.logFileList[4] = null;
			instance.logFileList[5] = null;
		}
		return instance;
	}
	
	/**
	 * Default maps to slot 0 and Trace through Error map to slots 1 to 5. Any other constant also
	 * lands in slot 0, and a null type throws NullPointerException at the switch.
	 */
	private int getLogWriteTypeNum(LogWriteType logWriteType) {
		switch(logWriteType) {
			case Default		:		return 0;
			case Trace				: 	return 1;
			case Debug			:		return 2;
			case Info				:		return 3;
			case Warn			:		return 4;
			case Error			:		return 5;
			default					:		return 0;
		}
	}
	
	/**
	 * The first logger's settings stay in effect for a type, because later calls for a filled slot
	 * are ignored.
	 */
	public void createLogFile(Logger logger, LogWriteType logType) {
		int updateIndex = getLogWriteTypeNum(logType);

		//해당 설정타입의 로그파일이 생성되어 있지 않으면 로그파일 생성
		if(logFileList[updateIndex] == null) {
			logFileList[updateIndex] = new LogFile(logger, logType);
		}	
	}
	
	/**
	 * Returns null until createLogFile has run for that type.
	 */
	public LogFile getLogFile(LogWriteType logType) {
		int numberOfLogFile = getLogWriteTypeNum(logType);
		return logFileList[numberOfLogFile];
	}
}
