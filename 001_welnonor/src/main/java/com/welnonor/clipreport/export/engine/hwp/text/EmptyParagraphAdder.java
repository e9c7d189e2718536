/*
 * Creates a blank one-line paragraph with default header, character shape and line segment
 * settings, and appends it to the end of a given paragraph list. The new paragraph is returned so
 * that callers such as PageAdder can change it further, for example its column divide value. The
 * segment width comes from the text width minus both margins, each converted separately.
 */
package com.welnonor.clipreport.export.engine.hwp.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;

public class EmptyParagraphAdder {
    public static Paragraph add(ParagraphList paragraphList, int textWidth, int leftMargin, int rightMargin, CommonObjectAdder commonObjectAdder) {
        Paragraph p = new Paragraph();
        setParaHeader(p.getParaHeader(), commonObjectAdder);
        setParaCharShape(p.getParaCharShape());
        setParaLineSeq(p.getParaLineSeg(), textWidth, leftMargin, rightMargin);
        // The paragraph is appended before it is returned, so any change the caller makes
        // afterwards applies to the item already in the list.
        paragraphList.addItem(p);
        return p;
    }

    private static void setParaHeader(RecordParaHeader ph, CommonObjectAdder commonObjectAdder) {
        // The shape ID is requested from commonObjectAdder for left alignment with the other fixed
        // arguments. The first paragraph of a page in PageAdder uses a hard-coded ID 1 instead.
        ph.setParaShapeID(commonObjectAdder.forParaShape().getID(HorizontalAlignmentMethod.Left, 0.0f, 10, true));  //문단 모양 아이디
        ph.setParaStyleID((short) 0);      //문단 스타일 아이디
        // 0 is the default; PageAdder overrides it with 4 after this returns when list-table pages
        // are split.
        ph.setColumnDivideSort((short) 0);  //단 나누기 종류
        ph.setRangeTagCount(0);     //범위 태그 개수
        ph.setLineAlignCount(1);    //등록된 줄 정렬 개수
        ph.setParaInstanceID(0);    //문단 id 0
    }

    //문단 글자 모양
    private static void setParaCharShape(RecordParaCharShape pcs) {
        pcs.addPositedCharShapeID(0, 1);
    }
    //문단 줄 세그먼트
    private static void setParaLineSeq(RecordParaLineSeg pls, int textWidth, int leftMargin, int rightMargin) {
        LineSegItem lsi = pls.addNewLineSegItem();
        lsi.setTextStartPositon(0);     //텍스트 시작 위치
        lsi.setLineVerticalPosition(0);     //줄의 세로 위치
        lsi.setLineHeight(ValueConverter.changeFontSize(10));       //줄의 높이
        lsi.setTextPartHeight(ValueConverter.changeFontSize(10));   //텍스트 부분의 높이
        lsi.setDistanceBaseLineToLineVerticalPosition(ValueConverter.changeFontSize(10) * 85 / 100);   //줄의 세로 위치에서 baseline까지 거리
        lsi.setLineSpace(ValueConverter.changeFontSize(10) * 60 / 100);           //줄간격
        lsi.setStartPositionFromColumn(0);         //컬럼의 시작 위치
        // This rounds the converted width down to an even number and then adds 2. For example,
        // 48190 gives 48190 / 2 + 1 = 24096, which doubles to 48192. An odd 48191 also gives
        // 48192.
        lsi.setSegmentWidth(((ValueConverter.changeCoordinate(textWidth) - ValueConverter.changeCoordinate(leftMargin) - ValueConverter.changeCoordinate(rightMargin)) / 2 + 1) * 2);   //세그먼트 폭
        lsi.getTag().setFirstSegmentAtLine(true);
        lsi.getTag().setLastSegmentAtLine(true);
    }
}
