package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes refA1, 1 by default, as two unsigned bytes; getSize returns 6, the 4-byte header plus
 * that 2-byte body, so the header length is 2.
 */
public class RecordCalcRefMode extends Record { 
	private int refA1 = 1; 
	public RecordCalcRefMode() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(refA1);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x000F;/*15*/
	}
	public int getRefA1() {
		return refA1;
	}
	public void setRefA1(int refA1) {
		this.refA1 = refA1;
	}
}
