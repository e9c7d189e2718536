/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

/** Rows of fields with a cursor; a new or fetched table stands at its first row. */
public class JCoTable extends JCoRecord {

	private final List<Object[]> rows = new ArrayList<Object[]>();
	private int row;

	public JCoTable(JCoMetaData metaData) {
		super(metaData);
	}

	@Override
	protected Object[] values() {
		if (rows.isEmpty())
			throw new IllegalStateException("trying to access row values in a table which does not have any rows yet");
		return rows.get(row);
	}

	public int getNumRows() {
		return rows.size();
	}

	public void appendRow() {
		rows.add(newValues());
		row = rows.size() - 1;
	}

	public void firstRow() {
		row = 0;
	}

	public boolean nextRow() {
		if (row + 1 >= rows.size())
			return false;
		row++;
		return true;
	}

	@Override
	public void clear() {
		rows.clear();
		row = 0;
	}
}
