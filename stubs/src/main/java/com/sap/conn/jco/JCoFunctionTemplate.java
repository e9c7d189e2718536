/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

/** The description of a function: the metadata of its parameter lists (null where it has none). */
public class JCoFunctionTemplate {

	private final JCoFunction function;

	JCoFunctionTemplate(JCoFunction function) {
		this.function = function;
	}

	public JCoMetaData getImportParameterList() {
		return metaData(function.getImportParameterList());
	}

	public JCoMetaData getExportParameterList() {
		return metaData(function.getExportParameterList());
	}

	public JCoMetaData getChangingParameterList() {
		return metaData(function.getChangingParameterList());
	}

	public JCoMetaData getTableParameterList() {
		return metaData(function.getTableParameterList());
	}

	private static JCoMetaData metaData(JCoParameterList list) {
		return list == null ? null : list.getMetaData();
	}
}
