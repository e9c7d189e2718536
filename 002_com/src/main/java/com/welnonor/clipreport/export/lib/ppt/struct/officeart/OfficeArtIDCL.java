/*
 * Writes a fixed pair of unsigned 4-byte values, dgid then cspidCur. getSize returns the constant
 * 8, which has to match those two writes.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtIDCL {
	protected long dgid=0;
	protected long cspidCur=0;

	public void write(Writer writer) throws IOException{
		writer.writeUnsignedByte4(dgid);
		writer.writeUnsignedByte4(cspidCur);
	}
	
	public long getSize(){
		return 8;
	}

	public long getDgid() {
		return dgid;
	}

	public void setDgid(long dgid) {
		this.dgid = dgid;
	}

	public long getCspidCur() {
		return cspidCur;
	}

	public void setCspidCur(long cspidCur) {
		this.cspidCur = cspidCur;
	}
}
