/*
 * Per-cell drawing state for a table: grid position and span, a Pen for each of the four borders
 * and the two diagonals, and a background Brush. Indexes start at -1 and spans at 0 until they are
 * set. The position and round flags stay false until checkPositionRound runs with the table's
 * TableInfo, so index and span must be set before that call.
 */
package com.welnonor.clipreport.paint;

public class CellInfo {
	private int rowIndex = -1;
	private int colIndex = -1;
	/**
	 * Added to the index to find the far edge of the cell, so a span is the number of rows or
	 * columns the cell covers.
	 */
	private int rowSpan = 0;
	private int colSpan = 0;
	private Pen leftLine;
	private Pen topLine;
	private Pen rightLine;
	private Pen bottomLine;
	private Pen frontDiagonalLine;
	private Pen backDiagonalLine;
	private Brush backFill;

	private boolean positionLeft = false;
	private boolean positionTop = false;
	private boolean positionRight = false;
	private boolean positionBottom = false;
	private boolean roundLeftTop = false;
	private boolean roundLeftBottom = false;
	private boolean roundRightTop = false;
	private boolean roundRightBottom = false;

	/**
	 * All six pens share the given PainterGraphics and viewer flag, and the brush starts with the
	 * Brush defaults.
	 */
	public CellInfo(PainterGraphics pg, boolean isDrawForViewer) {
		leftLine = new Pen(pg, isDrawForViewer);
		topLine = new Pen(pg, isDrawForViewer);
		rightLine = new Pen(pg, isDrawForViewer);
		bottomLine = new Pen(pg, isDrawForViewer);
		frontDiagonalLine = new Pen(pg, isDrawForViewer);
		backDiagonalLine = new Pen(pg, isDrawForViewer);
		backFill = new Brush();

	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getColIndex() {
		return colIndex;
	}

	public void setColIndex(int colIndex) {
		this.colIndex = colIndex;
	}

	public int getRowSpan() {
		return rowSpan;
	}

	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}

	public int getColSpan() {
		return colSpan;
	}

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	public Pen getLeftLine() {
		return leftLine;
	}

	public Pen getTopLine() {
		return topLine;
	}

	public Pen getRightLine() {
		return rightLine;
	}

	public Pen getBottomLine() {
		return bottomLine;
	}

	public Pen getFrontDiagonalLine() {
		return frontDiagonalLine;
	}

	public Pen getBackDiagonalLine() {
		return backDiagonalLine;
	}

	public Brush getBackFill() {
		return backFill;
	}

	public void checkPositionRound(TableInfo ti) {

		// position 세팅
		positionTop = (rowIndex == 0);
		// Example: in a 4-row table, a cell with rowIndex 2 and rowSpan 2 gives 2 + 2 = 4, so it
		// is on the bottom edge. With the default span 0 it would need rowIndex 4, which is past
		// the last row.
		positionBottom = ((rowIndex + rowSpan) == ti.getRowCount());
		positionLeft = (colIndex == 0);
		positionRight = ((colIndex + colSpan) == ti.getColCount());

		// round 세팅
		roundLeftTop = ti.getLeftTopRounded() & positionLeft & positionTop;
		// A corner is rounded only when the table rounds that corner and the cell touches both of
		// the edges that meet there. The & operator on booleans gives the same result as && here.
		roundRightTop = ti.getRightTopRounded() & positionRight & positionTop;
		roundRightBottom = ti.getRightBottomRounded() & positionRight & positionBottom;
		roundLeftBottom = ti.getLeftBottomRounded() & positionLeft & positionBottom;

	}

	public boolean getPositionLeft() {
		return positionLeft;
	}

	public boolean getPositionTop() {
		return positionTop;
	}

	public boolean getPositionRight() {
		return positionRight;
	}

	public boolean getPositionBottom() {
		return positionBottom;
	}

	public boolean getRoundLeftTop() {
		return roundLeftTop;
	}

	public boolean getRoundLeftBottom() {
		return roundLeftBottom;
	}

	public boolean getRoundRightTop() {
		return roundRightTop;
	}

	public boolean getRoundRightBottom() {
		return roundRightBottom;
	}

}
