package com.welnonor.clipreport.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Current date-time as text, and differences between times.
 */
public final class DateUtils {

	private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private DateUtils() {
	}

	/** The current date-time as yyyy-MM-dd HH:mm:ss. */
	public static String getDefaultCurrentDateTime() {
		return getCurrentDateTimeByFormat(DEFAULT_FORMAT);
	}

	/** The current date-time in a SimpleDateFormat pattern. */
	public static String getCurrentDateTimeByFormat(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/** Milliseconds from the later date back to the earlier one: from - to. */
	public static long getDiffTime(Date from, Date to) {
		return from.getTime() - to.getTime();
	}

	/** Whole days between two times in milliseconds: from - to. */
	public static int getDifferenceOfDate(long from, long to) {
		return (int) ((from - to) / DAY_MILLIS);
	}
}
