package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a 6-byte record whose body is the single 16-bit backUp value; getSize of 6 covers the
 * 4-byte header plus those 2 bytes, so the header length comes out as 2.
 */
public class RecordBackup extends Record { 
	private int backUp = 0; 
	public RecordBackup() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(backUp);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	public int getBackUp() {
		return backUp;
	}
	@Override
	public int getType() {
            return 0x0040;/*64*/
	}
	public void setBackUp(int backUp) {
		this.backUp = backUp;
	}
	
}
