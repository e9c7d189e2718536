/*
 * Packs a property id into a 2-byte word, with the id in bits 0-13, the bid flag in bit 14 and the
 * complex flag in bit 15. OfficeArtFOPTE reads the complex flag to decide whether to write and
 * count an entry's extra data.
 */
package com.welnonor.clipreport.export.lib.ppt.struct.officeart;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtFOPTEOPID {
	protected int opid=0;
	protected boolean bid=false;
	protected boolean complex=false;

	public void write(Writer writer) throws IOException{
		writer.writeUnsignedByte2(calculateMask());
	}
	
	private int calculateMask(){
		int mask=0;
		
		// For example, opid 0x0181 with complex true and bid false yields 0x8181, where bit 15
		// contributes 0x8000.
		mask=BinaryUtil.setBitValue(mask,0,13,opid);
		mask=BinaryUtil.setBitFlag(mask,14,bid);
		mask=BinaryUtil.setBitFlag(mask,15,complex);
		
		return mask;
	}
	
	 public static long getSize(){
		 return 2;
	 }

	public int getOpid() {
		return opid;
	}

	public void setOpid(int opid) {
		this.opid = opid;
	}

	public boolean getBid() {
		return bid;
	}

	public void setBid(boolean bid) {
		this.bid = bid;
	}

	public boolean getComplex() {
		return complex;
	}

	public void setComplex(boolean complex) {
		this.complex = complex;
	}
}
