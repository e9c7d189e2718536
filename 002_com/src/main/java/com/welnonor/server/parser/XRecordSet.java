/*
 * Holds parsed rows as an ordered list of XRecord objects, together with a field count, a record
 * key and a connection name. Readers fill it through the addRow overloads, while getRecordList and
 * iteration expose the live list itself.
 */
package com.welnonor.server.parser;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class XRecordSet implements Iterable<XRecord> {

	/**
	 * This is the column count that getColCount reports. Only setFieldSize and the flat-array
	 * addRow set it; the other addRow overloads leave it unchanged.
	 */
	protected int fieldSize = 0;
	private List<XRecord> dataMatrix;

	private String recordKey = ""; // find record key
	private String connectionName; // bindField DB Connection Name;

	public XRecordSet() {
		this.dataMatrix = new Vector<XRecord>();
	}

	public void deleteMe() {
		for (XRecord dr : dataMatrix) {
			dr.deleteMe();
		}
		dataMatrix.clear();
	}

	public void setFieldSize(int fieldSize) {
		this.fieldSize = fieldSize;
	}

	public int getRowCount() {
		return dataMatrix.size();
	}

	public int getColCount() {
		return fieldSize;
	}

	public List<XRecord> getRecordList() {
		return dataMatrix;
	}

	@Override
	public Iterator<XRecord> iterator() {
		return dataMatrix.iterator();
	}

	public String getRecordKey() {
		return recordKey;
	}

	public void setRecordKey(String recordKey) {
		this.recordKey = recordKey;
	}

	public String getConnectName() {
		return connectionName;
	}

	public void setConnectName(String connectName) {
		this.connectionName = connectName;
	}

	public void initData() {

	}

	public void updateData() {

	}


	public void addRow(List<String> rowData) {
		addRow(rowData.toArray(new String[rowData.size()]));
	}

	public void addRow(String[] rowData) {
		XRecord record = new XRecord();
		record.setValues(rowData);
		dataMatrix.add(record);
	}

	public void addRow(XRecord record) {
		dataMatrix.add(record);
	}

	/**
	 * Cuts a flat value array into rows of numberOfFields values each. For example, 7 values with
	 * 3 fields give rows of 3, 3 and 1, so the last row is shorter. numberOfFields must be
	 * positive for the loop to advance.
	 */
	public void addRow(String[] columnDatas, int numberOfFields) throws Exception {
		fieldSize = numberOfFields;

		for (int i = 0; i < columnDatas.length; i += fieldSize) {

			XRecord record = new XRecord();
			for (int j = 0; (j < fieldSize) & (i + j < columnDatas.length); ++j) {
				record.setValue(j, columnDatas[i + j]);
			}
			dataMatrix.add(record);
		}
	}

}
