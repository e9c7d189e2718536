package com.welnonor.clipreport.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns exceptions into text for log messages.
 */
public final class ThrowableUtil {

	private ThrowableUtil() {
	}

	/** The message followed by the exception's class and message, e.g. "read failed : java.io.IOException: gone". */
	public static String getAppendMessage(String message, Throwable t) {
		if (t == null) {
			return message;
		}
		return (message == null ? "" : message + " : ") + t.toString();
	}

	/** The exception with its stack trace. */
	public static String ToString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
