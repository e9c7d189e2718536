package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Forbidden character record, the last DocInfo record. Nothing sets forbidden characters, so the
 * record carries an empty body.
 */
public class RecordForbiddenChar extends HwpRecord {

    @Override
    public long writeBody(Writer writer) throws IOException {
        return 0;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public int getTagID() {
        return RecordTag.FORBIDDEN_CHAR;
    }
}
