/*
 * Writes a straight line shape as two points plus a 2-byte attribute that is always 0. The
 * coordinates are signed 4-byte values set one by one through the setters.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Line shape record: start and end points, 4 bytes each, then a 2-byte attribute (0); 18 bytes.
 */
public class RecordShapeComponentLine extends HwpRecord {
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        size += writer.writeByte4(startX);
        size += writer.writeByte4(startY);
        size += writer.writeByte4(endX);
        size += writer.writeByte4(endY);
        // The attribute is a fixed 0 and no field feeds it.
        size += writer.writeUnsignedByte2(0);
        return size;
    }

    @Override
    public int getSize() {
        // 18 is four coordinates × 4 bytes plus the 2-byte attribute.
        return 18;
    }

    @Override
    public int getTagID() {
        return RecordTag.SHAPE_COMPONENT_LINE;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }
}
