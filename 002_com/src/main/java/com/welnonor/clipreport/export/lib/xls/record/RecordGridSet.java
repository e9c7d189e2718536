/*
 * Writes a record of type 0x0082 whose 2-byte unsigned body is the value gridset, which is always
 * 1 in this code.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordGridSet extends Record {

	/**
	 * Static, so every instance shares this one value; nothing in this class changes it.
	 */
	private static int gridset = 1;
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(gridset);
		return size;
	}

	@Override
	public long getSize() {
		return 6;
	}

	@Override
	public int getType() {
		return 0x0082;
	}	

}
