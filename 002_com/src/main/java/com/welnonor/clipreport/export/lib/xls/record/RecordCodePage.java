package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a 6-byte record whose 2-byte body is cv, 1200 unless setCv changes it before writing; the
 * header length is getSize minus 4, here 2.
 */
public class RecordCodePage extends Record { 
	private int cv = 1200; 
	public RecordCodePage() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(cv);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x0042;/*66*/
	}
	public int getCv() {
		return cv;
	}
	public void setCv(int cv) {
		this.cv = cv;
	}
}
