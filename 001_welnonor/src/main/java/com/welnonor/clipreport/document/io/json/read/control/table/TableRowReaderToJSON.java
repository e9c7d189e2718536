/*
 * Reads a table's rows from a JSON array of row arrays. Each entry of a row array is either a
 * Boolean page-subsection flag or a cell array tagged by control type. Normal cells are filled by
 * TableCellReaderToJSON. Dummy cells are linked to a normal cell that the table already holds.
 */
package com.welnonor.clipreport.document.io.json.read.control.table;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TableRowReaderToJSON {

	@SuppressWarnings("rawtypes")
	public static void listRead(JSONArray jsonArray, DocumentTable table,
			ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {
		int count = jsonArray.size();
		for(int i =0; i < count; i ++){
			JSONArray json = (JSONArray)jsonArray.get(i);
			DocumentTableRow tableRow = new DocumentTableRow(table);
			// The row is added to the table before its cells are read, so the table already holds
			// this row while its own entries are processed.
			table.addTableRow(tableRow);
			read(json, table, tableRow, editableList);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void read(JSONArray jsonArray, DocumentTable table,
			DocumentTableRow tableRow, ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {

		int count = jsonArray.size();
		for(int i =0; i < count; i ++){

			Object jsonObj = jsonArray.get(i);
			// A Boolean entry in a row sets the page-subsection flag and is not a cell. It is
			// recognised by its runtime class name.
			if("Boolean".equals(jsonObj.getClass().getSimpleName())){
				tableRow.setPageSubSection((boolean)(Boolean)jsonObj);
				continue;
			}
			
			JSONArray json = (JSONArray)jsonObj;
			
			
			long controlType = (long)(Long)json.get(0);
			switch(DocumentControlType.valueOf((short)controlType)){
			case TableCell : 
				DocumentTableCellNormal cell =  new DocumentTableCellNormal(tableRow);
				TableCellReaderToJSON.read(json, cell, editableList);
				tableRow.addTableCell(cell);
				break;
			case TableCellDumy :
				// The base cell is looked up while reading, so the lookup only sees cells added
				// before this dummy, in earlier rows or earlier in this row.
				Long baseRowIndex = (Long)json.get(1);
				Long baseColIndex = (Long)json.get(2);
				DocumentTableCellNormal baseCell = table.getTableCellNormal(baseRowIndex.intValue(), baseColIndex.intValue());
				DocumentTableCellDumy cellDumy = new DocumentTableCellDumy();
				cellDumy.setBaseCell(baseCell);
				tableRow.addTableCell(cellDumy);
				break;
			// Control types other than the two cell kinds are skipped without effect.
			default:
				break;
			}
		}
	}
}
