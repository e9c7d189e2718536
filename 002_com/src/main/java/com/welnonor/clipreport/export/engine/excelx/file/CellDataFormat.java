package com.welnonor.clipreport.export.engine.excelx.file;

import java.util.Date;

/**
 * Converts between java.util.Date and Excel's fractional day numbers, counted from nulltime.
 */
public class CellDataFormat {	
	// 날짜값 변환을 위한 값( 기준시가 정해진 경우 기준시를 설정한다)
	private static long nulltime = -2209194000000L; // Excel 기준시		
	private static long dayms = (24 * 3600 * 1000); // 한 일자의 밀리초
	
	/**
	 * 날짜값을 Xml에서 사용하는 소수 형태의 일자로 변경
	 * @param  date 변환할 날짜값
	 * @return Xml에서 지원하는 소수 형태의 일자값
	 */
	public static double dateToDouble(Date date) {
		double comtime = 0;
		
		long time = date.getTime();
		
		long offset = date.getTimezoneOffset();
		// getTimezoneOffset is in minutes and negative east of UTC, so a JVM at GMT+9 (-540)
		// shifts by 0 and a UTC JVM shifts by -540 minutes.
		offset = -540 - offset; // (-540는 timezone값 GMT +9의 분값)
		offset = (offset * 60 * 1000);
		time = time + offset;
		
		time -= nulltime;

		long days = (time / dayms); // 일자값
		long cdayms = (time % dayms);
		// A day count of exactly 1 keeps only the time of day, e.g. noon gives 0.5.
		if( isOnlyTime(days) ) {
			comtime = (double)cdayms/ dayms ; // 시간 부분만 사용
		}
		else {		
			comtime = days + (double)cdayms / dayms ;
		}
		
		return comtime;		
	}
	
	private static boolean isOnlyTime(long days) {
		if( days == 1 )
			return true;
		
		return false;
	}
	
	/**
	 * 소수 형태의 Excel 날짜 데이터 값을 JAVA의 Date Type으로 변환 
	 * @param  comtime 소수형태의 날짜
	 * @return Date 형태의 날짜
	 */
	public static Date doubleToDate(double comtime) {
		String floatstr = String.valueOf(comtime);
		String[] ss = floatstr.split("\\.");
		int days = Integer.valueOf(ss[0]);
		double prop = comtime - days;
		// E.g. 2.25 gives days 2 and cdayms 21,600,000.
		long cdayms = Math.round(dayms * prop);

		long time = nulltime + (days * dayms) + cdayms;
		Date d = new Date(time);
		long offset = -540 - d.getTimezoneOffset(); // (-540는 timezone값 GMT +9의 분값)
		d = new Date(time - (offset * 60 * 1000));
		return d;
	}
}
