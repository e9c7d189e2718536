/*
 * Writes type 0x000D, count 0x0016 (22), the guid bytes, a two-byte sharedNote and 4 zero bytes.
 * getSize is fixed at 26 = 4 + 22, which holds only when guid is 16 bytes long, since 16 + 2 + 4 =
 * 22. guid starts null and is filled only through setGuid.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtNts extends Struct {
	private byte[] guid;	// binary
	private int sharedNote;	// short
	private final int ft = 0x000D;
	private final int cb = 0x0016;
	
	public FtNts() {
		guid = null;
		sharedNote = 0;
	}
	
	public long write(Writer writer) throws IOException{

		long wrote = 0;
		
		wrote += writer.writeUnsignedByte2(ft);
		wrote += writer.writeUnsignedByte2(cb);
		
		wrote += writer.writeBin(guid);
		wrote += writer.writeUnsignedByte2(sharedNote);
		wrote += writer.writeZero(4); // unused
		
		return wrote;
	}
	
	public long getSize() {
		return 26;
	}

	public byte[] getGuid() {
		return guid;
	}

	public void setGuid(byte[] guid) {
		this.guid = guid;
	}

	public int getSharedNote() {
		return sharedNote;
	}

	public void setSharedNote(int sharedNote) {
		this.sharedNote = sharedNote;
	}

}
