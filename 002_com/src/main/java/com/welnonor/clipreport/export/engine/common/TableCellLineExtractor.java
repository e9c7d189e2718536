/*
 * Chooses the line style for each side of a table cell during export. A side on the table's outer
 * boundary takes the table's outer line style, unless that style is None. Every other side takes
 * the style that the style manager's line registry holds for the cell's own key. The edge tests
 * compare the cell's row and column index, plus its span for right and bottom, against the table
 * size. The Drawing variants use the same rule but fetch the cell's key through the overloads that
 * take the style manager.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;

public class TableCellLineExtractor {
	/**
	 * A column-0 cell with a solid outer style gets the outer style. The same cell with a None
	 * outer style, or any cell in column 1 or later, gets its own left line.
	 */
	static public StyleLine getLeftLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isLeftEdge(cell) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
	}
	public static boolean isLeftEdge(DocumentTableCellNormal cell){
		if(cell.getColIndex() == 0){
			return true;
		}
		return false;
	}
	static public StyleLine getTopLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isTopEdge(cell) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getTopLineStyleKey());
	}
	public static boolean isTopEdge(DocumentTableCellNormal cell){
		if(cell.getRowIndex() == 0){
			return true;
		}
		return false;
	}
	static public StyleLine getRightLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, int columnCount, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isRightEdge(cell, columnCount) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getRightLineStyleKey());
	}
	public static boolean isRightEdge(DocumentTableCellNormal cell, int columnCount){
		// The right edge is reached when the cell's span ends at the last column, e.g. colIndex 3
		// with colSpan 2 in a 5-column table gives 3 + 2 = 5. The left edge needs no span because
		// the starting column fixes it.
		if(cell.getColIndex() + cell.getColSpan() == columnCount){
			return true;
		}
		return false;
	}
	static public StyleLine getBottomLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, int rowCount, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isBottomEdge(cell, rowCount) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
	}
	public static boolean isBottomEdge(DocumentTableCellNormal cell, int rowCount){
		// Same span rule as the right edge, applied to rows: rowIndex 4 with rowSpan 1 in a 5-row
		// table is on the bottom edge.
		if(cell.getRowIndex() + cell.getRowSpan() == rowCount){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Unlike getLeftLineStyle, the key comes from the overload given the style manager; the edge
	 * test and the outer-style override are unchanged.
	 */
	static public StyleLine getDrawingLeftLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isLeftEdge(cell) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getLeftLineStyleKey(styleManager));
	}
	
	static public StyleLine getDrawingTopLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isTopEdge(cell) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getTopLineStyleKey(styleManager));
	}
	
	static public StyleLine getDrawingRightLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, int columnCount, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isRightEdge(cell, columnCount) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getRightLineStyleKey(styleManager));
	}
	
	static public StyleLine getDrawingBottomLineStyle(DocumentTableCellNormal cell, StyleLine outterStyleLine, int rowCount, StyleManager styleManager){
		if((outterStyleLine.getStyle() != LineStyle.None && isBottomEdge(cell, rowCount) == true)){
			return outterStyleLine;
		}
		return styleManager.forLine().getStyle(cell.getBottomLineStyleKey(styleManager));
	}
}
