/*
 * Holds seven per-level paragraph head entries and a start number for one numbering record. The
 * constructor fills every level, and callers change a level by fetching it with getNumberingInfo.
 * Both writeBody and getSize walk the seven entries in order and end with the 2-byte start number.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.NumberingInfo;

import java.io.IOException;

/**
 * Numbering record: the paragraph head info of levels 1 to 7, then a 2-byte start number.
 */
public class RecordNumbering extends HwpRecord {
    private NumberingInfo[] numberingInfos = new NumberingInfo[7];
    private int startNumber;

    public RecordNumbering() {
        setLevel(1);
        // Every slot is filled here, so writeBody and getSize never meet a null entry.
        for (int i = 0; i < numberingInfos.length; i++) {
            numberingInfos[i] = new NumberingInfo();
        }
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        for (NumberingInfo info : numberingInfos) {
            size += info.write(writer);
        }
        size += writer.writeUnsignedByte2(startNumber);
        return size;
    }

    @Override
    public int getSize() {
        // The count starts at 2 for the trailing start number. Each level then adds its own size,
        // so the total depends on what each level holds.
        int size = 2;
        for (NumberingInfo info : numberingInfos) {
            size += info.getSize();
        }
        return size;
    }

    @Override
    public int getTagID() {
        return RecordTag.NUMBERING;
    }

    public NumberingInfo getNumberingInfo(int level) {
        // The index is 0-based, so levels 1 to 7 are reached as 0 to 6, and 7 throws
        // ArrayIndexOutOfBoundsException.
        return numberingInfos[level];
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }
}
