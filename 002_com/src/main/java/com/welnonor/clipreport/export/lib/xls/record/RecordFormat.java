/*
 * Writes record type 1054, defining a number format: a 2-byte unsigned format index followed by
 * the format string. The size is the 2-byte index plus the string's own size plus the 4-byte
 * header.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeString;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordFormat extends Record {
    private int ifmt = 0;               // Unsigned Byte
    private XLUnicodeString stFormat = new XLUnicodeString();

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(ifmt);
        wrote += stFormat.write(writer);

        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;
        size += 2; // ifmt
        // Depends on the string's current content, so the size should be read after the format
        // text is set.
        size += stFormat.getSize();

        size += 4; // header
        return size;
    }

    @Override
	public int getType() {
        return 1054;
    }

	public int getIfmt() {
		return ifmt;
	}

	public void setIfmt(int ifmt) {
		this.ifmt = ifmt;
	}

	/**
	 * No setter exists, so the format text is changed on this returned instance.
	 */
	public XLUnicodeString getStFormat() {
		return stFormat;
	}
}
