/*
 * Describes one worksheet row and writes it as a fixed 16-byte body: the row index, colMic, colMac
 * and miyRw, then four zero bytes, then two 2-byte masks packed from the flag and format fields.
 * The setters only store values. Packing happens in calculateMask and calculateMask2 each time
 * writeBody runs, so later changes show up on the next write.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordRow extends Record
{
	private int rw ;
	private int colMic ;
	private int colMac ;
	private int miyRw;
	private short outLevel ;
	private boolean collapsed ;
	private boolean dyZero;
	private boolean unsynced;
	private boolean ghostDirty ;
	private int ixfeVal ;
	private boolean exAsc ;
	private boolean exDes ;
	private boolean phonetic ;
	
	public RecordRow()
	{
		rw = 0;
		colMic = 0;
		colMac = 0;
		miyRw = 0;
		collapsed = false;
		dyZero = false;
		// unsynced starts true, so a new row sets bit 6 of the first mask.
		unsynced = true;
		ghostDirty = false;
		// The default format index 15 goes into the low bits of the second mask.
		ixfeVal = 0x000F;
		exAsc = false;
		exDes = false;
		phonetic = false;
	}
 	
	@Override
	protected long writeBody(Writer channel) throws IOException
	{
		long wrote = 0;
				
		wrote += channel.writeUnsignedByte2(rw);
		wrote += channel.writeUnsignedByte2(colMic);
		wrote += channel.writeUnsignedByte2(colMac);
		wrote += channel.writeUnsignedByte2(miyRw);
		// The four zero bytes place the two masks at body offsets 12 and 14, which completes the
		// 16-byte body.
		wrote += channel.writeZero(4);
		
		wrote += channel.writeUnsignedByte2(calculateMask());
		wrote += channel.writeUnsignedByte2(calculateMask2());
		
		return wrote;
	}
	
	private int calculateMask()
	{
		// This start value always sets bit 8. With the constructor defaults (outLevel 0 and only
		// unsynced true), the result is 0x0100 plus bit 6, which is 0x0140.
		int mask = 0x0100; 
		
		// outLevel goes into the low bits through BinaryUtil.setBitValue with arguments 0 and 2,
		// below the flags at bits 4 to 7. It is not range-checked here.
		mask = BinaryUtil.setBitValue(mask, 0, 2, outLevel);
		mask = BinaryUtil.setBitFlag(mask, 4, collapsed);
		mask = BinaryUtil.setBitFlag(mask, 5, dyZero);
		mask = BinaryUtil.setBitFlag(mask, 6, unsynced);
		mask = BinaryUtil.setBitFlag(mask, 7, ghostDirty);
		
		return mask;
	}
	
	private int calculateMask2()
	{
		int mask = 0;
		
		// ixfeVal fills the low field and the flags follow at bits 12 to 14, so with the defaults
		// the value written is 0x000F.
		mask = BinaryUtil.setBitValue(mask, 0, 11, ixfeVal);
		mask = BinaryUtil.setBitFlag(mask, 12, exAsc);
		mask = BinaryUtil.setBitFlag(mask, 13, exDes);
		mask = BinaryUtil.setBitFlag(mask, 14, phonetic);
		
		return mask;
	}

	@Override
	public long getSize() {
		return 20L; //4+ 16
	}

	@Override
	public int getType() {
		return 520;
	}

	public int getRW() {
		return rw;
	}

	public void setRW(int rw) {
		this.rw = rw;
	}

	public int getColMIC() {
		return colMic;
	}

	public void setColMIC(int colMic) {
		this.colMic = colMic;
	}

	public int getColMAC() {
		return colMac;
	}

	public void setColMAC(int colMac) {
		this.colMac = colMac;
	}

	public int getMIYRW() {
		return miyRw;
	}

	public void setMIYRW(int miyRw) {
		this.miyRw = miyRw;
	}

	public short getOutLevel() {
		return outLevel;
	}

	public void setOutLevel(short outLevel) {
		this.outLevel = outLevel;
	}

	public boolean getCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public boolean getDYZero() {
		return dyZero;
	}

	public void setDYZero(boolean dyZero) {
		this.dyZero = dyZero;
	}

	public boolean getUnsynced() {
		return unsynced;
	}

	public void setUnsynced(boolean unsynced) {
		this.unsynced = unsynced;
	}

	public boolean getGhostDirty() {
		return ghostDirty;
	}

	public void setGhostDirty(boolean ghostDirty) {
		this.ghostDirty = ghostDirty;
	}

	public int getIXFEVal() {
		return ixfeVal;
	}

	public void setIXFEVal(int ixfeVal) {
		this.ixfeVal = ixfeVal;
	}

	public boolean getEXASC() {
		return exAsc;
	}

	public void setEXASC(boolean exAsc) {
		this.exAsc = exAsc;
	}

	public boolean getEXDES() {
		return exDes;
	}

	public void setEXDES(boolean exDes) {
		this.exDes = exDes;
	}

	public boolean getPhonetic() {
		return phonetic;
	}

	public void setPhonetic(boolean phonetic) {
		this.phonetic = phonetic;
	}

	
}
