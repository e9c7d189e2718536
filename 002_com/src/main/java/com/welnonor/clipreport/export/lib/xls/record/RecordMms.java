/*
 * Writes a record of type 0x00C1 whose body is 2 zero bytes; getSize adds the 4-byte allowance,
 * for a total of 6.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordMms extends Record {

	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeZero(2);		
		return size;
	}

	@Override
	public long getSize() {
		return 6;
	}

	@Override
	public int getType() {
		return 0x00C1;
	}

}
