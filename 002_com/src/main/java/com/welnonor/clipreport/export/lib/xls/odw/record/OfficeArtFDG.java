/*
 * Builds a fixed 8-byte record holding two values, csp and spidCur, each written as a 4-byte
 * unsigned little-endian field.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFDG extends Record {
	long csp;
	long spidCur;

	public OfficeArtFDG() {

		setHeader((short) 0, 0, 61448);
		csp = 0;
		spidCur = 0;
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;

		wrote += writer.writeUnsignedByte4(csp);
		wrote += writer.writeUnsignedByte4(spidCur);

		return wrote;
	}

	/**
	 * Two 4-byte fields give 4 + 4 = 8 bytes.
	 */
	public long getBodySize() {
		return 8;
	}

	public long getCSP() {
		return (csp);
	}

	public void setCSP(long csp) {
		this.csp = csp;
	}

	public long getSpidCur() {
		return (spidCur);
	}

	public void setSpidCur(long spidCur) {
		this.spidCur = spidCur;
	}

}
