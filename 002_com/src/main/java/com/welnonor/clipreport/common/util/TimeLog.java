package com.welnonor.clipreport.common.util;

/**
 * Prints how long each step took since the previous mark.
 */
public final class TimeLog {
	private static long last = System.currentTimeMillis();

	private TimeLog() {
	}

	public static void start() {
		last = System.currentTimeMillis();
	}

	public static void timelog(String step) {
		long now = System.currentTimeMillis();
		System.out.println(step + " : " + (now - last) + " ms");
		last = now;
	}
}
