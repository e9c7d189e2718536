/*
 * Converts between java.util.Date and the day-count doubles stored in spreadsheet cells, counting
 * from nulltime and shifting by the gap between the local zone and UTC+9; doubleToDate undoes the
 * shift dateToDouble applies.
 */
package com.welnonor.clipreport.export.engine.excel.file;

import java.util.Date;

public class CellDataFormat 
{
	private static long nulltime = -2209194000000L; // Excel 날짜시간 최소값
	private static long dayms = 1000 * 60 * 60 * 24;
	
	public static double dateToDouble(Date date)
	{
		double comtime = 0.0d;
		long time = date.getTime();
		long offset = date.getTimezoneOffset(); 
		// getTimezoneOffset gives minutes, so this is the millisecond gap to UTC+9, which is zero
		// on a UTC+9 machine.
		offset = ((-60 * 9) - offset) * 60 * 1000;
		time = time + offset; //타임존을 적용한다.
		
		long subval = time - nulltime;
		
		long days = subval / dayms;
		long cdayms = subval % dayms;
		// Exactly one whole day yields only the fraction, so 1.5 days gives 0.5, while 2.5 days
		// stays 2.5.
		if(isOnlyTime(days))
			comtime = ((double)cdayms / (double)dayms);
		else
			comtime = (double)days + ((double)cdayms / (double)dayms);
		return comtime;
	}
	private static boolean isOnlyTime(long days)
	{
		if(days == 1l)
			return true;
		return false;
	}
	public static Date doubleToDate(double comtime)
	{
		String floatstr = String.valueOf(comtime);
		String[] ss = floatstr.split("\\."); 
		int days = Integer.valueOf(ss[0]);
		double prop = comtime - (double)days;
		// The fraction of a day is rounded to whole milliseconds, so 2.25 gives 2 days plus
		// 21,600,000 ms.
		long cdayms = Math.round(dayms * prop);
		long time = nulltime + (days * dayms) + cdayms;
		Date d = new Date(time);
		long offset = ((-60 * 9) - d.getTimezoneOffset()) * 60 * 1000;
		d = new Date(time - offset); //적용했던 타임존을 되돌린다.
		return d;
	}
}
