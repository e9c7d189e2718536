/*
 * Units for schedule intervals. Callers treat any value except HOUR as minutes.
 */
package com.welnonor.clipreport.common.server.scheduler;

public enum SimpleTime {

	HOUR,
	MINUTE,
}
