/*
 * Base class for one table cell: it keeps references to the row and column the cell belongs to and
 * works out the cell's 0-based position from where those objects sit in their parent lists.
 * TableCellNormal and TableCellDumy extend it. The owning table is reached by walking up from the
 * row, so positions and getTable only give useful answers once the row and column are set and
 * attached.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlTable;

/** 한개 TableCell 정보 (RexObject) */
public class TableCell extends RexObject {
    protected TableRow tableRow = null;
    protected TableColumn tableColumn = null;

    public TableRow getTableRow() { return tableRow; }
    public void setTableRow(TableRow tableRow) { this.tableRow = tableRow; }

    /** TableCell의 상위 TableRow의 List인덱스 값을 가져옵니다.(0 베이스) */
    public int getRowIndex() {
        // -1 is returned when no row is set or when the row has no parent list.
        int nRet = -1;
        if(tableRow != null) {
            RexObjectList<TableRow> tableRowList = (RexObjectList<TableRow>)tableRow.getParent();
            if(tableRowList != null) {
                nRet = tableRowList.indexOf(tableRow);
            }
        }
        return nRet;
    }

    public TableColumn getTableColumn() { return tableColumn; }
    public void setTableColumn(TableColumn tableColumn) { this.tableColumn = tableColumn; }

    /** TableCell의 상위 TableColumn의 List인덱스 값을 가져옵니다.(0 베이스) */
    public int getColIndex() {
        int nRet = -1;
        if(tableColumn != null) {
            RexObjectList<TableColumn> tableColumnList = (RexObjectList<TableColumn>)tableColumn.getParent();
            if(tableColumnList != null) {
                nRet = tableColumnList.indexOf(tableColumn);
            }
        }
        return nRet;
    }

    /** TableCell의 ControlTable 객체를 가져옵니다. */
    public ControlTable getTable() {
        if(tableRow == null) return null;
        // Goes from the row to its list and then to the list's parent, assuming that parent is the
        // ControlTable; a cell with no row gives null.
        return (ControlTable)tableRow.getParent().getParent();
    }
}
