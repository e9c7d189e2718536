/*
 * Writes record type 21, holding an optional footer string. When the string is empty, the record
 * is just its 4-byte header. Otherwise the string's own serialization and size are appended.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordFooter extends Record {
    private XLUnicodeString ast = new XLUnicodeString();

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;

        // writeBody and getSize test the same condition, so the declared size always matches the
        // bytes written for either branch.
        if (ast.getString().length() > 0) {
            wrote += ast.write(writer);
        }

        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;
        if (ast.getString().length() > 0) {
            size += ast.getSize();
        }
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 21;
    }

    /**
     * No setter exists, so callers set the text on this returned instance.
     */
    public XLUnicodeString getAst() {
        return ast;
    }
}
