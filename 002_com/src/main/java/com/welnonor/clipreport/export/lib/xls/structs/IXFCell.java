/*
 * Holds a single index, ixfe, written as one unsigned 2-byte value, so getSize is fixed at 2.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class IXFCell {
	
	private int ixfe = 0;
	
	public long write(Writer writer) throws IOException{
		long size = 0;
		size += writer.writeUnsignedByte2(ixfe);
		return size;
	}
	
	public long getSize(){
		return 2;
	}
	
	public int getIXFE() {
		return ixfe;
	}

	public void setIXFE(int ixfe) {
		this.ixfe = ixfe;
	}
	
}
