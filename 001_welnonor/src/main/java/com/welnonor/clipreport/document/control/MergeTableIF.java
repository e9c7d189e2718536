/*
 * Contract for tables that take part in export merging. A table hands out a copy, records the
 * merged table used for export, and reports its size, page rectangle, parent subsection and
 * rounded-corner flags. It also looks up rows by sequence and cells by column and row sequence.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.control.table.RowColArranger;

public interface MergeTableIF {
	MergeTableIF getCopyTable();
	void setMergedTableForExport(MergeTableIF mergedTable);
	Rect getRectInPage();
	MergeTableIF getMergedTableForExport();
	void deleteMe();
	int getRowCount();
	int getColumnCount();
	RowColArranger getRowColArranger();
	DocumentSubSection getParentSubSection();
	boolean isRoundRightTop();
	boolean isRoundRightBottom();
	boolean isRoundLeftBottom();
	void setRoundLeftBottom(boolean roundLeftBottom);
	void setRoundRightBottom(boolean roundRightBottom);
	void setRoundRightTop(boolean roundRightTop);
	/**
	 * Takes the column sequence first and the row sequence second, the same order as
	 * getTableBaseCell.
	 */
	DocumentTableCellNormal getTableCell(int columnSeq, int rowSeq);
	DocumentTableRow getTableRow(int rowSeq);
	DocumentControlBase getTableBaseCell(int colseq, int rowseq);

}
