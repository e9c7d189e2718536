/*
 * Wraps a single control header record: setLevel passes the level straight to it, and write emits
 * only that record and returns its size.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderCold;

import java.io.IOException;

public class ControlCold extends Control {
    private RecordCtrlHeaderCold chCold;

    public ControlCold() {
        chCold = new RecordCtrlHeaderCold();
    }

    /**
     * The level is passed on unchanged because this control has no records besides its header.
     */
    @Override
    public void setLevel(int nLevel) {
        this.getCtrlHeaderCold().setLevel(nLevel);
    }
    public RecordCtrlHeaderCold getCtrlHeaderCold() {
        return chCold;
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chCold.write(writer);

        return nWriteSize;
    }
}
