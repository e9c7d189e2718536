package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;

/**
 * Merges a second table into the first. Row or column boundaries are lined up by splitting, and
 * the new positions are filled with dummy cells that point to the cell spanning over them.
 */
public class ExportTableMergeManager {
	
	/**
	 * 표 병합 처리(가로)
	 * base pTable에 merge Table = pBeMergedTable을 가로로 붙이기 
	 */
	public static DocumentTable autoMergeSide(DocumentTable pTable, DocumentTable pBeMergedTable) {

		// Merging a table with itself changes nothing and returns it as is.
		if(pTable != pBeMergedTable)
		{
			// 1. 표합치기 가로 단계에서는 row가 같아야 한다.
			sameRowCount(pTable, pBeMergedTable);
			
			// 모양 처리
			pTable.setRoundRightTop(pBeMergedTable.isRoundRightTop());
			pTable.setRoundRightBottom(pBeMergedTable.isRoundRightBottom());
			
			// 2. table row 기준 처리
			for(int nRow = 0; nRow < pBeMergedTable.getRowCount(); nRow++)
			{
				DocumentTableRow row = pTable.getTableRow(nRow);
				
				// Cells are moved into pTable's rows. Only normal cells are rebound to their new
				// row.
				for(int nCol = 0; nCol < pBeMergedTable.getColumnCount(); nCol++)
				{
					DocumentControlBase tableBaseCell = pBeMergedTable.getTableBaseCell(nRow, nCol);
					row.addTableCell(tableBaseCell);
					
					if(tableBaseCell.getType() == DocumentControlType.TableCell)
					{	
						DocumentTableCellNormal cell = (DocumentTableCellNormal)tableBaseCell;
						cell.setTableRow(row);
					}
				}
			}
			
			// 3. column width 처리
			for(int nCol = 0; nCol < pBeMergedTable.getColumnCount(); nCol++)
				pTable.getRowColArranger().addColumnWidth(pBeMergedTable.getRowColArranger().getColumnWidth(nCol));
		}
		
		return pTable;
	}
	
	
	/**
	 * 표 병합 처리(세로)
	 */
	protected static DocumentTable autoMerge(DocumentTable pTable, DocumentTable pBeMergedTable)
	{
		if(pTable != pBeMergedTable)
		{
			// The merged table's subsection records pTable as its merge target.
			pBeMergedTable.getParentSubSection().setMergeTable(pTable);
			// 1. 표합치기 세로 단계에서는 column 개수가 같아야 한다.
			sameColumnCount(pTable, pBeMergedTable);
			
			// 모양 처리
			pTable.setRoundLeftBottom(pBeMergedTable.isRoundLeftBottom());
			pTable.setRoundRightBottom(pBeMergedTable.isRoundRightBottom());
			
			// 2. table row 기준 처리
			for(int nRow = 0; nRow < pBeMergedTable.getRowCount(); nRow++)
			{
				// Rows and their heights are appended in the same order, so the arranger's index
				// keeps matching the row index.
				DocumentTableRow row = pBeMergedTable.getTableRow(nRow);
				row.setTable(pTable);
				pTable.addTableRow(row);
				pTable.getRowColArranger().addRowHeight(pBeMergedTable.getRowColArranger().getRowHeight(nRow));
			}
		}
		
		return pTable;
	}
	
	
	/**
	 * rowCount가 같은지 체크, 같은 상태로 만든다. row단위로 넓이가 잡혀있으므로.
	 */
	protected static void sameRowCount(DocumentTable pTable, DocumentTable pBeMergedTable)
	{
		// The early return happens only when all row heights are equal. Each split pass then adds every
		// boundary of one table to the other. Example: heights 10,20 and 15,15 both end up as
		// 10,5,15.
		if(hasSameRowHeights(pTable, pBeMergedTable))
			return;
		
		int nRowHeight = 0;
		for(int nRow = 0; nRow < pBeMergedTable.getRowCount(); nRow++)
		{
			nRowHeight += pBeMergedTable.getRowColArranger().getRowHeight(nRow);
			splitRow(pTable, nRowHeight);
		}
		
		int nRowHeight2 = 0;
		for(int nRow = 0; nRow < pTable.getRowCount(); nRow++)
		{
			nRowHeight2 += pTable.getRowColArranger().getRowHeight(nRow);
			splitRow(pBeMergedTable, nRowHeight2);
		}
	}

	
	private static boolean hasSameRowHeights(DocumentTable pTable, DocumentTable pBeMergedTable)
	{
		if(pTable.getRowCount() != pBeMergedTable.getRowCount())
			return false;
		for(int nRow = 0; nRow < pTable.getRowCount(); nRow++)
		{
			if(pTable.getRowColArranger().getRowHeight(nRow) != pBeMergedTable.getRowColArranger().getRowHeight(nRow))
				return false;
		}
		return true;
	}

