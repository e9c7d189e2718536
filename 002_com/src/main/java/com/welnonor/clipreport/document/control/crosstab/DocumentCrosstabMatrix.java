/*
 * Models one rectangular block of a crosstab as a list of rows, each holding one cell per column,
 * plus row-height and column-width lists that size those cells. Cells are either normal cells
 * (type TableCell) or placeholders that point back to the normal cell covering them through a
 * span. A cell's rectangle is the sum of the sizes before its index, plus this block's offset
 * inside the crosstab, which depends on the block's type. Indices can also be moved into
 * whole-crosstab coordinates by adding the size of the label block above or to the left.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentCrosstabMatrix extends DocumentControlBase{
	
	private ArrayList<DocumentCrosstabRow> rowList = new ArrayList<DocumentCrosstabRow>();
	
	private ArrayList<Integer> rowHeightList;
	private ArrayList<Integer> columnWidthList;
	private DocumentControlType controlType;
	private DocumentCrosstab crosstab;
	
	/**
	 * The constructor keeps the caller's size lists themselves, not copies, so later edits through
	 * either reference are shared.
	 */
	public DocumentCrosstabMatrix(DocumentCrosstab crosstab, DocumentControlType controlType, ArrayList<Integer> rowHeightList,ArrayList<Integer> columnWidthList) {
		this.rowHeightList = rowHeightList;
		this.columnWidthList = columnWidthList;
		this.crosstab = crosstab;
		this.controlType = controlType;
	}
	
	/**
	 * Must be the last call on the matrix: it empties and nulls the lists that the row, cell and
	 * size accessors read. Because the size lists are shared, clearing them also empties the
	 * caller's lists.
	 */
	public void deleteMe() {
		rowHeightList.clear();
		rowHeightList = null;
		
		columnWidthList.clear();
		columnWidthList = null;
		
		
		rowList.clear();
		rowList = null;
	}
	
	@Override
	public DocumentControlType getType() {
		return this.controlType;
	}

	@Override
	public DocumentSubSection getParentSubSection() {
		return getCrosstab().getParentSubSection();
	}
	
	public DocumentCrosstab getCrosstab(){
		return crosstab;
	}

	public DocumentCrosstabRow getCrosstabRow(int rowIndex){
		return rowList.get(rowIndex);
	}
	
	/**
	 * Returns null when either index is out of range. Any cell whose type isn't TableCell is
	 * treated as a placeholder and resolved to the normal cell that spans over it.
	 */
	public DocumentCrosstabCellNormal getCrosstabCellNormal(int rowIndex, int colIndex){
		DocumentCrosstabCellNormal crosstabCell = null;
		if(rowIndex >= 0 && colIndex >= 0 && rowIndex < getRowCount() && colIndex < getColumnCount()){
			DocumentControlBase control = rowList.get(rowIndex).getCrosstabCell(colIndex);
			if(control.getType() == DocumentControlType.TableCell)crosstabCell = (DocumentCrosstabCellNormal) control;
			else{
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy)control;
				crosstabCell = dumyCell.getBaseCell();
			}
		}
		return crosstabCell;
	}
	
	/**
	 * Unlike getCrosstabCellNormal, this returns the stored entry as it is, placeholder included.
	 */
	public DocumentControlBase getCrosstabBaseCell(int rowIndex, int colIndex){
		if(rowIndex >= 0 && colIndex >= 0 && rowIndex < getRowCount() && colIndex < getColumnCount())
			return rowList.get(rowIndex).getCrosstabCell(colIndex);
		else
			return null;
	}
	
	public void addCrosstabRow(DocumentCrosstabRow crosstabRow){
		// Sets the back reference first, so the row's index and geometry lookups reach this
		// matrix.
		crosstabRow.setMatrix(this);
		rowList.add(crosstabRow);
	}
	
	public void removeTableRow(int index){
		rowList.remove(index);
	}
	
	public int getRowCount(){
		return rowList.size();
	}
	
	/**
	 * Column count is read from the first row only; an empty matrix or a null first row gives 0.
	 */
	public int getColumnCount(){
		if(rowList.size() == 0)return 0;
		else if(rowList.get(0) != null){
			return rowList.get(0).getColumnCount();
		}else return 0;
	}
	
	public int getRowIndex(DocumentCrosstabRow crosstabRow){
		return rowList.indexOf(crosstabRow);
	}
	
	public int getCrosstabRowIndex(DocumentCrosstabRow crosstabRow){
		int index = getRowIndex(crosstabRow);
		// row label and summarized matrices sit below the column label rows
		if(getType() == DocumentControlType.CrosstabMatrixRowLabel || getType() == DocumentControlType.CrosstabMatrixSummarized){
			// For example, with two column label rows, row 0 of the summarized block becomes
			// crosstab row 2.
			index += this.crosstab.getMatrixColumn().getRowCount();
		}
		return index;
	}
	
	public int getCrosstabColIndex(DocumentCrosstabCellNormal crosstabCell, DocumentCrosstabRow crosstabRow){
		int colIndex = crosstabRow.getColIndex(crosstabCell);
		// column label and summarized matrices sit to the right of the row label columns
		if(getType() == DocumentControlType.CrosstabMatrixColumnLabel || getType() == DocumentControlType.CrosstabMatrixSummarized){
			colIndex += this.crosstab.getMatrixRow().getColumnCount();
		}
		return colIndex;
	}
	
	/**
	 * Only the column label and summarized blocks start at the crosstab's matrix X; the row label
	 * block starts at 0.
	 */
	protected int getX(){
		int x = 0;
		switch (this.controlType) {
		case CrosstabMatrixColumnLabel :
		case CrosstabMatrixSummarized :
			x = this.crosstab.getMatrixX();
			break;
		default:
			break;
		}
		return x;
	}
	
	/**
	 * Only the row label and summarized blocks start at the crosstab's matrix Y; others start at
	 * 0.
	 */
	protected int getY(){
		int y = 0;
		switch (this.controlType) {
		case CrosstabMatrixRowLabel :
		case CrosstabMatrixSummarized :
			y = this.crosstab.getMatrixY();
			break;
		default:
			break;
		}
		return y;
	}
	
	/**
	 * Uses the cell's own row and column index and spans, not its position in a row list. Example:
	 * widths [30, 40, 50], x 0, colIndex 1, colSpan 2 gives left 30 and right 30 + 40 + 50 = 120.
	 */
	public Rect getCellRect(DocumentCrosstabCellNormal cell){
		int left = getX();
		int top = getY();
		int width = 0;
		int height = 0;
		
		int rowIndex = cell.getRowIndex();
		int colIndex = cell.getColIndex();
		int colSpan = cell.getColSpan();
		int rowSpan = cell.getRowSpan();
		
		for(int index = 0 ; index < colIndex ; index++){
			left += getColumnWidth(index);
		}
		for(int index = 0 ; index < rowIndex ; index++){
			top += getRowHeight(index);
		}
		
		for(int index = colIndex ; index < colIndex + colSpan ; index++){
			width += this.getColumnWidth(index);
		}
		
		for(int index = rowIndex ; index < rowIndex + rowSpan ; index++){
			height += this.getRowHeight(index);
		}
		// The Rect takes right and bottom edges, not width and height.
		return new Rect(left, top, left + width, top + height);
	}
	
	public Rect getCellRectInPage(DocumentCrosstabCellNormal documentCrosstabCellNormal, int rowIndex, int colIndex){
		// Moves the crosstab-relative rectangle by the crosstab's own top-left corner, then, when
		// there is a parent subsection, by that subsection's position in the page.
		Rect inPageRect = getCellRect(documentCrosstabCellNormal);
		if(crosstab != null){
			inPageRect.offset(crosstab.getRect().left, crosstab.getRect().top);
			if(crosstab.getParentSubSection() != null){
				inPageRect.offset(crosstab.getParentSubSection().getLeftInPage(), crosstab.getParentSubSection().getTopInPage());
			}
		}
		return inPageRect;
	}

	public ArrayList<Integer> getRowHeightList() {
		return rowHeightList;
	}

	public int getRowHeight(int rowIndex) {
		return rowHeightList.get(rowIndex);
	}

	public void addRowHeight(int height) {
		rowHeightList.add(height);
	}
	
	public void setRowHeight(int index, int height){
		rowHeightList.set(index, height);
	}
	
	public void removeRowHeight(int index){
		rowHeightList.remove(index);
	}
	

	public ArrayList<Integer> getColumnWidthList() {
		return columnWidthList;
	}

	public int getColumnWidth(int index) {
		return  columnWidthList.get(index);
	}
	
	public void addColumnWidth(int width){
		columnWidthList.add(width);
	}
	
	public void setColumnWidth(int index, int width){
		columnWidthList.set(index, width);
	}
	
	public void removeColumnWidth(int index){
		columnWidthList.remove(index);
	}
}
