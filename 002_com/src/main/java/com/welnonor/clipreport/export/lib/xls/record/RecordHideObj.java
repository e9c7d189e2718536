/*
 * Writes a record of type 0x008D whose only body field is hideObj as a 2-byte unsigned value, 0 by
 * default.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordHideObj extends Record {

	private int hideObj = 0;
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(hideObj);
		return size;
	}

	@Override
	public long getSize() {
		// The body is 2 bytes, plus the 4-byte allowance each record here adds.
		return 6;
	}

	@Override
	public int getType() {
		return 0x008D;
	}

	public int getHideObj() {
		return hideObj;
	}

	public void setHideObj(int hideObj) {
		this.hideObj = hideObj;
	}

}
