package com.welnonor.clipreport.export.lib.xls.odw.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Packs an OPID and two flags into one 16-bit word.
 */
public class OfficeArtFOPTEOPID extends Struct {	

	/** 
	 * This property specifies an MSOPID.
	 * [Default: 0]
	 */
	private int oPid = 0;		// 14bit (opid)
	/** 
	 * If true, the property value refers to a BLIP.
	 * [Default: false]
	 */
	private boolean bid = false;				// 1bit  (fBid)
	/** 
	 * If true, this property specifies a property that is greater than 6 bytes.
	 * [Default: false]
	 */
	private boolean complex = false;				// 1bit  (fComplex)
	
	@Override
	public long write(Writer writer) throws IOException {
		long wrote = 0;
		{			
			wrote += writer.writeUnsignedByte2(calculateMask());
		}
		return wrote;
	}

	/**
	 * Bits 0-13 hold oPid (0-16383), bit 14 holds bid and bit 15 holds complex. For example, oPid
	 * 0x0181 with complex set gives 0x8181.
	 */
	private int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 13, this.oPid); 
		mask = BinaryUtil.setBitFlag(mask, 14, this.bid);
		mask = BinaryUtil.setBitFlag(mask, 15, this.complex);
		return mask;
	}
	
	public long getSize() {
		return 2;
	}

	public int getOPID() {
		return oPid;
	}

	public void setOPID(int oPid) {
		this.oPid = oPid;
	}

	public boolean getBID() {
		return bid;
	}

	public void setBID(boolean bid) {
		this.bid = bid;
	}

	public boolean getComplex() {
		return complex;
	}

	public void setComplex(boolean complex) {
		this.complex = complex;
	}
	
}
