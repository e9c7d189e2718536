/*
 * Contract for a message template that is prepared once, then formatted.
 */
package com.welnonor.clipreport.common.logging;

public interface LogValue {
	public void init();
	public String getValue();
	public String getValue(Object object);
	public String getValue(Object[] object);
}
