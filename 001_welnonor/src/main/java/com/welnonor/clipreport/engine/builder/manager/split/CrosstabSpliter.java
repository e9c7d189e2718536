/*
 * Splits a crosstab at a page position, either between rows or between columns, and returns the
 * split-off part as a new crosstab, while the crosstab passed in is cut down to the part before
 * the split. splitRow and splitColumn turn an absolute position into a row or column index, and
 * splitRowIndex or splitColumnIndex then copy the crosstab's properties into a new crosstab and,
 * when the repeat flag is set, deep-copy the header matrices into it. The body matrices then hand
 * their trailing rows or columns to the new part. Spans cut by the split are divided into two base
 * cells, and the dummy cells they cover are relinked to the right base. Finally the sizes of both
 * parts are recomputed from their row heights or column widths.
 */
package com.welnonor.clipreport.engine.builder.manager.split;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabRow;
import com.welnonor.clipreport.document.text.TextInfo;

public class CrosstabSpliter {
	
	/**
	 * Returns null when the position lies at or below the last row, or when the found row does not
	 * lie past the column-header rows.
	 */
	public static DocumentCrosstab splitRow(DocumentCrosstab crosstab,  int innerDotCurrentPosition){

		int rowIndex = -1;
		int splitHeight = crosstab.getRect().getTop();
		// The position is made relative to the crosstab's top, because getRowIndex measures from
		// the first row.
		innerDotCurrentPosition -=splitHeight;
		rowIndex = getRowIndex(crosstab,  innerDotCurrentPosition);

		if(rowIndex!=-1){
			return splitRowIndex(crosstab, rowIndex);
		}else{
			return null;
		}
		
	}

