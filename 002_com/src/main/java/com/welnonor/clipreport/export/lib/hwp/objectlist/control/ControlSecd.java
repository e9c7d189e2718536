/*
 * Writes a section definition as seven records in a fixed order: the section header, page
 * definition, footnote shape, endnote shape, and border fills for all, even and odd pages. Every
 * record is always written, with no optional parts, and the returned size is their sum. Footnote
 * and endnote share one record type, as do the three border fills, so only their position in the
 * sequence tells them apart and the write order must not change.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderSecd;
import com.welnonor.clipreport.export.lib.hwp.records.RecordFootnoteShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordPageBorderFill;
import com.welnonor.clipreport.export.lib.hwp.records.RecordPageDef;

import java.io.IOException;

public class ControlSecd extends Control {
    private RecordCtrlHeaderSecd chSecd; // [구역 정의]
    private RecordPageDef pd; // [용지 설정]
    private RecordFootnoteShape fsFootnote; // [각주]
    private RecordFootnoteShape fsEndnote; // [미주]
    private RecordPageBorderFill bfAll; // [쪽 테두리/배경]
    private RecordPageBorderFill bfEven; // [쪽 테두리/배경]
    private RecordPageBorderFill bfOdd; // [쪽 테두리/배경]

    public ControlSecd() {
        chSecd = new RecordCtrlHeaderSecd();
        pd = new RecordPageDef();
        fsFootnote = new RecordFootnoteShape();
        fsEndnote = new RecordFootnoteShape();
        bfAll = new RecordPageBorderFill();
        bfEven = new RecordPageBorderFill();
        bfOdd = new RecordPageBorderFill();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chSecd.write(writer);
        nWriteSize += pd.write(writer);
        nWriteSize += fsFootnote.write(writer);
        nWriteSize += fsEndnote.write(writer);
        // Border fills are written for all, even and odd pages in that order, each from its own
        // record exposed by a getter.
        nWriteSize += bfAll.write(writer);
        nWriteSize += bfEven.write(writer);
        nWriteSize += bfOdd.write(writer);

        return nWriteSize;
    }

    @Override
    public void setLevel(int nLevel) {
        // The section header takes nLevel, and all six other records take nLevel + 1 as siblings
        // beneath it.
        chSecd.setLevel(nLevel);
        pd.setLevel(nLevel + 1);
        fsFootnote.setLevel(nLevel + 1);
        fsEndnote.setLevel(nLevel + 1);
        bfAll.setLevel(nLevel + 1);
        bfEven.setLevel(nLevel + 1);
        bfOdd.setLevel(nLevel + 1);
    }

    public RecordCtrlHeaderSecd getCtrlHeaderSecd() {
        return chSecd;
    }
    public RecordPageDef getPageDef() {
        return pd;
    }
    public RecordFootnoteShape getFootnoteShapeFootnote() {
        return fsFootnote;
    }
    public RecordFootnoteShape getFootnoteShapeEndnote() {
        return fsEndnote;
    }
    public RecordPageBorderFill getPageBorderFillAll() {
        return bfAll;
    }
    public RecordPageBorderFill getPageBorderFillEven() {
        return bfEven;
    }
    public RecordPageBorderFill getPageBorderFillOdd() {
        return bfOdd;
    }
}
