/*
 * Writes a record of type 0x0083 whose only body field is hcenter as a 2-byte unsigned value,
 * which is 0 unless set.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordHCenter extends Record {

	private int hcenter = 0;
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(hcenter);
		return size;
	}

	@Override
	public long getSize() {
		// The body is 2 bytes, plus the 4-byte allowance each record here adds over its body.
		return 6;
	}

	@Override
	public int getType() {
		return 0x0083;
	}

	public int getHcenter() {
		return hcenter;
	}

	public void setHcenter(int hcenter) {
		this.hcenter = hcenter;
	}

}
