/*
 * Writes a fixed block: type 0x000A, count 0x000C, then 12 zero bytes. cb equals the payload
 * length, so getSize is 4 + 12 = 16, and nothing can be configured.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtCbls extends Struct {
	private final int ft = 0x000A;
	private final int cb = 0x000C;

	public FtCbls() {

	}

	public long write(Writer writer) throws IOException {

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(this.ft);
		wrote += writer.writeUnsignedByte2(this.cb);
		wrote += writer.writeZero(12);

		return wrote;
	}

	public long getSize() {
		return 16;
	}
}
