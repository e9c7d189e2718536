/*
 * Writes 4 bytes: an unsigned 2-byte ifnt, then a 2-byte word that packs phType and alcH as small
 * bit fields.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class Phs extends Struct{
	
	private int ifnt = 0;
	private short phType = 0;
	private short alcH = 0;
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(ifnt);
		size += writer.writeUnsignedByte2(calculateMask());
		return size;
	}
	
	/**
	 * Puts phType at bit positions 0 to 1 and alcH at 2 to 3 through BinaryUtil.setBitValue,
	 * starting from 0. The method is public, so other code can read the packed word without
	 * writing it.
	 */
	public int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 1, phType);
		mask = BinaryUtil.setBitValue(mask, 2, 3, alcH);
		return mask;
	}

	public long getSize(){
		return 4;
	}
	
	public int getIfnt() {
		return ifnt;
	}

	public void setIfnt(int ifnt) {
		this.ifnt = ifnt;
	}

	public short getPhType() {
		return phType;
	}

	public void setPhType(short phType) {
		this.phType = phType;
	}

	public short getAlcH() {
		return alcH;
	}

	public void setAlcH(short alcH) {
		this.alcH = alcH;
	}

}
