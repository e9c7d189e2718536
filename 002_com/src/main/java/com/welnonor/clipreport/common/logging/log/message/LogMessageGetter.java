/*
 * Contract for turning a LogObject constant into a message string.
 */
package com.welnonor.clipreport.common.logging.log.message;

public interface LogMessageGetter {	
	public String getMessage(LogObject obj);
}
