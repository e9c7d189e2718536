package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * List header of the text inside a drawing object: the common header, then the left, right, top
 * and bottom margins (2 bytes each) and the text width (4 bytes).
 */
public class RecordListHeaderGso extends RecordListHeader {
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private long textWidth;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = super.writeBody(writer);
        size += writer.writeUnsignedByte2(leftMargin);
        size += writer.writeUnsignedByte2(rightMargin);
        size += writer.writeUnsignedByte2(topMargin);
        size += writer.writeUnsignedByte2(bottomMargin);
        size += writer.writeUnsignedByte4(textWidth);
        return size;
    }

    @Override
    public int getSize() {
        return super.getSize() + 12;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTextWidth(long textWidth) {
        this.textWidth = textWidth;
    }
}
