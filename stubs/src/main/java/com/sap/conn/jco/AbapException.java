/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

/** An exception raised by an ABAP function, named by its key (e.g. NO_FUNCTION_FOUND). */
public class AbapException extends JCoException {

	private static final long serialVersionUID = 1L;

	private final String key;

	public AbapException(String key, String message) {
		super(message);
		this.key = key;
	}

	@Override
	public String toString() {
		return key + ": " + getMessage();
	}
}
