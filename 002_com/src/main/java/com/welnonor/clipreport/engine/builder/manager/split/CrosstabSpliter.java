/*
 * Splits a crosstab into two at a page boundary, either across rows or across columns. splitRow
 * and splitColumn turn an absolute position into an offset inside the crosstab and find the row or
 * column that crosses it. splitRowIndex or splitColumnIndex then builds a second crosstab and
 * moves the trailing rows or columns of the body and summary matrices into it. Merged cells that
 * straddle the cut are repaired first. The original is shrunk in place, and both sizes are
 * recomputed from their row heights or column widths.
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

	public static DocumentCrosstab splitRow(DocumentCrosstab crosstab, int splitHeight)
	{
		// splitHeight is an absolute coordinate, and subtracting the top gives the offset that
		// getRowIndex expects. The result is null when the position lies past the last row or the
		// crossing row does not lie below the column header rows.
		int splitPositionY = splitHeight - crosstab.getRect().getTop();
		int rowIndex = getRowIndex(crosstab, splitPositionY);
		if(rowIndex != -1)
		{
			return splitRowIndex(crosstab, rowIndex);
		}
		return null;
	}
	
	public static DocumentCrosstab splitColumn(DocumentCrosstab crosstab, int splitWidth)
	{
		int splitPositionX = splitWidth - crosstab.getRect().getLeft();
		int colIndex = getColIndex(crosstab, splitPositionX);
		if(colIndex != -1)
		{
			return splitColumnIndex(crosstab, colIndex);
		}
		return null;
	}
	
	/**
	 * Returns the first row whose running bottom edge lies strictly below splitPositionY. With
	 * heights 20, 20, 20 and position 30, the sums are 20 and then 40, so row 1 is returned.
	 * Position 40 gives row 2, the row starting exactly there, and 60 or more gives -1.
	 */
	static protected int getRowIndex(DocumentCrosstab crosstab, int splitPositionY)
	{
		int rowIndex = -1;
		int y = 0;
		int rowCount = crosstab.getRowCount();
		for(int i =0; i <rowCount; i++)
		{
			y += crosstab.getRowHeight(i);
			if(y > splitPositionY)
			{
				rowIndex = i;
				break;
			}
		}
		
		return rowIndex;
	}
	
	/**
	 * Column counterpart of getRowIndex, summing widths from the left. It returns -1 when the
	 * position is at or beyond the total width.
	 */
	static protected int getColIndex(DocumentCrosstab crosstab, int splitPositionX)
	{
		int colIndex = -1;
		int x = 0;
		int colCount = crosstab.getColCount();
		for(int i =0; i <colCount; i++)
		{
			x += crosstab.getColumnWidth(i);
			if(x > splitPositionX)
			{
				colIndex = i;
				break;
			}
		}
		
		return colIndex;
	}
	
	static protected DocumentCrosstab splitRowIndex(DocumentCrosstab crosstab, int rowIndex)
	{
		int columnHeaderRowCount = crosstab.getMatrixColumn().getRowCount();
		// A row index at or within the column header row count returns null and leaves the
		// crosstab untouched.
		if( rowIndex > columnHeaderRowCount)
		{
			DocumentCrosstab newCrosstab = new DocumentCrosstab();
			copyCrosstabProperty(crosstab, newCrosstab);
			//크로스탭의 RepeatColumn이 있는경우 헤더 복사
			if(crosstab.getRepeatColumn())
			{
				copyMatrix(crosstab.getMatrixHeader(), newCrosstab.getMatrixHeader());
				copyMatrix(crosstab.getMatrixColumn(), newCrosstab.getMatrixColumn());
			}
			
			// rowIndex counts rows of the whole crosstab, but the row and summary matrices start
			// below the column header. With 2 header rows, crosstab row 5 becomes matrix row 3.
			rowIndex = rowIndex - crosstab.getMatrixColumn().getRowCount();
			splitRowMatrix(crosstab.getMatrixRow(), newCrosstab.getMatrixRow(), rowIndex);
			splitRowMatrix(crosstab.getMatrixSummarized(), newCrosstab.getMatrixSummarized(), rowIndex);
			
			// splitRowMatrix moves rows but not their heights, so the row matrix's heights from
			// rowIndex on are moved here. They are removed from the end backwards so that lower
			// indexes stay valid.
			int heightCount = crosstab.getMatrixRow().getRowHeightList().size();
			for(int i =rowIndex; i <heightCount; i++)
			{
				newCrosstab.getMatrixRow().addRowHeight(crosstab.getMatrixRow().getRowHeight(i));				
			}	
			for(int i =heightCount-1; i>=rowIndex; i--)
			{
				crosstab.getMatrixRow().removeRowHeight(i);
			}	
			
			// The original is resized before its rect's bottom is read as the new crosstab's top.
			resetCrosstabHeight(crosstab);

			newCrosstab.getRect().setTop(crosstab.getRect().bottom);
			resetCrosstabHeight(newCrosstab);
		
			return newCrosstab;
		}
		return null;
	}
	
	static protected DocumentCrosstab splitColumnIndex(DocumentCrosstab crosstab, int colIndex)
	{
		int columnHeaderColCount = crosstab.getMatrixHeader().getColumnCount();
		if( colIndex > columnHeaderColCount)
		{
			DocumentCrosstab newCrosstab = new DocumentCrosstab();
			copyCrosstabProperty(crosstab, newCrosstab);
			
			//크로스탭의 RepeatRow 속성이 있는 경우 복사
			if(crosstab.getRepeatRow())
			{
				copyMatrix(crosstab.getMatrixHeader(), newCrosstab.getMatrixHeader());
				copyMatrix(crosstab.getMatrixRow(), newCrosstab.getMatrixRow());
			}
			
			// The header's column count is used, or the size of its width list when the count is
			// 0. With 3 header widths, crosstab column 7 becomes matrix column 4.
			int matrixHeaderCount = crosstab.getMatrixHeader().getColumnCount();
			if(matrixHeaderCount ==0)
				matrixHeaderCount = crosstab.getMatrixHeader().getColumnWidthList().size();
			colIndex = colIndex - matrixHeaderCount;
			splitColumnMatrix(crosstab.getMatrixColumn(), newCrosstab.getMatrixColumn(), colIndex);
			splitColumnMatrix(crosstab.getMatrixSummarized(), newCrosstab.getMatrixSummarized(), colIndex);
			
			// splitColumnMatrix leaves the column matrix's widths in place, so those from colIndex
			// on are moved here and then removed from the end.
			int colCount = crosstab.getMatrixColumn().getColumnWidthList().size();
			for(int i =colIndex; i <colCount; i++)
			{
				newCrosstab.getMatrixColumn().addColumnWidth(crosstab.getMatrixColumn().getColumnWidth(i));				
			}	
			for(int i =colCount-1; i>=colIndex; i--)
			{
				crosstab.getMatrixColumn().removeColumnWidth(i);
			}
			
			resetCrosstabWidth(crosstab);
			resetCrosstabWidth(newCrosstab);			
			
			return newCrosstab;
		}
		return null;
	}
	
	/**
	 * Appends copies of src's row heights, column widths and cells to dest. TableCell cells get a
	 * new normal cell; every other cell is treated as a dummy. copyCellDumy looks its base cell up
	 * in dest, so that base cell must already have been added by this row-major pass, in an
	 * earlier row or an earlier column.
	 */
	static protected void copyMatrix(DocumentCrosstabMatrix src, DocumentCrosstabMatrix dest )
	{
		int colCount = src.getColumnCount();
		int rowCount = src.getRowCount();
		// 행 높이 복사
		for(int i=0; i <rowCount; i++)
		{
			int height = src.getRowHeight(i);
			dest.addRowHeight(height);
		}
		// 컬럼 너비 복사
		for(int i=0; i < colCount; i++)
		{
			int width = src.getColumnWidth(i);
			dest.addColumnWidth(width);
		}
		for(int rowIndex = 0; rowIndex< rowCount; rowIndex++)
		{
			DocumentCrosstabRow srcRow = src.getCrosstabRow(rowIndex);
			DocumentCrosstabRow destRow = new DocumentCrosstabRow(dest);
			dest.addCrosstabRow(destRow);
			for(int colIndex = 0; colIndex< colCount; colIndex++)
			{
				DocumentControlBase srcCell = srcRow.getCrosstabCell(colIndex);
				DocumentControlBase destCell = null;
				if(srcCell.getType() == DocumentControlType.TableCell)
				{
					destCell = new DocumentCrosstabCellNormal(destRow);
					copyCellNormal((DocumentCrosstabCellNormal)srcCell, (DocumentCrosstabCellNormal)destCell);
				}	
				else
				{
					destCell = new DocumentCrosstabCellDumy();
					copyCellDumy((DocumentCrosstabCellDumy)srcCell, (DocumentCrosstabCellDumy)destCell, dest);
				}
				
				destRow.addCrosstabCell(destCell);
			}	
		}
	}
	
	/**
	 * Copies the style keys, spans, accessibility text and name, then the detail text through
	 * copyTextInfo.
	 */
	static protected void copyCellNormal(DocumentCrosstabCellNormal src, DocumentCrosstabCellNormal dest)
	{
		dest.setLeftLineStyleKey(src.getLeftLineStyleKey());
		dest.setRightLineStyleKey(src.getRightLineStyleKey());
		dest.setTopLineStyleKey(src.getTopLineStyleKey());
		dest.setBottomLineStyleKey(src.getBottomLineStyleKey());
		dest.setBackgroundStyleKey(src.getBackgroundStyleKey());
		dest.setRowSpan(src.getRowSpan());
		dest.setColSpan(src.getColSpan());
		dest.setAccessibilityString(src.getAccessibilityString());
		dest.setBackDiagonalLineStyleKey(src.getBackDiagonalLineStyleKey());
		dest.setFrontDiagonalLineStyleKey(src.getFrontDiagonalLineStyleKey());
		dest.setName(src.getName());
		dest.getDetailTextInfo();
		dest.getWebLinkInfo();
		
		copyTextInfo(src.getDetailTextInfo(), dest.getDetailTextInfo());
	}
		
	/**
	 * Copies only the rect and the outline, visibility and repeat settings; callers fill the
	 * matrices.
	 */
	static protected void copyCrosstabProperty(DocumentCrosstab src, DocumentCrosstab dest)
	{
		dest.getRect().setRect(src.getRect());
		dest.setOutterlineStyleKey(src.getOutterlineStyleKey());
		dest.setVisibleOptionStyleKey(src.getVisibleOptionStyleKey());
		dest.setRepeatRow(src.getRepeatRow());
		dest.setRepeatColumn(src.getRepeatColumn());
	}
	/**
	 * Copies the page-count flags and the original-text fields: the text, the font, margin, option
	 * and tag style keys, and the font size.
	 */
	static protected void copyTextInfo(TextInfo src, TextInfo dest)
	{
		dest.setPageCount(src.isPageCount());
		dest.setTotalPageCount(src.isTotalPageCount());
		dest.getOriginalTextInfo().setFontStyleKey(src.getOriginalTextInfo().getFontStyleKey());
		dest.getOriginalTextInfo().setOriginalText(src.getOriginalTextInfo().getOriginalText());
		dest.getOriginalTextInfo().setText(src.getOriginalTextInfo().getText());
		dest.getOriginalTextInfo().setTextMarginStyleKey(src.getOriginalTextInfo().getTextMarginStyleKey());
		dest.getOriginalTextInfo().setTextOptionStyleKey(src.getOriginalTextInfo().getTextOptionStyleKey());
		dest.getOriginalTextInfo().setTextTagStyleKey(src.getOriginalTextInfo().getTextTagStyleKey());
		dest.getOriginalTextInfo().setOriginalFontSize(src.getOriginalTextInfo().getOriginalFontSize());
	}

	/**
	 * Points the copy at the normal cell at the same row and column in the destination matrix, so
	 * merges in the copy refer to copied cells.
	 */
	static protected void copyCellDumy(DocumentCrosstabCellDumy src, DocumentCrosstabCellDumy dest, DocumentCrosstabMatrix matrix)
	{
		DocumentCrosstabCellNormal baseCell = src.getBaseCell();
		DocumentCrosstabCellNormal newBaseCell = matrix.getCrosstabCellNormal(baseCell.getRowIndex(), baseCell.getColIndex());
		dest.setBaseCell(newBaseCell);
	}
	
	/**
	 * Cuts the matrix before splitRowIndex. Vertical merges that cross the cut are repaired first;
	 * these are dummies in the cut row whose base cell lies in an earlier row. The tail row
	 * objects and all column widths are then appended to newMarix, and those rows are removed from
	 * oldMatrix from the last one back. An empty matrix is left alone.
	 */
	static protected void splitRowMatrix(DocumentCrosstabMatrix oldMatrix, DocumentCrosstabMatrix newMarix, int splitRowIndex)
	{		
		int colCount = oldMatrix.getColumnCount();
		int rowCount = oldMatrix.getRowCount();
		if(rowCount>0)
		{		
			DocumentCrosstabRow row = oldMatrix.getCrosstabRow(splitRowIndex);
			for(int colIndex =0; colIndex <colCount -0; colIndex++)
			{
				DocumentControlBase baseCell = row.getCrosstabCell(colIndex);
				if(baseCell.getType() == DocumentControlType.TableCellDumy)
				{
					DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) baseCell;
					DocumentCrosstabCellNormal normalCell = dumyCell.getBaseCell();
					if(normalCell.getRowIndex() != splitRowIndex)
					{
						int ncolIndex = normalCell.getColIndex();
						// In the base cell's own column, the cut row gets a copy of the base that
						// takes the rest of the span. A base at row 2 spanning 4 rows, cut at row
						// 4, keeps span 2, the copy gets span 2, and the dummy in row 5 is
						// repointed to the copy.
						if(ncolIndex == colIndex)
						{
							int oldRowSpan = normalCell.getRowSpan();
							int newRowSpan = splitRowIndex - normalCell.getRowIndex();
							DocumentCrosstabCellNormal newCell = new DocumentCrosstabCellNormal(row);
							copyCellNormal(normalCell, newCell);
							newCell.setTopLineStyleKey(normalCell.getTopLineStyleKey());
							row.setCrosstabCell(ncolIndex, newCell);
							normalCell.setRowSpan(newRowSpan);
							newCell.setRowSpan(oldRowSpan - newRowSpan);
							for(int rowIndex = newCell.getRowIndex() + 1; rowIndex<newCell.getRowIndex() + newCell.getRowSpan(); rowIndex++)
							{
								DocumentCrosstabRow newRow = oldMatrix.getCrosstabRow(rowIndex);
								DocumentCrosstabCellDumy newDumyCell = (DocumentCrosstabCellDumy)newRow.getCrosstabCell(colIndex);
								newDumyCell.setBaseCell(newCell);
							}	
						}
						else
						{
							// When the merge also spans columns, the copy was already placed at
							// ncolIndex in this row on an earlier pass of the loop. This dummy and
							// the dummies below it in this column are repointed to that copy.
							DocumentCrosstabCellNormal newCell =(DocumentCrosstabCellNormal) row.getCrosstabCell(ncolIndex);
							dumyCell.setBaseCell(newCell);
							for(int rowIndex = newCell.getRowIndex() + 1; rowIndex<newCell.getRowIndex() + newCell.getRowSpan(); rowIndex++)
							{
								DocumentCrosstabRow newRow = oldMatrix.getCrosstabRow(rowIndex);
								DocumentCrosstabCellDumy newDumyCell = (DocumentCrosstabCellDumy)newRow.getCrosstabCell(colIndex);
								newDumyCell.setBaseCell(newCell);
							}	
						}
						
					}
				}			
			}
			for(int i=0; i <colCount; i++)
			{
				int width = oldMatrix.getColumnWidth(i);
				newMarix.addColumnWidth(width);
			}
			for(int i=splitRowIndex; i < rowCount; i++)
			{
				DocumentCrosstabRow row2 = oldMatrix.getCrosstabRow(i);
				newMarix.addCrosstabRow(row2);
			}
			for(int i=rowCount -1; i >= splitRowIndex; i--)
			{
				oldMatrix.removeTableRow(i);
			}
		}
	}
	
	/**
	 * Cuts every row before splitColumnIndex. Horizontal merges that cross the cut are repaired
	 * first. newMarix then gets one new row per old row with the same heights, the cells from the
	 * cut onward are moved into it, and those cells are removed from oldMatrix from the last
	 * column back.
	 */
	static protected void splitColumnMatrix(DocumentCrosstabMatrix oldMatrix, DocumentCrosstabMatrix newMarix, int splitColIndex)
	{
		int rowCount = oldMatrix.getRowCount();
		int colCount = oldMatrix.getColumnCount();
		// 병합 셀 처리
		for(int rowIndex =0; rowIndex <rowCount; rowIndex++)
		{
			DocumentCrosstabRow row = oldMatrix.getCrosstabRow(rowIndex);
			DocumentControlBase baseCell = row.getCrosstabCell(splitColIndex);
			if(baseCell.getType() == DocumentControlType.TableCellDumy)
			{
				DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) baseCell;
				DocumentCrosstabCellNormal normalCell = dumyCell.getBaseCell();
				if(normalCell.getColIndex() != splitColIndex)
				{
					int nrowIndex = normalCell.getRowIndex();
					// On the base cell's row, its text is cleared, a copy is placed at the cut
					// column, and the span is divided. A base at column 1 spanning 4, cut at 3,
					// keeps span 2, the copy takes 2, and the dummy at column 4 is repointed to
					// the copy.
					if(nrowIndex == rowIndex)
					{
						normalCell.getDetailTextInfo().clear();
						int oldColSpan = normalCell.getColSpan();
						int newColSpan = splitColIndex - normalCell.getColIndex();
						DocumentCrosstabCellNormal newCell = new DocumentCrosstabCellNormal(row);
						copyCellNormal(normalCell, newCell);
						newCell.setLeftLineStyleKey(normalCell.getLeftLineStyleKey());
						row.setCrosstabCell(splitColIndex, newCell);
						normalCell.setColSpan(newColSpan);
						newCell.setColSpan(oldColSpan - newColSpan);
						for(int colIndex = newCell.getColIndex() + 1; colIndex<newCell.getColIndex() + newCell.getColSpan(); colIndex++)
						{
							DocumentCrosstabCellDumy newDumyCell = (DocumentCrosstabCellDumy)oldMatrix.getCrosstabRow(nrowIndex).getCrosstabCell(colIndex);
							newDumyCell.setBaseCell(newCell);
						}	
					}
					else
					{
						// Rows run top to bottom, so the base row has already placed its copy at
						// the cut column. That copy is fetched, and this row's dummies from the
						// cut onward are repointed to it.
						DocumentCrosstabCellNormal newCell = (DocumentCrosstabCellNormal) oldMatrix.getCrosstabRow(nrowIndex).getCrosstabCell(splitColIndex);
						dumyCell.setBaseCell(newCell);
						for(int colIndex = newCell.getColIndex() + 1; colIndex<newCell.getColIndex() + newCell.getColSpan(); colIndex++)
						{
							DocumentCrosstabCellDumy newDumyCell = (DocumentCrosstabCellDumy)row.getCrosstabCell(colIndex);
							newDumyCell.setBaseCell(newCell);
						}
					}
				}
			}
		}
		// 행 추가
		for(int i=0; i <rowCount; i++)
		{
			DocumentCrosstabRow newRow = new DocumentCrosstabRow(newMarix);
			
			newMarix.addCrosstabRow(newRow);
			int height = oldMatrix.getRowHeight(i);
			newMarix.addRowHeight(height);
		}
		// 이동
		for(int i=splitColIndex; i < colCount; i++)
		{
			for(int j=0; j < rowCount; j++)
			{
				DocumentControlBase baseCell = oldMatrix.getCrosstabBaseCell(j, i);
				newMarix.getCrosstabRow(j).addCrosstabCell(baseCell);
			}
		}
		// 제거
		for(int i=colCount-1; i >=  splitColIndex; i--)
		{
			for(int j=0; j < rowCount; j++)
			{
				oldMatrix.getCrosstabRow(j).removeCrosstabCell(i);
			}
		}
	}
	
	/**
	 * Sets the rect height to the sum of the reported row heights; rows of 20 and 30 give 50.
	 */
	static protected void resetCrosstabHeight(DocumentCrosstab crosstab)
	{
		int height = 0;
		int rowCount = crosstab.getRowCount();
		for(int y = 0; y<rowCount;y++)
		{
			height += crosstab.getRowHeight(y);
		}
		crosstab.getRect().setHeight(height);
	}
	static protected void resetCrosstabWidth(DocumentCrosstab crosstab)
	{	
		int width = 0;
		int colCount = crosstab.getColCount();
		for(int x = 0; x<colCount;x++)
		{
			width += crosstab.getColumnWidth(x);
		}
		crosstab.getRect().setWidth(width);
	}
	

}
