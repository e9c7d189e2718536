/*
 * Writes refreshAll as the whole 2-byte body, giving 6 bytes with the header. The stored int
 * starts at 0 and is passed as it is.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordRefreshAll extends Record {
	private int refreshAll;

	public RecordRefreshAll() {
		refreshAll = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(refreshAll);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2 + 4;
	}

	@Override
	public int getType() {
		return 439;
	}

	public int getRefreshAll() {
		return refreshAll;
	}

	public void setRefreshAll(int refreshAll) {
		this.refreshAll = refreshAll;
	}
}
