package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a 6-byte record whose body is iter as two unsigned bytes; iter starts at 0, and the fixed
 * size keeps the header length at 2 whatever value is set.
 */
public class RecordCalcIter extends Record { 
	private int iter = 0; 
	public RecordCalcIter() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(iter);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x0011;/*17*/
	}
	public int getIter() {
		return iter;
	}
	public void setIter(int iter) {
		this.iter = iter;
	}
}
