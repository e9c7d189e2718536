/*
 * Holds the alignment, rotation, indent, border and color fields of an XF record and writes them
 * as one 14-byte block. write calls writeValue1 through writeValue6 in a fixed order. Each of
 * these packs a group of fields into a bit mask with BinaryUtil and writes it through the Writer,
 * and write returns the sum of their byte counts. The setters only store values and check no
 * ranges. The writeValue methods are protected, so a subclass can override any one group.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * XF 레코드 데이터셋을 표현한다.
 *
 */
public class StyleXF extends Struct {

	//v1
	protected byte alc = 0;
	protected boolean wrap = false;
	protected byte alcV = 0;
	protected boolean justLast = false;
	
	//v2
	protected short trot;
	
	//v3
	protected byte indent = 0;
	protected boolean shrinkToFit = false;
	protected byte readOrder = 0;
	
	//v4
	protected byte dgLeft = 0;
	protected byte dgRight = 0;
	protected byte dgTop = 0;
	protected byte dgBottom = 0;
	protected byte icvLeft = 0;
	protected byte icvRight = 0;
	protected byte grbitDiag = 0;
	
	//v5
	protected byte icvTop = 0;
	protected byte icvBottom = 0;
	protected byte icvDiag = 0;
	protected byte dgDiag = 0;
	protected byte fls = 0;
	
	//v6
	protected byte icvFore = 0;
	protected byte icvBack = 0;
	
	
	public StyleXF() {
		trot = 0x0;
	}
	
	/**
	 * The order of these six calls fixes the byte layout, so reordering them changes the record.
	 * The result is the sum reported by the writer calls, not the getSize constant.
	 */
	public long write(Writer writer) throws IOException {
		long size = 0;

		size += writeValue1(writer);
		size += writeValue2(writer);
		size += writeValue3(writer);
		size += writeValue4(writer);
		size += writeValue5(writer);
		size += writeValue6(writer);
		
		return size;
	}

	/**
	 * 14 is 1+1+2+4+4+2, the widths of writeValue1 through writeValue6 when each
	 * writeUnsignedByteN writes N bytes. Update it whenever a group changes width.
	 */
	public long getSize() {
		return 14L;
	}

	/**
	 * Horizontal alignment goes in bits 0-2, wrap in bit 3, vertical alignment in bits 4-6 and
	 * justLast in bit 7, then one byte is written. For example, alc=1 with wrap=true gives 0x09.
	 */
	protected long writeValue1(Writer writer) throws IOException {
		long size = 0;
		short mask = 0x0;
		mask = BinaryUtil.setBitValue(mask, 0, 2, alc);
		mask = BinaryUtil.setBitFlag(mask, 3, wrap);
		mask = BinaryUtil.setBitValue(mask, 4, 6, alcV);
		mask = BinaryUtil.setBitFlag(mask, 7, justLast);
		
		size += writer.writeUnsignedByte1(mask);
		return size;
	}
	
	protected long writeValue2(Writer writer) throws IOException {
		long size = 0;
		// trot is a short, but only one byte is written for it.
		size += writer.writeUnsignedByte1(trot);
		return size;
	}
	
	/**
	 * Bits 0-3 take indent, bit 4 takes shrinkToFit and bits 6-7 take readOrder, while bit 5 and
	 * the upper byte of the 2-byte output stay zero. For example, indent=2 with readOrder=1 gives
	 * 0x0042.
	 */
	protected long writeValue3(Writer writer) throws IOException {
		long size = 0;
		int mask = 0x0;
		mask = BinaryUtil.setBitValue(mask, 0, 3, indent);
		mask = BinaryUtil.setBitFlag(mask, 4, shrinkToFit);
		mask = BinaryUtil.setBitValue(mask, 6, 7, readOrder);
		size += writer.writeUnsignedByte2(mask);
		return size;
	}
	
	/**
	 * Four 4-bit border styles fill bits 0-15, two 7-bit color indexes take bits 16-22 and 23-29,
	 * and grbitDiag takes bits 30-31. The mask is a long, so bit 31 is held without the value
	 * turning negative before the 4-byte write.
	 */
	protected long writeValue4(Writer writer) throws IOException {
		long size = 0;
		long mask = 0x0;
		mask = BinaryUtil.setBitValue(mask, 0, 3, dgLeft);
		mask = BinaryUtil.setBitValue(mask, 4, 7, dgRight);
		mask = BinaryUtil.setBitValue(mask, 8, 11, dgTop);
		mask = BinaryUtil.setBitValue(mask, 12, 15, dgBottom);
		mask = BinaryUtil.setBitValue(mask, 16, 22, icvLeft);
		mask = BinaryUtil.setBitValue(mask, 23, 29, icvRight);
		mask = BinaryUtil.setBitValue(mask, 30, 31, grbitDiag);
		size += writer.writeUnsignedByte4(mask);
		return size;
	}
	
