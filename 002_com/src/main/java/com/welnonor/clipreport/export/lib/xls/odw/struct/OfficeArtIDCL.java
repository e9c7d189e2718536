/*
 * Holds two 32-bit values and writes them in field order as a fixed 8-byte block.
 */
package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtIDCL extends Struct {	
	private long dgid = 0;
	private long cspidCur = 0;

	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		{
			// Each value takes four bytes, and 4 + 4 gives the 8 that getSize reports.
			wrote+=writer.writeUnsignedByte4(dgid); //32bit
			wrote+=writer.writeUnsignedByte4(cspidCur); //32bit
		}
		return wrote;
	}
	
	public static long getSize() {
		return 8;
	}
	
	public long getDGID() {
		return dgid;
	}
	public void setDGID(long dgid) {
		this.dgid = dgid;
	}
	public long getCSPIDCur() {
		return cspidCur;
	}
	public void setCSPIDCur(long cspidCur) {
		this.cspidCur = cspidCur;
	}
	
}
