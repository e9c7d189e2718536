package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes a record whose body is one 16-bit count, 14 unless setCount changes it before writing;
 * the fixed size 6 is the 4-byte header plus 2 body bytes.
 */
public class RecordBuiltInFnGroupCount extends Record { 
	private int count = 14; 
	public RecordBuiltInFnGroupCount() { 
		super();
	} 
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(count);
		return wrote;
	}
	@Override
	public long getSize() {
            return 6L;
	}
	@Override
	public int getType() {
            return 0x009C;/*156*/
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
