/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

public class JCoStructure extends JCoRecord {

	private Object[] values;

	public JCoStructure(JCoMetaData metaData) {
		super(metaData);
		values = newValues();
	}

	@Override
	protected Object[] values() {
		return values;
	}

	@Override
	public void clear() {
		values = newValues();
	}
}
