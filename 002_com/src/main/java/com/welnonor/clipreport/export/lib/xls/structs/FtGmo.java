/*
 * Writes type 0x0006, count 2 and two zero bytes. cb counts only those trailing bytes, so getSize
 * is 4 + 2 = 6.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtGmo extends Struct {
	private final int ft = 0x0006;
	private final int cb = 0x0002;
	
	public long write(Writer writer) throws IOException{

		long wrote = 0;
		
		wrote += writer.writeUnsignedByte2(ft);
		wrote += writer.writeUnsignedByte2(cb);
		wrote += writer.writeZero(2); // unused

		return wrote;
	}

	public long getSize() {
		return 6;
	}
}
