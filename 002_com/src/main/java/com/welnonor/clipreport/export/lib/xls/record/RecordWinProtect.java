/*
 * Holds one value that writeBody writes as a 2-byte unsigned field, which is the whole body of a
 * record of type 0x0019.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordWinProtect extends Record {
	private int lockWn; // Unsigned Byte

	public RecordWinProtect() {
		lockWn = 0;
	}

	public long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += bw.writeUnsignedByte2(lockWn);
		return writeSize;
	}
	
	/**
	 * The size is a constant 6: 2 body bytes plus the fixed 4, whatever value lockWn holds.
	 */
	public long getSize(){
		return 6;
	}
	
	public int getType(){
		return 0x0019;
	}

	public int getLockWn() {
		return lockWn;
	}

	public void setLockWn(int value) {
		lockWn = value;
	}

}
