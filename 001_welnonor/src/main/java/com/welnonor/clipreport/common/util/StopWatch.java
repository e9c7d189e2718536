/*
 * Wraps the commons-lang stop watch and formats the elapsed time both as milliseconds and as
 * HH:MM:SS. getTime also stores the hour, minute and second parts in fields, so the three getters
 * return values from the last getTime or toString call and zero before one. For example, 3,723,000
 * ms gives 3723 s and 01:02:03.
 */
package com.welnonor.clipreport.common.util;

public class StopWatch {
	
	private com.welnonor.org.apache.commons.lang.time.StopWatch stopWatch;
	
	private long hour;
	private long minute;
	private long second;
	
	public StopWatch() {
		stopWatch = new com.welnonor.org.apache.commons.lang.time.StopWatch(); 
	}
	
	public void start(){
		this.stopWatch.start();
	}
	
	public void stop(){
		this.stopWatch.stop();
	}
	
	public String getTime(){
		long time = stopWatch.getTime() / 1000; 
		long hr = 0;
		long min = 0;
		long sec = 0;
		
		second = time % 60; 
		minute = (time / 60) % 60; 
		hour = (time / 3600); 
		
		String time1 = String.format("TimeMillis : %sms, HH:MM:SS : %02d:%02d:%02d", 
				stopWatch.getTime(), 
				hour,
				minute, 
				second); 
		return time1;
	}

	public long getHour() {
		return hour;
	}

	public long getMinute() {
		return minute;
	}

	public long getSecond() {
		return second;
	}
	
	@Override
	public String toString() {
		return getTime();
	}
}
