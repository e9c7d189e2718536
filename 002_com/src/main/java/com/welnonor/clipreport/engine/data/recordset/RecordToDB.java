package com.welnonor.clipreport.engine.data.recordset;

/**
 * Row handle that reads each value from the parent record set's DB by its row index.
 */
public class RecordToDB extends Record {
	
	private int rowIndex;
	private RecordSetToDB parentRecordSet;
	
	public RecordToDB(int rowIndex, RecordSetToDB parentRecordSet) {
		this.rowIndex = rowIndex;
		this.parentRecordSet = parentRecordSet;
	}

	public void deleteMe() {
		
	}
	
	public String getValue(int colNo) {
		return parentRecordSet.getDBValue(rowIndex, colNo);
	}

	/**
	 * Data 값을 수정한다면, DB 값을 수정해야 하는데, 
	 * 현재는 Insert후, Select 만 가능하므로 Update가 들어와도 적용되지 않는다.
	 */
	@Override
	public void setValue(int colNo, String value) {
		setValue(colNo, value, true);
	}
	/**
	 * Data 값을 수정한다면, DB 값을 수정해야 하는데, 
	 * 현재는 Insert후, Select 만 가능하므로 Update가 들어와도 적용되지 않는다. 
	 */
	public void setValue(int colNo, String value, boolean uniscapeHtmlString) {
		
	}

	@Override
	public boolean isEmpty() {
		// A row index of -1 marks an empty record. Any other index counts as holding data.
		if (rowIndex == -1) {
			return true;
		}
		
		return false;
	}

}
