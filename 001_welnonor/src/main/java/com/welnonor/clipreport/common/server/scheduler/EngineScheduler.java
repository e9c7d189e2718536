/*
 * Sets up three background cleanup jobs from engine configuration, each on its own daemon Timer.
 * initializeScheduler is the entry point. If the report scheduler is active, it picks one of three
 * report-delete start styles: a fixed clock time, a delay from now, or immediately. It then always
 * schedules a daily resource clean and, if enabled, a barcode-folder delete job. Each period or
 * compare value is a string: a bare number means hours, and a leading M or H letter gives minutes
 * or hours. The three task objects are created once and handed to their timers, so the
 * initialization runs once per instance.
 */
package com.welnonor.clipreport.common.server.scheduler;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.FileCleaner;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.server.properties.EngineBaseProperties;
import com.welnonor.clipreport.common.util.StringLib;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class EngineScheduler {

	/**
	 * Each timer is created as a daemon, so its thread does not keep the JVM alive once other
	 * threads finish.
	 */
	private Timer reportDeleteTimer = new Timer(true); // report delete timer
	/**
	 * This single task instance is configured by init and then scheduled. A java.util.TimerTask
	 * can be scheduled only once, so a second call to initializeScheduler fails with
	 * IllegalStateException when it reaches scheduling.
	 */
	private ReportDeleteScheduler reportDeleteScheduler = new ReportDeleteScheduler();

	private Timer reportResourceCleanTimer = new Timer(true); // report resource clean timer
	/**
	 * Receives the whole EngineConfig through setConfig before it is scheduled daily.
	 */
	private ReportResourceCleanScheduler reportResourceCleanScheduler = new ReportResourceCleanScheduler();
	
	private Timer barcodeDeleteTimer = new Timer(true); // barcode delete timer
	/**
	 * Shared by both barcode start styles, which call init on it before scheduling.
	 */
	private BarcodeDeleteScheduler barcodeDeleteScheduler = new BarcodeDeleteScheduler();
	
	public void deleteMe() {
	}
	
	/**
	 * Returns the same instance the report timer runs, so callers see the folder and compare
	 * settings set by init.
	 */
	public ReportDeleteScheduler getReportDeleteScheduler(){
		return reportDeleteScheduler;
	}
	
	/**
	 * Starts report deletion after a configured delay and then repeats it every period. The delay,
	 * period and compare strings all use the letter-prefix format. A null value throws
	 * NullPointerException and an empty one throws StringIndexOutOfBoundsException at charAt(0).
	 * Either way no timer is started.
	 */
	private void delayTimeScheduler(EngineConfig engineConfig) throws Exception {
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
			// 지연시간 파싱
			char ch = delayTime.charAt(0);
			// A leading digit means the whole string is a count of hours, so "12" is 12 hours.
			// Otherwise the first character is a unit letter and the rest is the number, so "M30"
			// is 30 minutes.
			if (Character.isDigit(ch)) {
				stDelay = SimpleTime.HOUR;
				nDelayTime = Integer.parseInt(delayTime);
			} else {
				// A lone letter such as "M" leaves an empty string here, and parseInt throws
				// NumberFormatException. A letter other than M or H parses the number but leaves
				// the unit null.
				nDelayTime = Integer.parseInt(delayTime.substring(1, delayTime.length()));

				if (ch == 'M' || ch == 'm') {
					stDelay = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stDelay = SimpleTime.HOUR;
				}
			}

			// 지연시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stDelay, nDelayTime)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.delaytime Illegal Argument.");
			}

			// 주기시간 파싱
			ch = periodTimeHour.charAt(0);
			if (Character.isDigit(ch)) {
				stPeriod = SimpleTime.HOUR;
				nPeriodTimeHour = Integer.parseInt(periodTimeHour);
			} else {
				nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring(1, periodTimeHour.length()));

				if (ch == 'M' || ch == 'm') {
					stPeriod = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stPeriod = SimpleTime.HOUR;
				}
			}

			// 주기시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
			}

			// 비교시간 파싱
			ch = compareTime.charAt(0);
			if (Character.isDigit(ch)) {
				stCompare = SimpleTime.HOUR;
				nCompareTime = Integer.parseInt(compareTime);
			} else {
				nCompareTime = Integer.parseInt(compareTime.substring(1, compareTime.length()));

				if (ch == 'M' || ch == 'm') {
					stCompare = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stCompare = SimpleTime.HOUR;
				}
			}

			// 비교시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
			}
		} catch (Exception e) {
			throw e;
		}

		// The task is given its folder, compare age and callback class name before the timer
		// starts, so its first run has them.
		reportDeleteScheduler.init(p.getReportFolderPath(), nCompareTime, stCompare,p.getReportDeleteCompletedCallbackClassName());

		// The optional startup clean runs synchronously before scheduling, so it finishes before
		// the first timed deletion.
		if (engineConfig.getEngineBaseProperties().isStartClean()) {
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}

		long delay = 0;

		// Any unit other than HOUR, including a null unit, is converted as minutes.
		if (stDelay == SimpleTime.HOUR) {
			delay = ScheduleTime.getHourTimeMillis(nDelayTime);
		} else {
			delay = ScheduleTime.getMinuteTimeMillis(nDelayTime);
		}

		long period = 0;

		if (stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour);
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour);
		}

		// Worked example: a delay of "M10" and a period of "2" give a first run 600,000 ms from
		// now, then a run every 7,200,000 ms. With a fixed rate, each run is timed from the first
		// run rather than from the end of the previous one.
		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler, delay, period);
	}

	/**
	 * Schedules report deletion at a clock time today, then repeats every period. Parse errors are
	 * logged and propagate to the caller.
	 */
	private void startTimeScheduler(EngineConfig engineConfig) throws Exception {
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

			// Hour 24 passes this check. With the default lenient Calendar, setting HOUR_OF_DAY to
			// 24 rolls over to midnight of the next day.
			if (nStartTimeHour < 0 || nStartTimeHour > 24) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.report.delete.starttime.hour Illegal Argument.");
			}

			nStartTimeMinute = Integer.parseInt(startTimeMinute);

			if (nStartTimeMinute < 0 || nStartTimeMinute > 59) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.report.delete.starttime.minute Illegal Argument.");
			}

			// The period uses the same letter-prefix format as in delayTimeScheduler. No delay is
			// read in this mode, because the clock time fixes the first run.
			char ch = periodTimeHour.charAt(0);
			if (Character.isDigit(ch)) {
				stPeriod = SimpleTime.HOUR;
				nPeriodTimeHour = Integer.parseInt(periodTimeHour);
			} else {
				nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring(1, periodTimeHour.length()));

				if (ch == 'M' || ch == 'm') {
					stPeriod = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stPeriod = SimpleTime.HOUR;
				}
			}

			// 주기시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
			}

			// 비교시간 파싱
			ch = compareTime.charAt(0);
			if (Character.isDigit(ch)) {
				stCompare = SimpleTime.HOUR;
				nCompareTime = Integer.parseInt(compareTime);
			} else {
				nCompareTime = Integer.parseInt(compareTime.substring(1, compareTime.length()));

				if (ch == 'M' || ch == 'm') {
					stCompare = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stCompare = SimpleTime.HOUR;
				}
			}

			// 비교시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
			}
		} catch (Exception e) {
			// The error is logged and passed on, so no timer starts with incomplete values.
			ServiceLogger.getInstance().warning("The scheduler value is not normal.");
			throw e;
		}

		// Configuration and the startup clean happen only after every value has parsed, so a bad
		// value leaves the report task unconfigured.
		reportDeleteScheduler.init(p.getReportFolderPath(), nCompareTime, stCompare,p.getReportDeleteCompletedCallbackClassName());

		if (engineConfig.getEngineBaseProperties().isStartClean()) {
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}

		long period = 0;

		if (stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour);
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour);
		}

		// The first run falls on today's date at the configured clock time. If that time has
		// already passed today, fixed-rate scheduling runs the missed executions in quick
		// succession to catch up. For example, a 03:00 start with a one-hour period at 10:00
		// triggers several immediate runs.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, nStartTimeHour);
		cal.set(Calendar.MINUTE, nStartTimeMinute);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler, cal.getTime(), period);
	}

	/**
	 * Same parsing, init and startup clean as the other report modes, but the first run is due at
	 * once and repeats every period.
	 */
	private void nowTimeScheduler(EngineConfig engineConfig) throws Exception {
		EngineBaseProperties p = engineConfig.getEngineBaseProperties();

		String periodTimeHour = p.getPeriodTimeHour();
		String compareTime = p.getCompareTime();

		int nPeriodTimeHour = 0;
		int nCompareTime = 0;

		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;

		try {
			char ch = periodTimeHour.charAt(0);
			if (Character.isDigit(ch)) {
				stPeriod = SimpleTime.HOUR;
				nPeriodTimeHour = Integer.parseInt(periodTimeHour);
			} else {
				nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring(1, periodTimeHour.length()));

				if (ch == 'M' || ch == 'm') {
					stPeriod = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stPeriod = SimpleTime.HOUR;
				}
			}

			// 주기시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.periodtime.hour Illegal Argument.");
			}

			// 비교시간 파싱
			ch = compareTime.charAt(0);
			if (Character.isDigit(ch)) {
				stCompare = SimpleTime.HOUR;
				nCompareTime = Integer.parseInt(compareTime);
			} else {
				nCompareTime = Integer.parseInt(compareTime.substring(1, compareTime.length()));

				if (ch == 'M' || ch == 'm') {
					stCompare = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stCompare = SimpleTime.HOUR;
				}
			}

			// 비교시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
				throw new IllegalArgumentException("clipreport.properties base.scheduler.reportdelete.comparetime.hour Illegal Argument.");
			}
		} catch (Exception e) {
			throw e;
		}

		// Compare time and folder are set here, with no delay or start time involved.
		reportDeleteScheduler.init(p.getReportFolderPath(), nCompareTime, stCompare,p.getReportDeleteCompletedCallbackClassName());

		if (engineConfig.getEngineBaseProperties().isStartClean()) {
			ServiceLogger.getInstance().info("Delete the unused files report...........");
			FileCleaner.deleteUnUsedReport(p.getReportFolderPath());
		}

		long period = 0;

		if (stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour);
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour);
		}

		// 현재 시각부터 주기 실행
		reportDeleteTimer.scheduleAtFixedRate(reportDeleteScheduler,new Date(), period);
	}

	/**
	 * Report scheduling depends on isActiveScheduler and on a method name matched
	 * case-insensitively. A name other than STARTTIME, DELAYTIME or NOWTIME schedules no report
	 * job and raises no error. An exception from the report step stops the method before the
	 * resource and barcode jobs are set up.
	 */
	public void initializeScheduler(EngineConfig engineConfig) throws Exception {
		EngineBaseProperties engineBaseProperties = engineConfig.getEngineBaseProperties();
		if (engineBaseProperties.isActiveScheduler()) {
			String method = engineBaseProperties.getSchedulerMethod();

			if (method.equalsIgnoreCase("STARTTIME")) {
				startTimeScheduler(engineConfig);
			} else if (method.equalsIgnoreCase("DELAYTIME")) {
				delayTimeScheduler(engineConfig);
			} else if (method.equalsIgnoreCase("NOWTIME")) {
				nowTimeScheduler(engineConfig);
			}
		}
		
		// These two jobs are set up whether or not the report scheduler is active.
		initializeResourceScheduler(engineConfig);
		initializeBarcodeScheduler(engineConfig);
		
	}
	
	/**
	 * Schedules the resource clean every day at 05:00. It uses today's date, so a call after 05:00
	 * triggers a catch-up run straight away.
	 */
	private void initializeResourceScheduler(EngineConfig engineConfig){
		Calendar cal = Calendar.getInstance();
		
		cal.set(Calendar.HOUR_OF_DAY, 5);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		reportResourceCleanScheduler.setConfig(engineConfig);
		// 1000*60*60*24 is 86,400,000 ms, one day.
		reportResourceCleanTimer.scheduleAtFixedRate(reportResourceCleanScheduler, cal.getTime(), 1000*60*60*24); // 5시 부터 매일 1회
	}
	
	/**
	 * Runs only when barcode properties are present and active. It resolves the folder, makes sure
	 * it exists, optionally empties it and then schedules deletion.
	 */
	private void initializeBarcodeScheduler(EngineConfig engineConfig) throws Exception{
		// initialize barcode delete scheduler
		if (engineConfig.getBarcodeProperties() != null && engineConfig.getBarcodeProperties().isActive()) {
			BarcodeProperties properties = engineConfig.getBarcodeProperties();
			
			String path = properties.getPath();
			// The resolved path is written back into the properties, so later calls to getPath,
			// including the one passed to barcodeDeleteScheduler.init, get the expanded folder.
			path = path.replace("%root%", engineConfig.getPropertyPath());
			properties.setPath(path);
			
			File f = new File(path);
			// File.mkdir creates only the last directory level, so it returns false if a parent is
			// missing. On success, an empty file named "clip" is created inside the new folder.
			if(!f.exists()){
				ServiceLogger.getInstance().console(" [ERROR] barcode.properties not Found tempFolder !!");
				if(f.mkdir()){
					File defaultFile = new File(path+File.separator+"clip");
					if(!defaultFile.createNewFile()){
						ServiceLogger.getInstance().console(" [ERROR] barcode.properties  tempFolder make default file fail !!");
					}
				}else{
					ServiceLogger.getInstance().console(" [ERROR] barcode.properties not Found tempFolder create folder fail !!");
				}
			}
			
			// The startup delete runs on the resolved path before any timer is scheduled.
			if(properties.isStartClean()){
				FileCleaner.deleteFile(path);
			}
			
			// Barcode scheduling supports only STARTTIME and NOWTIME. Any other value, including
			// DELAYTIME, schedules no barcode job.
			String method = properties.getSchedulerMethod();
			if (method.equalsIgnoreCase("STARTTIME")) {
				setBarcodeSchedulerStartTime(engineConfig);
			} else if (method.equalsIgnoreCase("NOWTIME")) {
				setBarcodeSchedulerNowTime(engineConfig);
			}
		}
	}
	
	/**
	 * Parses the period and compare strings like the report modes, then reads a clock start time
	 * in "HH:MM" form. Only the period and compare parsing sits inside the try block. The
	 * start-time parsing follows init and is outside it.
	 */
	private void setBarcodeSchedulerStartTime(EngineConfig engineConfig) throws Exception{
		BarcodeProperties p = engineConfig.getBarcodeProperties();
		String periodTimeHour = p.getSchedulerDeletePeriodTime();
		String compareTime = p.getSchedulerDeleteCompareTime();
		
		int nPeriodTimeHour = 0;
		int nCompareTime = 0;

		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;
		
		try {
			char ch = periodTimeHour.charAt(0);
			if (Character.isDigit(ch)) {
				stPeriod = SimpleTime.HOUR;
				nPeriodTimeHour = Integer.parseInt(periodTimeHour);
			} else {
				nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring(1, periodTimeHour.length()));
				
				if (ch == 'M' || ch == 'm') {
					stPeriod = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stPeriod = SimpleTime.HOUR;
				}
			}
			
			// 주기시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
				throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.periodtime Illegal Argument.");
			}
			
			// 비교시간 파싱
			ch = compareTime.charAt(0);
			if (Character.isDigit(ch)) {
				stCompare = SimpleTime.HOUR;
				nCompareTime = Integer.parseInt(compareTime);
			} else {
				nCompareTime = Integer.parseInt(compareTime.substring(1, compareTime.length()));
				
				if (ch == 'M' || ch == 'm') {
					stCompare = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stCompare = SimpleTime.HOUR;
				}
			}
			
			// 비교시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
				throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.comparetime Illegal Argument.");
			}
		} catch (Exception e) {
			throw e;
		}
		
		barcodeDeleteScheduler.init(p.getPath(), nCompareTime, stCompare);
		
		long period = 0;
		
		if (stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour);
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour);
		}

		// Values in effect before the start time is read. The minute value also serves as the
		// second argument to the parseInt calls below.
		int nStartTimeHour = 5;
		int nStartTimeMinute = 0;
		
		String startTime = p.getSchedulerStartTime();
		
		// A start time without a colon leaves a single element, and reading times[1] throws
		// ArrayIndexOutOfBoundsException. By then init has already run, but the timer has not been
		// scheduled.
		String[] times = startTime.split(":");

		String hour = times[0];
		String minute = times[1];

		nStartTimeHour = StringLib.parseInt(hour, 5);
		
		// Minutes with a leading zero are reduced to their second digit before parsing. For
		// example, "05:07" gives hour "05" and minute "7", so the first run is at 05:07 today.
		if(minute.equals("00")){
			nStartTimeMinute = 0;
		}else if(minute.charAt(0)=='0'){
			Character ch = minute.charAt(1);
			nStartTimeMinute = StringLib.parseInt(ch.toString(), nStartTimeMinute);
		}else{
			nStartTimeMinute = StringLib.parseInt(minute, nStartTimeMinute);
		}

		// The first run is today at the parsed time. As with the other clock-time modes, a time
		// already past causes catch-up runs.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, nStartTimeHour);
		cal.set(Calendar.MINUTE, nStartTimeMinute);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		barcodeDeleteTimer.scheduleAtFixedRate(barcodeDeleteScheduler, cal.getTime(), period);
	}
	
	/**
	 * Same parsing and init as the start-time barcode mode, but the first deletion is due
	 * immediately.
	 */
	private void setBarcodeSchedulerNowTime(EngineConfig engineConfig) throws Exception{

		BarcodeProperties p = engineConfig.getBarcodeProperties();

		String periodTimeHour = p.getSchedulerDeletePeriodTime();
		String compareTime = p.getSchedulerDeleteCompareTime();

		int nPeriodTimeHour = 0;
		int nCompareTime = 0;

		SimpleTime stPeriod = null;
		SimpleTime stCompare = null;

		try {
			char ch = periodTimeHour.charAt(0);
			if (Character.isDigit(ch)) {
				stPeriod = SimpleTime.HOUR;
				nPeriodTimeHour = Integer.parseInt(periodTimeHour);
			} else {
				nPeriodTimeHour = Integer.parseInt(periodTimeHour.substring(1, periodTimeHour.length()));

				if (ch == 'M' || ch == 'm') {
					stPeriod = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stPeriod = SimpleTime.HOUR;
				}
			}

			// 주기시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stPeriod, nPeriodTimeHour)) {
				throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.periodtime Illegal Argument.");
			}

			// 비교시간 파싱
			ch = compareTime.charAt(0);
			if (Character.isDigit(ch)) {
				stCompare = SimpleTime.HOUR;
				nCompareTime = Integer.parseInt(compareTime);
			} else {
				nCompareTime = Integer.parseInt(compareTime.substring(1, compareTime.length()));

				if (ch == 'M' || ch == 'm') {
					stCompare = SimpleTime.MINUTE;
				} else if (ch == 'H' || ch == 'h') {
					stCompare = SimpleTime.HOUR;
				}
			}

			// 비교시간 값 체크
			if (ScheduleTime.isValidScheduleTime(stCompare, nCompareTime)) {
				throw new IllegalArgumentException("barcode.properties barcode.scheduler.delete.comparetime Illegal Argument.");
			}
		} catch (Exception e) {
			throw e;
		}

		barcodeDeleteScheduler.init(p.getPath(), nCompareTime, stCompare);

		long period = 0;

		if (stPeriod == SimpleTime.HOUR) {
			period = ScheduleTime.getHourTimeMillis(nPeriodTimeHour);
		} else {
			period = ScheduleTime.getMinuteTimeMillis(nPeriodTimeHour);
		}

		// The first run is now and the next ones follow every period. For example, "M15" gives a
		// run every 900,000 ms.
		barcodeDeleteTimer.scheduleAtFixedRate(barcodeDeleteScheduler,new Date(), period);

	}
	
}
