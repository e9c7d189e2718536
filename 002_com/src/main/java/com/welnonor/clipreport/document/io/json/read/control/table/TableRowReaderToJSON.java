/*
 * Builds table rows and their cells from a JSON array of rows. Each row is itself an array whose
 * entries are either a Boolean flag or a nested cell array tagged by a control-type code. listRead
 * creates each row and attaches it to the table before read fills it in. Dummy cells do not carry
 * content; they look up an existing normal cell through the table by row and column index.
 * editableList is passed unchanged to the cell reader.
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

	
	public static void listRead(JSONArray tableArray, DocumentTable table, ArrayList<DocumentControlBase> editableList)
			throws UnsupportedEncodingException {

		int count =  tableArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) tableArray.get(i);
			DocumentTableRow tableRow = new DocumentTableRow(table);
			// The row is added to the table before its cells are read, so the row is already
			// attached when a dummy-cell lookup runs.
			table.addTableRow(tableRow);
			read(json, table, tableRow, editableList);
		}

	}
	
	private static void read(JSONArray tableRowArray, DocumentTable table, DocumentTableRow tableRow,
			ArrayList<DocumentControlBase> editableList) throws UnsupportedEncodingException {
		
		int count = tableRowArray.size();
		for (int i = 0; i < count; i++) {
			Object jsonObj = tableRowArray.get(i);
			
			// A Boolean entry sets the row's page sub-section flag instead of describing a cell,
			// and continue skips the cell parsing below.
			if ("Boolean".equals(jsonObj.getClass().getSimpleName())) {
				tableRow.setPageSubSection((Boolean)jsonObj);
				continue;
			}
			JSONArray json = (JSONArray) jsonObj;
			//CONTROL TYPE
			long controlType = (Long) json.get(0);
			// Control types other than TableCell and TableCellDumy match no case, so they add no
			// cell to the row.
			switch (DocumentControlType.valueOf((short)controlType)) {
			case TableCell:
				DocumentTableCellNormal cell = new DocumentTableCellNormal(tableRow);
				TableCellReaderToJSON.read(json, cell, editableList);
				tableRow.addTableCell(cell);
				break;
			case TableCellDumy:
				// Elements 1 and 2 give the row and column of the base normal cell; for example
				// [code, 0, 1] links the dummy to the cell at row 0, column 1.
				Long rowIndex = (Long)json.get(1);
				Long colIndex = (Long)json.get(2);
				DocumentTableCellNormal baseCell = table.getTableCellNormal(rowIndex.intValue(), colIndex.intValue());
				DocumentTableCellDumy cellDumy = new DocumentTableCellDumy();
				cellDumy.setBaseCell(baseCell);
				tableRow.addTableCell(cellDumy);
				break;
			}
			
		}

	}
}
