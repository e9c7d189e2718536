/*
 * Wraps one click-here control header record so the control tree can write it and pass its nesting
 * level to it. Callers fill the record through getCtrlClickHere.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderClickHere;

import java.io.IOException;

public class ControlClickHere extends Control {

    private RecordCtrlHeaderClickHere clickHere = new RecordCtrlHeaderClickHere();

    public ControlClickHere() {

    }

    @Override
    public long write(Writer writer) throws IOException {

        return clickHere.write(writer);
    }

    @Override
    public void setLevel(int nLevel) {
        this.clickHere.setLevel(nLevel);
    }

    public RecordCtrlHeaderClickHere getCtrlClickHere() {
        return clickHere;
    }


}
