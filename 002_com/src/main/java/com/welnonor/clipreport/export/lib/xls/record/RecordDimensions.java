package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Reference: MS-XLS
 */
public class RecordDimensions extends Record {
    /**
     * Rows are 4-byte and columns 2-byte values. rwMac and colMac are one past the last index, so
     * rows 0 to 9 give rwMic 0 and rwMac 10. The all-zero defaults describe no rows or columns.
     */
    private long rwMic = 0x0;   // Unsigned Integer
    private long rwMac = 0x0;   // Unsigned Integer
    private int colMic = 0x0;    // Unsigned Byte
    private int colMac = 0x0;    // Unsigned Byte

    @Override
    protected long writeBody(Writer writer) throws IOException {
        long wrote = 0;
        wrote += writer.writeUnsignedByte4(rwMic);
        wrote += writer.writeUnsignedByte4(rwMac);
        wrote += writer.writeUnsignedByte2(colMic);
        wrote += writer.writeUnsignedByte2(colMac);
        wrote += writer.writeZero(2); // Reserved

        return wrote;
    }

    /**
     * 4 + 4 + 2 + 2 + 2 reserved + 4 header = 18 bytes.
     */
    @Override
    public long getSize() {
        long size = 0;
        size += 4;
        size += 4;
        size += 2;
        size += 2;
        size += 2;
        size += 4; // header
        return size;
    }

    @Override
    public int getType() {
        return 512;
    }

	/**
	 *  최소 및 최대 사용 열 또는 행에 관계없이 파일에 저장된 첫 번째 행의 행 색인입니다.
	 */
	public long getRwMic() {
		return rwMic;
	}

	public void setRwMic(long rwMic) {
		this.rwMic = rwMic;
	}

	/**
	 * MOST 및 MAX 열 또는 행에 관계없이 파일에 저장된 마지막 행에 대한 행 인덱스보다 하나 더 많습니다.
	 */
	public long getRwMac() {
		return rwMac;
	}

	public void setRwMac(long rwMac) {
		this.rwMac = rwMac;
	}

	/**
	 * 미사용 열 또는 행에 관계 없이 파일에 저장되어 있는 첫 번째 열의 열 인덱스입니다.
	 */
	public int getColMic() {
		return colMic;
	}

	public void setColMic(int colMic) {
		this.colMic = colMic;
	}

	/**
	 * 마지막 열에 대한 열 인덱스보다 하나 더 많습니다. 미사용 열 또는 행에 관계없이 파일에 저장되어 있습니다.
	 */
	public int getColMac() {
		return colMac;
	}

	public void setColMac(int colMac) {
		this.colMac = colMac;
	}
}
