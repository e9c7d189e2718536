/*
 * Base for every HWP record here: write() emits a header from the subclass's tag ID, this level
 * and getSize(), then the subclass body, and returns the bytes both calls report.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPObject;

import java.io.IOException;

public abstract class HwpRecord extends HWPObject {
    private int level;

    @Override
    public long write(Writer writer) throws IOException {
        long size=0;
        //태그, 사이즈 지정
        size+=writer.writeRecordHeader(getTagID(), level, getSize());

        // The header has already declared getSize(), so writeBody must write exactly that many
        // bytes.
        size+=writeBody(writer);

        return size;
    }

    //각자 구현부에서 전송할 값.
    public abstract long writeBody(Writer writer) throws IOException;

    //본문 사이즈를 반환함.
    public abstract int getSize();

    //tagID를 반환함.
    public abstract int getTagID();

    //level을 세팅한다.
    public void setLevel(int level) {
        this.level = level;
    }

    //level를 반환한다.
    public int getLevel() {
        return level;
    }
}
