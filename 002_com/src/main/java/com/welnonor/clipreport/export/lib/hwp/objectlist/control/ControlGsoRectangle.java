/*
 * Writes a rectangle drawing object in the same order as the ellipse control: the common object
 * header, an optional hyperlink, the shape component, an optional second hyperlink, an optional
 * list header with paragraphs, and last the rectangle record. Only the presence of link text and
 * paragraphs decides which optional records appear; the header, shape component and rectangle
 * record are always written.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlDataForHyperLink;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponent;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponentRectangle;

import java.io.IOException;

// 사각형을 나타내는 그리기 개체 컨트롤입니다.
public class ControlGsoRectangle extends Control {
    private RecordCtrlHeaderTblGso chTblGso; // [GSO 컨트롤] 개체 공통 속성
    private RecordCtrlDataForHyperLink cdLink1; // [하이퍼링크] 명령
    private RecordShapeComponent sc; // [개체 요소] 개체 요소 속성
    private RecordCtrlDataForHyperLink cdLink2; // [개체 요소] 하이퍼링크 명령
    private RecordListHeaderGso lhGso; // [개체 요소] 리스트 헤더
    private ParagraphList pl; // [개체 요소] 문단 리스트
    private RecordShapeComponentRectangle scr; // [개체 요소] 개체 요소 속성

    public ControlGsoRectangle() {
        chTblGso = new RecordCtrlHeaderTblGso();
        cdLink1 = new RecordCtrlDataForHyperLink();
        sc = new RecordShapeComponent();
        cdLink2 = new RecordCtrlDataForHyperLink();
        lhGso = new RecordListHeaderGso();
        pl = new ParagraphList();
        scr = new RecordShapeComponentRectangle();
    }

    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        nWriteSize += chTblGso.write(writer);
        // A hyperlink record is written only when StringLib.isEmpty says its link is not empty;
        // the first comes before the shape component and the second after it.
        if (!StringLib.isEmpty(cdLink1.getHyperLink())) {
            nWriteSize += cdLink1.write(writer);
        }
        nWriteSize += sc.write(writer);
        if (!StringLib.isEmpty(cdLink2.getHyperLink())) {
            nWriteSize += cdLink2.write(writer);
        }
        // With no paragraphs, both the list header and the list are skipped. Otherwise the
        // header's paragraph count is refreshed from the list so it matches what follows, and
        // ParagraphList.write also flags the last paragraph.
        int nParaCount = pl.getItemCount();
        if (nParaCount > 0) {
            lhGso.setParaCount(nParaCount);

            nWriteSize += lhGso.write(writer);
            nWriteSize += pl.write(writer);
        }
        nWriteSize += scr.write(writer);

        return nWriteSize;
    }

    /**
     * The first hyperlink and the shape component share nLevel + 1, while the second hyperlink,
     * list header, paragraphs and rectangle record all take nLevel + 2; only the header stays at
     * nLevel.
     */
    @Override
    public void setLevel(int nLevel) {
        chTblGso.setLevel(nLevel);
        cdLink1.setLevel(nLevel + 1);
        sc.setLevel(nLevel + 1);
        cdLink2.setLevel(nLevel + 2);
        lhGso.setLevel(nLevel + 2);
        pl.setLevel(nLevel + 2);
        scr.setLevel(nLevel + 2);
    }

    public RecordCtrlHeaderTblGso getCtrlHeaderTblGso() {
        return chTblGso;
    }
    public RecordCtrlDataForHyperLink getCtrlDataForHyperLink1() {
        return cdLink1;
    }
    public RecordShapeComponent getShapeComponent() {
        return sc;
    }
    public RecordCtrlDataForHyperLink getCtrlDataForHyperLink2() {
        return cdLink2;
    }
    public RecordListHeaderGso getListHeaderGso() {
        return lhGso;
    }
    public ParagraphList getParagraphList() {
        return pl;
    }
    public RecordShapeComponentRectangle getShapeComponentRectangle() {
        return scr;
    }
}
