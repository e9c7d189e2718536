/*
 * Writes a line drawing object as three records in a fixed order: the common object header, the
 * shape component, then the line record. Unlike the rectangle and ellipse controls, it has no
 * hyperlink or text parts, so nothing is optional.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponent;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponentLine;

import java.io.IOException;

// 선을 표시하는 그리기 개체 컨트롤입니다.
public class ControlGsoLine extends Control {
    private RecordCtrlHeaderTblGso chTblGso; // [GSO 컨트롤] 개체 공통 속성
    private RecordShapeComponent sc; // [개체 요소] 개체 요소 속성
    private RecordShapeComponentLine scl; // [개체 요소] 개체 요소 속성

    public ControlGsoLine() {
        chTblGso = new RecordCtrlHeaderTblGso();
        sc = new RecordShapeComponent();
        scl = new RecordShapeComponentLine();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chTblGso.write(writer);
        nWriteSize += sc.write(writer);
        nWriteSize += scl.write(writer);

        return nWriteSize;
    }

    /**
     * Each record sits one level below the one before it: header at nLevel, shape component at
     * nLevel + 1 and line record at nLevel + 2.
     */
    @Override
    public void setLevel(int nLevel) {
        chTblGso.setLevel(nLevel);
        sc.setLevel(nLevel + 1);
        scl.setLevel(nLevel + 2);
    }

    public RecordCtrlHeaderTblGso getCtrlHeaderTblGso() {
        return chTblGso;
    }
    public RecordShapeComponent getShapeComponent() {
        return sc;
    }
    public RecordShapeComponentLine getShapeComponentLine() {
        return scl;
    }
}
