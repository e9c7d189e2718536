package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordDefColWidth extends Record {
    /**
     * Defaults to 8 and is written as 2 bytes. The record is 6 bytes including the header,
     * whatever the value.
     */
    private int cchdefColWidth = 0x08;   // Unsigned Byte;

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte2(cchdefColWidth);

        return wrote;
    }

    @Override
    public long getSize() {
        long size = 0;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 85;
    }

    // getter & setter

    /**
	 * 설정될 기본 열 너비(소수점 2자리까지 번호로 표시. 현재 문자 데이터 글자당 5픽셀)입니다
	 */
	public int getCchdefColWidth() {
		return cchdefColWidth;
	}

	public void setCchdefColWidth(int cchdefColWidth) {
		this.cchdefColWidth = cchdefColWidth;
	}
}
