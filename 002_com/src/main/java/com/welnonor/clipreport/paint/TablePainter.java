/*
 * Declares table painting: access to table and cell settings, filling and outlining one cell
 * rectangle, and drawing diagonals between cells.
 */
package com.welnonor.clipreport.paint;

import java.awt.Rectangle;

public interface TablePainter {
	public TableInfo getTableInfo();
	public CellInfo getCellInfo();	
	public void fillCell(Rectangle cellBound);
	public void drawCell(Rectangle cellBound);	
	public void drawTableLineFDiagonal(Rectangle start, Rectangle end);
	public void drawTableLineBDiagonal(Rectangle start, Rectangle end);
}
