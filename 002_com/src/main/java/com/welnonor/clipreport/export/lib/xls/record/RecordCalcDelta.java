package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes one double, numDelta, as the record body; getSize of 12 is the 4-byte header plus its 8
 * bytes, and the value stays zero until setNumDelta is called.
 */
public class RecordCalcDelta extends Record { 
	private double numDelta = 0.0D; 
	public RecordCalcDelta() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeDouble(numDelta);
		return wrote;
	}
	@Override
	public long getSize() {
            return 12L;
	}
	@Override
	public int getType() {
            return 0x0010;/*16*/
	}
	public double getNumDelta() {
		return numDelta;
	}
	public void setNumDelta(double numDelta) {
		this.numDelta = numDelta;
	}
}
