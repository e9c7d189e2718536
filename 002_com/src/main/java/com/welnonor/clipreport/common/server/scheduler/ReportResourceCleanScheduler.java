/*
 * Performs one round of log cleanup each time the timer fires. It deletes report log rows through
 * the logger when a log connection exists, and removes old ".log" files when file logging is on
 * and a positive day count is set. It then clears the engine log list. setConfig must be called
 * before run, because run uses the logger it sets.
 */
package com.welnonor.clipreport.common.server.scheduler;

import com.welnonor.clipreport.common.logging.log.Logger;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.FileCleaner;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class ReportResourceCleanScheduler extends TimerTask{
	
	private EngineConfig config;
	private Logger logger;
	
	public void setConfig(EngineConfig config){
		this.config = config;
		this.logger = config.getLogManager().getLogger();
	}
	
	@Override
	public void run(){
		// The cutoff passed to deleteReportLogs is today's date at a fixed hour, in the form
		// yyyy-MM-dd 01:00:00.
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = dataFormat.format(new Date());
		date += " 01:00:00";
		ServiceLogger.getInstance().info("Report Resource Clean Start..");
		
		if(logger.isLogConnection()){
			ServiceLogger.getInstance().info("LogDatabase Data Delete Start.");
			logger.deleteReportLogs(date);
			ServiceLogger.getInstance().info("LogDatabase Data Delete End.");
		}
		
		EngineBaseProperties baseProps = logger.getEngineBaseProperties();
		if(baseProps.isFileLog()){
			ServiceLogger.getInstance().info("Log File Delete Start.");
			int deleteDay = 0;
			try{
				// A non-numeric day count throws, and the empty catch skips deletion. Zero or a
				// negative count also skips it. For example, "7" passes 7 days to deleteOldFile.
				deleteDay = Integer.parseInt(baseProps.getLogFileDeleteDay());
				if(deleteDay > 0 ){
					ServiceLogger.getInstance().info("Report Log OldFile delete.");
					FileCleaner.deleteOldFile(new File(baseProps.getLogFolderPath()), deleteDay, "log");
				}	
			}catch(Exception e){
				
			}
			ServiceLogger.getInstance().info("Log File Delete End");
		}
		
		// clear runs only when the engine log list holds entries.
		if(config.getLogManager().getEngineLogList().size() > 0){
			config.getLogManager().clear();
		}
		
		ServiceLogger.getInstance().info("Report Resource Clean End..");
	}
}