	/**
	 * Packs icvTop into bits 0-6, icvBottom into 7-13, icvDiag into 14-20, dgDiag into 21-24 and
	 * fls into 26-31, then writes 4 bytes. Bit 25 stays zero.
	 */
	protected long writeValue5(Writer writer) throws IOException {
		long size = 0;
		long mask = 0x0;
		mask = BinaryUtil.setBitValue(mask, 0, 6, icvTop);
		mask = BinaryUtil.setBitValue(mask, 7, 13, icvBottom);
		mask = BinaryUtil.setBitValue(mask, 14, 20, icvDiag);
		mask = BinaryUtil.setBitValue(mask, 21, 24, dgDiag);
		mask = BinaryUtil.setBitValue(mask, 26, 31, fls);
		size += writer.writeUnsignedByte4(mask);
		return size;
	}
	
	/**
	 * icvFore fills bits 0-6 and icvBack fills bits 7-13, and bits 14-15 of the 2-byte value stay
	 * zero.
	 */
	protected long writeValue6(Writer writer) throws IOException {
		long size = 0;
		int mask = 0x0;
		mask = BinaryUtil.setBitValue(mask, 0, 6, icvFore);
		mask = BinaryUtil.setBitValue(mask, 7, 13, icvBack);
		size += writer.writeUnsignedByte2(mask);
		return size;
	}

	public byte getAlc() {
		return alc;
	}

	public void setAlc(byte alc) {
		this.alc = alc;
	}

	public boolean getWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public byte getAlcV() {
		return alcV;
	}

	public void setAlcV(byte alcV) {
		this.alcV = alcV;
	}

	public boolean getJustLast() {
		return justLast;
	}

	public void setJustLast(boolean justLast) {
		this.justLast = justLast;
	}

	public short getTrot() {
		return trot;
	}

	public void setTrot(short trot) {
		this.trot = trot;
	}

	public byte getIndent() {
		return indent;
	}

	public void setIndent(byte indent) {
		this.indent = indent;
	}

	public boolean getShrinkToFit() {
		return shrinkToFit;
	}

	public void setShrinkToFit(boolean shrinkToFit) {
		this.shrinkToFit = shrinkToFit;
	}

	public byte getReadOrder() {
		return readOrder;
	}

	public void setReadOrder(byte readOrder) {
		this.readOrder = readOrder;
	}

	public byte getDgLeft() {
		return dgLeft;
	}

	public void setDgLeft(byte dgLeft) {
		this.dgLeft = dgLeft;
	}

	public byte getDgRight() {
		return dgRight;
	}

	public void setDgRight(byte dgRight) {
		this.dgRight = dgRight;
	}

	public byte getDgTop() {
		return dgTop;
	}

	public void setDgTop(byte dgTop) {
		this.dgTop = dgTop;
	}

	public byte getDgBottom() {
		return dgBottom;
	}

	public void setDgBottom(byte dgBottom) {
		this.dgBottom = dgBottom;
	}

	public byte getIcvLeft() {
		return icvLeft;
	}

	public void setIcvLeft(byte icvLeft) {
		this.icvLeft = icvLeft;
	}

	public byte getIcvRight() {
		return icvRight;
	}

	public void setIcvRight(byte icvRight) {
		this.icvRight = icvRight;
	}

	public byte getGrbitDiag() {
		return grbitDiag;
	}

	public void setGrbitDiag(byte grbitDiag) {
		this.grbitDiag = grbitDiag;
	}

	public byte getIcvTop() {
		return icvTop;
	}

	public void setIcvTop(byte icvTop) {
		this.icvTop = icvTop;
	}

	public byte getIcvBottom() {
		return icvBottom;
	}

	public void setIcvBottom(byte icvBottom) {
		this.icvBottom = icvBottom;
	}

	public byte getIcvDiag() {
		return icvDiag;
	}

	public void setIcvDiag(byte icvDiag) {
		this.icvDiag = icvDiag;
	}

	public byte getDgDiag() {
		return dgDiag;
	}

	public void setDgDiag(byte dgDiag) {
		this.dgDiag = dgDiag;
	}

	public byte getFls() {
		return fls;
	}

	public void setFls(byte fls) {
		this.fls = fls;
	}

	public byte getIcvFore() {
		return icvFore;
	}

	public void setIcvFore(byte icvFore) {
		this.icvFore = icvFore;
	}

	public byte getIcvBack() {
		return icvBack;
	}

	public void setIcvBack(byte icvBack) {
		this.icvBack = icvBack;
	}
	
}
