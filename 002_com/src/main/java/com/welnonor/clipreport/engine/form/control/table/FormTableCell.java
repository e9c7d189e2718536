/*
 * Base table cell that reports itself as Dumy, does nothing in deleteMe and stores a merge's base
 * row and column index, both 0 until set.
 */
package com.welnonor.clipreport.engine.form.control.table;

public class FormTableCell {

	//병합된 셀의 기준 행/열 인덱스
	private int baseRowIndex;
	private int baseColIndex;
	
	public FormTableCellType getTableCellType(){ return FormTableCellType.Dumy; }
	
	public void deleteMe(){}

	public int getBaseRowIndex() {
		return baseRowIndex;
	}

	public void setBaseRowIndex(int baseRowIndex) {
		this.baseRowIndex = baseRowIndex;
	}

	public int getBaseColIndex() {
		return baseColIndex;
	}

	public void setBaseColIndex(int baseColIndex) {
		this.baseColIndex = baseColIndex;
	}	
}
