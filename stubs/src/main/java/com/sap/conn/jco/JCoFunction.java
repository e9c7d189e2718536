/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

/**
 * A function with its import, export, changing and table parameter lists (null where it has none).
 * What it answers with is put into its export and table lists by the test or try that puts it into
 * a repository; an AbapException set with setAbapException is thrown by execute, as a system would.
 */
public class JCoFunction {

	private final String name;
	private final JCoParameterList importList;
	private final JCoParameterList exportList;
	private final JCoParameterList changingList;
	private final JCoParameterList tableList;
	private AbapException abapException;

	public JCoFunction(String name, JCoMetaData imports, JCoMetaData exports, JCoMetaData changing, JCoMetaData tables) {
		this.name = name;
		importList = list(imports);
		exportList = list(exports);
		changingList = list(changing);
		tableList = list(tables);
	}

	private static JCoParameterList list(JCoMetaData metaData) {
		return metaData == null ? null : new JCoParameterList(metaData);
	}

	public String getName() {
		return name;
	}

	public JCoParameterList getImportParameterList() {
		return importList;
	}

	public JCoParameterList getExportParameterList() {
		return exportList;
	}

	public JCoParameterList getChangingParameterList() {
		return changingList;
	}

	public JCoParameterList getTableParameterList() {
		return tableList;
	}

	public JCoFunctionTemplate getFunctionTemplate() {
		return new JCoFunctionTemplate(this);
	}

	public void setAbapException(AbapException abapException) {
		this.abapException = abapException;
	}

	public void execute(JCoDestination destination) throws JCoException {
		if (destination == null)
			throw new JCoException("no destination");
		if (abapException != null)
			throw abapException;
		for (JCoParameterList list : new JCoParameterList[] { exportList, changingList, tableList })
			firstRows(list);
	}

	/** Results are read from their first row on, as after a call. */
	static void firstRows(JCoRecord record) {
		if (record == null)
			return;
		for (int i = 0; i < record.getFieldCount(); i++)
			if (record.getMetaData().getType(i) == JCoMetaData.TYPE_TABLE)
				record.getTable(i).firstRow();
	}
}
