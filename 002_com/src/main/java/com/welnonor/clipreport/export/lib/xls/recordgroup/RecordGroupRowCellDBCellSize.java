package com.welnonor.clipreport.export.lib.xls.recordgroup;

/**
 * The sizes kept for one row block: its total size and the size of its closing DBCell record.
 */
public class RecordGroupRowCellDBCellSize {

	private int totalSize = 0;
	private int dbCellSize = 0;

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public int getDBCellSize() {
		return dbCellSize;
	}

	public void setDBCellSize(int dbCellSize) {
		this.dbCellSize = dbCellSize;
	}
}
