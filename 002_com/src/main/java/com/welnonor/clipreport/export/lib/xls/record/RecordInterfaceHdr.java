/*
 * Writes a record of type 0x00E1 whose body is codePage as a 2-byte unsigned value.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordInterfaceHdr extends Record {

	private int codePage;

	public RecordInterfaceHdr()
	{
		// 1200 is the standard code page number for UTF-16 little-endian; setCodePage replaces it.
		codePage = 1200;		
	}
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeUnsignedByte2(codePage);
		return size;
	}

	@Override
	public long getSize() {
		return 6;
	}

	@Override
	public int getType() {
		return 0x00E1;
	}

	public int getCodePage() {
		return codePage;
	}

	public void setCodePage(int codePage) {
		this.codePage = codePage;
	}	

}
