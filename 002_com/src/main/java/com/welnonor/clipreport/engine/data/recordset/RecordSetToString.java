/*
 * Keeps each row in memory as a RecordToString. Both addRow overloads fit the input to the set's
 * field size. Input values beyond the field size are dropped, and missing columns become "".
 * initData and updateData do nothing here.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.clipreport.common.logging.Log;

import java.util.ArrayList;

public class RecordSetToString extends RecordSet {
	
	/**
	 * 생성자
	 * @param colCount fieldSize
	 *
	 */
	public RecordSetToString(int colCount) {
		setFieldSize(colCount);
	}
	
	public void deleteMe() {
		
	}
	
	public void addRow(ArrayList<String> arrayData, Log log) {
		Record record = new RecordToString(getColCount());
		this.getRecordList().add(record);
		
		int count = arrayData.size();
		// For example, with fieldSize 3 and two values, columns 0 and 1 get the values and column
		// 2 gets "".
		for (int colNo = 0; colNo < fieldSize; colNo++) {
			if (colNo < count) {
				record.setValue(colNo, arrayData.get(colNo));
			}
			else {
				record.setValue(colNo, "");
			}
			
		}
	}

	public void addRow(String[] rowDataString, Log log) {
		RecordToString record = new RecordToString(getColCount());
		this.getRecordList().add(record);
		
		int count = rowDataString.length;
		for (int colNo = 0; colNo < fieldSize; colNo++) {
			if (colNo < count) {
				record.setValue(colNo, rowDataString[colNo]);
			}
			else {
				record.setValue(colNo, "");
			}	
		}
	}

	@Override
	public void initData(Log log) {
		
	}

	@Override
	public void updateData(Log log) {
		
	}
	
	
}
