/*
 * Builds one paragraph from a header, a text record, a character shape record, a line segment
 * record and a list of controls, and writes them in that order. Each addControl method puts a
 * placeholder character into the text and appends the matching control, so placeholders and
 * controls keep the same order. At write time the header's text count, control mask and character
 * shape count are derived from the other records, so content must be complete before write is
 * called.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.Control;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlCold;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoEllipse;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoLine;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoRectangle;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlHyperlink;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlPgnp;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlSecd;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaText;

import java.io.IOException;

public class Paragraph extends HWPObject {
    private RecordParaHeader ph;
    private RecordParaText pt;
    private RecordParaCharShape pcs;
    private RecordParaLineSeg pls;
    private ObjectList ctrlList;

    public Paragraph() {
        ph = new RecordParaHeader();
        pt = new RecordParaText();
        pcs = new RecordParaCharShape();
        pls = new RecordParaLineSeg();
        ctrlList = new ObjectList();
    }
    /**
     * A paragraph with text gets an end-of-paragraph character before the header is derived, so
     * that character is counted; an empty paragraph writes no text record and none of its
     * controls.
     */
    @Override
    public long write(Writer writer) throws IOException {
        long nWriteSize = 0;

        if (pt.getItemCountCharacter() > 0) {
            pt.addCharacterEndParagraph();
            // 텍스트 개수와 컨트롤 비트 마스크를 다시 설정합니다.
            setParaHeaderTextCountControlMaskCharShapeCount();

            nWriteSize += ph.write(writer);
            nWriteSize += pt.write(writer);
            nWriteSize += pcs.write(writer);
            nWriteSize += pls.write(writer);
            // 컨트롤을 저장합니다.
            nWriteSize += ctrlList.write(writer);
        } else {
            // 텍스트 개수와 컨트롤 비트 마스크를 다시 설정합니다.
            setParaHeaderTextCountControlMaskCharShapeCount();
            // 빈 문단은 텍스트 레코드 없이 텍스트 개수에 1을 더하고 컨트롤 마스크를 비웁니다.
            getParaHeader().setTextCount(getParaHeader().getTextCount() + 1);
            getParaHeader().setControlMask(0);

            nWriteSize += ph.write(writer);
            nWriteSize += pcs.write(writer);
            nWriteSize += pls.write(writer);
        }

        return nWriteSize;
    }

    /**
     * Adds half the text size to the count the header already holds rather than replacing it, so a
     * getSize() of 8 adds 4. This lets the last-paragraph flag that ParagraphList subtracts
     * earlier survive.
     */
    protected void setParaHeaderTextCountControlMaskCharShapeCount() {
        // 텍스트 개수를 설정합니다.(텍스트는 2바이트 단위이므로 반으로 줄여줌)
        ph.setTextCount(getParaHeader().getTextCount() + getParaText().getSize() / 2);
        // 컨트롤 마스크를 설정합니다.
        ph.setControlMask(getParaText().getControlMask());
        // 글자 모양 개수를 설정합니다.
        ph.setCharShapeCount(getParaCharShape().getItemCountPositedCharShapeID());
    }

    /**
     * The header takes nLevel, and the text, shape and line segment records and every control take
     * nLevel + 1; each control list item must be a Control or the cast throws ClassCastException.
     */
    public void setLevel(int nLevel) {
        ph.setLevel(nLevel);
        pt.setLevel(nLevel + 1);
        pcs.setLevel(nLevel + 1);
        pls.setLevel(nLevel + 1);

        int nItemCount = ctrlList.getItemCount();
        for (int i = 0; i < nItemCount; i++) {
            Control ctrl = (Control)ctrlList.getItem(i);
            ctrl.setLevel(nLevel + 1);
        }
    }
    // 구역 정의 컨트롤을 추가합니다.
    public ControlSecd addControlSecd() {
        // The placeholder goes into the text before the control is appended, so the order of
        // placeholders in the text matches the order of controls in the list.
        pt.addCharacterSecd();

        ControlSecd ctrl = new ControlSecd();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 단 정의 컨트롤을 추가합니다.
    public ControlCold addControlCold() {
        pt.addCharacterCold();

        ControlCold ctrl = new ControlCold();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 쪽 번호 위치 컨트롤을 추가합니다.
    public ControlPgnp addControlPgnp() {
        pt.addCharacterPgnp();

        ControlPgnp ctrl = new ControlPgnp();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 표 컨트롤을 추가합니다.
    public ControlTbl addControlTbl() {
        // The returned ControlTbl stays in the list, so cells and records set on it afterwards are
        // written with this paragraph.
        pt.addCharacterTbl();

        ControlTbl ctrl = new ControlTbl();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 그리기 개체(직선)컨트롤을 추가합니다.
    public ControlGsoLine addControlGsoLine() {
        // All three drawing-object methods insert the same placeholder through addCharacterGso;
        // only the control type tells line, rectangle and ellipse apart.
        pt.addCharacterGso();

        ControlGsoLine ctrl = new ControlGsoLine();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 그리기 개체(사각형)컨트롤을 추가합니다.
    public ControlGsoRectangle addControlGsoRectangle() {
        pt.addCharacterGso();

        ControlGsoRectangle ctrl = new ControlGsoRectangle();
        ctrlList.addItem(ctrl);

        return ctrl;
    }
    // 그리기 개체(타원)컨트롤을 추가합니다.
    public ControlGsoEllipse addControlGsoEllipse() {
        pt.addCharacterGso();

        ControlGsoEllipse ctrl = new ControlGsoEllipse();
        ctrlList.addItem(ctrl);

        return ctrl;
    }

    // 문자열을 추가합니다.
    public void addCharacterString(String strCharacter) {
        pt.addCharacterString(strCharacter);
    }

    /**
     * Wraps the string between hyperlink start and end markers in the text and appends a
     * ControlHyperlink carrying the URL and link ID, so each linked string adds one control.
     */
    public void addCharacterStringWithHyperLink(String strCharacter, String strURL, long nLinkID) {
        pt.addCharacterHyperlinkStart();
            pt.addCharacterString(strCharacter);
        pt.addCharacterHyperlinkEnd();

        ControlHyperlink ctrl = new ControlHyperlink();
        ctrl.getCtrlHeaderHyperlink().setHyperLink(strURL);
        ctrl.getCtrlHeaderHyperlink().setHyperLinkID(nLinkID);
        ctrlList.addItem(ctrl);
    }

    public RecordParaHeader getParaHeader() {
        return ph;
    }
    public RecordParaText getParaText() {
        return pt;
    }
    public RecordParaCharShape getParaCharShape() {
        return pcs;
    }
    public RecordParaLineSeg getParaLineSeg() {
        return pls;
    }
    /**
     * This is the same list that write uses; items added through it directly get no matching
     * placeholder character in the text.
     */
    public ObjectList getControlList() {
        return ctrlList;
    }
}
