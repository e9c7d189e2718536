/*
 * Holds the cells of one crosstab row in column order and passes index and geometry questions to
 * the matrix that owns it. The matrix's size lists supply the widths and heights summed for a
 * cell's span.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentCrosstabRow {
	private DocumentCrosstabMatrix matrix;
	private ArrayList<DocumentControlBase> cellList;
	
	public DocumentCrosstabRow(DocumentCrosstabMatrix matrix) {
		this.matrix = matrix;
		cellList = new ArrayList<DocumentControlBase>();
	}

	/**
	 * Indices at or past the end give null.
	 */
	public DocumentControlBase getCrosstabCell(int colIndex){
		if(this.getColumnCount() > colIndex){	
			return  cellList.get(colIndex);
		}
		return null;
	}
	
	public void addCrosstabCell(DocumentControlBase crosstabCell){
		// Only normal cells get a back reference to this row; placeholders are stored without one.
		if(crosstabCell.getType() == DocumentControlType.TableCell){
			DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal)crosstabCell;
			cell.setTableRow(this);
		}
		cellList.add(crosstabCell);
	}
	
	/**
	 * Neither this overload nor setCrosstabCell sets the cell's row reference, unlike
	 * addCrosstabCell(cell) and changeCrosstabCell.
	 */
	public void addCrosstabCell(int index, DocumentControlBase crosstabCell){
		cellList.add(index, crosstabCell);
	}
	
	public void removeCrosstabCell(int index){
		cellList.remove(index);
	}
	
	public void setCrosstabCell(int index, DocumentControlBase crosstabCell){
		cellList.set(index, crosstabCell);
	}
	
	public void changeCrosstabCell(int index, DocumentCrosstabCellNormal crosstabCell){
		crosstabCell.setTableRow(this);
		cellList.set(index, crosstabCell);
	}
	
	public int getColumnCount(){
		
		return cellList.size();
	}
	
	public int getColIndex(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		// Matches by equals and gives -1 when the cell is not in this row.
		return cellList.indexOf(documentCrosstabCellNormal);
	}
	
	public int getCrosstabColIndex(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		// Adds the row label columns' width in count when this row belongs to the column label or
		// summarized block.
		return matrix.getCrosstabColIndex(documentCrosstabCellNormal, this);
	}
	
	public DocumentCrosstabMatrix getMatrix() {
		return matrix;
	}

	public void setMatrix(DocumentCrosstabMatrix matrix) {
		this.matrix = matrix;
	}
	
	public int getRowIndex(){
		return matrix.getRowIndex(this);
	}
	
	public int getCrosstabRowIndex(){
		return matrix.getCrosstabRowIndex(this);
	}
	
	public Rect getCellRect(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		return matrix.getCellRect(documentCrosstabCellNormal);
	}
	
	public Rect getCellRectInPage(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		// Works out this row's index and the cell's column and passes them on with the cell; the
		// rectangle itself comes from the cell's own indices and spans.
		int rowIndex = getRowIndex();
		int colIndex = getColIndex(documentCrosstabCellNormal);
		return matrix.getCellRectInPage(documentCrosstabCellNormal, rowIndex, colIndex);
	}
	
	public int getCellWidth(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		// Sums the matrix column widths over the cell's span, starting at the cell's own column
		// index. Example: widths [30, 40, 50], colIndex 1, colSpan 2 gives 90.
		int colIndex = documentCrosstabCellNormal.getColIndex();
		int colSpan = documentCrosstabCellNormal.getColSpan();
		int width = 0;
		for(int index = colIndex ; index < colIndex + colSpan ; index++){
			width += matrix.getColumnWidth(index);
		}
		return width;
	}
	
	public int getCellHeight(DocumentCrosstabCellNormal documentCrosstabCellNormal){
		// Sums the matrix row heights over the cell's row span the same way, starting at the
		// cell's own row index.
		int rowIndex = documentCrosstabCellNormal.getRowIndex();
		int rowSpan = documentCrosstabCellNormal.getRowSpan();
		int height = 0;
		for(int index = rowIndex ; index < rowIndex + rowSpan ; index++){
			height += matrix.getRowHeight(index);
		}
		return height;
	}
}
