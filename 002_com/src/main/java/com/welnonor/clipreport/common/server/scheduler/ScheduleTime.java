/*
 * Converts hour or minute counts into milliseconds and checks a schedule value against per-unit
 * bounds. It chooses the bound by the SimpleTime unit.
 */
package com.welnonor.clipreport.common.server.scheduler;

public class ScheduleTime {

	public static final long MILLI_SECONDS = 1000L;
	public static final long HOUR = 3600L;
	public static final long MINUTE = 60L;	
	public static final long MINUTE_MIN_VALUE = 1L;
	public static final long MINUTE_MAX_VALUE = 9223372036854775807L;
	public static final long HOUR_MIN_VALUE = 1L;
	public static final long HOUR_MAX_VALUE = 9223372036854775807L;
	
	/**
	 * The count is multiplied by 3,600,000 ms: for example, 2 becomes 7,200,000.
	 */
	public static long getHourTimeMillis(long timeValue) {
		return ((HOUR * MILLI_SECONDS) * timeValue);
	}
	
	public static long getMinuteTimeMillis(long timeValue) {
		return ((MINUTE * MILLI_SECONDS) * timeValue);
	}
	
	/**
	 * Any unit other than HOUR, including null, is checked against the minute bounds.
	 */
	public static boolean isValidScheduleTime(SimpleTime simpleTime, int time){
		if (simpleTime == SimpleTime.HOUR) {
			return isValidHour(time);
		}
		else {
			return isValidMinute(time);
		}
	}
	
	private static boolean isValidHour(int time){
		if(time >= HOUR_MIN_VALUE && time <= HOUR_MAX_VALUE) 
			return false;
		else
			return true;
	}
	
	private static boolean isValidMinute(int time){
		if(time >= MINUTE_MIN_VALUE && time <= MINUTE_MAX_VALUE) 
			return false;
		else
			return true;
	}
	
}
