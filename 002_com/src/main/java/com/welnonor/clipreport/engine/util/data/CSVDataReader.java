/*
 * Parses CSV text into rows of a RecordSet, either from a whole string or streamed from a
 * BufferedReader in 8192-character chunks. Both paths can pick one dataset out of a multi-dataset
 * text by the dataset delimiter. They split the text by the row delimiter and then the column
 * delimiter. When no row delimiter is set, they cut the flat field list into rows of the
 * RecordSet's column count instead. Each row passes through CheckingOptionValue, which applies the
 * engine options in place, before addRow. Both methods finish by logging a warning for an empty
 * result or a debug line with the row count.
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

/**
 * CSV 데이터를 RecordSet으로 파싱 
 * 
 */
public class CSVDataReader
{
    /**
     * CSV 데이터를 RecordSet으로 파싱 (BigData 미사용)
     * @param result Parsing 결과를 담을 RecordSet
     * @param strData CSV 데이터
     * @param option OOF connection CSV info
     * @param recordsetIndex RecordSet 위치
     * @param formData 데이터셋 필드리스트
     */
    public static void readRecordSet(RecordSet result, String strData, OOFContentParamCSV option, int recordsetIndex, FormData formData, EngineOption engineOption, Log log)
    {    	    	
    	//고정값 설정
    	String data = null;
    	// All three delimiters are passed to String.split, so they are read as regular
    	// expressions.
    	String recordsetDelim = option.getDatasetDelim();
    	String rowDelim = option.getRowDelim();
    	String colDelim = option.getColDelim();
    	//Row Delim 과 Column Delim으로 Record Parsing

        //RecordSet Delim으로 나누기
    	if (!StringLib.isEmpty(recordsetDelim)){
       		// String.split drops trailing empty parts, so a text ending in the delimiter gives no
       		// final empty dataset.
       		String[] multiRecordSet = strData.split(recordsetDelim);
       		//중복 CSV일때 해당하는 경우만 데이터를 얻어온다.
       		if (recordsetIndex > 0 && multiRecordSet.length >= recordsetIndex){
       			data = multiRecordSet[recordsetIndex-1];
       		}
       	}else{
       		data = strData;
       	}
    	
    	// Empty or unselected data adds no rows and falls through to the warning below.
    	if (data == null || StringLib.isEmpty(data)){
    	}else{
	       	if(!StringLib.isEmpty(rowDelim)){
	       		String[] rowList = data.split(rowDelim);
	    		for(int i = 0; i < rowList.length; i++){
					// Each row keeps however many fields it splits into; short or long rows go to
					// addRow as they are.
					String[] tempData = rowList[i].split(colDelim);
	    			CheckingOptionValue(tempData, formData, engineOption);	
					result.addRow(tempData, log);
	    		}
	
	       	}else{
	    	   //RowDelim이 없을때
	       		ArrayList<String> tempFieldList = new ArrayList<String>();
	       		// Without a row delimiter, fields are grouped by the RecordSet's column count:
	       		// with 3 columns, "a,b,c,d,e" gives the row [a,b,c] and leaves [d,e] for the final
	       		// save below. With a count of 0 the size check never matches, so every field lands
	       		// in one row.
	       		int fieldCount = result.getColCount();
	       		String[] dataSplit = data.split(colDelim);
	       		for(int i =0; i < dataSplit.length; i++){
	       			tempFieldList.add(dataSplit[i]);
	       			if (tempFieldList.size() == fieldCount){
		    			CheckingOptionValue(tempFieldList, formData, engineOption);	
	       				result.addRow(tempFieldList, log);
	           			tempFieldList.clear();
	       			}
	       		}
	       		//마지막 데이터 저장
	       		if (tempFieldList.size() > 0){
	    			CheckingOptionValue(tempFieldList, formData, engineOption);	
	       			result.addRow(tempFieldList, log);
	       			tempFieldList.clear();
	       		}
	       	}
    	
    	}
    	// The check counts every row in result, including any rows it held before this call.
    	if (result.getRowCount() == 0){
    		if (log != null){
        		log.warning("There is no CSV data.");
    		}
    	}else{
    		if (log != null)log.debug("CSV data load rows : " + result.getRowCount());
    	}
    }
    /**
     * CSV 데이터를 RecordSet으로 파싱 (BigData 사용)
     * @param result Parsing 결과를 담을 RecordSet
     * @param reader CSV 데이터 읽을 Buffer
     * @param option OOF connection CSV info
     * @param recordsetIndex RecordSet 위치
     * @param formData 데이터셋 필드리스트
     */
    public static void readRecordSet(RecordSet result, BufferedReader reader, OOFContentParamCSV option, int recordsetIndex, FormData formData, EngineOption engineOption, Log log)
    {  
    	
    	try
    	{
    		// A chunk can end mid-row or mid-field, so the unfinished last piece is kept in buffer
    		// and joined to the front of the next chunk.
    		char[] charBuff = new char[8192];
			StringBuffer buffer = new StringBuffer();
			String data = null;
	    	int fieldCount = result.getColCount();
	    	//고정값 설정
	    	String recordsetDelim = option.getDatasetDelim();
	    	String rowDelim = option.getRowDelim();
	    	String colDelim = option.getColDelim();
	    	
			int num = 0;
			int loopCount = 1;
			ArrayList<String> tempFieldList = new ArrayList<String>();

			//buffer로 읽은 데이터를 String data에 저장
			while((num = reader.read(charBuff)) != -1 && loopCount<= recordsetIndex){
				buffer.append(charBuff, 0, num);
				// The 'R' marker makes sure the last split part exists even when a chunk ends on a
				// delimiter. For "a,b\nc,d\n" with row delimiter "\n", the split gives "a,b",
				// "c,d" and "R", so both rows are emitted and only the marker is carried over,
				// then stripped. Without the marker, split would drop the trailing empty part and
				// treat "c,d" as unfinished.
				buffer.append("R");
				// Becomes false when the chosen dataset part is not the chunk's last piece; the
				// marker is then not at its end, and a real trailing 'R' must not be stripped.
				boolean endsWithMarker = true;
			
				data = buffer.toString();
				buffer.delete(0,buffer.length());

				
		    	// The first part of a chunk continues the dataset from the previous chunk, so only
		    	// later parts raise loopCount. With index 2 and chunk "x@y@z", "x" belongs to
		    	// dataset 1, "y" is taken, and the loop breaks at "z".
		    	if (recordsetIndex > 0 && !StringLib.isEmpty(recordsetDelim)){
		       		String[]multiRecordSet = data.split(recordsetDelim);
		       		// Reset so that a chunk holding none of the wanted dataset contributes
		       		// nothing.
		       		data = "";
		       		for(int i=0; i < multiRecordSet.length; i++){
		       			if (i != 0){loopCount++;}
		       			if ( loopCount == recordsetIndex ){
		       				data = multiRecordSet[i];
		       				endsWithMarker = (i == multiRecordSet.length-1);
		       			}else if (loopCount > recordsetIndex){
		       				break;
		       			}
		       		}
		
		       	}

				if (data == null || StringLib.isEmpty(data)){
				}else{
					if(!StringLib.isEmpty(rowDelim)){
						String[] rowList = data.split(rowDelim);
						// The last row is left out on purpose, because it may be cut off by the
						// chunk boundary and is carried over instead.
						for(int i = 0; i < rowList.length-1; i++){
							String[] tempData = rowList[i].split(colDelim);
			    			CheckingOptionValue(tempData, formData, engineOption);	
			    			result.addRow(tempData, log);
			    		}
						//Row데이터를 저장하고 남은 데이터를 버퍼에 저장
						data = rowList[rowList.length-1];
						// Strips the marker so it never reaches the data.
						if(endsWithMarker && data.charAt(data.length()-1) == 'R'){
							buffer.append(data.substring(0,data.length()-1));
						}else{
							buffer.append(data.substring(0,data.length()));
						}
					}else{
						//RowDelim이 없을때
						String[] dataSplit = data.split(colDelim);
						// Fields collected in tempFieldList persist across chunks; each full group
						// is copied into a new array before addRow.
						for(int i =0; i < dataSplit.length -1 ; i++){
							tempFieldList.add(dataSplit[i]);
							if (tempFieldList.size() == fieldCount){
								String[] tempData = new String[fieldCount];
				       			for(int j =0; j < fieldCount; j++){
				       				tempData[j] =  tempFieldList.get(j);
				       			}				       
				    			CheckingOptionValue(tempData, formData, engineOption);				       			
				       			result.addRow(tempData, log);
			           			tempFieldList.clear();
	    						
							}
						}
						data = dataSplit[dataSplit.length-1];
						if(endsWithMarker && data.charAt(data.length()-1) == 'R'){
							buffer.append(data.substring(0,data.length()-1));
						}else{
							buffer.append(data.substring(0,data.length()));
						}
					}
			
		    	}
			}
			// Closes the reader once the loop stops, whether at end of stream or after the wanted
			// dataset.
			reader.close();
			
			
			//버퍼에 남은 데이터 처리
			data = buffer.toString();
			if (data == null || StringLib.isEmpty(data)){
			}else{
				if(!StringLib.isEmpty(rowDelim)){
					// With a row delimiter, the leftover text forms exactly one last row.
					String[] tempData = buffer.toString().split(colDelim);
	    			CheckingOptionValue(tempData, formData, engineOption);	
		       		result.addRow(tempData, log);
		       	}else{
		       		//RowDelim이 없을때
		       		String[] dataSplit = buffer.toString().split(colDelim);
		       		for(int i =0; i < dataSplit.length; i++){
		       			tempFieldList.add(dataSplit[i]);
		       			if (tempFieldList.size() == fieldCount){
				       			String[] tempData = new String[fieldCount];
				       			for(int j =0; j < fieldCount; j++){
				       				tempData[j] =  tempFieldList.get(j);
				       			}				       
				    			CheckingOptionValue(tempData, formData, engineOption);				       			
				       			result.addRow(tempData, log);
			           			tempFieldList.clear();
		           			}
		       		}
		       		//마지막 데이터 저장
		       		if (tempFieldList.size() > 0){
			       			String[] tempData = new String[tempFieldList.size()];
			       			for(int j =0; j < tempFieldList.size(); j++){
			       				tempData[j] =  tempFieldList.get(j);
			       			}				       
			    			CheckingOptionValue(tempData, formData, engineOption);	
			       			result.addRow(tempData, log);
			       			tempFieldList.clear();
		       		}
		       	}  	
			}
	    	buffer = null;
    		
    	}catch (IOException e)
    	{
    		if (log != null){
            log.error(LogObject.Error_Engine_CSVDataReadError.getId(), e) ;
    		}
		}
    	
    	if (result.getRowCount() == 0){
    		if (log != null){
        		log.warning("There is no CSV data.");
    		}
    	}else{
    		if (log != null)log.debug("CSV data load rows : " + result.getRowCount());
    	}
    }
    
