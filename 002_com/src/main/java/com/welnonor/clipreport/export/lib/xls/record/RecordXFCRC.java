/*
 * Writes a header, a reserved zero word, a count cxfs and a four-byte crc as a record of type
 * 0x87C, and reports a fixed size of 0x18.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

public class RecordXFCRC extends Record {

	private FrtHeader frtHeader;
	private int cxfs;
	private long crc;

	public RecordXFCRC() {
		frtHeader = new FrtHeader();
		// The header's rt is set to the same 0x87C that getType returns. A header passed to
		// setFrtHeader keeps its own rt instead.
		frtHeader.setRt(0x87C);
		cxfs = 0;
		crc = 0;
	}

	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		wrote += frtHeader.write(writer);
		wrote += writer.writeUnsignedByte2(0);
		wrote += writer.writeUnsignedByte2(cxfs);
		// crc is written as four unsigned bytes, so only the range 0 to 0xFFFFFFFF of the long
		// carries through.
		wrote += writer.writeUnsignedByte4(crc);
		return wrote;
	}

	@Override
	public long getSize() {
		return 0x18;
	}

	@Override
	public int getType() {
		return 0x87C;
	}

	public FrtHeader getFrtHeader() {
		return frtHeader;
	}

	public void setFrtHeader(FrtHeader frtHeader) {
		this.frtHeader = frtHeader;
	}

	public int getCxfs() {
		return cxfs;
	}

	public void setCxfs(int cxfs) {
		this.cxfs = cxfs;
	}

	public long getCrc() {
		return crc;
	}

	public void setCrc(long crc) {
		this.crc = crc;
	}

}
