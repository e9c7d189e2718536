/*
 * Writes type 0x0007, count 2, then the two-byte cf value, so getSize is 2 + 2 + 2 = 6.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtCf extends Struct {
	private int cf;
	private final int ft = 0x0007;
	private final int cb = 0x0002;

	/**
	 * cf defaults to zero. setCf replaces it, and write passes whatever int it holds to
	 * writeUnsignedByte2 with no range check here.
	 */
	public FtCf() {
		this.cf = 0x00;
	}

	public long write(Writer writer) throws IOException {

		long wrote = 0;
		wrote += writer.writeUnsignedByte2(this.ft);
		wrote += writer.writeUnsignedByte2(this.cb);
		wrote += writer.writeUnsignedByte2(this.cf);

		return wrote;
	}

	public long getSize() {
		return 6;
	}

	public int getCf() {
		return cf;
	}

	public void setCf(int cf) {
		this.cf = cf;
	}
	
}
