package com.welnonor.clipreport.common.util.data.sap;

/**
 * A result of an SAP function to read: its name and the row index it is linked to (-1 for none).
 */
public class SAPResultPath {
	private final String name;
	private final int rowIndex;

	public SAPResultPath(String name, int rowIndex) {
		this.name = name;
		this.rowIndex = rowIndex;
	}

	public String getName() { return name; }
	public int getRowIndex() { return rowIndex; }
}
