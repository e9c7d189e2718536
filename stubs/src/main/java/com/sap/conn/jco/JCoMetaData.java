/*
 * Part of the SAP JCo 3 stand-in: an SAP system is a host that cannot be had here. Destinations are
 * looked up by name from their .jcoDestination files, and each destination's repository holds the
 * functions (their parameter lists, structures and tables, with the rows they answer with) that a
 * test or a try puts into it. Executing a function contacts no system.
 */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

/** The fields of a parameter list, structure or table: name, type, length, and for a structure or table field, its own fields. */
public class JCoMetaData {

	public static final int TYPE_CHAR = 0;
	public static final int TYPE_NUM = 6;
	public static final int TYPE_INT = 8;
	public static final int TYPE_STRUCTURE = 17;
	public static final int TYPE_STRING = 29;
	public static final int TYPE_TABLE = 99;

	private final String name;
	private final List<String> names = new ArrayList<String>();
	private final List<Integer> types = new ArrayList<Integer>();
	private final List<Integer> lengths = new ArrayList<Integer>();
	private final List<JCoMetaData> records = new ArrayList<JCoMetaData>();

	public JCoMetaData(String name) {
		this.name = name;
	}

	/** Adds a field; recordMetaData describes a STRUCTURE or TABLE field's own fields, else null. */
	public JCoMetaData add(String fieldName, int type, int length, JCoMetaData recordMetaData) {
		names.add(fieldName);
		types.add(type);
		lengths.add(length);
		records.add(recordMetaData);
		return this;
	}

	public String getName() {
		return name;
	}

	public int getFieldCount() {
		return names.size();
	}

	public String getName(int index) {
		return names.get(index);
	}

	int indexOf(String fieldName) {
		int index = names.indexOf(fieldName);
		if (index < 0)
			throw new IllegalArgumentException("field " + fieldName + " not a member of " + name);
		return index;
	}

	public int getType(int index) {
		return types.get(index);
	}

	public String getTypeAsString(int index) {
		switch (getType(index)) {
		case TYPE_NUM: return "NUM";
		case TYPE_INT: return "INT";
		case TYPE_STRUCTURE: return "STRUCTURE";
		case TYPE_STRING: return "STRING";
		case TYPE_TABLE: return "TABLE";
		default: return "CHAR";
		}
	}

	public int getLength(int index) {
		return lengths.get(index);
	}

	public String getClassNameOfField(int index) {
		switch (getType(index)) {
		case TYPE_INT: return Integer.class.getName();
		case TYPE_STRUCTURE: return JCoStructure.class.getName();
		case TYPE_TABLE: return JCoTable.class.getName();
		default: return String.class.getName();
		}
	}

	public JCoMetaData getRecordMetaData(int index) {
		return records.get(index);
	}
}
