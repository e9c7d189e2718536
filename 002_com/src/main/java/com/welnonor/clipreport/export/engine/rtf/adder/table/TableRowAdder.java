/*
 * Writes the rows of a table as RTF row groups. addRows hands the table to the cell property adder
 * and the cell text adder. For each row it then writes {\trowd, the optional row height, the table
 * position, the cell definitions and the cell contents, and closes with \row}. The position is the
 * table's rectangle in the page plus the page left and top margins held by the base class.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.common.enums.RTFTableRowHeightSort;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class TableRowAdder extends Adder {
	private CellPropertiesAdder cellPropertiesAdder;
	private CellTextAdder cellTextAdder;
	private RTFOption option;

	public TableRowAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder,RTFOption option,
			EngineForRTF engine, RTFHeader header) {
		super(tags, styleManager, zorder);

		this.option = option;
		cellPropertiesAdder = new CellPropertiesAdder(tags, styleManager,
				zorder, header);

		cellTextAdder = new CellTextAdder(tags, styleManager, zorder,option, engine, header);
	}

	public void setPageImageList(ImageList pageImageList) {
		this.cellPropertiesAdder.setPageImageList(pageImageList);
	}

	// table
	public void addRows(DocumentTable table) {
		this.cellPropertiesAdder.setTableInfo(table);
		this.cellTextAdder.setTableInfo(table);

		int rowCount = table.getRowCount();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
			addRow(table, rowIndex);
	}

	// row
	private void addRow(DocumentTable table, int rowIndex) {
		startRowBlock();

		addRowHeight(table, rowIndex);

		if (option.isInsertTableWrapper())
			addTablePositionWithWrapper(table);
		else
			addTablePositionWithoutWrapper(table);

		// Inside a row group the cell definitions must come before the cell contents, so the order
		// of these two calls matters.
		this.cellPropertiesAdder.add(rowIndex);
		this.cellTextAdder.add(rowIndex);

		endRowBlock();
	}

	private void startRowBlock() {
		tags.append("{\\trowd");
	}

	/**
	 * Fix writes \trrh with a minus sign, which RTF reads as an exact row height. Minimum writes a
	 * positive value, read as an at-least height. Any other setting writes no height at all.
	 */
	private void addRowHeight(DocumentTable table, int rowIndex) {
		if(option.getTableRowHeightSort() == RTFTableRowHeightSort.Fix) {
			tags.append("\\trrh-").append(
					ValueConverter.changeRex(getRowHeight(table, rowIndex)));
		}
		else if(option.getTableRowHeightSort() == RTFTableRowHeightSort.Minimum) {
			tags.append("\\trrh").append(
					ValueConverter.changeRex(getRowHeight(table, rowIndex)));
		}
	}

	/**
	 * Both margins stay zero, so the result equals the arranger's height for this row.
	 */
	private int getRowHeight(DocumentTable table, int rowIndex) {
		int rowHeight = table.getRowColArranger().getRowHeight(rowIndex);

		int maxTopMargin = 0;
		int maxBottomMargin = 0;

		return rowHeight - maxTopMargin /2 - maxBottomMargin /2;
	}

	private void addTablePositionWithWrapper(DocumentTable table) {
		Rect area = table.getRectInPage();
		tags.append("\\tphpg").append("\\tpvpg");
		tags.append("\\tposx").append(
				ValueConverter.changeRex(area.left + pageLeftMargin));
		tags.append("\\tposy").append(
				ValueConverter.changeRex(area.top + pageTopMargin));
	}

	/**
	 * Besides the page-relative position, this variant writes \trleft0, plus \tblind0 with
	 * \tblindtype3, for the row's left edge and indent.
	 */
	private void addTablePositionWithoutWrapper(DocumentTable table) {
		Rect area = table.getRectInPage();
		tags.append("\\trleft0").append("\\tpvpara").append("\\tphpg").append(
				"\\tpvpg");
		tags.append("\\tposx").append(
				ValueConverter.changeRex(area.left + pageLeftMargin));
		tags.append("\\tposy").append(
				ValueConverter.changeRex(area.top + pageTopMargin));
		tags.append("\\tblind0").append("\\tblindtype3");
	}

	private void endRowBlock() {
		tags.append("\\row}");
	}
}
