/*
 * Holds the four header fields and writes them as an 8-byte block: a 16-bit value packing version
 * and instance, then a 16-bit type, then a 32-bit length.
 */
package com.welnonor.clipreport.export.lib.ppt;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordHeader {

	private int recVer;
	private int recInstance;
	private int recType;
	private long recLen;

	public void write(Writer writer) throws IOException {
		writer.writeUnsignedByte2(calculateMask());
		writer.writeUnsignedByte2(recType);
		writer.writeUnsignedByte4(recLen);
	}
	
	/**
	 * Version is given bit range 0 to 3 and instance 4 to 15, so only values up to 15 and 4095 fit
	 * in their fields.
	 */
	private int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 3, recVer);
		mask = BinaryUtil.setBitValue(mask, 4, 15, recInstance);
		return mask;
	}

	public static long getSize() {
		return 8;
	}

	public int getRecVer() {
		return recVer;
	}

	public void setRecVer(int recVer_) {
		recVer = recVer_;
	}

	public int getRecInstance() {
		return recInstance;
	}

	public void setRecInstance(int recInstance_) {
		recInstance = recInstance_;
	}

	public int getRecType() {
		return recType;
	}

	public void setRecType(int recType_) {
		recType = recType_;
	}

	public long getRecLen() {
		return recLen;
	}

	public void setRecLen(long recLen_) {
		recLen = recLen_;
	}

}
