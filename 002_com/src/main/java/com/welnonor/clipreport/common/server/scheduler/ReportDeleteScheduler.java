/*
 * Runs as a timed task that removes unused report files under one path and can notify a callback
 * afterward. Call init before scheduling: it stores the path and turns the interval into
 * milliseconds, and the four-argument form also loads the callback by class name. Each run hands
 * the path and stored time to FileCleaner, then calls the callback if one was loaded.
 */
package com.welnonor.clipreport.common.server.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.FileCleaner;
import com.welnonor.clipreport.common.util.StringLib;

public class ReportDeleteScheduler extends DefaultTimerTask {

	private ReportDeleteCompletedCallback callback;
	
	public void init(String path, long timeValue, SimpleTime simpleTime) {
		super.setPath(path);
		// Time is the interval times the unit's length in milliseconds: for example, MINUTE and 30
		// give 60 * 1000 * 30 = 1,800,000. Any unit other than HOUR, including null, takes the
		// minute branch.
		long time = 0L;
		if(simpleTime == SimpleTime.HOUR){
			super.setTime(timeValue);
			time = (ScheduleTime.HOUR * ScheduleTime.MILLI_SECONDS) * timeValue;
		}
		else{
			time = (ScheduleTime.MINUTE * ScheduleTime.MILLI_SECONDS) * timeValue;
		}
		super.setTime(time);
	}
	
	public void init(String path, long timeValue, SimpleTime simpleTime, String className) {
		super.setPath(path);
		long time = 0L;
		if(simpleTime == SimpleTime.HOUR){
			super.setTime(timeValue);
			time = (ScheduleTime.HOUR * ScheduleTime.MILLI_SECONDS) * timeValue;
		}
		else{
			time = (ScheduleTime.MINUTE * ScheduleTime.MILLI_SECONDS) * timeValue;
		}
		super.setTime(time);
		
		initCallback(className);
	}
	
	/**
	 * An empty class name leaves callback null. A load, instantiation or cast failure is logged
	 * and also leaves it null, so run skips notification.
	 */
	private void initCallback(String className){
		if(!StringLib.isEmpty(className)){
			try {
				callback = (ReportDeleteCompletedCallback) Class.forName(className).newInstance();
			} catch (Exception ex) {
				ServiceLogger.getInstance().error("ReportDeleteCompletedCallback init failed");
				ServiceLogger.getInstance().error(ex.toString());
		    }
				
		}
	}
	
	public String getReportPath(){
		return super.getPath();
	}
	
	@Override
	public void run(){
		try {
			ServiceLogger.getInstance().info("Report Delete Scheduler Start.");
			FileCleaner.deleteUnUsedReport(getReportPath(), getTime());
			ServiceLogger.getInstance().info("Report Delete Scheduler End.");
			// The callback is reached only when deleteUnUsedReport returns without throwing; any
			// exception is printed and kept from leaving run.
			if(callback != null){
				ServiceLogger.getInstance().info("ReportDelete Completed");
				callback.onCompleted(getReportPath());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
}
