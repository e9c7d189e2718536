/*
 * Holds a table control's layout and settings: overall size, row heights and column widths kept in
 * append-order lists, a column-major matrix of cells, line style keys, rounded corners, merge,
 * expand and keep-together options, and braille-table properties. Row and column counts come from
 * the height and width lists, and getTableCell checks its indexes against those counts. Heights,
 * widths and cell columns therefore have to be added so that the counts match the matrix before
 * any cell is read.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

import java.util.ArrayList;

public class FormControlTable extends FormControl {
	private int width = 0;
	private int height = 0;
	/**
	 * Starts at -1 and keeps that value until setOutterlineStyleKey assigns another.
	 */
	private int outterlineStyleKey = -1;
	/**
	 * getRowCount is the size of this list, and addRowHeight appends, so row indexes follow the
	 * order in which heights were added.
	 */
	private ArrayList<Integer> rowHeightList = new ArrayList<Integer>();
	/**
	 * getColumnCount is the size of this list, with column indexes numbered in the order widths
	 * were added.
	 */
	private ArrayList<Integer> columnWidthList = new ArrayList<Integer>();
	/**
	 * Each element is one column's cells indexed by row, since getTableCell reads
	 * get(colIndex)[rowIndex].
	 */
	private ArrayList<FormTableCell[]> tableCellMatrix = new ArrayList<FormTableCell[]>();
	/**
	 * Created here and reachable only through the getter, so callers change this same object
	 * instead of replacing it.
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	private int cellMergeOrder = 0;
	private boolean tableUseSplitLine = false;
	/**
	 * The split, forward-diagonal and backward-diagonal keys all start at -1 until their setters
	 * run.
	 */
	private int lineSplitStyleKey = -1;
	private int lineFDiagonaStyleKey = -1;
	private int lineBDiagonaStyleKey = -1;

	/**
	 * All four corner flags default to false.
	 */
	private boolean roundLeftTop;
	private boolean roundRightTop;
	private boolean roundLeftBottom;
	private boolean roundRightBottom;

	@Override
	public FormControlType getType() {
		return FormControlType.Table;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}

	public void addRowHeight(int height) {
		rowHeightList.add(height);
	}

	/**
	 * Reads the list directly, so an index outside 0..count-1 throws IndexOutOfBoundsException,
	 * unlike getTableCell, which returns null.
	 */
	public int getRowHeight(int rowIndex) {
		return rowHeightList.get(rowIndex);
	}

	public int getRowCount() {
		return rowHeightList.size();
	}

	public void addColumnWidth(int width) {
		columnWidthList.add(width);
	}

	public int getColumnWidth(int colIndex) {
		return columnWidthList.get(colIndex);
	}

	public int getColumnCount() {
		return columnWidthList.size();
	}

	public boolean getRoundLeftTop() {
		return roundLeftTop;
	}

	public void setRoundLeftTop(boolean roundLeftTop) {
		this.roundLeftTop = roundLeftTop;
	}

	public boolean getRoundRightTop() {
		return roundRightTop;
	}

	public void setRoundRightTop(boolean roundRightTop) {
		this.roundRightTop = roundRightTop;
	}

	public boolean getRoundLeftBottom() {
		return roundLeftBottom;
	}

	public void setRoundLeftBottom(boolean roundLeftBottom) {
		this.roundLeftBottom = roundLeftBottom;
	}

	public boolean getRoundRightBottom() {
		return roundRightBottom;
	}

	public void setRoundRightBottom(boolean roundRightBottom) {
		this.roundRightBottom = roundRightBottom;
	}

	protected boolean tableAutoMerge;
	protected boolean tableSectionExpand;
	/**
	 * Stays null until setTableKeepTogether is called.
	 */
	protected TableKeepTogetherType tableKeepTogether;
	protected boolean tableAutoMergeSide;
	protected boolean tableDeleteEmptyAllRow;

	public boolean getTableAutoMerge() {
		return tableAutoMerge;
	}

	public void setTableAutoMerge(boolean tableAutoMerge) {
		this.tableAutoMerge = tableAutoMerge;
	}

	public boolean getTableSectionExpand() {
		return tableSectionExpand;
	}

	public void setTableSectionExpand(boolean tableSectionExpand) {
		this.tableSectionExpand = tableSectionExpand;
	}

	public TableKeepTogetherType getTableKeepTogether() {
		return tableKeepTogether;
	}

	public void setTableKeepTogether(TableKeepTogetherType tableKeepTogether) {
		this.tableKeepTogether = tableKeepTogether;
	}

	public boolean getTableAutoMergeSide() {
		return tableAutoMergeSide;
	}

	public void setTableAutoMergeSide(boolean tableAutoMergeSide) {
		this.tableAutoMergeSide = tableAutoMergeSide;
	}

	public boolean getTableDeleteEmptyAllRow() {
		return tableDeleteEmptyAllRow;
	}

	public void setTableDeleteEmptyAllRow(boolean tableDeleteEmptyAllRow) {
		this.tableDeleteEmptyAllRow = tableDeleteEmptyAllRow;
	}

	/**
	 * Appends one column, so the arrays must be added in column order, each with one entry per
	 * row.
	 */
	public void addTableCellList(FormTableCell[] tableCell) {
		tableCellMatrix.add(tableCell);
	}

	/**
	 * Example with 3 rows and 2 columns: getTableCell(2, 1) reads the third entry of the second
	 * added array, while getTableCell(3, 0) returns null because 3 is not below the row count.
	 */
	public FormTableCell getTableCell(int rowIndex, int colIndex) {
		FormTableCell cell = null;
		// The bounds come from the height and width lists, not from the matrix itself.
		if (rowIndex >= 0 && colIndex >= 0 && rowIndex < this.getRowCount() && colIndex < this.getColumnCount())
			cell = tableCellMatrix.get(colIndex)[rowIndex];
		return cell;
	}

	public FormAccessibility getAccessibility() {
		return accessibility;
	}

	public int getCellMergeOrder() {
		return this.cellMergeOrder;
	}

	public void setCellMergeOrder(int iCellMergeOrder) {
		this.cellMergeOrder = iCellMergeOrder;
	}

	public boolean isTableUseSplitLine() {
		return tableUseSplitLine;
	}

	public void setTableUseSplitLine(boolean tableUseSplitLine) {
		this.tableUseSplitLine = tableUseSplitLine;
	}

	public int getLineSplitStyleKey() {
		return lineSplitStyleKey;
	}

	public void setLineSplitStyleKey(int lineSplitStyleKey) {
		this.lineSplitStyleKey = lineSplitStyleKey;
	}

	public int getLineFDiagonaStyleKey() {
		return lineFDiagonaStyleKey;
	}

	public void setLineFDiagonaStyleKey(int lineFDiagonaStyleKey) {
		this.lineFDiagonaStyleKey = lineFDiagonaStyleKey;
	}

	public int getLineBDiagonaStyleKey() {
		return lineBDiagonaStyleKey;
	}

	public void setLineBDiagonaStyleKey(int lineBDiagonaStyleKey) {
		this.lineBDiagonaStyleKey = lineBDiagonaStyleKey;
	}

	/**
	 * 
	 * 점형 테이블 관련 변수 ...
	 * 
	 * */
	protected int brailleType = 0;
	/**
	 * Both captions start as empty strings, not null.
	 */
	protected String brailleTableUpperCaption = "", brailleTableBottomCaption = "";
	/**
	 * Defaults to 1 rather than 0.
	 */
	protected int brailleTableRepeatPartRowCount = 1;
	/**
	 * Stays null until setBrailleCommand is called.
	 */
	protected byte[] brailleCommand = null;

	protected String brailleTableTitle = "";

	public int getBrailleType() {
		return brailleType;
	}

	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

	public String getBrailleTableUpperCaption() {
		return brailleTableUpperCaption;
	}

	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) {
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}

	public String getBrailleTableBottomCaption() {
		return brailleTableBottomCaption;
	}

	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) {
		this.brailleTableBottomCaption = brailleTableBottomCaption;
	}

	public int getBrailleTableRepeatPartRowCount() {
		return brailleTableRepeatPartRowCount;
	}

	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) {
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}

	/**
	 * Returns the stored array reference as is, so changes to its bytes show up here.
	 */
	public byte[] getBrailleCommand() {
		return brailleCommand;
	}

	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}

	public String getBrailleTableTitle() {
		return brailleTableTitle;
	}

	public void setBrailleTableTitle(String brailleTableTitle) {
		this.brailleTableTitle = brailleTableTitle;
	}
}
