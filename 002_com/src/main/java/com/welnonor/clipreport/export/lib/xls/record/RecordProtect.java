/*
 * Carries one lock value written as a 2-byte unsigned body. With the header the record is 6 bytes,
 * and a new instance writes 0.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/*
 * 워크 시트나 워크 북시트가 보호됨을 나타낸다.
 */
public class RecordProtect extends Record {
	private int lock;

	public RecordProtect() {
		lock = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(lock);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+4
	}

	@Override
	public int getType() {
		return 18;
	}

	public int getLock() {
		return lock;
	}

	public void setLock(int lock) {
		this.lock = lock;
	}
}
