/*
 * Writes record type 34 with one 2-byte unsigned flag value after the header. The default of 0 is
 * written unless setDate1904System is called first.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordDate1904 extends Record {
    private int date1904System = 0;  // Unsigned Byte

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(date1904System);

        return wrote;
    }

    /**
     * 2 body bytes plus the 4-byte header gives a fixed 6.
     */
    @Override
    public long getSize() {
        long size = 0;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 34;
    }

	/**
	 * 파일이 1904 년 날짜 시스템을 사용하여 저장됩니다.
	 */
	public int getDate1904System() {
		return date1904System;
	}

	public void setDate1904System(int date1904System) {
		this.date1904System = date1904System;
	}
}
