/*
 * Writes protPwdRev unchanged as a 2-byte body, giving a 6-byte record with its header. The value
 * stays 0 until setProtPwdRev is called.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordProt4RevPass extends Record {
	private int protPwdRev;

	public RecordProt4RevPass() {
		protPwdRev = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(protPwdRev);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+4
	}

	@Override
	public int getType() {
		return 444;
	}

	public int getProtPwdRev() {
		return protPwdRev;
	}

	public void setProtPwdRev(int protPwdRev) {
		this.protPwdRev = protPwdRev;
	}
}
