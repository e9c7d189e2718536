/*
 * Writes a fixed body of rt, two zero bytes and a 4-byte build number. There are no setters, so
 * every instance writes the same 8 bytes.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordRecalcId extends Record {
	private int rt;
	private long build;

	public RecordRecalcId() {
		rt = 449; // same as the record type
		build = 152511L;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(rt);
		wrote += channel.writeUnsignedByte2(0);
		wrote += channel.writeUnsignedByte4(build);

		return wrote;
	}

	@Override
	public long getSize() {
		return 12L;//4+2+2+4
	}

	@Override
	public int getType() {
		return 449;
	}
}