    /**
     * Rewrites the row values in place. With blank-by-int, blank values at positions whose field
     * type is Null or Currency become "0". A nonzero tab width replaces each tab with that many
     * spaces, so width 2 turns "a\tb" into "a  b". HTML entity unescaping is applied last.
     */
    private static void CheckingOptionValue(String[] tempData, FormData fieldList, EngineOption engineOption){
		ArrayList<FormFieldData> DataFiledList;
		int valueSize = tempData.length;
		DataFiledList = fieldList.getDataFieldList();
		int fieldListSize = DataFiledList.size();
		if(engineOption.isBlankByInt()){
			// Bounded by both counts, so values without a matching field and fields without a
			// value are skipped.
			for(int i = 0; i < valueSize && i < fieldListSize; i ++){
				FormFieldData fieldData = DataFiledList.get(i);
				if (fieldData.getDataType() == DataType.Null ||
						fieldData.getDataType() == DataType.Currency){
					if (StringLib.trim(tempData[i]).equals("") ) tempData[i] = "0";
				}
			}
		}
		if (engineOption.getTabWidth() != 0 ){
			// Tab expansion covers every value, not only those with a matching field.
			for(int i = 0; i < valueSize ; i ++){
					StringBuffer tab = new StringBuffer();
				for(int j =0; j < engineOption.getTabWidth(); j ++){
					tab.append(" ");
				}
				tempData[i] = tempData[i].replaceAll("\t", tab.toString());
				tab = null;
			}
		}
		if (engineOption.isUnEscapeHtmlEntity()){
			for(int i = 0; i < valueSize && i < fieldListSize; i ++){
				String value = StringLib.unescapeHtmlEntity(tempData[i]);
				tempData[i] = value;
			}
		}
    }
    
