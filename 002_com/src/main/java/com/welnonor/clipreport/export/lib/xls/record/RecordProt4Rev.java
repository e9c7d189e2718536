/*
 * Writes the revLock value as the 2-byte body, giving a 6-byte record with its header. The value
 * starts at 0 and is stored and written without validation.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordProt4Rev extends Record {
	/** lock info */
	private int revLock;

	public RecordProt4Rev() {
		revLock = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(revLock);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+4
	}

	@Override
	public int getType() {
		return 431;
	}

	public int getRevLock() {
		return revLock;
	}

	public void setRevLock(int revLock) {
		this.revLock = revLock;
	}
}
