package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a record whose only body field is saveRecalc, starting at 1 and sent as two unsigned
 * bytes; getSize stays at 6 whatever the value, giving a header length of 2.
 */
public class RecordCalcSaveRecalc extends Record { 
	private int saveRecalc = 1; 
	public RecordCalcSaveRecalc() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(saveRecalc);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x005F;/*95*/
	}
	public int getSaveRecalc() {
		return saveRecalc;
	}
	public void setSaveRecalc(int saveRecalc) {
		this.saveRecalc = saveRecalc;
	}
}
