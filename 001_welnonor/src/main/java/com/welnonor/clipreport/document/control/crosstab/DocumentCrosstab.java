/*
 * Models a crosstab as four matrices in quadrants: header at top-left, row labels below it, column
 * labels to its right, and summarized values at bottom-right. The constructor gives each matrix
 * two of four shared size lists, so matrices in the same horizontal band share one height list and
 * matrices in the same vertical band share one width list. Crosstab-wide row, column and cell
 * lookups turn a global index into a quadrant-local one by subtracting the size of the quadrant
 * before it. getCopyTable flattens the four quadrants into a plain DocumentTable, and the
 * MergeTableIF members with no crosstab meaning return fixed values.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTableControl;
import com.welnonor.clipreport.document.control.BrailleTableControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.MergeTableIF;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.control.table.RowColArranger;

import java.util.ArrayList;

public class DocumentCrosstab extends DocumentControl implements BrailleTableControlIF, MergeTableIF {

	/**
	 * Starts at -1 and is passed unchanged to the table built by getCopyTable.
	 */
	private int outterlineStyleKey = -1;
	private DocumentCrosstabMatrix matrixHeader, matrixRow;
	private DocumentCrosstabMatrix matrixColumn, matrixSummarized;
	private boolean repeatRow, repeatColumn;
	private ArrayList<Integer> headerRowHeightList = new ArrayList<Integer>();
	private ArrayList<Integer> headerColumnWidthList = new ArrayList<Integer>();
	private ArrayList<Integer> rowRowHeightList = new ArrayList<Integer>();
	private ArrayList<Integer> columnColumnWidthList = new ArrayList<Integer>();
	private String accessibilityString;
	private BrailleTableControl brailleTableControl;
	protected MergeTableIF mergedTableForExport;

	public DocumentCrosstab() {
		// By default column labels repeat and row labels do not.
		this.repeatRow = false;
		this.repeatColumn = true;

		// The same list objects go to two matrices each: header and column label share
		// headerRowHeightList, row label and summarized share rowRowHeightList, header and row
		// label share headerColumnWidthList, and column label and summarized share
		// columnColumnWidthList.
		matrixHeader = new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixHeader, headerRowHeightList, headerColumnWidthList);
		matrixRow = new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixRowLabel, rowRowHeightList, headerColumnWidthList);
		matrixColumn = new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixColumnLabel, headerRowHeightList, columnColumnWidthList);
		matrixSummarized = new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixSummarized, rowRowHeightList, columnColumnWidthList);

		this.accessibilityString = "";

		brailleTableControl = new BrailleTableControl();
	}

	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Crosstab;
	}

	public DocumentCrosstabMatrix getMatrixHeader() {
		return matrixHeader;
	}

	public DocumentCrosstabMatrix getMatrixRow() {
		return matrixRow;
	}

	public DocumentCrosstabMatrix getMatrixColumn() {
		return matrixColumn;
	}

	public DocumentCrosstabMatrix getMatrixSummarized() {
		return matrixSummarized;
	}

	public boolean getRepeatRow() {
		return repeatRow;
	}

	public void setRepeatRow(boolean repeat) {
		repeatRow = repeat;
	}

	public boolean getRepeatColumn() {
		return repeatColumn;
	}

	public void setRepeatColumn(boolean repeat) {
		repeatColumn = repeat;
	}

	/**
	 * The top band is counted through the column-label matrix and the lower band through the
	 * summarized matrix.
	 */
	public int getRowCount() {
		return matrixColumn.getRowCount() + matrixSummarized.getRowCount();
	}

	public int getColCount() {
		return matrixRow.getColumnCount() + matrixSummarized.getColumnCount();
	}

	/**
	 * Looks in the column-label matrix first, then in the summarized one after subtracting its row
	 * count. With 2 column-label rows and 3 summarized rows, index 3 reads summarized row 1, and
	 * index 5 or -1 gives 0.
	 */
	public int getRowHeight(int index) {
		int height = 0;
		if (index >= 0) {
			if (index < matrixColumn.getRowCount()) {
				height = matrixColumn.getRowHeight(index);
			} else {
				index -= matrixColumn.getRowCount();
				if (index < matrixSummarized.getRowCount()) {
					height = matrixSummarized.getRowHeight(index);
				}
			}
		}
		return height;
	}

	/**
	 * Same mapping across columns: row-label columns come first, then summarized columns, and any
	 * index out of range gives 0.
	 */
	public int getColumnWidth(int index) {
		int width = 0;
		if (index >= 0) {
			if (index < matrixRow.getColumnCount()) {
				width = matrixRow.getColumnWidth(index);
			} else {
				index -= matrixRow.getColumnCount();
				if (index < matrixSummarized.getColumnCount()) {
					width = matrixSummarized.getColumnWidth(index);
				}
			}
		}
		return width;
	}

	/**
	 * Returns null when the position holds a dummy cell, which covers a span, rather than a normal
	 * cell.
	 */
	public DocumentCrosstabCellNormal getCrosstabCellNormal(int row, int col) {
		DocumentControlBase cell = getCrosstabCell(row, col);
		if (cell.getType() == DocumentControlType.TableCell) {
			return (DocumentCrosstabCellNormal) cell;
		}
		return null;
	}

	/**
	 * The row decides the top or lower band and the column decides the left or right side, and the
	 * index is made local to that matrix. With 2 top rows and 1 left column, (3, 2) reads
	 * summarized cell (1, 1). Negative indices give null.
	 */
	public DocumentControlBase getCrosstabCell(int row, int col) {
		DocumentControlBase cell = null;
		if (row >= 0 && col >= 0) {
			if (row < matrixColumn.getRowCount()) {
				if (col < matrixHeader.getColumnCount()) {
					cell = matrixHeader.getCrosstabBaseCell(row, col);
				} else {
					cell = matrixColumn.getCrosstabBaseCell(row, col - matrixHeader.getColumnCount());
				}
			} else {
				if (col < matrixRow.getColumnCount()) {
					cell = matrixRow.getCrosstabBaseCell(row - matrixHeader.getRowCount(), col);
				} else {
					cell = matrixSummarized.getCrosstabBaseCell(row - matrixColumn.getRowCount(), col - matrixRow.getColumnCount());
				}
			}
		}
		return cell;
	}

	/**
	 * Sums the row-label column widths, which is the x offset where column-label and summarized
	 * cells begin. Widths 40 and 60 give 100.
	 */
	int getMatrixX() {
		int x = 0;
		int count = this.matrixRow.getColumnCount();
		for (int index = 0; index < count; index++) {
			x += this.matrixRow.getColumnWidth(index);
		}
		return x;
	}

	/**
	 * Sums the column-label row heights, which is the y offset where row-label and summarized
	 * cells begin.
	 */
	int getMatrixY() {
		int y = 0;
		int count = this.matrixColumn.getRowCount();
		for (int index = 0; index < count; index++) {
			y += this.matrixColumn.getRowHeight(index);
		}

		return y;
	}

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}

	public String getAccessibilityString() {
		return accessibilityString;
	}

	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}

	public BrailleTableControl getBrailleTableControl() {
		return brailleTableControl;
	}

	/**
	 * Rebuilds the crosstab as a DocumentTable row by row. Each crosstab row adds its height to
	 * the copy's arranger, normal cells are copied with their properties, and dummy cells become
	 * table dummies that point at the matching cell in the copy.
	 */
	public MergeTableIF getCopyTable() {
		DocumentTable copyTable = new DocumentTable();
		this.copyProperty(copyTable);

		int rowCount = matrixHeader.getRowCount() + matrixSummarized.getRowCount();
		int colCount = matrixHeader.getColumnCount() + matrixSummarized.getColumnCount();

		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			int rowHeight = this.getRowHeight(rowIndex);
			copyTable.getRowColArranger().addRowHeight(rowHeight);

			DocumentTableRow tableRow = new DocumentTableRow(copyTable);
			copyTable.addTableRow(tableRow);

			for (int colIndex = 0; colIndex < colCount; colIndex++) {
				// Widths are added only while the first row is built, so the arranger gets each
				// column width once.
				if (rowIndex == 0) {
					int colWidth = this.getColumnWidth(colIndex);
					copyTable.getRowColArranger().addColumnWidth(colWidth);
				}

				DocumentControlBase baseCell = this.getTableBaseCell(rowIndex, colIndex);
				if (baseCell.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) baseCell;
					DocumentTableCellNormal newNormalCell = new DocumentTableCellNormal(tableRow);
					copyCellProperty(normalCell, newNormalCell);
					tableRow.addTableCell(newNormalCell);

				} else {
					DocumentCrosstabCellDumy dumylCell = (DocumentCrosstabCellDumy) baseCell;
					DocumentTableCellDumy newDumyCell = new DocumentTableCellDumy();
					// The base cell is looked up in the copy, so it must already be there. Rows
					// are built top to bottom and cells left to right, which adds a span's base
					// cell before the dummies it covers.
					newDumyCell.setBaseCell(copyTable.getTableCell(dumylCell.getBaseCell().getRowIndex(), dumylCell.getBaseCell().getColIndex()));
					tableRow.addTableCell(newDumyCell);
				}
			}
		}

		return copyTable;
	}

	/**
	 * Copies borders, background, spans, name and web-link settings. Editing, checkbox, merge info
	 * and split IDs are cleared, so the copy is a plain static cell.
	 */
	private void copyCellProperty(DocumentCrosstabCellNormal oldCell, DocumentTableCellNormal newCell) {
		newCell.setLeftLineStyleKey(oldCell.getLeftLineStyleKey());
		newCell.setRightLineStyleKey(oldCell.getRightLineStyleKey());
		newCell.setTopLineStyleKey(oldCell.getTopLineStyleKey());
		newCell.setBottomLineStyleKey(oldCell.getBottomLineStyleKey());
		newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
		newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
		newCell.setBackgroundStyleKey(oldCell.getBackgroundStyleKey());
		newCell.setRowSpan(oldCell.getRowSpan());
		newCell.setColSpan(oldCell.getColSpan());
		newCell.setAccessibilityString(oldCell.getAccessibilityString());
		newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
		newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
		newCell.setName(oldCell.getName());
		newCell.getDetailTextInfo();

		newCell.getWebLinkInfo().setFrameName(oldCell.getWebLinkInfo().getFrameName());
		newCell.getWebLinkInfo().setLinkUrl(oldCell.getWebLinkInfo().getLinkUrl());
		newCell.getWebLinkInfo().setType(oldCell.getWebLinkInfo().getType());
		newCell.getWebLinkInfo().setWebLinkType(oldCell.getWebLinkInfo().getWebLinkType());
		newCell.getWebLinkInfo().setWindowHeight(oldCell.getWebLinkInfo().getWindowHeight());
		newCell.getWebLinkInfo().setWindowWidth(oldCell.getWebLinkInfo().getWindowWidth());

		newCell.setEditable(false);
		newCell.setCheckbox(false);
		newCell.setDocumentCheckbox(null);
		newCell.setCellMergeInfo(null);

		newCell.setSplitCellID1("");
		newCell.setSplitCellID2("");

		setCellTextProperty(oldCell, newCell);
	}

	/**
	 * Copies font, margin, option and tag styles, rotation and direction from the text info, and
	 * the line list, multi-language flag, page flags and script from the detail text info.
	 */
	private void setCellTextProperty(DocumentCrosstabCellNormal oldCell, DocumentTableCellNormal newCell) {
		newCell.getTextInfo().setFontStyleKey(oldCell.getTextInfo().getFontStyleKey());
		newCell.getTextInfo().setOriginalText(oldCell.getTextInfo().getOriginalText());
		newCell.getTextInfo().setText(oldCell.getTextInfo().getText());
		newCell.getTextInfo().setOriginalFontSize(oldCell.getTextInfo().getOriginalFontSize());
		newCell.getTextInfo().setTextMarginStyleKey(oldCell.getTextInfo().getTextMarginStyleKey());
		newCell.getTextInfo().setTextOptionStyleKey(oldCell.getTextInfo().getTextOptionStyleKey());
		newCell.getTextInfo().setTextTagStyleKey(oldCell.getTextInfo().getTextTagStyleKey());

		newCell.getTextInfo().setTextRotation(oldCell.getTextInfo().getTextRotation());
		newCell.getTextInfo().setCharDirection(oldCell.getTextInfo().getCharDirection());

		newCell.getDetailTextInfo().setTextLineList(oldCell.getDetailTextInfo().getTextLineList());
		newCell.getDetailTextInfo().setUseMultiLanguage(oldCell.getDetailTextInfo().getUseMultiLanguage());

		newCell.getDetailTextInfo().setPageFormula(oldCell.getDetailTextInfo().isPageFormula());
		newCell.getDetailTextInfo().setPageCount(oldCell.getDetailTextInfo().isPageCount());
		newCell.getDetailTextInfo().setTotalPageCount(oldCell.getDetailTextInfo().isTotalPageCount());
		newCell.getDetailTextInfo().setScriptString(oldCell.getDetailTextInfo().getScriptString());

	}

	/**
	 * Gives the table a new Rect built from the crosstab's edges, so the two do not share one Rect
	 * instance. It also copies the in-page rect, parent subsection, accessibility text, outline
	 * style and visibility style.
	 */
	private void copyProperty(DocumentTable table) {
		Rect rect = new Rect(this.getRect().getLeft(), this.getRect().getTop(), this.getRect().getRight(), this.getRect().getBottom());
		table.setRect(rect);

		// getRectInPage recomputes the table's rect from its still-empty arranger, so the rect is set again.
		table.getRectInPage().set(this.getRectInPage().getLeft(), this.getRectInPage().getTop(), this.getRectInPage().getRight(),
				this.getRectInPage().getBottom());
		table.setRect(rect);
		table.setParentSubSection(this.getParentSubSection());

		// Rounded corners, auto-merge, section expansion and keep-together are all turned off or
		// cleared on the copy.
		table.setRoundLeftTop(false);
		table.setRoundLeftBottom(false);
		table.setRoundRightTop(false);
		table.setRoundRightBottom(false);
		table.setAccessibilityDirectionType(null);

		table.setAccessibilityString(this.getAccessibilityString());

		table.setOutterlineStyleKey(this.getOutterlineStyleKey());
		table.setTableAutoMerge(false);
		table.setTableAutoMergeSide(false);
		table.setTableKeepTogether(null);
		table.setTableSectionExpand(false);
		table.setVisibleOptionStyleKey(this.getVisibleOptionStyleKey());
	}

	/**
	 * Only stores the reference; nothing in this class reads it apart from the getter.
	 */
	public void setMergedTableForExport(MergeTableIF mergedTableForExport) {
		this.mergedTableForExport = mergedTableForExport;
	}

	public MergeTableIF getMergedTableForExport() {
		return this.mergedTableForExport;
	}

	/**
	 * Adds header columns to summarized columns.
	 */
	public int getColumnCount() {
		return matrixHeader.getColumnCount() + matrixSummarized.getColumnCount();
	}

	/**
	 * These MergeTableIF members return null, false or nothing for a crosstab, which has no
	 * arranger, table rows, table cells or rounded corners; its cells come from getTableBaseCell.
	 */
	public RowColArranger getRowColArranger() {
		return null;
	}

	public boolean isRoundRightTop() {
		return false;
	}

	public boolean isRoundRightBottom() {
		return false;
	}

	public boolean isRoundLeftBottom() {
		return false;
	}

	public void setRoundLeftBottom(boolean roundLeftBottom) {

	}

	public void setRoundRightBottom(boolean roundRightBottom) {

	}

	public void setRoundRightTop(boolean roundRightTop) {

	}

	public DocumentTableCellNormal getTableCell(int rowIndex, int colIndex) {
		return null;
	}

	public DocumentTableRow getTableRow(int rowIndex) {
		return null;
	}

	/**
	 * Splits at the header's row and column counts and makes the index local to the chosen matrix.
	 * Indices are not range-checked here.
	 */
	public DocumentControlBase getTableBaseCell(int rowIndex, int colIndex) {
		if (rowIndex < matrixHeader.getRowCount() && colIndex < matrixHeader.getColumnCount()) {
			DocumentCrosstabRow crosstabRow = matrixHeader.getCrosstabRow(rowIndex);
			return crosstabRow.getCrosstabCell(colIndex);

		} else if (rowIndex < matrixHeader.getRowCount() && colIndex >= matrixHeader.getColumnCount()) {
			DocumentCrosstabRow crosstabRow = matrixColumn.getCrosstabRow(rowIndex);
			return crosstabRow.getCrosstabCell(colIndex - matrixHeader.getColumnCount());

		} else if (rowIndex >= matrixHeader.getRowCount() && colIndex < matrixHeader.getColumnCount()) {
			DocumentCrosstabRow crosstabRow = matrixRow.getCrosstabRow(rowIndex - matrixHeader.getRowCount());
			return crosstabRow.getCrosstabCell(colIndex);

		} else {
			DocumentCrosstabRow crosstabRow = matrixSummarized.getCrosstabRow(rowIndex - matrixHeader.getRowCount());
			return crosstabRow.getCrosstabCell(colIndex - matrixHeader.getColumnCount());
		}
	}

}
