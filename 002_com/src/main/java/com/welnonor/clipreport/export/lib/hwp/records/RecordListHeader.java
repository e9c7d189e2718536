package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Paragraph list header shared by cells and text boxes: the paragraph count (2 bytes and 2
 * reserved) and the attribute (bits 0-2 text direction, 3-4 line change, 5-6 vertical align),
 * 8 bytes, followed by the subclass's own part.
 */
public abstract class RecordListHeader extends HwpRecord {
    private int paraCount;
    private short textDirection;
    private short lineChange;
    private short verticalAlign;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        size += writer.writeUnsignedByte2(paraCount);
        size += writer.writeZero(2);
        size += writer.writeUnsignedByte4(calculateMask());
        return size;
    }

    protected long calculateMask() {
        long mask = 0;
        mask = BinaryUtil.setBitValue(mask, 0, 2, textDirection);
        mask = BinaryUtil.setBitValue(mask, 3, 4, lineChange);
        mask = BinaryUtil.setBitValue(mask, 5, 6, verticalAlign);
        return mask;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public int getTagID() {
        return RecordTag.LIST_HEADER;
    }

    public void setParaCount(int paraCount) {
        this.paraCount = paraCount;
    }

    public void setTextDirection(short textDirection) {
        this.textDirection = textDirection;
    }

    public void setLineChange(short lineChange) {
        this.lineChange = lineChange;
    }

    public void setVerticalAlign(short verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
}
