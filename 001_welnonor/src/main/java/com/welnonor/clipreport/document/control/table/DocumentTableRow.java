/*
 * Represents one table row as a column-ordered list of cell controls, with a link back to the
 * table that owns it. The row index and cell rectangles are not stored; each call asks the owning
 * table for them, so the row must already be in that table. Controls of type TableCell get a link
 * back to this row when they are added or set. The page-subsection flag is stored per row, but it
 * is reported only as part of an unbroken run that starts at the first row.
 */
package com.welnonor.clipreport.document.control.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentTableRow {
	private ArrayList<DocumentControlBase> cellList;
	private DocumentTable table;
	private DocumentSubSection parentSubSection;
	/**
	 * Raw flag as set. The value that isPageSubSection reports also depends on the rows before
	 * this one.
	 */
	private boolean pageSubSection;

	public DocumentTableRow(DocumentTable table) {
		this.table = table;
		cellList = new ArrayList<DocumentControlBase>();

		parentSubSection = null;
		pageSubSection = false;
	}

	/** The cells of the row by column, merged-over slots included. */
	public ArrayList<DocumentControlBase> getCellList() {
		return cellList;
	}

	/**
	 * Returns null when colIndex is at or past the column count. A negative index still reaches
	 * the list and throws.
	 */
	public DocumentControlBase getTableCell(int colIndex) {
		if (getColumnCount() > colIndex) {
			return cellList.get(colIndex);			
		}
		return null;
	}

	/**
	 * Only controls of type TableCell are cast and linked back to this row. Other controls, such
	 * as merged-over slots, are stored without a row link.
	 */
	public void addTableCell(DocumentControlBase tableCell) {
		if (tableCell.getType() == DocumentControlType.TableCell) {
			DocumentTableCellNormal normal = (DocumentTableCellNormal) tableCell;
			normal.setTableRow(this);
		}
		cellList.add(tableCell);
	}

	public int getColumnCount() {
		return cellList.size();
	}
	
	public int getColIndex(DocumentTableCellNormal documentTableCellNormal) {
		// indexOf gives -1 when the cell is not in this row.
		return cellList.indexOf(documentTableCellNormal);
	}
	
	public DocumentTable getTable() {
		return table;
	}

	public void setTable(DocumentTable table) {
		this.table = table;
	}
	
	public int getRowIndex() {
		return table.getRowIndex(this);
	}
	
	/**
	 * colIndex is passed through as given. The row index is looked up from the table on every
	 * call.
	 */
	public Rect getCellRect(DocumentTableCellNormal documentTableCellNormal, int colIndex) {		
		return table.getCellRect(documentTableCellNormal, getRowIndex(), colIndex);
	}
	
	public Rect getCellRectInPage(DocumentTableCellNormal documentTableCellNormal, int colIndex) {		
		return table.getCellRectInPage(documentTableCellNormal, getRowIndex(), colIndex);
	}
	public DocumentSubSection getParentSubSection() {
		return parentSubSection;
	}

	public void setParentSubSection(DocumentSubSection parentSubSection) {
		this.parentSubSection = parentSubSection;
	}
	public void addTableCell(int index, DocumentControlBase tableCell) {
		if (tableCell.getType() == DocumentControlType.TableCell) {
			DocumentTableCellNormal normal = (DocumentTableCellNormal) tableCell;
			normal.setTableRow(this);
		}
		cellList.add(index, tableCell);
	}

	/**
	 * The removed cell keeps whatever row link it had.
	 */
	public void removeTableCell(int index) {
		cellList.remove(index);
	}

	public void setTableCell(int index, DocumentControlBase tableCell) {
		if (tableCell.getType() == DocumentControlType.TableCell) {
			DocumentTableCellNormal normal = (DocumentTableCellNormal) tableCell;
			normal.setTableRow(this);
		}
		cellList.set(index, tableCell);
	}

	/**
	 * Returns true only when this row and every row before it have the flag set, so the flag holds
	 * for an unbroken run from row 0. Example: flags true, true, false, true give true for rows 0
	 * and 1 and false for rows 2 and 3.
	 */
	public boolean isPageSubSection() {
		final int rowIndex = table.getRowIndex(this);
		
		for (int i=0;i<rowIndex;i++) {
			
			// Reads each earlier row's raw field instead of calling this method, so the check is a
			// single pass over the preceding rows.
			if (!table.getTableRow(i).pageSubSection) {
				return false;
			}
		}
		
		return pageSubSection;
	}

	public void setPageSubSection(boolean pageSubSection) {
		this.pageSubSection = pageSubSection;
	}

}
