/*
 * Marks a crosstab cell hidden by a merge and points it at the normal cell covering it, held both
 * as an object and as a row/column index pair; CrosstabMatrix.linkBaseCell turns the indices into
 * the object, and setBaseCellIndex turns the object back into indices.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 교차 테이블의 셀 중 합치기에 의해 가려지는 셀스타일 설정 정보.
 */
public class CrosstabCellDummy extends CrosstabCell {
	
	/**
	 * 겹치기에 의해 가려지는 기준 셀의 정보.
	 */
	protected CrosstabCellNormal baseCell = null;
	/**
	 * Both stay -1 until set; CrosstabMatrix.getCell treats -1 as no cell, so linking then leaves
	 * baseCell null.
	 */
	private int baseCellRowIndex = -1;
	private int baseCellColIndex = -1;
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_CrosstabCellDummy;
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
	}

	/**
	 * Copies the base cell's current indices, which are only valid once its row and column links
	 * are set.
	 */
	public void setBaseCellIndex() {
		if (baseCell != null) {
			this.baseCellRowIndex = baseCell.getRowIndex();
			this.baseCellColIndex = baseCell.getColIndex();
		} else {
			this.baseCellRowIndex = -1;
			this.baseCellColIndex = -1;
		}
	}

	public CrosstabCellNormal getBaseCell() {
		return this.baseCell;
	}

	public void setBaseCell(CrosstabCellNormal value) {
		this.baseCell = value;
	}

	public int getBaseCellRowIndex() {
		return baseCellRowIndex;
	}

	public int getBaseCellColIndex() {
		return baseCellColIndex;
	}

	public void setBaseCellRowIndex(int index) {
		this.baseCellRowIndex = index;
	}

	public void setBaseCellColIndex(int index) {
		this.baseCellColIndex = index;
	}
}
