/*
 * Represents a table control for export: border style, width and color, four corner-rounding
 * flags, and the ordered list of Cell objects that make up the table. The constructor sets the
 * border to Solid at W075 with color 0, and the corner flags default to false. Cells are appended
 * with addCell and read by index, by count, or by iterating getPictures.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.export.reportresult.enums.ControlType;

import java.util.ArrayList;

public class Table extends Control
{

	public Table()
	{
		m_eLineStyle = LineStyle.Solid;
		m_eLineWidth = LineWidth.W075;
		m_lLineColor = 0x00000000;
	}
	
	// 컨트롤 종류
	@Override
	public ControlType getType() { return ControlType.Table; }

	// Table 속성
	public LineStyle getLineStyle() { return m_eLineStyle; }
	public void setLineStyle(LineStyle value) { m_eLineStyle = value; }
	private LineStyle m_eLineStyle;

	public LineWidth getLineWidth() { return m_eLineWidth; }
	public void setLineWidth(LineWidth value) { m_eLineWidth = value; }
	private LineWidth m_eLineWidth;

	public int getLineColor() { return m_lLineColor; }
	public void setLineColor(int value) { m_lLineColor = value; }
	private int m_lLineColor;

	public boolean isLeftTopRound() { return m_bLeftTopRound; }
	public void setLeftTopRound(boolean value) { m_bLeftTopRound = value; }
	private boolean m_bLeftTopRound;

	public boolean isRightTopRound() { return m_bRightTopRound; }
	public void setRightTopRound(boolean value) { m_bRightTopRound = value; }
	private boolean m_bRightTopRound;

	public boolean isLeftBottomRound() { return m_bLeftBottomRound; }
	public void setLeftBottomRound(boolean value) { m_bLeftBottomRound = value; }
	private boolean m_bLeftBottomRound;

	public boolean isRightBottomRound() { return m_bRightBottomRound; }
	public void setRightBottomRound(boolean value) { m_bRightBottomRound = value; }
	private boolean m_bRightBottomRound;
	
	// Cell 관련...
	public Iterable<Cell> getPictures()
	{
		// Returns the backing list itself as an Iterable, so later addCell or removeAllCell calls
		// show up in it. Changing the list while iterating over it makes the ArrayList iterator
		// throw ConcurrentModificationException.
		return m_kCellList;
	}
	public Cell getCell(int nCellIndex)
	{
		// The index follows the order in which cells were added; an index outside 0 to
		// getCellCount()-1 throws IndexOutOfBoundsException.
		return m_kCellList.get(nCellIndex);
	}
	public void addCell(Cell cell)
	{
		// There is no duplicate or null check, so the same Cell can be added twice.
		m_kCellList.add(cell);
	}
	public int getCellCount()
	{
		return m_kCellList.size();
	}
	
	public void removeAllCell()
	{
		m_kCellList.clear();
	}
	
	private ArrayList<Cell> m_kCellList = new ArrayList<Cell>();
	
}
