/*
 * Stores a record set's rows through a LiteDBConnection instead of in memory. Each added row
 * becomes a RecordToDB that holds only its row number and this set, and the row's strings are
 * passed to insertData. Reading a cell goes from RecordToDB.getValue to getDBValue and then to
 * selectValue. The expected order of calls is initData, then the addRow calls, then updateData.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.engine.sqlite.LiteDBConnection;

import java.sql.SQLException;
import java.util.ArrayList;

public class RecordSetToDB extends RecordSet {
	
	private LiteDBConnection dbConnection;
	private int recordSetIndex;
	
	
	/**
	 * 생성자
	 * @param colCount
	 * @param dbConnection
	 */
	public RecordSetToDB(int colCount, LiteDBConnection dbConnection) {
		this.dbConnection = dbConnection;
		// The index comes from the connection's record-set count at construction time, and
		// getDBValue passes it to selectValue to address this set's data.
		recordSetIndex = dbConnection.getRecordSetCount();
		setFieldSize(colCount);
	}

	public void addRow(String[] rowDataString, Log log) {
		// The row number is the current row count, so the first row is 0, and it matches the index
		// the record uses later for reads.
		int rowNo = getRowCount();
		
		Record record = new RecordToDB(rowNo, this);		
		// The record is listed before the insert runs, so it stays in the list even when
		// insertData throws.
		getRecordList().add(record);
		
		try {
			dbConnection.insertData(rowNo, rowDataString);
		} catch (SQLException e) {
			if (log != null){
				log.debug("RecordSet addRow");
				log.error(LogObject.Error_Engine_SQLInsertError.getId(), e);
			}
		}
		
		rowNo ++;		
	}

	public void addRow(ArrayList<String> arrayData, Log log) {

		int size = arrayData.size();
		// Copies the list into an array so that both overloads share one insert path.
		String[] rowDataString = new String[size];

		for (int j = 0; j < rowDataString.length; j++) {
			rowDataString[j] = arrayData.get(j);
		}

		addRow(rowDataString, log);
	}

	public void initData(Log log) {
		try {
			dbConnection.createRecordSetDB(getColCount());
			dbConnection.setCommit(false);
		} catch (SQLException e) {
			if (log != null){
				log.debug("RecordSet initData");
				log.error(LogObject.Error_Engine_SQLCommitError.getId(), e);
			}
		}
	}

	public void updateData(Log log) {
		try {
			dbConnection.setCommit(true);
		} catch (SQLException e) {
			if (log != null){
				log.debug("RecordSet updateData");
				log.error(LogObject.Error_Engine_SQLCommitError.getId(), e);
			}
		}
	}
	
	/**
	 * 실제 Data 컬럼 값을 가져오는 메서드
	 * @param rowNo
	 * @param colNo
	 * @return
	 */
	public String getDBValue(int rowNo, int colNo){
		return dbConnection.selectValue(recordSetIndex, rowNo, colNo);		
	}

}