    /**
     * Same as the array version, except that tab expansion here runs only when blank-by-int is
     * off.
     */
    private static void CheckingOptionValue(ArrayList<String> tempFieldList, FormData fieldList, EngineOption engineOption){
		ArrayList<FormFieldData> DataFiledList;
		int valueSize = tempFieldList.size();
		DataFiledList = fieldList.getDataFieldList();
		int fieldListSize = DataFiledList.size();
		if(engineOption.isBlankByInt()){
			for(int i = 0; i < valueSize && i < fieldListSize; i ++){
				FormFieldData fieldData = DataFiledList.get(i);
				if (fieldData.getDataType() == DataType.Null ||
						fieldData.getDataType() == DataType.Currency){
					if (StringLib.trim(tempFieldList.get(i)).equals("") ) tempFieldList.set(i,"0");
				}
			}
		}else{
			if (engineOption.getTabWidth() != 0 ){
				for(int i = 0; i < valueSize ; i ++){
					StringBuffer tab = new StringBuffer();
					for(int j =0; j < engineOption.getTabWidth(); j ++){
						tab.append(" ");
					}
					String tempData = tempFieldList.get(i).replaceAll("\t", tab.toString());
					tempFieldList.set(i, tempData);
					tab = null;
				}
			}
		}
		if (engineOption.isUnEscapeHtmlEntity()){
			for(int i = 0; i < valueSize && i < fieldListSize; i ++){
				String value = StringLib.unescapeHtmlEntity(tempFieldList.get(i));
				tempFieldList.set(i, value);
			}
		}
    }
}
