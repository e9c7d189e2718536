/*
 * A cell that refers to a base TableCellNormal, keeping both the object reference and that base
 * cell's row and column indices so that either form can be rebuilt from the other. linkBaseCell
 * turns the stored indices into the reference by looking the cell up in the owning table.
 * setBaseCellRowColIndex turns the reference back into indices.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.enums.ObjectID;

public class TableCellDumy extends TableCell {
    public int getObjectID() { return ObjectID.OID_TableCellDumy; }

    /**
     * -1 in either index means there is no base cell; linkBaseCell then stores null.
     */
    protected int baseCellRowIndex = -1;
    protected int baseCellColIndex = -1;
    protected TableCellNormal baseCell = null;


    /** Dummy Cell에서 기본 Cell의 Index */
    public int getBaseCellRowIndex() { return this.baseCellRowIndex; }
    public void setBaseCellRowIndex(int rowIndex) { this.baseCellRowIndex = rowIndex; }

    /** Dummy Cell에서 기본 Cell의 Index */
    public int getBaseCellColIndex() { return this.baseCellColIndex; }
    public void setBaseCellColIndex(int colIndex) { this.baseCellColIndex = colIndex; }

    /** 기본 Cell TableCellNormal */
    public TableCellNormal getBaseCell() {
        return baseCell;
    }

    public void setBaseCell(TableCellNormal baseCell) { this.baseCell = baseCell; }

    /** BaseCellRowIndex, BaseCellColIndex를 기준으로 BaseCell 정보를 설정한다. (인덱스가 -1이면 null) */
    public void linkBaseCell(){
        TableCellNormal baseCell = null;
        if (baseCellRowIndex != -1 && baseCellColIndex != -1) {
            // Needs this cell's row attached so getTable resolves, and the cell found there must
            // be a TableCellNormal or the cast throws ClassCastException.
            baseCell = (TableCellNormal) getTable().getTableCell(baseCellRowIndex, baseCellColIndex);
        }

        this.setBaseCell(baseCell);
    }

    /** BaseCell 정보를 기준으로, BaseCellRowIndex, BaseCellColIndex를 설정한다 (BaseCell이 없으면 -1) */
    public void setBaseCellRowColIndex() {

        if (baseCell != null) {
            // The indices come from the base cell's current parents, so they reflect its position
            // at the time of this call.
            this.setBaseCellRowIndex(baseCell.getRowIndex());
            this.setBaseCellColIndex(baseCell.getColIndex());
        } else{
            this.setBaseCellRowIndex(-1);
            this.setBaseCellColIndex(-1);
        }
    }

}
