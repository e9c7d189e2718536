/*
 * Fills a crosstab matrix from a JSON array. Element 1 is a list of rows, and element 2 is a pair
 * of lists holding the row heights and the column widths. Each row is a list of cell arrays whose
 * first element is a control type code. Normal cells are read by the cell reader, and dummy cells
 * point back at an existing normal cell by row and column index.
 */
package com.welnonor.clipreport.document.io.json.read.control.crosstab;

import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;

public class CrosstabMatrixReaderToJSON {
	
	public static void read(JSONArray jsonCrosstabMatrix, DocumentCrosstabMatrix crosstabMatrix) throws UnsupportedEncodingException {

		// Rows and cells are built first. Heights and widths are then appended in array order, one
		// per entry.
		listRead((JSONArray)jsonCrosstabMatrix.get(1), crosstabMatrix);
		
		//row heights and column widths are read after the rows
		JSONArray jsonRowHeightAndColumnWidth = (JSONArray)jsonCrosstabMatrix.get(2);
		JSONArray jsonRowHeight = (JSONArray)jsonRowHeightAndColumnWidth.get(0);
		JSONArray jsonColumnWidth = (JSONArray)jsonRowHeightAndColumnWidth.get(1);
		
		for(int i=0;i<jsonRowHeight.size();i++){
			long rowHeight = (Long)jsonRowHeight.get(i);
			crosstabMatrix.addRowHeight((int)rowHeight);
		}
		
		for(int i=0;i<jsonColumnWidth.size();i++){
			long colWidth = (Long)jsonColumnWidth.get(i);
			crosstabMatrix.addColumnWidth((int)colWidth);
		}

	}
	
	public static void listRead(JSONArray jsonArray, DocumentCrosstabMatrix crosstabMatrix) throws UnsupportedEncodingException {
		
		int size = jsonArray.size();
		for (int i = 0; i < size; i++) {
			JSONArray jsonCrosstabRow = (JSONArray)jsonArray.get(i);
			DocumentCrosstabRow _crosstabRow = new DocumentCrosstabRow(crosstabMatrix);
			// The row joins the matrix before its cells are read, so a dummy cell in this row can
			// look up its base cell through the matrix.
			crosstabMatrix.addCrosstabRow(_crosstabRow);
			
			// This call resolves to the private three-argument overload, not to the public
			// two-argument read.
			read(jsonCrosstabRow, crosstabMatrix, _crosstabRow);
		}
	}
	private static void read(JSONArray jsonArray, DocumentCrosstabMatrix crosstabMatrix, DocumentCrosstabRow crosstabRow) throws UnsupportedEncodingException {
		int size = jsonArray.size();
		for (int i = 0; i < size; i++) {
			JSONArray _json = (JSONArray)jsonArray.get(i);
			long crid = (Long)_json.get(0);
			int documentControlType = (int)crid;
			// The type code arrives as Long and is narrowed to short to select the enum constant.
			// Codes other than the two cell types are skipped without adding anything, so such
			// entries leave no placeholder in the row.
			DocumentControlType documentType = DocumentControlType.valueOf((short)documentControlType);
			switch(documentType){
			case TableCell://일반셀
				DocumentCrosstabCellNormal _crosstabCell = new DocumentCrosstabCellNormal(crosstabRow);
				CrosstabCellReaderToJSON.read(_json, _crosstabCell);
				crosstabRow.addCrosstabCell(_crosstabCell);
				break;
			case TableCellDumy://더미셀
				// A dummy cell holds no data of its own. It only records its base cell, which is
				// found through the matrix by the row and column indexes in elements 1 and 2.
				Long rowIndex = (Long)_json.get(1);
				Long colIndex = (Long)_json.get(2);
				DocumentCrosstabCellNormal baseCell = crosstabMatrix.getCrosstabCellNormal(rowIndex.intValue(), colIndex.intValue());
				DocumentCrosstabCellDumy _crosstabCellDumy = new DocumentCrosstabCellDumy();
				_crosstabCellDumy.setBaseCell(baseCell);
				crosstabRow.addCrosstabCell(_crosstabCellDumy);
				break;
			default:
				break;
			}
		}
		
	}

}
