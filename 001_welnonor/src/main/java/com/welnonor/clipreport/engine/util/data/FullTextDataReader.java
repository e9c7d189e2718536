/*
 * Loads fixed-width text into a record set, from a string or from a character stream. The form's
 * recordset index selects the recordset to load, and the lengths of all preceding recordsets,
 * taken from their recordset info, are skipped first. A recordset may start with a record count of
 * multiGroupCnt digits; otherwise it holds one record. Each record is cut into fields of the data
 * fields' sizes, with trailing whitespace removed. Reading stops when the data runs out inside a
 * record, and the fields already read for that record still form a row.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataFullText;
import com.welnonor.clipreport.engine.form.data.FormDataFullTextRecordsetInfo;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

public class FullTextDataReader {

	public static void readRecordSet(RecordSet recordSet, String strData, FormData info,
			EngineOption engineOption, Log log) {
		FormDataFullText formDataFulltext = (FormDataFullText)info;
		formDataFulltext.getRecordsetIndex();
		
		int multiGroupCnt = formDataFulltext.getMultiGroupCnt();
		
		int position = 0;
		
		// -1 means the layout of a preceding recordset is unknown or cut short, so nothing is loaded.
		position = getStartPosition(formDataFulltext, strData, log);
		
		if( position == -1 ) {
			return;
		}
		
		// Dataset 설정이 없는경우 하나로 설정
		int recordCount = 1;
		
		if( multiGroupCnt > 0 ) {
			if( position + multiGroupCnt > strData.length() ) {
				log.debug("FullText length mismatch");
				return;
			}
			// A count that does not parse as an integer is reported, and the recordset is then
			// read as one record.
			String value = strData.substring(position, position + multiGroupCnt);

			try {
				recordCount = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
			position += multiGroupCnt;
		} 
		
		boolean fileSizeError = false;
		int fieldCount = info.getDataFieldList().size();
		int dataLength = strData.length();
		
			
		for( int recordIndex = 0; recordIndex < recordCount; recordIndex++ ) {
			
			ArrayList<String> rowData = new ArrayList<String>();
		
			for( int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++ ) {
			
				FormFieldData field =info.getDataFieldList().get(fieldIndex);
				int size = (int)field.getSize();
					
				// A field cut short by the end of the data is not taken; the fields read so far
				// still form a shorter last row.
				if( position + size > dataLength ) {
					fileSizeError = true;
					break;
				}
		
				String value = strData.substring(position, position + size);
				// Trailing whitespace is trimmed, so a 5-wide field holding "ab   " gives "ab";
				// leading spaces stay.
				value = value.replaceAll("\\s+$","");
				rowData.add(value);
				position += size;
			}
			
			if( rowData.size() > 0) {
				// add record
				recordSet.addRow(rowData, log);
				rowData.clear();
			}
			
			if( fileSizeError ) {
				log.debug("FullText length mismatch");
				break;	
			}
		}
	}

	public static void readRecordSet(RecordSet recordSet, BufferedReader reader, FormData info, EngineOption engineOption,
			Log log) {
		FormDataFullText formDataFulltext = (FormDataFullText)info;
		formDataFulltext.getRecordsetIndex();
		int multiGroupCnt = formDataFulltext.getMultiGroupCnt();
		int position = -1;
		
		position = skipPosition(formDataFulltext, reader, log);
		
		if( position == -1 ) {
			return;
		}
		
		int recordCount = 1;
		if( multiGroupCnt > 0 ) {
			
			char[] bf = new char[multiGroupCnt];
			
			try {
				// The count prefix is read straight from the stream, which skipPosition has
				// already moved past the preceding recordsets.
				reader.read(bf);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			try {
				String value = new String(bf);
				recordCount = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} 
		
		int fieldCount = info.getDataFieldList().size();
		
			
		boolean fileSizeError = false;
		
		for( int recordIndex = 0; recordIndex < recordCount; recordIndex++ ) {
			
			ArrayList<String> rowData = new ArrayList<String>();
		
			for( int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++ ) {
			
				FormFieldData field =info.getDataFieldList().get(fieldIndex);
				int size = (int)field.getSize();
				
				// Each field gets a fresh array sized by its declared width.
				char[] temp = new char[size];
				int ret = 0;
				
				try {
					ret = reader.read(temp);
				} catch (IOException e) {
					e.printStackTrace();
					ret = -1;
				}
				
				// Only end of stream or a read error stops reading. A short read still yields a value of the full
				// field width.
				if( ret == -1 ) {
					fileSizeError = true;
					break;
				}
		
				String value = new String(temp);
				value = value.replaceAll("\\s+$","");
				rowData.add(value);
			}
			
			if( rowData.size() > 0) {
				// add record
				recordSet.addRow(rowData, log);
				rowData.clear();
			}
			
			if( fileSizeError ) {
				log.debug("FullText length mismatch");
				break;	
			}
		}
	}

	
	/**
	 * Returns the character offset where the selected recordset begins, or -1 when the info for a
	 * preceding recordset is missing or its count prefix is cut off. Example for recordsetIndex 3:
	 * set 1 with a 2-digit prefix "03" and record length 10 adds 2 + 30 = 32, and set 2 without a
	 * prefix and record length 5 adds 5, giving 37.
	 */
	public static int getStartPosition(FormDataFullText info, String  strData, Log log ) {
		
		int recordsetIndex = info.getRecordsetIndex();
		int position = 0;
		
		// Recordset info is looked up by 1-based index for every set before the selected one; an
		// index of 1 or lower returns 0.
		for( int index = 1; index < recordsetIndex; index++ ) { 
			
			FormDataFullTextRecordsetInfo recordsetInfo = info.getRecordsetInfo(index);
			
			if( recordsetInfo == null ) {
				log.debug("Dataset - recordsetIndex Fail");
				position = -1;
				break;
			}
			
			int multiGroupCnt = recordsetInfo.getMultiGroupCnt();
			int recordLength = recordsetInfo.getRecordLength();
			
			// Dataset 설정이 없는경우 하나로 설정
			int recordCount = 1;
			
			if( multiGroupCnt > 0 ) {
				
				if( position + multiGroupCnt > strData.length() ) {
					log.debug("FullText length mismatch");
					position = -1;
					break;
				}
				String value = strData.substring(position, position + multiGroupCnt);

				try {
					recordCount = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				
				position += multiGroupCnt;
			} 
			
			position += ( recordCount * recordLength);
	
		}
		
		return position;
	}
	
	/**
	 * Consumes the preceding recordsets from the reader. The returned value is only 0 for success
	 * or -1 for missing recordset info or a read error, never an offset.
	 */
	public static int skipPosition(FormDataFullText info, BufferedReader reader, Log log ) {
		
		int recordsetIndex = info.getRecordsetIndex();
		int position = 0;
		
		for( int index = 1; index < recordsetIndex; index++ ) { 
			
			FormDataFullTextRecordsetInfo recordsetInfo = info.getRecordsetInfo(index);
			
			if( recordsetInfo == null ) {
				log.debug("Dataset - recordsetIndex Fail");
				position = -1;
				break;
			}
			
			int multiGroupCnt = recordsetInfo.getMultiGroupCnt();
			int recordLength = recordsetInfo.getRecordLength();
			
			int recordCount = 1;
			if( multiGroupCnt > 0 ) {
				
				char[] bf = new char[multiGroupCnt];
				
				try {
					reader.read(bf);
				} catch (IOException e) {
					e.printStackTrace();
					position = -1;
					break;
				}
				try {
					String value = new String(bf);
					recordCount = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

			} 
			
			try {
				// Skips every record of this recordset, record length times count; a prefix that
				// fails to parse leaves the count at 1.
				reader.skip((recordLength*recordCount));
			} catch (IOException e) {
				e.printStackTrace();
				position = -1;
				break;
			}
			
		}
		
		return position;
	}
}
