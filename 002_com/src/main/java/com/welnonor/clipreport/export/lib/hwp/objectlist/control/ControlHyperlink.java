/*
 * Holds one hyperlink control header. Paragraph fills in its URL and link ID when it wraps a
 * string in hyperlink markers, and write emits only this record.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderHyperlink;

import java.io.IOException;

// 하이퍼링크 컨트롤입니다.
public class ControlHyperlink extends Control {
    private RecordCtrlHeaderHyperlink chLink; // [하이퍼링크]

    public ControlHyperlink() {
        chLink = new RecordCtrlHeaderHyperlink();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chLink.write(writer);

        return nWriteSize;
    }

    /**
     * The header is the only record, so it takes nLevel unchanged.
     */
    @Override
    public void setLevel(int nLevel) {
        chLink.setLevel(nLevel);
    }

    public RecordCtrlHeaderHyperlink getCtrlHeaderHyperlink() {
        return chLink;
    }
}
