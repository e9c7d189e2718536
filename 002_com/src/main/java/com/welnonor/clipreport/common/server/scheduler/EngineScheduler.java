/*
 * Starts three daemon timers for the engine: a periodic report-delete task, a report
 * resource-clean task run every 24 hours from 05:00, and a barcode-delete task.
 * initializeScheduler is the entry point. It picks a start strategy for report deletion (fixed
 * start time, delay, or now), then sets up resource cleaning, then barcode deletion when barcode
 * properties are present and active. Each strategy parses period and compare-time strings, calls
 * init on the shared task object, and then schedules it at a fixed rate. A TimerTask can be
 * scheduled only once, so a second initializeScheduler call on the same instance makes Timer throw
 * IllegalStateException.
 */
package com.welnonor.clipreport.common.server.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.FileCleaner;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.StringLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class EngineScheduler {

	public void deleteMe(){
		
	}
	
	/**
	 * Each task has its own daemon Timer, so each runs on its own background thread. A slow run of
	 * one does not delay the others, and none of them keeps the JVM alive.
	 */
	private Timer reportDeleteTimer = new Timer(true);
	/**
	 * One shared instance: whichever report strategy runs configures it through init before
	 * scheduling it. getReportDeleteScheduler hands out this same object.
	 */
	private ReportDeleteScheduler reportDeleteScheduler=new ReportDeleteScheduler();
	public ReportDeleteScheduler getReportDeleteScheduler(){return this.reportDeleteScheduler;};
	
	private Timer reportResourceCleanTimer = new Timer(true);
	private ReportResourceCleanScheduler reportResourceCleanScheduler=new ReportResourceCleanScheduler();
	
	private Timer barcodeDeleteTimer = new Timer(true);
	private BarcodeDeleteScheduler barcodeDeleteScheduler = new BarcodeDeleteScheduler();
	
	// 지정된 지연 시간 후부터 주기적으로 스케줄한다.
	private void delayTimeScheduler(EngineConfig engineConfig) throws Exception {
	
		// In the delay strategy the first run comes the delay after scheduling, then repeats every
		// period. All three values come from the base properties as strings.
		EngineBaseProperties p = engineConfig.getEngineBaseProperties();
		String delayTime = p.getDelayTime();
		String periodTimeHour = p.getPeriodTimeHour();
		String compareTime = p.getCompareTime();
		
		int nDelayTime = 0;
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;
		SimpleTime stDelay = null;
		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
		    // A value starting with a digit is a whole number of hours, so "6" means 6 hours.
		    // Otherwise the first character is a unit prefix, M or m for minutes and H or h for
		    // hours, and the rest is the number, so "M30" means 30 minutes. Any other prefix
		    // leaves the unit null. An empty string fails at charAt(0) and a non-numeric number
		    // fails at parseInt, and both errors propagate.
		    char ch = delayTime.charAt( 0 );
		    if(Character.isDigit(ch)) {
		    	stDelay = SimpleTime.HOUR;
		    	nDelayTime = Integer.parseInt(delayTime); 
		    } else {
		    	nDelayTime = Integer.parseInt(delayTime.substring( 1, delayTime.length()));
		    	if(ch == 'M' || ch == 'm') {
		    		stDelay = SimpleTime.MINUTE;
		    	} else if(ch == 'H' || ch == 'h') {
		    		stDelay = SimpleTime.HOUR;
		    	}
		    }
		    // A unit/number pair for which ScheduleTime.isValidScheduleTime returns true is
		    // rejected here, with a message naming the property key.
		    if(ScheduleTime.isValidScheduleTime(stDelay, nDelayTime)) {
		    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.delaytime Illegal Argument.");
		    }
		     
		    ch = periodTimeHour.charAt( 0 );
		    if(Character.isDigit(ch)) {
		    	stPeriod = SimpleTime.HOUR;
		    	nPeriodTimeHour = Integer.parseInt(periodTimeHour); 
		    } else { 
		    	nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring( 1, periodTimeHour.length()));
		    	if(ch == 'M' || ch == 'm') {
		    		stPeriod = SimpleTime.MINUTE;
		    	} else if(ch == 'H' || ch == 'h') {
		    		stPeriod = SimpleTime.HOUR;
		    	}
		    }
		    if(ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
		    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
		    }
		    
		    // The compare time uses the same prefix format. It and its unit are passed to the
		    // task's init, not used for timing.
		    ch = compareTime.charAt( 0 );
		    if(Character.isDigit(ch)) {
		    	stCompare = SimpleTime.HOUR;
		    	nCompareTime = Integer.parseInt(compareTime); 
		    } else {
		    	nCompareTime = Integer.parseInt(compareTime.substring( 1, compareTime.length()));
		    	if(ch == 'M' || ch == 'm') {
		    		stCompare = SimpleTime.MINUTE;
		    	} else if(ch == 'H' || ch == 'h') {
		    		stCompare = SimpleTime.HOUR;
		    	}
		    }
		    if(ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
		    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
		    }
		}catch (Exception ex) {
			throw ex;
		}
		
		// The task is configured before any cleanup or scheduling, so its first run already has
		// the folder, compare time and callback class name.
		reportDeleteScheduler.init(p.getReportFolderPath(),nCompareTime,stCompare, p.getReportDeleteCompletedCallbackClassName());
		// With start-clean set, the report folder goes through FileCleaner once, synchronously,
		// before the timer starts.
		if(engineConfig.getEngineBaseProperties().isStartClean()){
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}

		long delay = 0;
		// A null unit falls into the minute branch. For example, "H2" becomes
		// ScheduleTime.getHourTimeMillis(2) and "M2" becomes getMinuteTimeMillis(2).
		if(stDelay == SimpleTime.HOUR) {
			delay = ScheduleTime.getHourTimeMillis(nDelayTime); 
		} else {
			delay = ScheduleTime.getMinuteTimeMillis(nDelayTime); 
		}
		
		long period = 0;
		if(stPeriod == SimpleTime.HOUR) {
			period= ScheduleTime.getHourTimeMillis(nPeriodTimeHour); 
		} else {
			period= ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour); 
		}
		// With fixed-rate scheduling, each later run is timed from the first scheduled time, not
		// from the end of the previous run.
		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler, delay, period);
	}
	
	//  지정된 시각부터 주기적으로 스케줄한다.
	private void startTimeScheduler(EngineConfig engineConfig) throws Exception {
		
		// In the start-time strategy the first run is at a configured hour and minute today, then
		// repeats every period. The hour and minute must be plain integers with no unit prefix.
		EngineBaseProperties p = engineConfig.getEngineBaseProperties();
		String startTimeHour = p.getStartTimeHour();
		String startTimeMinute = p.getStartTimeMinute();
		String periodTimeHour = p.getPeriodTimeHour();
		String compareTime = p.getCompareTime();
		int nStartTimeHour = 0;
		int nStartTimeMinute = 0;
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;
		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
			nStartTimeHour = Integer.parseInt(startTimeHour);
			// Hours 0 to 24 are accepted. With Calendar's default lenient mode, 24 rolls over to
			// 00:00 the next day.
			if (nStartTimeHour < 0 || nStartTimeHour > 24) 
				throw new IllegalArgumentException("clipreport.properties base.scheduler.report.delete.starttime.hour Illegal Argument.");
				
			nStartTimeMinute = Integer.parseInt(startTimeMinute);            
			if (nStartTimeMinute < 0 || nStartTimeMinute > 59) 
				throw new IllegalArgumentException("clipreport.properties base.scheduler.report.delete.starttime.minute Illegal Argument.");
            
			char ch = periodTimeHour.charAt( 0 );
		    if(Character.isDigit(ch)) {
		    	stPeriod = SimpleTime.HOUR;
		    	nPeriodTimeHour = Integer.parseInt(periodTimeHour); 
		    } else { 
		    	nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring( 1, periodTimeHour.length()));
		    	if(ch == 'M' || ch == 'm') {
		    		stPeriod = SimpleTime.MINUTE;
		    	} else if(ch == 'H' || ch == 'h') {
		    		stPeriod = SimpleTime.HOUR;
		    	}
		    }
		    if(ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
		    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
		    }
		    
		    ch = compareTime.charAt( 0 );
		    if(Character.isDigit(ch)) {
		    	stCompare = SimpleTime.HOUR;
		    	nCompareTime = Integer.parseInt(compareTime); 
		    } else {
		    	nCompareTime = Integer.parseInt(compareTime.substring( 1, compareTime.length()));
		    	if(ch == 'M' || ch == 'm') {
		    		stCompare = SimpleTime.MINUTE;
		    	} else if(ch == 'H' || ch == 'h') {
		    		stCompare = SimpleTime.HOUR;
		    	}
		    }
		    if(ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
		    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
		    }           
		} catch (Exception e) {
			// Errors are logged and propagated, so a bad value aborts initializeScheduler before any
			// timer is started.
			ServiceLogger.getInstance().warning("The scheduler value is not normal.");
			throw e;
		}
		
		reportDeleteScheduler.init(p.getReportFolderPath(),nCompareTime,stCompare, p.getReportDeleteCompletedCallbackClassName());
		if(engineConfig.getEngineBaseProperties().isStartClean()){
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}

		long period = 0;
		if(stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour); 
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour); 
		}
		
		// If the chosen time today has already passed, fixed-rate Timer runs the task at once and
		// then runs the missed periods back to back. For example, with start 03:00, period H1 and
		// startup at 05:30, runs fire immediately for 03:00, 04:00 and 05:00, then next at 06:00.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, nStartTimeHour);
		cal.set(Calendar.MINUTE, nStartTimeMinute);
		cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
        
		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler, cal.getTime(), period);
	}

	private void nowTimeScheduler(EngineConfig engineConfig) throws Exception {
		
		// In the now strategy the first run is immediate; parsing and initialization match the
		// other strategies.
		EngineBaseProperties p = engineConfig.getEngineBaseProperties();
		String periodTimeHour = p.getPeriodTimeHour();
		String compareTime = p.getCompareTime();
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;
		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
			  char ch = periodTimeHour.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stPeriod = SimpleTime.HOUR;
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour); 
			    } else { 
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring( 1, periodTimeHour.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stPeriod = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stPeriod = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
			    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
			    }
			    
			    ch = compareTime.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stCompare = SimpleTime.HOUR;
			    	nCompareTime = Integer.parseInt(compareTime); 
			    } else {
			    	nCompareTime = Integer.parseInt(compareTime.substring( 1, compareTime.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stCompare = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stCompare = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
			    	throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
			    }       
		} catch (Exception e) {
			throw e;
		}
		
		reportDeleteScheduler.init(p.getReportFolderPath(),nCompareTime,stCompare, p.getReportDeleteCompletedCallbackClassName());
		if(engineConfig.getEngineBaseProperties().isStartClean()){
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}
		
		
		long period = 0;
		if(stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour); 
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour); 
		}

		// Starting from new Date() makes the first run occur at once.
		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler, new Date(), period);
	}

	
	public void initializeScheduler(EngineConfig engineConfig) throws Exception {
		
		EngineBaseProperties p = engineConfig.getEngineBaseProperties();
		
		// Report deletion is scheduled only when the scheduler is active and the method matches
		// STARTTIME, DELAYTIME or NOWTIME, ignoring case. Any other method schedules nothing for
		// it, and a null method throws before anything is scheduled.
		if(p.isActiveScheduler()) {
			String method = p.getSchedulerMethod();
			if(method.equalsIgnoreCase("STARTTIME")) {
				startTimeScheduler(engineConfig);
			} else if(method.equalsIgnoreCase("DELAYTIME")) {
				delayTimeScheduler(engineConfig);
			} else if(method.equalsIgnoreCase("NOWTIME")) {
				nowTimeScheduler(engineConfig);
			}
		}
		
		// Resource cleaning and barcode deletion are set up whether or not report deletion is
		// active. However, an exception thrown by a report strategy means they are never reached.
		initializeResourceScheduler(engineConfig);
		
		initializeBarcodeScheduler(engineConfig);
	}
	
	private void initializeResourceScheduler(EngineConfig engineConfig){
		
		// The first run is at 05:00 today; if that time has passed, the task starts at once.
		java.util.Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 5);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
		
	    // The config is set before scheduling so the task has it on its first run. 86400000 ms is
	    // 24 × 3600 × 1000.
	    reportResourceCleanScheduler.setConfig(engineConfig);
	    // 하루(24시간) 주기
	    reportResourceCleanTimer.scheduleAtFixedRate(reportResourceCleanScheduler, cal.getTime(), 86400000L);
	}
	
	private void initializeBarcodeScheduler(EngineConfig engineConfig) throws Exception {
		
		// Without barcode properties no barcode timer is created and no error is raised.
		if(engineConfig.getBarcodeProperties() == null) return;
		
		if(engineConfig.getBarcodeProperties().isActive()){
			
			BarcodeProperties properties = engineConfig.getBarcodeProperties();
			String path = properties.getPath();
			// %root% in the configured path is replaced by the engine's property path. For
			// example, "%root%/barcode" with "/app/conf" becomes "/app/conf/barcode". The result
			// is stored back with setPath before the setters read p.getPath().
			path = path.replace("%root%", engineConfig.getPropertyPath());
			properties.setPath(path);
			File f = new File(path);
			// A missing folder stops barcode setup with FileNotFoundException before any cleanup
			// or scheduling.
			if(!f.exists()) throw new FileNotFoundException("barcode tempfolder");
			
			
			if(properties.isStartClean()){
				FileCleaner.deleteFile(path);
			}

			// Only STARTTIME and NOWTIME are handled here. Any other value, DELAYTIME included,
			// leaves the barcode timer unscheduled.
			String method = properties.getSchedulerMethod();
			if(method.equalsIgnoreCase("STARTTIME")) {
				setBarcodeSchedulerStartTime(engineConfig);
			} else if(method.equalsIgnoreCase("NOWTIME")) {
				setBarcodeSchedulerNowTime(engineConfig);
			} 
		}
	}
	
	private void setBarcodeSchedulerStartTime(EngineConfig engineConfig) throws Exception{
		
		// Parses the barcode period and compare time with the same prefix format as report
		// deletion, with error messages naming barcode.properties keys.
		BarcodeProperties p = engineConfig.getBarcodeProperties();
		String periodTimeHour = p.getSchedulerDeletePeriodTime();
		String compareTime = p.getSchedulerDeleteCompareTime();
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;
		
		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
			  char ch = periodTimeHour.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stPeriod = SimpleTime.HOUR;
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour); 
			    } else { 
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring( 1, periodTimeHour.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stPeriod = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stPeriod = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
			    	throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.periodtime Illegal Argument.");
			    }
			    
			    ch = compareTime.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stCompare = SimpleTime.HOUR;
			    	nCompareTime = Integer.parseInt(compareTime); 
			    } else {
			    	nCompareTime = Integer.parseInt(compareTime.substring( 1, compareTime.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stCompare = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stCompare = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
			    	throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.comparetime Illegal Argument.");
			    }
		} catch (Exception e) {
			throw e;
		}
		
		// The compare time and unit are passed raw; BarcodeDeleteScheduler.init converts them to
		// milliseconds.
		barcodeDeleteScheduler.init(p.getPath(), nCompareTime, stCompare);
		
		long period = 0;
		if(stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour); 
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour); 
		}

		int nStartTimeHour = 5;
        int nStartTimeMinute = 0;
        
		// The start time is read as "HH:MM" split on the colon; a value without a colon fails at
		// times[1]. The hour goes through StringLib.parseInt with 5 as its second argument.
		String startTime = p.getSchedulerStartTime();	
		String[] times = startTime.split(":");
		String hour = times[0];
		String minute = times[1];
		
		nStartTimeHour = StringLib.parseInt(hour, 5);
		// A minute of "00" gives 0. A leading zero keeps only the second digit, so "07" is parsed
		// as "7". Anything else, such as "30", is parsed whole, passing the current 0 as the
		// second argument.
		if(minute.equals("00")){
			nStartTimeMinute = 0;
		} else if(minute.charAt(0) == '0'){
			Character ch = minute.charAt(1);
			nStartTimeMinute = StringLib.parseInt(ch.toString(), nStartTimeMinute);
		} else {
			nStartTimeMinute = StringLib.parseInt(minute, nStartTimeMinute);	
		}
		
		// As in the report start-time strategy, a time already past today triggers an immediate
		// run followed by catch-up runs.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, nStartTimeHour);
		cal.set(Calendar.MINUTE, nStartTimeMinute);
		cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
        
		barcodeDeleteTimer.scheduleAtFixedRate(barcodeDeleteScheduler, cal.getTime(), period);
	}
	
	private void setBarcodeSchedulerNowTime(EngineConfig engineConfig) throws Exception{
		
		// The barcode now variant: same parsing and init as the start-time variant, but the first
		// run is immediate.
		BarcodeProperties p = engineConfig.getBarcodeProperties();
		String periodTimeHour = p.getSchedulerDeletePeriodTime();
		String compareTime = p.getSchedulerDeleteCompareTime();
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;
		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
			  char ch = periodTimeHour.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stPeriod = SimpleTime.HOUR;
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour); 
			    } else { 
			    	nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring( 1, periodTimeHour.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stPeriod = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stPeriod = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
			    	throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.periodtime Illegal Argument.");
			    }
			    
			    ch = compareTime.charAt( 0 );
			    if(Character.isDigit(ch)) {
			    	stCompare = SimpleTime.HOUR;
			    	nCompareTime = Integer.parseInt(compareTime); 
			    } else {
			    	nCompareTime = Integer.parseInt(compareTime.substring( 1, compareTime.length()));
			    	if(ch == 'M' || ch == 'm') {
			    		stCompare = SimpleTime.MINUTE;
			    	} else if(ch == 'H' || ch == 'h') {
			    		stCompare = SimpleTime.HOUR;
			    	}
			    }
			    if(ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
			    	throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.comparetime Illegal Argument.");
			    }
		} catch (Exception e) {
			throw e;
		}
		
		barcodeDeleteScheduler.init(p.getPath(), nCompareTime, stCompare);
		
		long period = 0;
		if(stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour); 
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour); 
		}

		barcodeDeleteTimer.scheduleAtFixedRate(barcodeDeleteScheduler, new Date(), period);
	}
}
