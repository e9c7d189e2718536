/*
 * Holds one value that writeBody writes as a 2-byte unsigned field, which is the whole body of a
 * record of type 0x0160.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordUsesELFs extends Record {
	private int useselfs; // Unsigned Byte

	public RecordUsesELFs() {
		useselfs = 0;
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += bw.writeUnsignedByte2(useselfs);

		return writeSize;
	}
	
	/**
	 * The size is 2 body bytes plus the fixed 4, so the stored value never changes it.
	 */
	public long getSize(){
		return 6;
	}
	
	public int getType(){
		return 0x0160;
	}

	public int getUseselfs() {
		return useselfs;
	}

	public void setUseselfs(int value) {
		useselfs = value;
	}
}
