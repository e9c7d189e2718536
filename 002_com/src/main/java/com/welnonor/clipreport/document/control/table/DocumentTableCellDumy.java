package com.welnonor.clipreport.document.control.table;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 셀병합으로 보이지 않는 셀..
 *
 */
@SuppressWarnings("unused")
public class DocumentTableCellDumy extends DocumentControlBase {
    /**
     * Stays null until setBaseCell is called; getParentSubSection dereferences it.
     */
    private DocumentTableCellNormal baseCell;

    @Override
    public DocumentControlType getType() {
        return DocumentControlType.TableCellDumy;
    }
    @Override
    public DocumentSubSection getParentSubSection() {
        // A dummy cell has no subsection of its own, so it follows its base cell through the row
        // and the table. Throws if no base cell is set.
        return getBaseCell().getTableRow().getTable().getParentSubSection();
    }
    /**
     * H,V,B 병합 중인 셀 또는 최상단 셀
     */
    public DocumentTableCellNormal getBaseCell() {
        return baseCell;
    }
    /**
     * H,V,B 병합 중인 셀 또는 최상단 셀
     * @param baseCell H,V,B 병합 중인 셀 또는 최상단 셀
     */
    public void setBaseCell(DocumentTableCellNormal baseCell) {
        this.baseCell = baseCell;
    }
}
