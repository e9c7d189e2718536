package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a 6-byte record carrying autoRecalc as two unsigned bytes; the default is 1, and any
 * value set needs to fit in 16 bits, since the body size is fixed at 2.
 */
public class RecordCalcMode extends Record { 
	private int autoRecalc = 1; 
	public RecordCalcMode() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(autoRecalc);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x000D;/*13*/
	}
	public int getAutoRecalc() {
		return autoRecalc;
	}
	public void setAutoRecalc(int autoRecalc) {
		this.autoRecalc = autoRecalc;
	}
}
