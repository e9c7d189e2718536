/*
 * One table row: its height and its own cell list, which the constructor creates. getTable reaches
 * the ControlTable through the row's parent list.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.enums.ObjectID;

/** 한개 TableRow 정보 (RexObject) */
public class TableRow extends RexObject {
    public int getObjectID() { return ObjectID.OID_TableRow; }

    protected int height = 0;
    /**
     * Created in the constructor and never replaced; exposed only through its getter.
     */
    protected RexObjectList<TableCell> tableCellList;


    public TableRow() {
        tableCellList = (RexObjectList<TableCell>)createObject(ObjectID.OID_TableCellList);
    }

    /**
     * Links the row's cell list but, unlike TableColumn, does not call super.link.
     */
    @Override
    public void link(RefObjectLinker linker) {
        tableCellList.link(linker);
    }

    /**
     * Height starts at 0 and is stored as given.
     */
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public RexObjectList<TableCell> getTableCellList() { return tableCellList; }

    /** 상위 ControlTable을 가져옵니다. */
    public ControlTable getTable() { return (ControlTable)getParent().getParent(); }
}
