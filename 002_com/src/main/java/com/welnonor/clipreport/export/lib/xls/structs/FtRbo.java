/*
 * Writes type 0x000B, count 6 and six zero bytes, so getSize is 4 + 6 = 10; nothing can be
 * configured.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FtRbo extends Struct {
	private final int ft = 0x000B;
	private final int cb = 0x0006;
		
	public long write(Writer writer) throws IOException{

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(ft);
		wrote += writer.writeUnsignedByte2(cb);
		wrote += writer.writeZero(6); // unused

		return wrote;
	}
	
	public long getSize() {
		return 10;
	}
}
