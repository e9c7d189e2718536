/*
 * Writes record type 353, whose body is a single 2-byte zero value, for a fixed total of 6 bytes
 * including the header.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordDSF extends Record {

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeZero(2); // A 16-bit unsigned integer whose value is 0x0000. 

        return wrote;
    }

    @Override
    public long getSize() {
        // 2 body bytes plus the 4-byte header.
        long size = 0;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 353;
    }
}
