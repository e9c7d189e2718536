/*
 * Writes a record of type 0x00E2 with an empty body, so getSize returns just the 4-byte allowance
 * that each record here adds.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordInterfaceEnd extends Record {

	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		return size;
	}

	@Override
	public long getSize() {
		long size = 0;
		size += 4;
		return size;
	}

	@Override
	public int getType() {
		return 0x00E2;
	}

}
