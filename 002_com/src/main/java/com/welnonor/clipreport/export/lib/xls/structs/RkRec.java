/*
 * Writes a 2-byte unsigned xfe followed by a 4-byte unsigned rk, 6 bytes in all. rk is written
 * exactly as stored, with no encoding done here.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RkRec extends Struct {
	
	protected int xfe = 0;
	protected long rk = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(xfe);
		size += writer.writeUnsignedByte4(rk);
		return size;
	}
	
	@Override
	public long getSize() {
		return 6;
	}

	public int getXfe() {
		return xfe;
	}

	public void setXfe(int xfe) {
		this.xfe = xfe;
	}

	public long getRK() {
		return rk;
	}

	public void setRK(long rk) {
		this.rk = rk;
	}

}
