/*
 * Holds one row as a fixed-length String array. setValue unescapes HTML entities by default. After
 * deleteMe or a non-positive field count the array is null, so isEmpty is true, getValue returns
 * null and setValue is ignored.
 */
package com.welnonor.clipreport.engine.data.recordset;

import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

public class RecordToString extends Record {
		
	private String[] dataRow;
	
	public RecordToString(int fieldCount) {
		// If fieldCount is 0 or less, the array stays null and the record reports itself empty.
		if (fieldCount > 0) {
			dataRow = new String[fieldCount];
			for (int i = 0; i < dataRow.length; i++) {
				dataRow[i] = null;
			}
		}
	}
	
	public void deleteMe() {
		dataRow = null;
	}
	
	@Override
	public String getValue(int colNo) {
		String value = null;
		if( dataRow != null ) {
			
			// An index outside 0 to length-1 returns null instead of throwing.
			if( (-1 < colNo) && (colNo < dataRow.length ) ) {
				value = dataRow[colNo];
			}
		}
		
		return value;
	}

	@Override
	public void setValue(int colNo, String value) {
		setValue(colNo, value, true);
	}
	
	/**
	 * uniscapeHtmlString이 true이고 value가 null이 아니며 '&'를 포함할 때만 HTML 이스케이프를 풉니다.
	 */
	@Override
	public void setValue(int colNo, String value, boolean uniscapeHtmlString) {


		if( dataRow != null ) {

			if (value != null && uniscapeHtmlString){

				if (-1 != value.indexOf("&")) {

					value = StringEscapeUtils.unescapeHtml(value);

				}

			}

			// colNo is not range-checked here, so it must lie within the array or the store throws
			// ArrayIndexOutOfBoundsException.
			dataRow[colNo] = value;

		}
	}

	@Override
	public boolean isEmpty() {
		if( dataRow == null ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	

}
