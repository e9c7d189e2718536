/*
 * Copies rows of a database result set into a record set, producing one value per form data field
 * for each result row. Fields map to columns by position or, when the field-list-name option is
 * on, by column name. For a JDBC result set with output parameter values, fields without a
 * matching column take those values on the first row only. Matched values get the engine options
 * applied; an exception ends reading, is logged, and leaves the rows already added.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.StopWatch;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.jdbc.DBResultSetJDBC;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;

import java.util.ArrayList;

public class RSDataReader {

	public static void readRecordSet(RecordSet recordSet, DBResultSet rs, FormData formData, EngineOption engineOption, Log log) {
		StopWatch sw = new StopWatch();
		sw.start();
		try{
			log.debug("start RSDataReader.readRecordSet");

			int dbColumnCount = rs.getFieldCount();
			
			int dataFieldCount = formData.getDataFieldList().size();
			
			ArrayList<String> aList = null;
			if(rs instanceof DBResultSetJDBC){
				aList = ((DBResultSetJDBC)rs).getOutputValues();
			}

			ArrayList<String> dataList = new ArrayList<String>();
			ArrayList<String> dataFieldNameList = formData.getDataFieldNameList();
			rs.getFieldList();
			ArrayList<FormFieldData> dataFieldList = formData.getDataFieldList();
			
			// The count check here adds the output values to the columns; it only logs, and
			// reading continues. A column count of zero skips the check.
			if(aList!=null && aList.size()>0){
				boolean isOutputFirst = true;
				if(dbColumnCount!=0 && (dbColumnCount+aList.size()) != dataFieldCount){
					if(log!=null)    				
						log.warning(LogObject.Warning_Engine_FieldCountDifferent.getId());
				}
				String value = "";
				int outputIndex = 0;
				
				while(rs.next()){
					int columnCount = rs.getFieldCount();
					int dataFieldSize = dataFieldList.size();
					
					for(int i =0;i<dataFieldSize;i++){
						int columnIndex = i;
						
						if(engineOption.isFieldListName()){            		
							// The looked-up index is shifted down by one, so a lookup result of 0
							// becomes -1 and the field counts as having no column.
							columnIndex = rs.getFieldIndex(dataFieldNameList.get(i));
							columnIndex = columnIndex-1;
						}
						
						// Fields without a column consume output values in order. Example with 3
						// fields, 2 columns and one output value: the first row is [c0, c1, out0]
						// and later rows are [c0, c1, ""].
						if(columnIndex<columnCount && columnIndex != -1){
							value=rs.getFieldValue(columnIndex, log);
							
							// Options are applied using the data field being filled.
							if(i<dataFieldSize){
								FormFieldData dataField = dataFieldList.get(i);
								
								// Tabs are expanded only when this blank-to-zero branch is not
								// taken, so with blankByInt on, Number and Currency fields keep
								// their tabs; unescaping below runs in either case.
								if(engineOption.isBlankByInt() && (dataField.getDataType() == DataType.Number || dataField.getDataType() == DataType.Currency)){
									if(StringLib.trim(value).equals(""))
										value = "0";
								}else if(engineOption.getTabWidth() != 0){
									StringBuffer buffer = new StringBuffer();
									
									for(int j =0;j<engineOption.getTabWidth();j++)
										buffer.append(" ");
									
									value = value.replaceAll("\t", buffer.toString());
									buffer = null;
								}
								
								if(engineOption.isUnEscapeHtmlEntity()){
									value = StringLib.unescapeHtmlEntity(value);
								}
								
								
							}
						}else {
							// output parameter values are only filled into the first row
							if(isOutputFirst){
								if(aList.size()>outputIndex){
									value = aList.get(outputIndex);
									outputIndex++;
								}else{
									value = "";
								}
							}else{
								value = "";
							}
						}
						// dataList is cleared after each addRow, so one list instance gathers
						// every row.
						dataList.add(value);
					}
					isOutputFirst = false;
					recordSet.addRow(dataList, log);
					dataList.clear();
				}
				
			}else{
				if(dbColumnCount!=0 && dbColumnCount != dataFieldCount){
					if(log!=null)    				
						log.warning(LogObject.Warning_Engine_FieldCountDifferent.getId());
				}
				String value = "";
				while(rs.next()){
					int columnCount = rs.getFieldCount();
					int dataFieldSize = dataFieldList.size();
					for(int i =0;i<dataFieldSize;i++){
						
						int columnIndex = i;
						
						if(engineOption.isFieldListName()){            		
							columnIndex = rs.getFieldIndex(dataFieldNameList.get(i));
							columnIndex = columnIndex-1;
						}
						
						if(columnIndex<columnCount && columnIndex != -1){

							value=rs.getFieldValue(columnIndex, log);
							
							FormFieldData dataField = dataFieldList.get(i);
							
							if(engineOption.isBlankByInt() && (dataField.getDataType() == DataType.Number ||  dataField.getDataType() == DataType.Currency)){
								if(StringLib.trim(value).equals(""))
									value = "0";
							}else if(engineOption.getTabWidth() != 0){
								StringBuffer buffer = new StringBuffer();
								
								for(int j =0;j<engineOption.getTabWidth();j++)
									buffer.append(" ");
								
								value = value.replaceAll("\t", buffer.toString());
								buffer = null;
								
							}
							
							if(engineOption.isUnEscapeHtmlEntity()){
								value=StringLib.unescapeHtmlEntity(value);
							}
							
						}else {
							// With no output values, unmatched fields get empty strings.
							value="";
						}

						dataList.add(value);
					}
					recordSet.addRow(dataList, log);
					dataList.clear();
				}
			}

		}catch(Exception e){
			e.printStackTrace();
			String message = LogStringTable.getInstance().getValue(LogObject.Error_Engine_DBResultSetReadError);
			message = ThrowableUtil.getAppendMessage(message, e);
			log.error(message, e);	
		}

		if(recordSet.getRowCount() == 0){
			if(log!=null)
				log.warning("There is no Database data.");
		}else{
			if(log!=null)
				log.debug("Database data load rows : "+recordSet.getRowCount());
		}
		// The elapsed time covers the whole read, including one that failed.
		sw.stop();    
		log.debug(new StringBuilder().append("end RSDataReader.readRecordSet ").append(sw.toString()).toString());
		
	}

	/**
	 * Returns the position of the first table field whose name equals the data field name ignoring
	 * case, or -1; "Name" in [id, NAME] gives 1.
	 */
	private static int getColumnIndexByDataField(String dataFieldName, ArrayList<String> tableFieldNameList){
		for(int i=0;i<tableFieldNameList.size();i++){
			if(dataFieldName.equalsIgnoreCase(tableFieldNameList.get(i)))
				return i;
		}

		return -1;
	}

}
