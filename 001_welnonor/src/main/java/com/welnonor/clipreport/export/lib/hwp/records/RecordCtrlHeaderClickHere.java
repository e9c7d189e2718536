/*
 * Writes a control header body made of a fixed nine-byte prefix, then the data string, then the id
 * as four bytes. getSize reports the length of that body.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordCtrlHeaderClickHere extends HwpRecord {

    private String data = "";
    private long id;


    @Override
    public long writeBody(Writer writer) throws IOException {
        long _Size = 0;
        byte[] buf = {0x6B, 0x6C, 0x63, 0x25
                , 0x00
                , (byte) 0xA8, 0x00, 0x00, 0x00};
        _Size += writer.writeBin(buf);
        _Size += writer.writeStringForHWP(getData());
        _Size += writer.writeUnsignedByte4(this.id);

        return _Size;
    }

    @Override
    public int getSize() {
        // Mirrors writeBody: 9 for buf, 2 plus two per char for the string, and 4 for the id, so
        // data "ab" gives 19. A change to either method needs the same change in the other.
        int _Size = 0;
        _Size += 9;
        _Size += 2;
        // 한글은 2바이트이지만 1글자로침
        _Size += getData().length() * 2;
        _Size += 4;
        return _Size;
    }

    @Override
    public int getTagID() {
        return RecordTag.CTRL_HEADER;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
}
