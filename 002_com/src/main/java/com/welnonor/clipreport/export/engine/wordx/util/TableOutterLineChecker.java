/*
 * Decides whether a table has no outer border at all. That is true only when the table's own
 * outline style and the outside side of every edge cell both have LineStyle.None. noOutter stores
 * the table and the style manager in fields, which the private checks then read, so it must be
 * called first. Each call overwrites those fields.
 */
package com.welnonor.clipreport.export.engine.wordx.util;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;

public class TableOutterLineChecker {
	private DocumentTable table;
	private StyleManager styleManager;
	
	public TableOutterLineChecker() {
	}
	public boolean noOutter(DocumentTable table, StyleManager styleManager) {
		this.table = table;
		this.styleManager = styleManager;
		// The && chain short-circuits, so the remaining checks are skipped as soon as one finds a
		// visible line.
		if(true == noneTableOutterLine() &&
			true == noneCellsLeftOutterLine() &&
			true == noneCellsRightOutterLine() &&
			true == noneCellsTopOutterLine() &&
			true == noneCellsBottomOutterLine()) {

			return true;
		}
		return false;
	}
	private boolean noneTableOutterLine() {
		int stylekey = table.getOutterlineStyleKey();
		// The table's outline key is resolved through the style manager's line styles. Only the
		// LineStyle of the result is compared.
		StyleLine lineStyle = styleManager.forLine().getStyle(stylekey);
		if(lineStyle.getStyle() != LineStyle.None) {
			return false;
		}
		return true;
	}
	private boolean noneCellsLeftOutterLine() {
		int rowCount = table.getRowCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			// Only column 0 of each row, and only that cell's left side, counts as the outer left
			// edge. A table with zero rows passes this check.
			DocumentTableCellNormal cell = table.getTableCell(rowIndex, 0);
			StyleLine lineStyle = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
			if(lineStyle.getStyle() != LineStyle.None) {
				return false;
			}
		}
		
		return true;
	}
	private boolean noneCellsRightOutterLine() {
		int rowCount = table.getRowCount();
		int columnCount = table.getColumnCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			// The last column is columnCount - 1. For example, 4 columns check index 3, on its
			// right side only.
			DocumentTableCellNormal cell = table.getTableCell(rowIndex, columnCount - 1);
			StyleLine lineStyle = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
			if(lineStyle.getStyle() != LineStyle.None) {
				return false;
			}
		}

		return true;		
	}
	private boolean noneCellsTopOutterLine() {
		int columnCount = table.getColumnCount();
		for(int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			DocumentTableCellNormal cell = table.getTableCell(0, columnIndex);
			StyleLine lineStyle = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
			if(lineStyle.getStyle() != LineStyle.None) {
				return false;
			}
		}
		return true;
	}
	private boolean noneCellsBottomOutterLine() {
		int rowCount = table.getRowCount();
		int columnCount = table.getColumnCount();
		for(int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			// The bottom edge reads row rowCount - 1 in each column. For example, 5 rows read row
			// index 4.
			DocumentTableCellNormal cell = table.getTableCell(rowCount - 1, columnIndex);
			StyleLine lineStyle = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
			if(lineStyle.getStyle() != LineStyle.None) {
				return false;
			}
		}
		return true;
	}
}
