/*
 * Holds the drawing state of one table cell for export: border style, width and color for each
 * side, two diagonal lines, background and fill, an optional picture, a text block, and the cell's
 * row and column placement in the grid. Properties are plain get/set pairs whose defaults come
 * from their field initializers. getMaxLineWidth folds the four side widths into one value, the
 * span getters derive sizes from the placement rectangle, and isValidText reports whether the text
 * has output. setRowCol must be called before any index or span getter.
 */
package com.welnonor.clipreport.export.reportresult.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.export.reportresult.enums.ControlType;
import com.welnonor.clipreport.export.reportresult.text.Text;

import java.awt.Rectangle;

public class Cell extends Control
{
	
	// 컨트롤 종류
	@Override
	public ControlType getType(){return ControlType.Cell;}

	// 컨트롤 속성
	public String getName() { return m_strName; }
	public void setName(String value) { this.m_strName = value; }
	private String m_strName = "";

	/**
	 * Each side border defaults to Solid at width W050, while the two diagonals below default to
	 * None, so a new cell has all four sides set and no diagonals.
	 */
	public LineStyle getLeftLineStyle() { return this.m_eLeftLineStyle; }
	public void setLeftLineStyle(LineStyle value) { this.m_eLeftLineStyle = value; }
	private LineStyle m_eLeftLineStyle = LineStyle.Solid;

	public LineWidth getLeftLineWidth() { return this.m_eLeftLineWidth; }
	public void setLeftLineWidth(LineWidth value) { this.m_eLeftLineWidth = value; }
	private LineWidth m_eLeftLineWidth = LineWidth.W050;

	public int getLeftLineColor() { return m_lLeftLineColor; }
	public void setLeftLineColor(int value) { this.m_lLeftLineColor = value; }
	private int m_lLeftLineColor = 0x00000000;

	public LineStyle getTopLineStyle() { return this.m_eTopLineStyle; }
	public void setTopLineStyle(LineStyle value) { this.m_eTopLineStyle = value; }
	private LineStyle m_eTopLineStyle = LineStyle.Solid;

	public LineWidth getTopLineWidth() { return this.m_eTopLineWidth; }
	public void setTopLineWidth(LineWidth value) { this.m_eTopLineWidth = value; }
	private LineWidth m_eTopLineWidth = LineWidth.W050;

	public int getTopLineColor() { return m_lTopLineColor; }
	public void setTopLineColor(int value) { this.m_lTopLineColor = value; }
	private int m_lTopLineColor = 0x00000000;

	public LineStyle getRightLineStyle() { return this.m_eRightLineStyle; }
	public void setRightLineStyle(LineStyle value) { this.m_eRightLineStyle = value; }
	private LineStyle m_eRightLineStyle = LineStyle.Solid;

	public LineWidth getRightLineWidth() { return this.m_eRightLineWidth; }
	public void setRightLineWidth(LineWidth value) { this.m_eRightLineWidth = value; }
	private LineWidth m_eRightLineWidth = LineWidth.W050;

	public int getRightLineColor() { return m_lRightLineColor; }
	public void setRightLineColor(int value) { this.m_lRightLineColor = value; }
	private int m_lRightLineColor = 0x00000000;

	public LineStyle getBottomLineStyle() { return this.m_eBottomLineStyle; }
	public void setBottomLineStyle(LineStyle value) { this.m_eBottomLineStyle = value; }
	private LineStyle m_eBottomLineStyle = LineStyle.Solid;

	public LineWidth getBottomLineWidth() { return this.m_eBottomLineWidth; }
	public void setBottomLineWidth(LineWidth value) { this.m_eBottomLineWidth = value; }
	private LineWidth m_eBottomLineWidth = LineWidth.W050;

	public int getBottomLineColor() { return m_lBottomLineColor; }
	public void setBottomLineColor(int value) { this.m_lBottomLineColor = value; }
	private int m_lBottomLineColor = 0x00000000;
	
	public LineStyle getfDiagonalLineStyle() { return this.m_efDiagonalLineStyle; }
	public void setfDiagonalLineStyle(LineStyle value) { this.m_efDiagonalLineStyle = value; }
	private LineStyle m_efDiagonalLineStyle = LineStyle.None;

	public LineWidth getfDiagonalLineWidth() { return this.m_efDiagonalLineWidth; }
	public void setfDiagonalLineWidth(LineWidth value) { this.m_efDiagonalLineWidth = value; }
	private LineWidth m_efDiagonalLineWidth = LineWidth.W050;

	public int getfDiagonalLineColor() { return m_lfDiagonalLineColor; }
	public void setfDiagonalLineColor(int value) { this.m_lfDiagonalLineColor = value; }
	private int m_lfDiagonalLineColor = 0x00000000;
	
