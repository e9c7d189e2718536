package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes fullPrec, 1 unless changed, as the 2-byte body of a record sized 6 including the 4-byte
 * header; the size does not depend on the value, so the value needs to fit in 16 bits.
 */
public class RecordCalcPrecision extends Record { 
	private int fullPrec = 1; 
	public RecordCalcPrecision() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(fullPrec);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x000E;/*14*/
	}
	public int getFullPrec() {
		return fullPrec;
	}
	public void setFullPrec(int fullPrec) {
		this.fullPrec = fullPrec;
	}
}
