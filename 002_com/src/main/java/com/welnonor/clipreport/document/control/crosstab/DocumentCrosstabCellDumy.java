/*
 * Represents a crosstab grid position of type TableCellDumy that points to a
 * DocumentCrosstabCellNormal base cell. Its parent subsection is found through that base cell's
 * row and matrix.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentCrosstabCellDumy  extends DocumentControlBase
{
	private DocumentCrosstabCellNormal baseCell;
	
	public DocumentControlType getType()
	{
		return DocumentControlType.TableCellDumy;
	}
	
	/**
	 * setBaseCell must be called first; with no base cell this call fails on null.
	 */
	public DocumentSubSection getParentSubSection()
	{
		return getBaseCell().getCrosstabRow().getMatrix().getParentSubSection();
	}

	public DocumentCrosstabCellNormal getBaseCell() {
		return baseCell;
	}

	public void setBaseCell(DocumentCrosstabCellNormal baseCell) {
		this.baseCell = baseCell;
	}
}