	public LineStyle getbDiagonalLineStyle() { return this.m_ebDiagonalLineStyle; }
	public void setbDiagonalLineStyle(LineStyle value) { this.m_ebDiagonalLineStyle = value; }
	private LineStyle m_ebDiagonalLineStyle = LineStyle.None;

	public LineWidth getbDiagonalLineWidth() { return this.m_ebDiagonalLineWidth; }
	public void setbDiagonalLineWidth(LineWidth value) { this.m_ebDiagonalLineWidth = value; }
	private LineWidth m_ebDiagonalLineWidth = LineWidth.W050;

	public int getbDiagonalLineColor() { return m_lbDiagonalLineColor; }
	public void setbDiagonalLineColor(int value) { this.m_lbDiagonalLineColor = value; }
	private int m_lbDiagonalLineColor = 0x00000000;
	
	public BackStyleType getBackStyle() { return this.m_eBackStyle; }
	public void setBackStyle(BackStyleType value) { this.m_eBackStyle = value; }
	private BackStyleType m_eBackStyle = BackStyleType.Transparent;

	public int getBackColor() { return m_lBackColor; }
	public void setBackColor(int value) { this.m_lBackColor = value; }
	private int m_lBackColor = 0x00FFFFFF;

	public FillStyle getFiilStyle() { return this.m_eFiilStyle; }
	public void setFiilStyle(FillStyle value) { this.m_eFiilStyle = value; }
	private FillStyle m_eFiilStyle = FillStyle.None;

	public int getFillColor() { return m_lFillColor; }
	public void setFillColor(int value) { this.m_lFillColor = value; }
	private int m_lFillColor = 0x00000000;
	
	public int getPictureID() { return m_nPictureID; }
	public void setPictureID(int value) { this.m_nPictureID = value; }
	/**
	 * The picture ID is -1 until a picture is assigned.
	 */
	private int m_nPictureID = -1;
	
	public Rectangle getPictureArea() { return m_rectPictureArea; }
	public void setPictureArea(Rectangle value) { this.m_rectPictureArea = value; }
	/**
	 * The picture area starts as an empty rectangle at the origin rather than null, so it can be
	 * read before setPictureArea is called.
	 */
	private Rectangle m_rectPictureArea = new Rectangle(0, 0, 0, 0);
	
	
	
	
	public Text getText() { return m_Text; }
	/**
	 * Starts from the left width and replaces it only when top, right or bottom, checked in that
	 * order, has a strictly larger getValue. On a tie the earlier side wins: if left and bottom
	 * are equal and both exceed top and right, the left enum is returned. Diagonal widths are not
	 * considered.
	 */
	public LineWidth getMaxLineWidth()
	{
		LineWidth eLineWidth = getLeftLineWidth();
		if(eLineWidth.getValue() < getTopLineWidth().getValue())
			eLineWidth = getTopLineWidth();
		if(eLineWidth.getValue() < getRightLineWidth().getValue())
			eLineWidth = getRightLineWidth();
		if(eLineWidth.getValue() < getBottomLineWidth().getValue())
			eLineWidth = getBottomLineWidth();
		
		return eLineWidth;
	}
	
	public void setText(Text value) { this.m_Text = value; }
	/**
	 * Each cell creates its own Text, so getText returns a non-null object unless setText is given
	 * null.
	 */
	private Text m_Text = new Text();

	// Cell 그룹 관련...
	public int getRowIndex()
	{
		// The row index is the rectangle's y and the column index its x; while the rectangle is
		// still null these getters throw NullPointerException.
		return m_KGridRowCol.y;
	}
	public int getColIndex()
	{
		return m_KGridRowCol.x;
	}
	public int getRowSpan()
	{
		// The y terms cancel, so the span is height + 1, with height counting rows beyond the
		// first. For example, y=2 with height=0 gives 1 row, and height=2 gives 3 rows (rows 2 to
		// 4).
		return (m_KGridRowCol.y + m_KGridRowCol.height) - m_KGridRowCol.y + 1;
	}
	public int getColSpan()
	{
		// The x terms cancel in the same way, giving width + 1. For example, x=1 with width=1
		// spans 2 columns (columns 1 and 2).
		return (m_KGridRowCol.x + m_KGridRowCol.width) - m_KGridRowCol.x + 1;
	}
	public void setRowCol(Rectangle value)
	{
		// The rectangle is kept by reference, so later changes the caller makes to it also change
		// this cell's indexes and spans.
		m_KGridRowCol = value;
	}
	
	/**
	 * x and y hold the start column and row, and width and height the extra columns and rows
	 * covered, as read by the getters above.
	 */
	private Rectangle m_KGridRowCol;

	// 텍스트가 유효하다면...
	public boolean isValidText()
	{
		// True only when StringLib.isEmpty reports the text's adjusted output format as not empty.
		if( StringLib.isEmpty(m_Text.getTextAdjustedOutputFormat()) == false )
			return true;
		else
			return false;
	}
	
}
