/*
 * Marks a table grid position that a merged cell covers: it points back to the merged base cell,
 * finds its sub-section through that cell's row and table, and returns null from both rectangle
 * methods, since only the base cell reports an area.
 */
package com.welnonor.clipreport.document.control.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

public class DocumentTableCellDumy extends DocumentControlBase {
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.TableCellDumy;
	}

	@Override
	public DocumentSubSection getParentSubSection() {
		// baseCell must be set through setBaseCell before this call, because the constructor
		// leaves it null.
		return getBaseCell().getTableRow().getTable().getParentSubSection();
	}

	private DocumentTableCellNormal baseCell;

	public DocumentTableCellNormal getBaseCell() {
		return baseCell;
	}

	public void setBaseCell(DocumentTableCellNormal baseCell) {
		this.baseCell = baseCell;
	}

	public DocumentTableCellDumy() {

	}

	@Deprecated
	@Override
	public Rect getRect() {
		// 머지된 더미 셀은 자신의 영역을 반환하지 않는다.
		return null;
	}

	@Deprecated
	@Override
	public Rect getRectInPage() {
		return null;
	}
}
