/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

/** Named, typed fields with values; a parameter list's STRUCTURE and TABLE fields hold their own records. */
public abstract class JCoRecord {

	protected final JCoMetaData metaData;

	protected JCoRecord(JCoMetaData metaData) {
		this.metaData = metaData;
	}

	/** The values of the current row. */
	protected abstract Object[] values();

	protected Object[] newValues() {
		Object[] values = new Object[metaData.getFieldCount()];
		for (int i = 0; i < values.length; i++) {
			if (metaData.getType(i) == JCoMetaData.TYPE_STRUCTURE)
				values[i] = new JCoStructure(metaData.getRecordMetaData(i));
			else if (metaData.getType(i) == JCoMetaData.TYPE_TABLE)
				values[i] = new JCoTable(metaData.getRecordMetaData(i));
		}
		return values;
	}

	public JCoMetaData getMetaData() {
		return metaData;
	}

	public int getFieldCount() {
		return metaData.getFieldCount();
	}

	public Object getValue(int index) {
		return values()[index];
	}

	public Object getValue(String name) {
		return getValue(metaData.indexOf(name));
	}

	public String getString(int index) {
		Object value = getValue(index);
		return value == null ? "" : value.toString();
	}

	public String getString(String name) {
		return getString(metaData.indexOf(name));
	}

	public void setValue(int index, Object value) {
		values()[index] = value;
	}

	public void setValue(String name, Object value) {
		setValue(metaData.indexOf(name), value);
	}

	public JCoStructure getStructure(int index) {
		return (JCoStructure) checked(index, JCoMetaData.TYPE_STRUCTURE);
	}

	public JCoStructure getStructure(String name) {
		return getStructure(metaData.indexOf(name));
	}

	public JCoTable getTable(int index) {
		return (JCoTable) checked(index, JCoMetaData.TYPE_TABLE);
	}

	public JCoTable getTable(String name) {
		return getTable(metaData.indexOf(name));
	}

	private Object checked(int index, int type) {
		if (metaData.getType(index) != type)
			throw new IllegalArgumentException("field " + metaData.getName(index) + " is a " + metaData.getTypeAsString(index));
		return getValue(index);
	}

	public abstract void clear();
}
