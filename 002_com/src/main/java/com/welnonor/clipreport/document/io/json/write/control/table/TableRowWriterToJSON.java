/*
 * Writes a table's rows as comma-separated JSON arrays, one per row, each holding its cells as
 * written by TableCellWriterToJSON. listWrite adds no outer brackets, and an empty table writes
 * nothing; TableWriterToJSON wraps the result.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;

import java.io.IOException;

public class TableRowWriterToJSON {

	public static void listWrite(StringBuffer buffer, DocumentTable control, boolean isDRM) throws IOException{

		int count = control.getRowCount();
		if(count > 0 ){
			DocumentTableRow row = null;
			// The first count-1 rows are each followed by a comma and the last is written alone,
			// so commas fall only between rows; three rows give "[..],[..],[..]".
			for(int i = 0; i < count - 1; i++){
				row = control.getTableRow(i);
				write(buffer, row, isDRM);
				buffer.append(",");
			}
			row = control.getTableRow(count - 1);
			write(buffer, row, isDRM);
		}
	}

	
	private static void write(StringBuffer buffer, DocumentTableRow row, boolean isDRM) throws IOException{
		buffer.append("[");
	
		
		int count = row.getColumnCount();
		if(count > 0 ){
			DocumentControlBase cell = null;
			for(int i = 0; i < count - 1; i++){
				cell = row.getTableCell(i);
				TableCellWriterToJSON.cellTypeWrite(buffer, cell, isDRM);
				buffer.append(",");
			}
			cell = row.getTableCell(count - 1);
			TableCellWriterToJSON.cellTypeWrite(buffer, cell, isDRM); 
		}
		
		// Outside DRM mode the row's page-subsection boolean is appended after the last cell, so
		// the row array has one more element than its cell count.
		if(isDRM == false){
			buffer.append(",").append(row.isPageSubSection());
		}

		buffer.append("]");
	}
	
}
