/*
 * Writes an 8-byte entry: a 4-byte unsigned ib, a 2-byte unsigned cbOffset and 2 zero bytes at the
 * end.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class ISSTInf {

	private long ib = 0;
	private int cbOffset = 0;

	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte4(ib);
		size += writer.writeUnsignedByte2(cbOffset);
		// This padding makes the entry match getSize's 8 = 4 + 2 + 2.
		size += writer.writeZero(2);
		return size;
	}

	public long getSize() {
		return 8;
	}

	public long getIB() {
		return ib;
	}

	public void setIB(long ib) {
		this.ib = ib;
	}

	public int getCBOffset() {
		return cbOffset;
	}

	public void setCBOffset(int cbOffset) {
		this.cbOffset = cbOffset;
	}

}
