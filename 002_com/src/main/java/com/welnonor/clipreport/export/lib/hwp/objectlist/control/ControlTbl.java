/*
 * Writes a table control as its common object header, then the table record, then each cell in
 * list order. The constructor marks the shared header type as a table, so the same header class
 * serves both tables and drawing objects.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Cell;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTable;

import java.io.IOException;

// 표 컨트롤을 표시합니다.
public class ControlTbl extends Control {
    private RecordCtrlHeaderTblGso chTblGso; // [GSO 컨트롤] 개체 공통 속성
    private RecordTable table; // [표 개체] 표 개체 속성
    private ObjectList cellList; // [표 개체] 셀 목록

    public ControlTbl() {
        chTblGso = new RecordCtrlHeaderTblGso();
        // 컨트롤 헤더를 표로 설정한다.
        chTblGso.setTable(true);
        table = new RecordTable();
        cellList = new ObjectList();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;   // 쓴 바이트의 수

        nWriteSize += chTblGso.write(writer);
        nWriteSize += table.write(writer);
        nWriteSize += cellList.write(writer);

        return nWriteSize;
    }

    /**
     * The table record and every cell take nLevel + 1, and Cell.setLevel gives that same level to
     * each cell's paragraphs; each list item must be a Cell or the cast throws ClassCastException.
     */
    @Override
    public void setLevel(int nLevel) {
        chTblGso.setLevel(nLevel);
        table.setLevel(nLevel + 1);
        int nItemCount = cellList.getItemCount();
        for (int i = 0; i < nItemCount; i++) {
            Cell c = (Cell)cellList.getItem(i);
            c.setLevel(nLevel + 1);
        }
    }

    public RecordCtrlHeaderTblGso getCtrlHeaderTblGso() {
        return chTblGso;
    }
    public RecordTable getTable() {
        return table;
    }
    public ObjectList getCellList() {
        return cellList;
    }
}
