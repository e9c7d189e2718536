/*
 * Writes one 4-byte word in which BinaryUtil.setBitValue places cv at bit positions 0 to 6.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class IcvXF extends Struct {

	private short cv = 0;

	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		// The word is written as an unsigned 4-byte value, which matches the fixed 4 from getSize.
		size += writer.writeUnsignedByte4(calculateMask());
		return size;
	}

	private long calculateMask(){
		long mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 6, cv);
		return mask;
	}
	
	public long getSize(){
		return 4;
	}

	public short getCv() {
		return cv;
	}

	public void setCv(short cv) {
		this.cv = cv;
	}

}
