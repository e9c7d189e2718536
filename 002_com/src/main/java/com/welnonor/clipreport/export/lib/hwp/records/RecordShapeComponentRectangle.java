/*
 * Writes a rectangle shape as a 1-byte corner round rate followed by its four corner points.
 * Callers set each coordinate separately, and writeBody writes them in the pair order x1, y1
 * through x4, y4.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Rectangle shape record: the corner round rate (1 byte), then the four corners x1,y1 .. x4,y4,
 * 4 bytes each; 33 bytes.
 */
public class RecordShapeComponentRectangle extends HwpRecord {
    /**
     * roundRate is a short but is written as one unsigned byte, so only 0 to 255 fits.
     */
    private short roundRate;
    private int x1, y1, x2, y2, x3, y3, x4, y4;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        size += writer.writeUnsignedByte1(roundRate);
        // The coordinates are written as signed 4-byte values, so they may be negative. Their
        // order x1, y1, x2 and so on is the layout, so swapping two lines moves a corner.
        size += writer.writeByte4(x1);
        size += writer.writeByte4(y1);
        size += writer.writeByte4(x2);
        size += writer.writeByte4(y2);
        size += writer.writeByte4(x3);
        size += writer.writeByte4(y3);
        size += writer.writeByte4(x4);
        size += writer.writeByte4(y4);
        return size;
    }

    @Override
    public int getSize() {
        // 33 is the 1-byte round rate plus 8 coordinates × 4 bytes.
        return 33;
    }

    @Override
    public int getTagID() {
        return RecordTag.SHAPE_COMPONENT_RECTANGLE;
    }

    public void setRoundRate(short roundRate) {
        this.roundRate = roundRate;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public void setY2(int y2) {
        this.y2 = y2;
    }

    public void setX3(int x3) {
        this.x3 = x3;
    }

    public void setY3(int y3) {
        this.y3 = y3;
    }

    public void setX4(int x4) {
        this.x4 = x4;
    }

    public void setY4(int y4) {
        this.y4 = y4;
    }
}