	/**
	 * 기준 위치(Y) pos에서의 row위치를 찾아서 split한다.
	 */
	protected static int splitRow(DocumentTable tableControl, int pos)
	{
		int nRetIndex = -1;
		int totalHeight = 0;
		
		int nRowCount = tableControl.getRowCount();
		
		for(int i=0; i< nRowCount; i++)
		{
			// A pos on an existing boundary needs no split and returns the index of the row
			// starting there. A pos at or past the total height returns -1 and changes nothing.
			if(pos == totalHeight)
			{
				nRetIndex = i;
				
				break;
			}
			
			int rowHeight = tableControl.getRowColArranger().getRowHeight(i);
			
			totalHeight += rowHeight;
			
			if(pos < totalHeight)
			{
				// Example: rows 10,20 with pos 15. Row 1 ends at 30, so nHeight is 20-(30-15)=5.
				// Row 1 becomes 5 high, a new row of 15 follows, and 2 is returned.
				int nHeight = rowHeight - (totalHeight - pos);
				
				divideRow(tableControl, i, nHeight);
				
				nRetIndex = i + 1;
				
				break;
			}
		}
		
		return nRetIndex;
	}

	
	/**
	 * row를 주어진 높이(nRowHeight0)로 나눈다.
	 * @param nRowHeight0 - 위쪽 row의 높이
	 */
	protected static boolean divideRow(DocumentTable table, int nRowIndex0, int nRowHeight0) {
		// 높이 찾기
		int nRowHeight = table.getRowColArranger().getRowHeight(nRowIndex0);

		// 위쪽 row는 높이 변경
		table.getRowColArranger().setRowHeight(nRowIndex0, nRowHeight0);
		// 아래쪽 row는 남은 높이
		table.getRowColArranger().addRowHeight(nRowIndex0+1, nRowHeight - nRowHeight0);
		
		// 아래쪽 row 생성(dummy)
		DocumentTableRow newRow = new DocumentTableRow(table);
		// The height entry is inserted at the same index before the row, so heights and rows stay
		// aligned.
		table.insertTableRow(nRowIndex0+1, newRow);


		int nColCount = table.getColumnCount();

		// column count만큼 cell 추가
		for(int nCol = 0; nCol < nColCount; nCol++)
		{
			DocumentTableCellDumy dummy = new DocumentTableCellDumy();
			DocumentTableCellNormal baseCell = table.getTableCell(nRowIndex0, nCol);
			dummy.setBaseCell(baseCell);
			
			
			// The row span grows once per spanning cell, only at the column where that cell
			// starts. Columns it covers get a dummy without a second increment.
			if(baseCell.getColIndex() == nCol)
				baseCell.setRowSpan(baseCell.getRowSpan()+1);
				
			
			newRow.addTableCell(dummy);
		}
		
		return true;
	}
	
	
	/**
	 * columnCount가 같은지 체크, 같은 상태로 만든다. column단위로 넓이가 잡혀있으므로.
	 */
	protected static void sameColumnCount(DocumentTable pTable, DocumentTable pBeMergedTable)
	{
		int nColWidth = 0;
		for(int nCol = 0; nCol < pBeMergedTable.getColumnCount(); nCol++)
		{
			nColWidth += pBeMergedTable.getRowColArranger().getColumnWidth(nCol);
			splitColumn(pTable, nColWidth);
		}
		
		int nColWidth2 = 0;
		for(int nCol = 0; nCol < pTable.getColumnCount(); nCol++)
		{
			nColWidth2 += pTable.getRowColArranger().getColumnWidth(nCol);
			splitColumn(pBeMergedTable, nColWidth2);
		}
	}
	
	/**
	 * 기준 위치(X) pos에서의 column 위치를 찾아서 split한다.
	 */
	protected static int splitColumn(DocumentTable tableControl, int pos)
	{
		int retIndex = -1;
		int totalWidth = 0;
		
		int nColumnCount = tableControl.getColumnCount();
		
		for(int i=0; i< nColumnCount; i++)
		{
			if(pos == totalWidth)
			{
				retIndex = i;
				
				break;
			}
			
			int colWidth = tableControl.getRowColArranger().getColumnWidth(i);
			totalWidth += colWidth;
			
			if(pos < totalWidth)
			{
				int nWidth = colWidth - (totalWidth - pos);
				divideColumn(tableControl, i, nWidth);
				
				retIndex = i + 1;
				
				break;
			}
		}
		
		return retIndex;
	}
	
	/**
	 * column를 주어진 넓이(nColWidth0)로 나눈다.
	 * @param nColIndex0 - 나눌 column의 index
	 * @param nColWidth0 - 왼쪽 column의 넓이
	 */
	protected static boolean divideColumn(DocumentTable table, int nColIndex0, int nColWidth0) {
		// 넓이 찾기
		int nColWidth = table.getRowColArranger().getColumnWidth(nColIndex0);

		// 왼쪽 column는 넓이 변경
		table.getRowColArranger().setColumnWidth(nColIndex0, nColWidth0);
		// 오른쪽 column는 남은 넓이
		table.getRowColArranger().addColumnWidth(nColIndex0+1, nColWidth - nColWidth0);
		
		// 오른쪽(다음) column에 추가
		int nRowCount = table.getRowCount();

		// row count만큼 cell 추가
		for(int nRow = 0; nRow < nRowCount; nRow++)
		{
			DocumentTableCellDumy dummy = new DocumentTableCellDumy();
			DocumentTableCellNormal baseCell = table.getTableCell(nRow, nColIndex0);
			dummy.setBaseCell(baseCell);
			
			
			// The column span grows once per spanning cell, only at the row where that cell
			// starts.
			if(baseCell.getRowIndex() == nRow)
				baseCell.setColSpan(baseCell.getColSpan()+1);
				
			DocumentTableRow row = table.getTableRow(nRow);
			row.addTableCell(nColIndex0+1, dummy);
		}
		
		return true;
	}
}
