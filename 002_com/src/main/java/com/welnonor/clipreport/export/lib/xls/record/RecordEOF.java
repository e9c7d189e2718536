/*
 * Writes record type 10 with an empty body, so its whole size is the 4-byte header.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordEOF extends Record {

    @Override
    protected long writeBody(Writer writer) throws IOException {
        // Nothing follows the header, and 0 is reported as the body length.
        long wrote = 0;

        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;

        size += 4; // header

        return size;
    }

    @Override
    public int getType() {
        return 10;
    }

}
