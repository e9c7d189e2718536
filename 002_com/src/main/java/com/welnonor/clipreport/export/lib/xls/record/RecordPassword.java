/*
 * Holds one password value and writes it as a 2-byte unsigned body, which with the 4-byte header
 * gives the 6 bytes getSize reports.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordPassword extends Record {
	private int password;

	public RecordPassword() {
		password = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(password);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+ 4;
	}

	@Override
	public int getType() {
		return 19;
	}

	public int getPassword() {
		return password;
	}

	public void setPassword(int password) {
		this.password = password;
	}
}
