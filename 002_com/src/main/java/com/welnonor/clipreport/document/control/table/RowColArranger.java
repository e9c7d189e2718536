/*
 * Holds a table's row heights and column widths as parallel integer lists, plus one flag per
 * column that records whether its width was set explicitly. Adding, inserting and removing a
 * column also adds, inserts or removes its flag at the same index, so the two column lists keep
 * the same length. The list setters replace only the size lists and leave the flags alone. Totals
 * are plain sums, and isSetWidth reports whether every column flag is true.
 */
package com.welnonor.clipreport.document.control.table;

import java.util.ArrayList;

public class RowColArranger {

	private ArrayList<Integer> rowHeightList;
	private ArrayList<Integer> columnWidthList;

	/**
	 * Index i flags column i of columnWidthList; it stays false until the three-argument
	 * setColumnWidth stores a true value there.
	 */
	private ArrayList<Boolean> settingColumnList;

	/**
	 * Nulls all three lists, so any later call on this instance throws NullPointerException.
	 */
	public void deleteMe() {
		rowHeightList = null;
		columnWidthList = null;
		settingColumnList = null;
	}

	public RowColArranger() {
		rowHeightList = new ArrayList<Integer>();
		columnWidthList = new ArrayList<Integer>();
		settingColumnList = new ArrayList<Boolean>();
	}

	public void addRowHeight(int height) {
		rowHeightList.add(height);
	}

	public void addColumnWidth(int width) {
		columnWidthList.add(width);
		// A new column starts unflagged, so any later isSetWidth call returns false until that
		// column's flag is set.
		settingColumnList.add(false);
	}

	public int getRowHeight(int index) {
		return rowHeightList.get(index);
	}

	public int getColumnWidth(int index) {
		return columnWidthList.get(index);
	}

	public ArrayList<Integer> getRowHeightList() {
		return rowHeightList;
	}

	public ArrayList<Boolean> getSettingColumnList() {
		return settingColumnList;
	}

	public ArrayList<Integer> getColumnWidthList() {
		return columnWidthList;
	}

	public void setColumnWidthList(ArrayList<Integer> columnWidthList) {
		this.columnWidthList = columnWidthList;
	}

	public void setRowHeightList(ArrayList<Integer> rowHeightList) {
		this.rowHeightList = rowHeightList;
	}

	public void addRowHeight(int index, int height) {
		rowHeightList.add(index, height);
	}

	public void addColumnWidth(int index, int width) {
		columnWidthList.add(index, width);
		settingColumnList.add(index, false);
	}

	public void setRowHeight(int index, int height) {
		// An index at or above the list size is silently ignored; a negative index still reaches
		// set and throws.
		if (index < rowHeightList.size())
			rowHeightList.set(index, height);
	}

	public void setColumnWidth(int index, int width) {
		if (index < columnWidthList.size())
			columnWidthList.set(index, width);
	}

	public void setColumnWidth(int index, int width, boolean setWidth) {
		if (index < columnWidthList.size()) {
			columnWidthList.set(index, width);
			// The flag is written only when the width itself is in range, and it uses the same
			// index.
			settingColumnList.set(index, setWidth);
		}
	}

	public void removeRowHeight(int index) {
		rowHeightList.remove(index);
	}

	public void removeColumnWidth(int index) {
		columnWidthList.remove(index);
		// The flag is removed only if the flag list reaches that index; after setColumnWidthList
		// the flag list can have a different length from the widths.
		if (index < settingColumnList.size())
			settingColumnList.remove(index);
	}

	/**
	 * Adds every height in list order, so heights 10, 20 and 30 give 60, and an empty list gives
	 * 0.
	 */
	public int getRowTotalHeight() {
		int totalRowHeight = 0;
		int rowHeightCount = rowHeightList.size();
		for (int i = 0; i < rowHeightCount; i++) {
			totalRowHeight += rowHeightList.get(i);
		}
		return totalRowHeight;
	}

	/**
	 * Sums the column widths the same way; for example, widths 40 and 60 give 100.
	 */
	public int getColTotalWidth() {
		int totalColTextHeight = 0;
		int columnTextHeightCount = columnWidthList.size();
		for (int i = 0; i < columnTextHeightCount; i++) {
			totalColTextHeight += columnWidthList.get(i);
		}
		return totalColTextHeight;
	}

	/**
	 * Stops at the first false flag, so flags true, false, true give false at index 1; with no
	 * columns the loop never runs and the result is true.
	 */
	public boolean isSetWidth() {

		boolean isSetWidth = true;
		
		int size = settingColumnList.size();

		for (int i = 0; i < size; i++) {
			if (settingColumnList.get(i) == false) {
				isSetWidth = false;
				break;
			}
		}

		return isSetWidth;

	}

}
