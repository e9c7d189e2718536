/*
 * Marks a crosstab position that is covered by a span of a normal base cell. It takes its parent
 * subsection from that base cell's matrix and returns null for both rects.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentCrosstabCellDumy extends DocumentControlBase {

	private DocumentCrosstabCellNormal baseCell;

	@Override
	public DocumentControlType getType() {
		return DocumentControlType.TableCellDumy;
	}

	/**
	 * Needs a base cell to be set first; it follows base cell, crosstab row and matrix to reach
	 * the subsection.
	 */
	@Override
	public DocumentSubSection getParentSubSection() {
		return getBaseCell().getCrosstabRow().getMatrix().getParentSubSection();
	}

	public DocumentCrosstabCellNormal getBaseCell() {
		return baseCell;
	}

	public void setBaseCell(DocumentCrosstabCellNormal baseCell) {
		this.baseCell = baseCell;
	}

	@Override
	@Deprecated
	public Rect getRect() {
		return null;
	}

	@Override
	@Deprecated
	public Rect getRectInPage() {
		return null;
	}

}
