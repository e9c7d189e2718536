package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a 6-byte record whose 2-byte body is cIter, 100 by default; unlike the other two-byte
 * records here it goes through writeByte2 with a short rather than an unsigned writer.
 */
public class RecordCalcCount extends Record {
	private short cIter = 100;
	public RecordCalcCount() {
		super();
	}
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeByte2(cIter);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x000C;/*12*/
	}
	public short getcIter() {
		return cIter;
	}
	public void setcIter(short cIter) {
		this.cIter = cIter;
	}
}
