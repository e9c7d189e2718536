/*
 * Links a crosstab cell to its row and column and derives its position from them: the column index
 * is its place in the row's cell list, the row index its place in the column's list, and each is
 * -1 while that link is null.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RexObject;

/**
 * 교차 테이블 셀의 기본 정보.
 */
public class CrosstabCell extends RexObject {
	private CrosstabRow row = null;
	private CrosstabColumn column = null;

	public CrosstabRow getRow() {
		return this.row;
	}

	public void setRow(CrosstabRow value) {
		this.row = value;
	}

	public CrosstabColumn getColumn() {
		return this.column;
	}

	public void setColumn(CrosstabColumn value) {
		this.column = value;
	}

	public CrosstabMatrix getMatrix() {
		if (row != null) {
			// The row's parent's parent is cast to the matrix, so the row must sit two parent
			// levels below a CrosstabMatrix or the cast throws.
			return (CrosstabMatrix) row.getParent().getParent();
		} else {
			return null;
		}
	}

	public int getColIndex() {
		if (row != null) {
			return row.getCellList().indexOf(this);
		}
		return -1;
	}

	public int getRowIndex() {
		if (column != null) {
			return column.getCellList().indexOf(this);
		}
		return -1;
	}
}
