/*
 * Loads delimited text into a record set, either from a whole string or from a character stream
 * read in 8192-character chunks. When a dataset delimiter is set, both paths pick one recordset by
 * its 1-based index. They then cut it into rows by the row delimiter or, with no row delimiter,
 * group consecutive columns into rows of the record set's column count. Each row passes through
 * CheckingOptionValue, which rewrites its values in place per the engine options, before it is
 * added. Each load ends with a warning or a debug line giving the final row count.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

public class CSVDataReader {

	/**
	 * Delimiters go to String.split, so they are read as regular expressions, and trailing empty
	 * pieces are dropped.
	 */
	public static void readRecordSet(RecordSet recordSet, String strData,
			OOFContentParamCSV csvParam, int recordsetIndex, FormData info,
			EngineOption engineOption, Log log) {

		String data = null;

		String datasetDelim = csvParam.getDatasetDelim();
		String rowDelim = csvParam.getRowDelim();
		String colDelim = csvParam.getColDelim();

		if (!StringLib.isEmpty(datasetDelim)) {
			String[] recordset = strData.split(datasetDelim);

			// The index is 1-based; 0, a negative index or one past the number of pieces leaves
			// data null, so no rows are loaded.
			if (recordsetIndex > 0 && recordset.length >= recordsetIndex)
				data = recordset[recordsetIndex - 1];
		} else {
			data = strData;
		}

		if (data == null || StringLib.isEmpty(data)) {
			// do nothing
		} else {
			if (!StringLib.isEmpty(rowDelim)) {
				String[] rowRecord = data.split(rowDelim);

				for (int index = 0; index < rowRecord.length; index++) {
					String[] tempData = rowRecord[index].split(colDelim);

					CheckingOptionValue(tempData, info, engineOption);

					recordSet.addRow(tempData, log);
				}
			}

			else {
				// Without a row delimiter the record set's column count sets the row width; for a
				// count of 3, "a,b,c,d,e" gives rows [a,b,c] and [d,e].
				ArrayList<String> tempFieldList = new ArrayList<String>();
				int fieldCount = recordSet.getColCount();
				String[] fields = data.split(colDelim);

				for (int index = 0; index < fields.length; index++) {
					tempFieldList.add(fields[index]);

					if (tempFieldList.size() == fieldCount) {

						CheckingOptionValue(tempFieldList, info, engineOption);

						recordSet.addRow(tempFieldList, log);
						// The list is cleared so the same instance collects the next row.
						tempFieldList.clear();
					}
				}

				// A trailing group shorter than the column count is still added as a last, short
				// row.
				if (tempFieldList.size() > 0) {
					CheckingOptionValue(tempFieldList, info, engineOption);

					recordSet.addRow(tempFieldList, log);
					tempFieldList.clear();
				}
			}
		}

		if (recordSet.getRowCount() == 0) {
			if (log != null)
				log.warning("There is no CSV data.");
		} else {
			if (log != null)
				log.debug("CSV data load rows : " + recordSet.getRowCount());
		}
	}
	
	/**
	 * Streams the same formats as the string variant. Text after the last delimiter of a chunk may
	 * be cut mid-row or mid-value, so it is carried in strDataBuffer and put in front of the next
	 * chunk. Whatever is left at end of stream is handled after the loop.
	 */
	public static void readRecordSet(RecordSet recordSet, BufferedReader reader, OOFContentParamCSV csvParam, int recordsetIndex, FormData info, EngineOption engineOption, Log log) {
		int size = 0;
		char[] buffer = new char[8192];
		StringBuffer strDataBuffer = new StringBuffer();
		String strData = null;
		int fieldCount = recordSet.getColCount();

		String datasetDelim = csvParam.getDatasetDelim();
		String rowDelim = csvParam.getRowDelim();
		String colDelim = csvParam.getColDelim();

		ArrayList<String> tempFieldList = new ArrayList<String>();

		// setIndex is the 1-based number of the recordset that the current chunk position lies in;
		// it advances once per dataset delimiter crossed, and once it passes recordsetIndex the
		// next iteration stops reading.
		int setIndex = 1;
		try {

			while ((size = reader.read(buffer)) != -1) {
				if (setIndex <= recordsetIndex) {
					// "R" marks the end of the chunk so an unfinished last piece can be carried over
					strDataBuffer.append(buffer, 0, size).append("R");
					strData = strDataBuffer.toString();

					// The buffer is emptied here and then refilled with only the carry-over for
					// the next chunk.
					strDataBuffer.delete(0, strDataBuffer.length());
				} else {
					break;
				}

				boolean markerKept = true;
				// strData is reset to empty, so a chunk that holds no piece of the wanted
				// recordset adds nothing and carries nothing forward.
				if (recordsetIndex > 0 && !StringLib.isEmpty(datasetDelim)) {
					String[] recordset = strData.split(datasetDelim);
					strData = "";

					for (int index = 0; index < recordset.length; index++) {
						if (index != 0)
							setIndex++;

						if (setIndex == recordsetIndex){
							strData = recordset[index];
							// Only the chunk's last piece still ends with the marker; an earlier
							// piece ended at a dataset delimiter, so it is complete and is carried
							// over as is.
							markerKept = (index == recordset.length - 1);
						} else if (setIndex > recordsetIndex) {
							break;
						}
					}
				}

				if (!StringLib.isEmpty(strData)) {
					if (!StringLib.isEmpty(rowDelim)) {
						String[] rowRecord = strData.split(rowDelim);

						// The last piece is left out because it may continue in the next chunk.
						for (int index = 0; index < rowRecord.length - 1; index++) {
							String[] tempData = rowRecord[index].split(colDelim);

							CheckingOptionValue(tempData, info, engineOption);

							recordSet.addRow(tempData, log);
						}

						// Example: chunk "a,b\nc," becomes "a,b\nc,R"; row [a,b] is added and "c,"
						// is carried, so a next chunk "d\n" gives "c,d\nR", which adds [c,d] and
						// carries an empty string.
						strData = rowRecord[rowRecord.length - 1];
						if (markerKept && strData.charAt(strData.length() - 1) == 'R')
							strDataBuffer.append(strData.substring(0, strData.length() - 1));
						else
							strDataBuffer.append(strData.substring(0, strData.length()));
					}

					else {
						String[] fields = strData.split(colDelim);

						// tempFieldList keeps a partial row across chunks, while the last field is
						// carried as text because it may be cut in the middle.
						for (int index = 0; index < fields.length - 1; index++) {
							tempFieldList.add(fields[index]);

							if (tempFieldList.size() == fieldCount) {

								String[] tempData = new String[fieldCount];
								for (int i = 0; i < fieldCount; i++) {
									tempData[i] = tempFieldList.get(i);
								}

								CheckingOptionValue(tempData, info, engineOption);

								recordSet.addRow(tempData, log);
								tempFieldList.clear();
							}
						}

						strData = fields[fields.length - 1];
						if (markerKept && strData.charAt(strData.length() - 1) == 'R')
							strDataBuffer.append(strData.substring(0, strData.length() - 1));
						else
							strDataBuffer.append(strData.substring(0, strData.length()));
					}
				}
			}

			reader.close();
			
			// The carry-over now holds the final unterminated row or the last fields.
			strData = strDataBuffer.toString();
			
			if (!StringLib.isEmpty(strData)) {
				if (StringLib.isEmpty(rowDelim)) {
					String[] fields = strDataBuffer.toString().split(colDelim);
					for (int index = 0; index < fields.length; index++) {
						tempFieldList.add(fields[index]);

						if (tempFieldList.size() == fieldCount) {
							String[] tempData = new String[fieldCount];
							for (int i = 0; i < fieldCount; i++) {
								tempData[i] = tempFieldList.get(i);
							}

							CheckingOptionValue(tempData, info, engineOption);

							recordSet.addRow(tempData, log);
							tempFieldList.clear();
						}
					}

					if (tempFieldList.size() > 0) {
						String[] tempData = new String[tempFieldList.size()];
						for (int i = 0; i < tempFieldList.size(); i++) {
							tempData[i] = tempFieldList.get(i);
						}

						CheckingOptionValue(tempData, info, engineOption);

						recordSet.addRow(tempData, log);
						tempFieldList.clear();
					}
				} else {
						
					// With a row delimiter, the leftover text is one last row.
					String[] tempData = strDataBuffer.toString().split(colDelim);
					
					CheckingOptionValue(tempData, info, engineOption);
					
					recordSet.addRow(tempData, log);
				}
				
			}
			
			strDataBuffer = null;
		} catch (IOException e) {
			// A read error ends loading; rows added so far stay in the record set.
			if (log != null)
				log.error(LogObject.Error_Engine_CSVDataReadError.getId(), e);
		}

		if (recordSet.getRowCount() == 0) {
			if (log != null)
				log.warning("There is no CSV data.");
		} else {
			if (log != null)
				log.debug("CSV data load rows : " + recordSet.getRowCount());
		}

	}

	/**
	 * Applies the engine options to one row in place, in a fixed order: blank Number or Currency
	 * values become "0", tabs expand to spaces, then HTML entities are unescaped. The first and
	 * last steps cover only positions present in both the row and the form's data field list,
	 * matched by position; tab expansion covers every value.
	 */
	private static void CheckingOptionValue(String[] tempData,FormData info,EngineOption engineOption){
		int valueSize = tempData.length;
		ArrayList<FormFieldData> FieldList = info.getDataFieldList();
		int fieldListSize = FieldList.size();
		
		if(engineOption.isBlankByInt()){		
			for(int index=0;index<valueSize && index <fieldListSize;index++){
				FormFieldData fieldData = FieldList.get(index);
				
				if(fieldData.getDataType() == DataType.Number || fieldData.getDataType() == DataType.Currency)
					if(StringLib.trim(tempData[index]).equals(""))
						tempData[index] = "0";
						
			}
		}
	
		if(engineOption.getTabWidth() != 0){
			for(int index=0;index<valueSize;index++){

				StringBuffer buffer = new StringBuffer();
				// Each tab becomes tabWidth spaces; with a width of 4, "a\tb" turns into "a    b".
				for (int i = 0; i < engineOption.getTabWidth(); i++)
					buffer.append(" ");

				tempData[index] = tempData[index].replaceAll("\t", buffer.toString());
				
				buffer = null;
				
			}
			
		}
	
		if(engineOption.isUnEscapeHtmlEntity()){
			for(int index=0;index<valueSize && index <fieldListSize;index++){
				
				String value = StringLib.unescapeHtmlEntity(tempData[index]);		
				tempData[index] = value;
			}
		}
			
	}
	
	/**
	 * Runs the same steps as the array variant, writing each result back into the list with set.
	 */
	private static void CheckingOptionValue(ArrayList<String> tempFieldList,FormData info,EngineOption engineOption){
		int valueSize = tempFieldList.size();
		ArrayList<FormFieldData> FieldList = info.getDataFieldList();
		int fieldListSize = FieldList.size();
		
		if(engineOption.isBlankByInt()){		
			for(int index=0;index<valueSize && index <fieldListSize;index++){
				FormFieldData fieldData = FieldList.get(index);
				
				if(fieldData.getDataType() == DataType.Number || fieldData.getDataType() == DataType.Currency)
					if(StringLib.trim(tempFieldList.get(index)).equals(""))
						tempFieldList.set(index, "0");;
						
			}			
		}

		if(engineOption.getTabWidth() != 0){
			for(int index=0;index<valueSize;index++){

				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < engineOption.getTabWidth(); i++)
					buffer.append(" ");
				
				String tempData = tempFieldList.get(index).replaceAll("\t", buffer.toString());
				tempFieldList.set(index, tempData);
				buffer = null;
				
			}
			
		}
	
		if(engineOption.isUnEscapeHtmlEntity()){
			for(int index=0;index<valueSize && index <fieldListSize;index++){
				
				String value = StringLib.unescapeHtmlEntity(tempFieldList.get(index));		
				tempFieldList.set(index, value);
			}
		}
		
	}
}