	public static DocumentCrosstab splitColumn(DocumentCrosstab crosstab,  int innerDotCurrentPosition){
		int colIndex = -1;
		int splitWidth = crosstab.getRect().getLeft();
		// The position is made relative to the crosstab's left edge, because getColIndex measures
		// from the first column.
		innerDotCurrentPosition -=splitWidth;
		colIndex = getColIndex(crosstab,  innerDotCurrentPosition);

		if(colIndex!=-1){
			return splitColumnIndex(crosstab, colIndex);
		}else{
			return null;
		}
	}
	
	
	/**
	 * Finds the first row whose bottom edge lies strictly below the position. With heights 10, 20,
	 * 30 and position 25, the sums are 10 and then 30, so the result is 1. A position of exactly
	 * 10 also gives 1, a negative one gives 0, and 60 or more gives -1.
	 */
	protected static int  getRowIndex(DocumentCrosstab crosstab, int innerDotCurrentPosition){
		int result = -1;
		int sum = 0;
		int rowCount = crosstab.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			sum +=crosstab.getRowHeight(i);
			if(sum > innerDotCurrentPosition){
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Works the same way over column widths: with widths 50, 50 and position 50, the result is 1,
	 * and 100 or more gives -1.
	 */
	protected static int getColIndex(DocumentCrosstab crosstab, int innerDotCurrentPosition){
		int result = -1;
		int sum = 0;
		int colCount = crosstab.getColCount();
		for (int i = 0; i < colCount; i++) {
			sum += crosstab.getColumnWidth(i);
			if(sum > innerDotCurrentPosition){
				result = i;
				break;
			}
		}
		return result;
	}
	
	
	
	protected static DocumentCrosstab splitRowIndex(DocumentCrosstab crosstab, int splitRowIndex ){

		// splitRowIndex counts rows over the whole crosstab, so the column-header rows must come
		// first. A split at or above them returns null and leaves the crosstab unchanged.
		int columnRowCount = crosstab.getMatrixColumn().getRowCount();
		
		if( splitRowIndex > columnRowCount){
			DocumentCrosstab newSplitCrosstab = new DocumentCrosstab();
			copyCrosstabProperty(crosstab, newSplitCrosstab);
			if(crosstab.getRepeatColumn()){
				copyMatrix(crosstab.getMatrixHeader(),newSplitCrosstab.getMatrixHeader());
				copyMatrix(crosstab.getMatrixColumn(),newSplitCrosstab.getMatrixColumn());
			}
			// This turns the crosstab-wide index into an index inside the row and summarized
			// matrices. With 2 header rows and a split at 5, count is 3.
			int count = splitRowIndex - crosstab.getMatrixColumn().getRowCount();
			splitRowMatrix(crosstab.getMatrixRow(),newSplitCrosstab.getMatrixRow(),count);
			splitRowMatrix(crosstab.getMatrixSummarized(),newSplitCrosstab.getMatrixSummarized(),count);

			int rowCount =  crosstab.getMatrixRow().getRowHeightList().size();
			// Heights from count onward follow their rows into the new part. They are then removed
			// from the end backwards, so the indices not yet visited stay valid.
			for (int i = count; i < rowCount; i++) {
				newSplitCrosstab.getMatrixRow().addRowHeight(crosstab.getMatrixRow().getRowHeight(i));
			}
			for (int i = rowCount -1 ,  last = count ; i >= last; i--) {
				crosstab.getMatrixRow().removeRowHeight(i);
			}
			resetCrosstabHeight(crosstab);
			// The original's height is recomputed before its bottom is read. The new part keeps
			// the rest of the copied rectangle.
			newSplitCrosstab.getRect().setTop(crosstab.getRect().bottom);
			resetCrosstabHeight(newSplitCrosstab);
			return newSplitCrosstab;
			
			
		}else{
			return null;
		}
	}
	
	protected static DocumentCrosstab splitColumnIndex(DocumentCrosstab crosstab, int splitColIndex){

		int headerColCount = crosstab.getMatrixHeader().getColumnCount();
		
		if( splitColIndex > headerColCount){
			DocumentCrosstab newSplitCrosstab = new DocumentCrosstab();
			copyCrosstabProperty(crosstab, newSplitCrosstab);
			if(crosstab.getRepeatRow()){
				copyMatrix(crosstab.getMatrixHeader(),newSplitCrosstab.getMatrixHeader());
				copyMatrix(crosstab.getMatrixRow(),newSplitCrosstab.getMatrixRow());
			}
			// If the header matrix reports no columns, the length of its width list is used
			// instead to turn the index into a local one.
			int headerColumnCount = crosstab.getMatrixHeader().getColumnCount();
			if(headerColumnCount == 0){
				headerColumnCount = crosstab.getMatrixHeader().getColumnWidthList().size();
			}
			int count = splitColIndex - headerColumnCount;
			splitColumnMatrix(crosstab.getMatrixColumn(),newSplitCrosstab.getMatrixColumn(),count);
			splitColumnMatrix(crosstab.getMatrixSummarized(),newSplitCrosstab.getMatrixSummarized(),count);
			// The widths move in the same way as the row heights in splitRowIndex: they are
			// appended to the new part, then removed from the end of the old one.
			int columnCount =  crosstab.getMatrixColumn().getColumnWidthList().size();
			for (int i = count; i < columnCount; i++) {
				newSplitCrosstab.getMatrixColumn().addColumnWidth(crosstab.getMatrixColumn().getColumnWidth(i));
			}
			for (int i = columnCount -1 ,  last = count ; i >= last; i--) {
				crosstab.getMatrixColumn().removeColumnWidth(i);
			}
			resetCrosstabWidth(crosstab);
			resetCrosstabWidth(newSplitCrosstab);

			return newSplitCrosstab;
			
		}else{
			return null;
		}
	}
	
	/**
	 * Builds a full copy of heights, widths, rows and cells, in row-major order. A dummy cell's
	 * base is looked up by coordinates in the new matrix, so that base must already be in place
	 * before the dummy is reached.
	 */
	protected static void copyMatrix(DocumentCrosstabMatrix oldMatrix, DocumentCrosstabMatrix newMatrix){
		int colCount = oldMatrix.getColumnCount();
		int rowCount = oldMatrix.getRowCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			int rowHeight = oldMatrix.getRowHeight(rowIndex);
			newMatrix.addRowHeight(rowHeight);
		}
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			int colWidth = oldMatrix.getColumnWidth(colIndex);
			newMatrix.addColumnWidth(colWidth);
		}
		
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			DocumentCrosstabRow oldRow = oldMatrix.getCrosstabRow(rowIndex);
			DocumentCrosstabRow newRow = new DocumentCrosstabRow(newMatrix);
			newMatrix.addCrosstabRow(newRow);
			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				DocumentControlBase  oldCell = oldRow.getCrosstabCell(colIndex);
				DocumentControlBase  newCell = null;
				if(oldCell.getType() == DocumentControlType.TableCell){
					newCell = new DocumentCrosstabCellNormal(newRow);
					copyCellNormal((DocumentCrosstabCellNormal)oldCell, (DocumentCrosstabCellNormal)newCell); 
				}else{
					newCell = new DocumentCrosstabCellDumy();
					copyCellDumy((DocumentCrosstabCellDumy)oldCell, (DocumentCrosstabCellDumy)newCell, newMatrix); 
				}
				newRow.addCrosstabCell(newCell);
			}
		}
	}
	
	/**
	 * The detail text is copied first, so the clearing that follows only empties the original
	 * cell, and the new cell keeps its content.
	 */
	protected static void copyCellNormal(DocumentCrosstabCellNormal oldCell, DocumentCrosstabCellNormal newCell){
		newCell.setLeftLineStyleKey(oldCell.getLeftLineStyleKey());
		newCell.setRightLineStyleKey(oldCell.getRightLineStyleKey());
		newCell.setTopLineStyleKey(oldCell.getTopLineStyleKey());
		newCell.setBottomLineStyleKey(oldCell.getBottomLineStyleKey());
		newCell.setBackgroundStyleKey(oldCell.getBackgroundStyleKey());
		newCell.setRowSpan(oldCell.getRowSpan());
		newCell.setColSpan(oldCell.getColSpan());
		newCell.setAccessibilityString(oldCell.getAccessibilityString());
		newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
		newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
		newCell.setName(oldCell.getName());
		newCell.getDetailTextInfo();
		newCell.getWebLinkInfo();
		copyTextInfo(oldCell.getDetailTextInfo(), newCell.getDetailTextInfo());

		// a cell too small to show text loses its content
		if(oldCell.getHeight()<3){
			oldCell.getDetailTextInfo().clear();
			oldCell.getTextInfo().setText("");
		}
	}
	
	protected static void copyCrosstabProperty(DocumentCrosstab oldCrosstab, DocumentCrosstab newCrosstab){
		newCrosstab.getRect().setRect(oldCrosstab.getRect());
		newCrosstab.setOutterlineStyleKey(oldCrosstab.getOutterlineStyleKey());
		newCrosstab.setVisibleOptionStyleKey(oldCrosstab.getVisibleOptionStyleKey());
		newCrosstab.setRepeatRow(oldCrosstab.getRepeatRow());
		newCrosstab.setRepeatColumn(oldCrosstab.getRepeatColumn());
	}
	
	
	/**
	 * Only the page-count flags and the fields of the original text info are carried over.
	 */
	protected static void copyTextInfo(TextInfo oldTextInfo, TextInfo newTextInfo){
		newTextInfo.setPageCount(oldTextInfo.isPageCount());
		newTextInfo.setTotalPageCount(oldTextInfo.isTotalPageCount());
		
		newTextInfo.getOriginalTextInfo().setFontStyleKey(oldTextInfo.getOriginalTextInfo().getFontStyleKey());
		newTextInfo.getOriginalTextInfo().setOriginalText(oldTextInfo.getOriginalTextInfo().getOriginalText());
		newTextInfo.getOriginalTextInfo().setText(oldTextInfo.getOriginalTextInfo().getText());
		newTextInfo.getOriginalTextInfo().setTextMarginStyleKey(oldTextInfo.getOriginalTextInfo().getTextMarginStyleKey());
		newTextInfo.getOriginalTextInfo().setTextOptionStyleKey(oldTextInfo.getOriginalTextInfo().getTextOptionStyleKey());
		newTextInfo.getOriginalTextInfo().setTextTagStyleKey(oldTextInfo.getOriginalTextInfo().getTextTagStyleKey());
		newTextInfo.getOriginalTextInfo().setOriginalFontSize(oldTextInfo.getOriginalTextInfo().getOriginalFontSize());
		

	}
	
	/**
	 * Relinks the dummy to the base cell at the same row and column in the target matrix, not to
	 * the old base object.
	 */
	protected static void copyCellDumy(DocumentCrosstabCellDumy oldCell, DocumentCrosstabCellDumy newCell, DocumentCrosstabMatrix matrix ){
		DocumentCrosstabCellNormal baseCell = oldCell.getBaseCell();
		DocumentCrosstabCellNormal newBaseCell = matrix.getCrosstabCellNormal(baseCell.getRowIndex(), baseCell.getColIndex());
		newCell.setBaseCell(newBaseCell);
	}
	
	
	/**
	 * Moves rows rowIndex and later into newMatrix. These are the same row objects, not copies. A
	 * matrix with no rows is left alone. Row heights are not moved here, so callers must move
	 * them.
	 */
	protected static void splitRowMatrix(DocumentCrosstabMatrix oldMatrix, DocumentCrosstabMatrix newMatrix, int rowIndex){
		
		int colCount = oldMatrix.getColumnCount();
		int rowCount = oldMatrix.getRowCount();
		if(rowCount > 0){
			DocumentCrosstabRow row = oldMatrix.getCrosstabRow(rowIndex);
			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				DocumentControlBase  cell = row.getCrosstabCell(colIndex);
				// Only a dummy whose base is in an earlier row marks a vertical span cut by the
				// split.
				if(cell.getType() == DocumentControlType.TableCellDumy){
					DocumentCrosstabCellDumy dumy = (DocumentCrosstabCellDumy) cell;
					DocumentCrosstabCellNormal base = dumy.getBaseCell();
					if(base.getRowIndex() != rowIndex){
						int baseColIndex = base.getColIndex();
						// The dummy in the base's own column becomes the new base cell. With a
						// base at row 2 and rowSpan 5, a split at 4 leaves the old base with span
						// 2 (rows 2 to 3) and gives the new base span 3 (rows 4 to 6). The dummies
						// below it are relinked to the new base.
						if(baseColIndex == colIndex){
							int oldRowSpan = base.getRowSpan();
							int rowSpan = rowIndex - base.getRowIndex();
							// The old base is shortened before copyCellNormal runs, so the copy
							// first gets the short span. The next lines overwrite it with the
							// remainder.
							DocumentCrosstabCellNormal newBaseCell = new DocumentCrosstabCellNormal(row);
							base.setRowSpan(rowSpan);
							copyCellNormal(base, newBaseCell);
							newBaseCell.setTopLineStyleKey(base.getTopLineStyleKey());
							row.setCrosstabCell(baseColIndex, newBaseCell);
							newBaseCell.setRowSpan(oldRowSpan - rowSpan  );
							for (int index = newBaseCell.getRowIndex() + 1; index < newBaseCell.getRowIndex() + newBaseCell.getRowSpan() ; index++) {
								DocumentCrosstabCellDumy newDumy = (DocumentCrosstabCellDumy)oldMatrix.getCrosstabRow(index).getCrosstabCell(colIndex);
								newDumy.setBaseCell(newBaseCell);
							}
						}else{
							// A dummy further right in the same span points to the normal cell
							// already placed at the base's column earlier in this loop. It and the
							// dummies below it in its column are relinked to that cell.
							DocumentCrosstabCellNormal newBaseCell = (DocumentCrosstabCellNormal) row.getCrosstabCell(baseColIndex);
							dumy.setBaseCell(newBaseCell);
							for (int index = newBaseCell.getRowIndex() + 1; index < newBaseCell.getRowIndex() + newBaseCell.getRowSpan() ; index++) {
								DocumentCrosstabCellDumy newDumy = (DocumentCrosstabCellDumy)oldMatrix.getCrosstabRow(index).getCrosstabCell(colIndex);
								newDumy.setBaseCell(newBaseCell);
							}
							 
						}
					}
				}
			}
			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				int colWidth = oldMatrix.getColumnWidth(colIndex);
				newMatrix.addColumnWidth(colWidth);
			}
			for (int index = rowIndex; index < rowCount; index++) {
				DocumentCrosstabRow crosstabRow = oldMatrix.getCrosstabRow(index);
				newMatrix.addCrosstabRow(crosstabRow);
			}
			
			// Rows are removed from the end backwards so each index stays valid until it is
			// reached.
			for (int index = rowCount -1 , last = rowIndex; index >= last ; index--) {
				oldMatrix.removeTableRow(index);
			}
		}
		
	}
	
	
	/**
	 * Every row is cut, so newMatrix gets one empty row per old row, with the same height. It then
	 * receives the cells of columns splitColIndex and later, which are then removed from the old
	 * rows.
	 */
	protected static void splitColumnMatrix(DocumentCrosstabMatrix oldMatrix, DocumentCrosstabMatrix newMatrix, int splitColIndex){
		int rowCount = oldMatrix.getRowCount();
		int colCount = oldMatrix.getColumnCount();
		
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			DocumentCrosstabRow row = oldMatrix.getCrosstabRow(rowIndex);
			DocumentControlBase  cell = row.getCrosstabCell(splitColIndex);
			if(cell.getType() == DocumentControlType.TableCellDumy){
				DocumentCrosstabCellDumy dumy = (DocumentCrosstabCellDumy) cell;
				DocumentCrosstabCellNormal base = dumy.getBaseCell();
				// A dummy whose base is in an earlier column marks a horizontal span cut by the
				// split.
				if(base.getColIndex() != splitColIndex){
					int baseRowIndex = base.getRowIndex();
					// In the base's own row, a new base cell replaces the dummy at the split
					// column. With a base at column 1 and colSpan 4, a split at 3 leaves span 2
					// and gives the new cell span 2. The dummies to its right in that row are
					// relinked.
					if(baseRowIndex == rowIndex){
						// The base's detail text is cleared before the copy below, so the new base
						// cell copies the already-cleared detail text.
						base.getDetailTextInfo().clear();
						int oldColSpan = base.getColSpan();
						int colSpan = splitColIndex-base.getColIndex();
						DocumentCrosstabCellNormal newBaseCell = new DocumentCrosstabCellNormal(row);
						copyCellNormal(base, newBaseCell);
						newBaseCell.setLeftLineStyleKey(base.getLeftLineStyleKey());
						row.setCrosstabCell(splitColIndex, newBaseCell);
						base.setColSpan(colSpan);
						newBaseCell.setColSpan(oldColSpan -colSpan);
						for (int index = newBaseCell.getColIndex() + 1; index < newBaseCell.getColIndex() + newBaseCell.getColSpan()  ; index++) {
							DocumentCrosstabCellDumy newDumy = (DocumentCrosstabCellDumy)oldMatrix.getCrosstabRow(baseRowIndex).getCrosstabCell(index);
							newDumy.setBaseCell(newBaseCell);
						}
					}else{
						// In lower rows of the span, the new base was created earlier in this
						// loop, while the base's row was processed. This row's dummies from the
						// split column rightward are relinked to it.
						DocumentCrosstabCellNormal newBaseCell = (DocumentCrosstabCellNormal) oldMatrix.getCrosstabRow(baseRowIndex).getCrosstabCell(splitColIndex);
						dumy.setBaseCell(newBaseCell);
						for (int index = newBaseCell.getColIndex() + 1; index < newBaseCell.getColIndex() + newBaseCell.getColSpan()  ; index++) {
							DocumentCrosstabCellDumy newDumy = (DocumentCrosstabCellDumy)oldMatrix.getCrosstabRow(rowIndex).getCrosstabCell(index);
							newDumy.setBaseCell(newBaseCell);
						}
					}
				}
			}
		}
		
		for (int i = 0; i < rowCount; i++) {
			DocumentCrosstabRow row = new DocumentCrosstabRow(newMatrix);
			newMatrix.addCrosstabRow(row);
			int rowHeight = oldMatrix.getRowHeight(i);
			newMatrix.addRowHeight(rowHeight);
		}
		
		// Columns form the outer loop so each new row receives its cells in column order.
		for (int i = splitColIndex; i < colCount; i++) {
			for (int j = 0; j < rowCount; j++) {
				DocumentControlBase  cell = oldMatrix.getCrosstabBaseCell(j, i);
				newMatrix.getCrosstabRow(j).addCrosstabCell(cell);
			}
		}
				
		// Cells are removed from the highest column downward so the remaining indices stay valid.
		for (int i = colCount-1, last = splitColIndex; i >= last  ; i--) {
			for (int j = 0; j < rowCount; j++) {
				oldMatrix.getCrosstabRow(j).removeCrosstabCell(i);
			}
		}

	}
	
	
	/**
	 * Sums every row height the crosstab reports. Use it after rows have been moved, so the
	 * rectangle matches the rows that are left.
	 */
	protected static void resetCrosstabHeight(DocumentCrosstab crosstab){
		int height = 0;
		int rowCount = crosstab.getRowCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			height += crosstab.getRowHeight(rowIndex);
		}
		crosstab.getRect().setHeight(height);
	}
	
	/**
	 * Sums every column width the crosstab reports and sets it as the rectangle's width. The left
	 * edge is not changed.
	 */
	protected static void resetCrosstabWidth(DocumentCrosstab crosstab){
		int width = 0;
		int colCount = crosstab.getColCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			width += crosstab.getColumnWidth(colIndex);
		}
		crosstab.getRect().setWidth(width);
	}
	
	
	
	

}
