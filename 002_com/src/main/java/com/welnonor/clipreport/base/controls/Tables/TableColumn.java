/*
 * One table column: its width and its own cell list, which the constructor creates. getTable
 * assumes the column sits in a list whose parent is the ControlTable.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.enums.ObjectID;

/** 한개 TableColumn 정보 (RexObject) */
public class TableColumn extends RexObject {
    public int getObjectID() { return ObjectID.OID_TableColumn; }

    protected int width = 0;
    /**
     * Created in the constructor and never replaced; exposed only through its getter.
     */
    protected RexObjectList<TableCell> tableCellList;


    public TableColumn() {
        tableCellList = (RexObjectList<TableCell>)createObject(ObjectID.OID_TableCellList);
    }

    /**
     * Only runs the base-class link; the column's cell list is not linked here.
     */
    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);
    }

    /**
     * Width starts at 0 and is stored as given.
     */
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public RexObjectList<TableCell> getTableCellList() { return tableCellList; }

    /** 상위 ControlTable을 가져옵니다. */
    public ControlTable getTable() { return (ControlTable)getParent().getParent(); }
}
