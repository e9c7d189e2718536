/*
 * Wraps one page number position control header record; setLevel forwards the level to it, and
 * write emits only that record and returns its size.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderPgnp;

import java.io.IOException;

public class ControlPgnp extends Control {
    private RecordCtrlHeaderPgnp chPgnp;

    public ControlPgnp() {
        chPgnp = new RecordCtrlHeaderPgnp();
    }

    @Override
    public void setLevel(int nLevel) {
        this.getCtrlHeaderCold().setLevel(nLevel);
    }
    /**
     * Returns the RecordCtrlHeaderPgnp field; setLevel reaches the record through this getter.
     */
    public RecordCtrlHeaderPgnp getCtrlHeaderCold() {
        return chPgnp;
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chPgnp.write(writer);

        return nWriteSize;
    }
}
