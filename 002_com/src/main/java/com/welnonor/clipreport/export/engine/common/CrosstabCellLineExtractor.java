/*
 * Picks the line style for each side of a crosstab cell. At the crosstab's outer edge the outer
 * line style wins whenever it is not None. Otherwise the cell's own style for that side is looked
 * up by key in the StyleManager. Left and top edges are tested on the cell's crosstab column and
 * row index alone; right and bottom also add the cell's span, so a merged cell reaching the last
 * column or row also counts as an edge.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;

public class CrosstabCellLineExtractor
{

	/**
	 * 셀의 Left Line Style 을 구한다.
	 */
	public static StyleLine getLeftLineStyle(DocumentCrosstabCellNormal cell, StyleLine outterStyleLine
			, StyleManager styleManager)
	{

		// (1) 외곽선을 사용하는 경우, 외곽선에 대한 처리
		if(outterStyleLine.getStyle() != LineStyle.None && isLeftEdge(cell))
		{
			return outterStyleLine;
		}

		return styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
	}

	private static boolean isLeftEdge(DocumentCrosstabCellNormal cell)
	{
		// Only column index 0 is the left edge, just as only row index 0 is the top edge.
		if(cell.getCrosstabColIndex() == 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 셀의 Top Line Style 을 구한다.
	 */
	public static StyleLine getTopLineStyle(DocumentCrosstabCellNormal cell, StyleLine outterStyleLine
			, StyleManager styleManager)
	{

		// (1) 외곽선을 사용하는 경우, 외곽선에 대한 처리 
		if(outterStyleLine.getStyle() != LineStyle.None && isTopEdge(cell))
		{
			return outterStyleLine;
		}

		return styleManager.forLine().getStyle(cell.getTopLineStyleKey());
	}

	public static boolean isTopEdge(DocumentCrosstabCellNormal cell)
	{
		if(cell.getCrosstabRowIndex() == 0)
		{
			return true;
		}
		
		return false;
	}
	/**
	 * 셀의 Right Line Style 을 구한다.
	 */
	public static StyleLine getRightLineStyle(DocumentCrosstabCellNormal cell, int columnCount
			, StyleLine outterStyleLine
			, StyleManager styleManager)
	{
		// (1) 외곽선을 사용하는 경우, 외곽선에 대한 처리 
		if(outterStyleLine.getStyle() != LineStyle.None && isRightEdge(cell, columnCount))
		{
			return outterStyleLine;
		}

		return styleManager.forLine().getStyle(cell.getRightLineStyleKey());
	}

	public static boolean isRightEdge(DocumentCrosstabCellNormal cell, int columnCount)
	{
		// A cell reaches the right edge when its start column plus its span equals the column
		// count; a cell at column 3 with span 2 in a 5-column crosstab is an edge, while the same
		// cell with span 1 is not.
		if(cell.getCrosstabColIndex() + cell.getColSpan() == columnCount)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 셀의 Bottom Line Style 을 구한다.
	 */
	public static StyleLine getBottomLineStyle(DocumentCrosstabCellNormal cell, int rowCount
			, StyleLine outterStyleLine
			, StyleManager styleManager)
	{
		// (1) 외곽선을 사용하는 경우, 외곽선에 대한 처리 
		if(outterStyleLine.getStyle() != LineStyle.None && isBottomEdge(cell, rowCount))
		{
			return outterStyleLine;
		}

		return styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
	}

	public static boolean isBottomEdge(DocumentCrosstabCellNormal cell, int crosstabRowCount)
	{
		// Same rule for rows: a cell at row 4 with row span 1 is on the bottom edge of a 5-row
		// crosstab.
		if(cell.getCrosstabRowIndex() + cell.getRowSpan() == crosstabRowCount)
		{
			return true;
		}
		
		return false;
	}
	
	
	
	
}
