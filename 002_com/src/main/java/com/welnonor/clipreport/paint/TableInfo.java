/*
 * Holds a table's layout settings: row and column counts, which of the four outer corners are
 * rounded, and three pens for the outer border and the two diagonal lines.
 */
package com.welnonor.clipreport.paint;

public class TableInfo {
	
	private Pen outterLine;
	private Pen fDiagonaLine;
	private Pen bDiagonaLine;
	private int rowCount;
	private int colCount;
	private boolean leftTopRounded;
	private boolean rightTopRounded;
	private boolean leftBottomRounded;
	private boolean rightBottomRounded;
	
	/**
	 * Each pen starts solid, W075 and black with the given viewer flag; both counts start at 0 and
	 * every corner flag starts false.
	 */
	public TableInfo(PainterGraphics painter, boolean isViewer){
		outterLine = new Pen(painter, isViewer);
		fDiagonaLine = new Pen(painter, isViewer);
		bDiagonaLine = new Pen(painter, isViewer);
	}
	public int getRowCount() {
		return rowCount;
	}
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	public int getColCount() {
		return colCount;
	}
	public void setColCount(int colCount) {
		this.colCount = colCount;
	}
	public boolean getLeftTopRounded() {
		return leftTopRounded;
	}
	public void setLeftTopRounded(boolean leftTopRounded) {
		this.leftTopRounded = leftTopRounded;
	}
	public boolean getRightTopRounded() {
		return rightTopRounded;
	}
	public void setRightTopRounded(boolean rightTopRounded) {
		this.rightTopRounded = rightTopRounded;
	}
	public boolean getLeftBottomRounded() {
		return leftBottomRounded;
	}
	public void setLeftBottomRounded(boolean leftBottomRounded) {
		this.leftBottomRounded = leftBottomRounded;
	}
	public boolean getRightBottomRounded() {
		return rightBottomRounded;
	}
	public void setRightBottomRounded(boolean rightBottomRounded) {
		this.rightBottomRounded = rightBottomRounded;
	}
	/**
	 * The getters hand out the pens themselves, so callers change a table line by calling set on
	 * the returned Pen.
	 */
	public Pen getOutterLine() {
		return outterLine;
	}
	public Pen getFDiagonaLine() {
		return fDiagonaLine;
	}
	public Pen getBDiagonaLine() {
		return bDiagonaLine;
	}
}
