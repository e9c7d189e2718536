/*
 * Joins tables that touch edge to edge into one table. autoMergeSide joins tables that share top
 * and bottom, where one starts at the other's right edge, and appends cells row by row. autoMerge
 * joins tables that share left and right, where one starts at the other's bottom, and moves whole
 * rows over. Before a join, sameRowCount or sameColumnCount splits rows or columns in both tables
 * until their boundaries line up, filling the new slots with dummy cells that point back to the
 * cell they extend. The absorbed table is removed from its subsection and from the list, and both
 * merge methods change that list in place.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;

import java.util.ArrayList;

public class TableAutoMergeMaker {
	/**
	 * Compares tables pairwise by their page rectangles; the first table keeps its place and takes
	 * over the right-hand corner rounding of the table it absorbs.
	 */
	protected void autoMergeSide(ArrayList<DocumentTable> arTable) {
		for (int i = 0; i < arTable.size() - 1; i++) {
			DocumentTable curTalbe = arTable.get(i);
			int nX = curTalbe.getRectInPage().getRight();

			for (int j = i + 1; j < arTable.size(); j++) {
				DocumentTable parameterTable = arTable.get(j);

				if (curTalbe != parameterTable && curTalbe.getRectInPage().getTop() == parameterTable.getRectInPage().getTop() && curTalbe.getRectInPage().getBottom() == parameterTable.getRectInPage().getBottom()
						&& nX == parameterTable.getRectInPage().getLeft()) {

					sameRowCount(curTalbe, parameterTable);
					nX += parameterTable.getRectInPage().getWidth();
					curTalbe.setRoundRightTop(parameterTable.isRoundRightTop());
					curTalbe.setRoundRightBottom(parameterTable.isRoundRightBottom());
					// After sameRowCount the row boundaries match, so each row of the absorbed
					// table is appended to the row of the same index here, and each normal cell is
					// moved to its new row.
					for (int nRow = 0; nRow < parameterTable.getRowCount(); nRow++) {
						DocumentTableRow tableRow = curTalbe.getTableRow(nRow);
						for (int nCol = 0; nCol < parameterTable.getColumnCount(); nCol++) {
							DocumentControlBase cell = parameterTable.getTableBaseCell(nRow, nCol);
							tableRow.addTableCell(cell);
							if (cell.getType() == DocumentControlType.TableCell) {
								DocumentTableCellNormal tableCell = (DocumentTableCellNormal) cell;
								tableCell.setTableRow(tableRow);
							}
						}
					}

					// Column widths are added in the same order as the appended cells.
					for (int nCol = 0; nCol < parameterTable.getColumnCount(); nCol++) {
						curTalbe.getRowColArranger().addColumnWidth(parameterTable.getRowColArranger().getColumnWidth(nCol));
					}

					parameterTable.getParentSubSection().removeControl(parameterTable);
					arTable.remove(parameterTable);
					// restart the scan since the list has changed
					i = -1;
					break;
				}
			}
		}
	}

	/**
	 * Stacks tables vertically; the lower table's subsection records the upper table as its merge
	 * table before its rows are moved.
	 */
	protected void autoMerge(ArrayList<DocumentTable> arTable) {

		for (int i = 0; i < arTable.size() - 1; i++) {
			DocumentTable baseTable = arTable.get(i);
			int nY = baseTable.getRectInPage().getBottom();

			for (int j = i + 1; j < arTable.size(); j++) {
				DocumentTable parameterTable = arTable.get(j);
				if (baseTable != parameterTable && baseTable.getRectInPage().getLeft() == parameterTable.getRectInPage().getLeft() && baseTable.getRectInPage().getRight() == parameterTable.getRectInPage().getRight()
						&& nY == parameterTable.getRectInPage().getTop()) {

					parameterTable.getParentSubSection().setMergeTable(baseTable);

					sameColumnCount(baseTable, parameterTable);
					nY += parameterTable.getRectInPage().getHeight();
					baseTable.setRoundLeftBottom(parameterTable.isRoundLeftBottom());
					baseTable.setRoundRightBottom(parameterTable.isRoundRightBottom());

					// Each row object is moved, not copied: it is pointed at the base table and
					// its height is appended.
					for (int nRow = 0; nRow < parameterTable.getRowCount(); nRow++) {
						DocumentTableRow rowTable = parameterTable.getTableRow(nRow);
						rowTable.setTable(baseTable);
						baseTable.addTableRow(rowTable);
						baseTable.getRowColArranger().addRowHeight(parameterTable.getRowColArranger().getRowHeight(nRow));
					}

					parameterTable.getParentSubSection().removeControl(parameterTable);
					arTable.remove(parameterTable);
					// restart the scan since the list has changed
					i = -1;
					break;
				}
			}
		}
	}

	/**
	 * Runs only when the row heights differ. Each table is split at the other's cumulative row
	 * boundaries. Heights 10,20 and 15,15 both become 10,5,15.
	 */
	protected void sameRowCount(DocumentTable table1, DocumentTable table2) {

		// Nothing changes when both height lists already match. The second loop reads table1 after
		// its splits, so table2 gains every boundary of both tables.
		if (!table1.getRowColArranger().getRowHeightList().equals(table2.getRowColArranger().getRowHeightList())) {
			int y = 0;
			int top = 0;
			for (int i = 0; i < table2.getRowCount(); i++) {
				y += table2.getRowColArranger().getRowHeight(i);
				splitRow(table1, y);
			}

			for (int i = 0; i < table1.getRowCount(); i++) {
				top += table1.getRowColArranger().getRowHeight(i);
				splitRow(table2, top);
			}
		}
	}

	/**
	 * Makes y a row boundary and returns the index of the row that starts there. For heights 10,20
	 * and y 15, row 1 becomes 5 and a new row of 15 is inserted, returning 2. A y already on a
	 * boundary returns that row unchanged; a y at or past the total height returns -1 and changes
	 * nothing.
	 */
	int splitRow(DocumentTable table, int y) {
		int nSplit = -1;
		int top = 0;
		int nRow = table.getRowCount();
		for (int i = 0; i < nRow; i++) {
			if (y == top) {
				nSplit = i;
				break;
			}

			int nHeight = table.getRowColArranger().getRowHeight(i);
			top += nHeight;

			if (y < top) {
				nHeight -= top - y;
				divideRow(table, i, nHeight);
				nSplit = i + 1;
				break;
			}
		}

		return nSplit;
	}

	/**
	 * Cuts row nRow to nFront and inserts the rest as a new row below it, filled with dummy cells
	 * that point at the cell found at nRow in each column; it always returns true.
	 */
	boolean divideRow(DocumentTable curTable, int nRow, int nFront) {

		int height = curTable.getRowColArranger().getRowHeight(nRow);
		curTable.getRowColArranger().setRowHeight(nRow, nFront);
		curTable.getRowColArranger().addRowHeight(nRow + 1, height - nFront);

		DocumentTableRow tableRow = new DocumentTableRow(curTable);
		curTable.insertTableRow(nRow + 1, tableRow);
		int nColCount = curTable.getColumnCount();
		for (int col = 0; col < nColCount; col++) {

			DocumentTableCellDumy tableCell = new DocumentTableCellDumy();
			DocumentTableCellNormal tableCellBase = curTable.getTableCell(nRow, col);
			tableCell.setBaseCell(tableCellBase);

			// A cell reached from several columns grows its row span only once, at its own first
			// column.
			if (tableCellBase.getColIndex() == col)
				tableCellBase.setRowSpan(tableCellBase.getRowSpan() + 1);

			tableRow.addTableCell(tableCell);
		}

		return true;
	}

	protected void sameColumnCount(DocumentTable table1, DocumentTable table2) {

		if (!table1.getRowColArranger().getColumnWidthList().equals(table2.getRowColArranger().getColumnWidthList())) {
			int x = 0;
			int left = 0;
			for (int i = 0; i < table2.getColumnCount(); i++) {
				x += table2.getRowColArranger().getColumnWidth(i);
				splitColumn(table1, x);
			}

			for (int i = 0; i < table1.getColumnCount(); i++) {
				left += table1.getRowColArranger().getColumnWidth(i);
				splitColumn(table2, left);
			}
		}
	}

	/**
	 * Column counterpart of splitRow: for widths 30 and x 10, column 0 becomes 10 and a new column
	 * of 20 follows, returning 1.
	 */
	int splitColumn(DocumentTable table, int x) {
		int nSplit = -1;
		int left = 0;
		int nColCount = table.getColumnCount();
		for (int i = 0; i < nColCount; i++) {
			if (x == left) {
				nSplit = i;
				break;
			}

			int nWidth = table.getRowColArranger().getColumnWidth(i);
			left += nWidth;

			if (x < left) {
				nWidth -= left - x;
				divideColumn(table, i, nWidth);
				nSplit = i + 1;
				break;
			}

		}
		return nSplit;
	}

	/**
	 * Cuts column nCol to nFront and inserts a dummy cell after it in each row, pointing at the
	 * cell found at nCol.
	 */
	boolean divideColumn(DocumentTable curTable, int nCol, int nFront) {
		int width = curTable.getRowColArranger().getColumnWidth(nCol);

		curTable.getRowColArranger().setColumnWidth(nCol, nFront);
		curTable.getRowColArranger().addColumnWidth(nCol + 1, width - nFront);

		int nRowCount = curTable.getRowCount();

		for (int row = 0; row < nRowCount; row++) {

			DocumentTableCellDumy tableCell = new DocumentTableCellDumy();
			DocumentTableCellNormal tableCellBase = curTable.getTableCell(row, nCol);
			tableCell.setBaseCell(tableCellBase);

			// The column span grows once per cell, at the row where the cell starts.
			if (tableCellBase.getRowIndex() == row) {
				tableCellBase.setColSpan(tableCellBase.getColSpan() + 1);
			}

			DocumentTableRow tableRow = curTable.getTableRow(row);
			tableRow.addTableCell(nCol + 1, tableCell);
		}

		return true;
	}
}
