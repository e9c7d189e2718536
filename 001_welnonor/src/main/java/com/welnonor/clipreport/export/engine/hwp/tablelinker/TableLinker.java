/*
 * Turns a DocumentTable into a TableBatch: each call to process builds and returns a new
 * TableBatch around the given table.
 */
package com.welnonor.clipreport.export.engine.hwp.tablelinker;

import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.ArrayList;

@Deprecated
public class TableLinker {
    private ArrayList<TableBatch> tableBatchList = new ArrayList<TableBatch>();    //테이블 묶음

    public TableBatch process(DocumentTable table) {
        return new TableBatch(table);
    }
}
