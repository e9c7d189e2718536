/*
 * Holds sheet-window display flags, a top row and left column, a header colour index and two scale
 * values, and writes them as an 18-byte body for record type 0x23E. calculateMask packs the twelve
 * boolean fields into one two-byte mask. writeBody emits that mask, then the numeric fields, with
 * zero words in the reserved slots, so the body length does not depend on the values.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordWindow2 extends Record {

	private boolean dspFmlaRt;
	private boolean dspGridRt;
	private boolean dspRwColRt;
	private boolean frozenRt;
	private boolean dspZerosRt;
	private boolean defaultHdr; 
	private boolean rightToLeft;
	private boolean dspGuts;
	private boolean frozenNoSplit;
	private boolean selected;
	private boolean paged;
	private boolean SLV;
	/**
	 * These five int fields are written as unsigned two-byte values, so each must lie between 0
	 * and 65535 to be written as set.
	 */
	private int rwTop;
	private int colLeft;
	private int icvHdr;
	private int scaleSLV;
	private int scaleNormal;
	
	public RecordWindow2() {
		dspFmlaRt = false;
		dspGridRt = true;
		dspRwColRt = true;
		frozenRt = false;
		dspZerosRt = true;
		defaultHdr = true;
		rightToLeft = false;
		dspGuts = true;
		frozenNoSplit = false;
		selected = false;
		paged = false;
		SLV = false;
		rwTop = 0;
		colLeft = 0;
		icvHdr = 0x40;
		scaleSLV = 0;
		scaleNormal = 0;
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		
		// There are nine two-byte writes: the mask, rwTop, colLeft and icvHdr, one reserved zero,
		// the two scales, then two more reserved zeros. The reserved zeros fill the body out to
		// the 18 bytes that getSize assumes.
		wrote += writer.writeUnsignedByte2(calculateMask());
		wrote += writer.writeUnsignedByte2(rwTop);
		wrote += writer.writeUnsignedByte2(colLeft);
		wrote += writer.writeUnsignedByte2(icvHdr);
		wrote += writer.writeUnsignedByte2(0); // reserved
		wrote += writer.writeUnsignedByte2(scaleSLV);
		wrote += writer.writeUnsignedByte2(scaleNormal);
		wrote += writer.writeUnsignedByte2(0); // reserved
		wrote += writer.writeUnsignedByte2(0); // reserved
		
		return wrote;
	}

	/**
	 * Bits 0 to 11 take the twelve flags in declaration order, and bits 12 to 15 stay zero. The
	 * defaults set bits 1, 2, 4, 5 and 7, giving 2 + 4 + 16 + 32 + 128 = 182 (0xB6).
	 */
	private int calculateMask(){
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, dspFmlaRt);
		mask = BinaryUtil.setBitFlag(mask, 1, dspGridRt);
		mask = BinaryUtil.setBitFlag(mask, 2, dspRwColRt);
		mask = BinaryUtil.setBitFlag(mask, 3, frozenRt);
		mask = BinaryUtil.setBitFlag(mask, 4, dspZerosRt);
		mask = BinaryUtil.setBitFlag(mask, 5, defaultHdr);
		mask = BinaryUtil.setBitFlag(mask, 6, rightToLeft);
		mask = BinaryUtil.setBitFlag(mask, 7, dspGuts);
		mask = BinaryUtil.setBitFlag(mask, 8, frozenNoSplit);
		mask = BinaryUtil.setBitFlag(mask, 9, selected);
		mask = BinaryUtil.setBitFlag(mask, 10, paged);
		mask = BinaryUtil.setBitFlag(mask, 11, SLV);
		
		return mask;
	}
	
	@Override
	public long getSize() {
		// The size is 22: the 18-byte body plus the same 4 extra bytes the other records here
		// report. It stays constant because no field value changes the body length.
		return 0x16;
	}

	@Override
	public int getType() {
		return 0x23E;
	}

	public boolean getDspFmlaRt() {
		return dspFmlaRt;
	}

	public void setDspFmlaRt(boolean dspFmlaRt) {
		this.dspFmlaRt = dspFmlaRt;
	}

	public boolean getDspGridRt() {
		return dspGridRt;
	}

	public void setDspGridRt(boolean dspGridRt) {
		this.dspGridRt = dspGridRt;
	}

	public boolean getDspRwColRt() {
		return dspRwColRt;
	}

	public void setDspRwColRt(boolean dspRwColRt) {
		this.dspRwColRt = dspRwColRt;
	}

	public boolean getFrozenRt() {
		return frozenRt;
	}

	public void setFrozenRt(boolean frozenRt) {
		this.frozenRt = frozenRt;
	}

	public boolean getDspZerosRt() {
		return dspZerosRt;
	}

	public void setDspZerosRt(boolean dspZerosRt) {
		this.dspZerosRt = dspZerosRt;
	}

	public boolean getDefaultHdr() {
		return defaultHdr;
	}

	public void setDefaultHdr(boolean defaultHdr) {
		this.defaultHdr = defaultHdr;
	}

	public boolean getRightToLeft() {
		return rightToLeft;
	}

	public void setRightToLeft(boolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}

	public boolean getDspGuts() {
		return dspGuts;
	}

	public void setDspGuts(boolean dspGuts) {
		this.dspGuts = dspGuts;
	}

	public boolean getFrozenNoSplit() {
		return frozenNoSplit;
	}

	public void setFrozenNoSplit(boolean frozenNoSplit) {
		this.frozenNoSplit = frozenNoSplit;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean getPaged() {
		return paged;
	}

	public void setPaged(boolean paged) {
		this.paged = paged;
	}

	public boolean getSLV() {
		return SLV;
	}

	/**
	 * The field is named SLV and the parameter sLV, so the assignment needs no this qualifier.
	 */
	public void setSLV(boolean sLV) {
		SLV = sLV;
	}

	public int getRwTop() {
		return rwTop;
	}

	public void setRwTop(int rwTop) {
		this.rwTop = rwTop;
	}

	public int getColLeft() {
		return colLeft;
	}

	public void setColLeft(int colLeft) {
		this.colLeft = colLeft;
	}

	public int getIcvHdr() {
		return icvHdr;
	}

	public void setIcvHdr(int icvHdr) {
		this.icvHdr = icvHdr;
	}

	public int getScaleSLV() {
		return scaleSLV;
	}

	public void setScaleSLV(int scaleSLV) {
		this.scaleSLV = scaleSLV;
	}

	public int getScaleNormal() {
		return scaleNormal;
	}

	public void setScaleNormal(int scaleNormal) {
		this.scaleNormal = scaleNormal;
	}
	
	
}
