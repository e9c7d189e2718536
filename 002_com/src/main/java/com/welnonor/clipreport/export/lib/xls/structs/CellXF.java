/*
 * Packs the cell-format fields of a CellXF structure into 14 bytes. Each field is kept unpacked in
 * its own member. write calls five private mask builders that place the fields into bit ranges of
 * 1-, 2-, 4-, 4- and 2-byte words, with trot written as its own byte between the first two. The
 * constructor starts every numeric field at 0 and every flag false, except the six atr flags,
 * which start true. Setters do no range checks, so keeping each value inside its bit width is up
 * to the caller.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * <p>[MS-XLS] 명세서 2.5.52 CellXF 에 참조</p>
 */
public class CellXF extends Struct {

	/**
	 * The short fields hold bit-field values whose widths are set by the mask builders below, for
	 * example alc in 3 bits and icvLeft in 7.
	 */
	private short alc;	// [MS-XLS] 명세서 2.5.105 HorizontalAlignment
	private boolean wrap;
	private short alcV;	// [MS-XLS] 명세서 2.5.194 VerticalAlignment
	private boolean justLast;
	private short trot;
	private short indent;
	private boolean shrinkToFit;
	private short readOrder;	// [MS-XLS] 명세서 2.5.172 ReadingOrder
	private boolean atrNum;
	private boolean atrFnt;
	private boolean atrAlc;
	private boolean atrBdr;
	private boolean atrPat;
	private boolean atrProt;
	private short dgLeft;	// [MS-XLS] 명세서 2.5.125 Dgbc
	private short dgRight;	// [MS-XLS] 명세서 2.5.125 Dgbc
	private short dgTop;	// [MS-XLS] 명세서 2.5.125 Dgbc
	private short dgBottom;	// [MS-XLS] 명세서 2.5.125 Dgbc
	private short icvLeft;	// color index, [MS-XLS] 명세서 2.5.249 건너뜀
	private short icvRight;	// color index, [MS-XLS] 명세서 2.5.249 건너뜀
	private short grbitDiag;	// [MS-XLS] 명세서 2.5.155 CellBorderLineStyle
	private short icvTop;	// color index, [MS-XLS] 명세서 2.5.249 건너뜀
	private short icvBottom;	// color index, [MS-XLS] 명세서 2.5.249 건너뜀
	private short icvDiag;	// color index, [MS-XLS] 명세서 2.5.249 건너뜀
	private short dgDiag;	// [MS-XLS] 명세서 2.5.125 Dgbc
	private boolean hasXFExt;
	private short fls;
	private short icvFore;	// [MS-XLS] 명세서 2.5.47 IcvXF
	private short icvBack;	// [MS-XLS] 명세서 2.5.47 IcvXF
	private boolean sxButton;
	
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;

		// Output order and widths: mask (1) + trot (1) + mask2 (2) + mask3 (4) + mask4 (4) + mask5
		// (2) = 14 bytes, the value getSize returns. Changing any width here means changing
		// getSize too.
		writtenSize += writer.writeUnsignedByte1(this.calculateMask());
		writtenSize += writer.writeUnsignedByte1(this.trot);
		writtenSize += writer.writeUnsignedByte2(this.calculateMask2());
		writtenSize += writer.writeUnsignedByte4(this.calculateMask3());
		writtenSize += writer.writeUnsignedByte4(this.calculateMask4());
		writtenSize += writer.writeUnsignedByte2(this.calculateMask5());
		
		return writtenSize;
	}

	// Unsigned byte 1개 별로 Little Endian으로 저장한 바이트열에 대한 mask 값을 적용한다.
	// [MS-XLS] 명세서 2.5.52 CellXF 참조
	private short calculateMask(){
		// unsigned 1 byte
		short mask = 0;
		// Builds the first byte from the alignment and wrap fields. For example alc 2, wrap true,
		// alcV 1 and justLast false give 2 + 8 + (1 << 4) = 0x1A.
		int startBitIndex = 0;
		int endBitIndex = 0;
		short temp = 0;
		
		// UB:기호로 되어있는 항목은 여기서 처리

		// atbAlc             : 0 ~ 2
		temp = this.alc;
		startBitIndex = 0; endBitIndex = 2;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fWrap              : 3
		startBitIndex = 3; endBitIndex = 3;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.wrap);
		
		// alcV               : 4 ~ 6
		temp = this.alcV;
		startBitIndex = 4; endBitIndex = 6;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fJustLast          : 7
		startBitIndex = 7; endBitIndex = 7;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.justLast);
		
		return mask;
	}
	
	private int calculateMask2(){
		// unsigned 2 bytes
		int mask = 0;
		// Bits 5, 8 and 9 are never set here, so they stay 0. Example: indent 2 with shrinkToFit
		// true and all six atr flags true gives 2 + 0x10 + 0xFC00 = 0xFC12.
		int startBitIndex = 0;
		int endBitIndex = 0;
		int temp = 0;
		
		// UB:기호로 되어있는 항목은 여기서 처리

		// cIndent            : 0 ~ 3
		temp = this.indent;
		startBitIndex = 0; endBitIndex = 3;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fShrinkToFit       : 4
		startBitIndex = 4; endBitIndex = 4;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.shrinkToFit);

		// UNUSED             : 5
		
		// iReadingOrder      : 6 ~ 7
		temp = this.readOrder;
		startBitIndex = 6; endBitIndex = 7;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fAtrNum            : 10
		startBitIndex = 10; endBitIndex = 10;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrNum);

		// fAtrFnt            : 11
		startBitIndex = 11; endBitIndex = 11;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrFnt);

		// fAtrAlc            : 12
		startBitIndex = 12; endBitIndex = 12;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrAlc);

		// fAtrBdr            : 13
		startBitIndex = 13; endBitIndex = 13;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrBdr);

		// fAtrPat            : 14
		startBitIndex = 14; endBitIndex = 14;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrPat);

		// fAtrProt           : 15
		startBitIndex = 15; endBitIndex = 15;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.atrProt);
		
		return mask;
	}
	
	private long calculateMask3(){
		// unsigned 4 bytes
		long mask = 0;
		// Border line styles take four bits each in the low 16 bits, the left and right colors
		// seven bits each, and grbitDiag the top two bits. The mask is a long so that bit 31 can
		// be set without the value turning negative before it is written as four unsigned bytes.
		// Example: dgLeft 1 and dgBottom 1 give 0x1001.
		int startBitIndex = 0;
		int endBitIndex = 0;
		int temp = 0;
		
		// UB:기호로 되어있는 항목은 여기서 처리

		// dgLeft             : 0 ~ 3
		temp = this.dgLeft;
		startBitIndex = 0; endBitIndex = 3;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// dgRight            : 4 ~ 7
		temp = this.dgRight;
		startBitIndex = 4; endBitIndex = 7;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// dgTop              : 8 ~ 11
		temp = this.dgTop;
		startBitIndex = 8; endBitIndex = 11;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// dgBottom           : 12 ~ 15
		temp = this.dgBottom;
		startBitIndex = 12; endBitIndex = 15;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// icvLeft            : 16 ~ 22
		temp = this.icvLeft;
		startBitIndex = 16; endBitIndex = 22;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// icvRight           : 23 ~ 29
		temp = this.icvRight;
		startBitIndex = 23; endBitIndex = 29;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// grbitDiag          : 30 ~ 31
		temp = this.grbitDiag;
		startBitIndex = 30; endBitIndex = 31;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		return mask;
	}

	private long calculateMask4(){
		// unsigned 4 bytes
		long mask = 0;
		// Top, bottom and diagonal colors take seven bits each, dgDiag takes four, then the
		// hasXFExt flag sits at bit 25 and fls in the top six bits. Example: hasXFExt true with
		// fls 1 gives (1 << 25) + (1 << 26) = 0x06000000.
		int startBitIndex = 0;
		int endBitIndex = 0;
		int temp = 0;
		
		// UB:기호로 되어있는 항목은 여기서 처리

		// icvTop             : 0 ~ 6
		temp = this.icvTop;
		startBitIndex = 0; endBitIndex = 6;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// icvBottom          : 7 ~ 13
		temp = this.icvBottom;
		startBitIndex = 7; endBitIndex = 13;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// icvDiag            : 14 ~ 20
		temp = this.icvDiag;
		startBitIndex = 14; endBitIndex = 20;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// dgDiag             : 21 ~ 24
		temp = this.dgDiag;
		startBitIndex = 21; endBitIndex = 24;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fHasXFExt          : 25
		startBitIndex = 25; endBitIndex = 25;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.hasXFExt);

		// fls                : 26 ~ 31
		temp = this.fls;
		startBitIndex = 26; endBitIndex = 31;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);
		
		return mask;
	}
	
	private int calculateMask5(){
		// unsigned 2 bytes
		int mask = 0;
		// Foreground and background colors take seven bits each and sxButton takes bit 14; bit 15
		// is never set. Example: icvFore 64 and icvBack 65 give 64 + (65 << 7) = 0x40 + 0x2080 =
		// 0x20C0.
		int startBitIndex = 0;
		int endBitIndex = 0;
		int temp = 0;
		
		// UB:기호로 되어있는 항목은 여기서 처리

		// icvFore            : 0 ~ 6
		temp = this.icvFore;
		startBitIndex = 0; endBitIndex = 6;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// icvBack            : 7 ~ 13
		temp = this.icvBack;
		startBitIndex = 7; endBitIndex = 13;
		mask = BinaryUtil.setBitValue(mask, startBitIndex, endBitIndex, temp);

		// fsxButton          : 14
		startBitIndex = 14; endBitIndex = 14;
		mask = BinaryUtil.setBitFlag(mask, startBitIndex, this.sxButton);

		// UNUSED             : 15
		
		return mask;
	}
	
	
	/**
	 * Fixed at 14 because every field lives inside the packed words, so the field values never
	 * change the length.
	 */
	@Override
	public long getSize() {
		// [MS-XLS] 명세서 2.5.52 CellXF 참조
		return 14;
	}
	

	public CellXF() {
		super();
		
		this.alc = 0x0;
		this.wrap = false;
		this.alcV = 0x0;
		this.justLast = false;
		this.trot = 0;
		this.indent = 0x0;
		this.shrinkToFit = false;
		this.readOrder = 0x0;
		// The six atr flags default to true, so a new CellXF writes 0xFC00 in its second word,
		// while every other bit of the structure starts at 0.
		this.atrNum = true;
		this.atrFnt = true;
		this.atrAlc = true;
		this.atrBdr = true;
		this.atrPat = true;
		this.atrProt = true;
		this.dgLeft = 0x0;
		this.dgRight = 0x0;
		this.dgTop = 0x0;
		this.dgBottom = 0x0;
		this.icvLeft = 0x0;
		this.icvRight = 0x0;
		this.grbitDiag = 0x0;
		this.icvTop = 0x0;
		this.icvBottom = 0x0;
		this.icvDiag = 0x0;
		this.dgDiag = 0x0;
		// Starts false, which leaves bit 25 of the fourth word clear.
		this.hasXFExt = false;
		this.fls = 0x0;
		this.icvFore = 0x0;
		this.icvBack = 0x0;
		this.sxButton = false;
	}

	public short getAlc() {
		return alc;
	}

	public void setAlc(short alc) {
		this.alc = alc;
	}

	public boolean getWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public short getAlcV() {
		return alcV;
	}

	public void setAlcV(short alcV) {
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
		// trot takes a whole byte of its own in write rather than a bit range inside a mask word.
		this.trot = trot;
	}

	public short getIndent() {
		return indent;
	}

	public void setIndent(short indent) {
		// indent occupies only bits 0 to 3 of the second word, so it has room for 0 to 15.
		this.indent = indent;
	}

	public boolean getShrinkToFit() {
		return shrinkToFit;
	}

	public void setShrinkToFit(boolean shrinkToFit) {
		this.shrinkToFit = shrinkToFit;
	}

	public short getReadOrder() {
		return readOrder;
	}

	public void setReadOrder(short readOrder) {
		// readOrder occupies bits 6 and 7 of the second word, so it has room for 0 to 3.
		this.readOrder = readOrder;
	}

	public boolean getAtrNum() {
		return atrNum;
	}

	public void setAtrNum(boolean atrNum) {
		this.atrNum = atrNum;
	}

	public boolean getAtrFnt() {
		return atrFnt;
	}

	public void setAtrFnt(boolean atrFnt) {
		this.atrFnt = atrFnt;
	}

	public boolean getAtrAlc() {
		return atrAlc;
	}

	public void setAtrAlc(boolean atrAlc) {
		this.atrAlc = atrAlc;
	}

	public boolean getAtrBdr() {
		return atrBdr;
	}

	public void setAtrBdr(boolean atrBdr) {
		this.atrBdr = atrBdr;
	}

	public boolean getAtrPat() {
		return atrPat;
	}

	public void setAtrPat(boolean atrPat) {
		this.atrPat = atrPat;
	}

	public boolean getAtrProt() {
		return atrProt;
	}

	public void setAtrProt(boolean atrProt) {
		this.atrProt = atrProt;
	}

	public short getDgLeft() {
		return dgLeft;
	}

	public void setDgLeft(short dgLeft) {
		this.dgLeft = dgLeft;
	}

	public short getDgRight() {
		return dgRight;
	}

	public void setDgRight(short dgRight) {
		this.dgRight = dgRight;
	}

	public short getDgTop() {
		return dgTop;
	}

	public void setDgTop(short dgTop) {
		this.dgTop = dgTop;
	}

	public short getDgBottom() {
		return dgBottom;
	}

	public void setDgBottom(short dgBottom) {
		this.dgBottom = dgBottom;
	}

	public short getIcvLeft() {
		return icvLeft;
	}

	public void setIcvLeft(short icvLeft) {
		// Each icv color index here has a seven-bit slot, which gives room for 0 to 127.
		this.icvLeft = icvLeft;
	}

	public short getIcvRight() {
		return icvRight;
	}

	public void setIcvRight(short icvRight) {
		this.icvRight = icvRight;
	}

	public short getGrbitDiag() {
		return grbitDiag;
	}

	public void setGrbitDiag(short grbitDiag) {
		this.grbitDiag = grbitDiag;
	}

	public short getIcvTop() {
		return icvTop;
	}

	public void setIcvTop(short icvTop) {
		this.icvTop = icvTop;
	}

	public short getIcvBottom() {
		return icvBottom;
	}

	public void setIcvBottom(short icvBottom) {
		this.icvBottom = icvBottom;
	}

	public short getIcvDiag() {
		return icvDiag;
	}

	public void setIcvDiag(short icvDiag) {
		this.icvDiag = icvDiag;
	}

	public short getDgDiag() {
		return dgDiag;
	}

	public void setDgDiag(short dgDiag) {
		this.dgDiag = dgDiag;
	}

	public boolean getHasXFExt() {
		return hasXFExt;
	}

	public void setHasXFExt(boolean hasXFExt) {
		this.hasXFExt = hasXFExt;
	}

	public short getFls() {
		return fls;
	}

	public void setFls(short fls) {
		// fls fills bits 26 to 31 of the fourth word, so it has room for 0 to 63.
		this.fls = fls;
	}

	public short getIcvFore() {
		return icvFore;
	}

	public void setIcvFore(short icvFore) {
		this.icvFore = icvFore;
	}

	public short getIcvBack() {
		return icvBack;
	}

	public void setIcvBack(short icvBack) {
		this.icvBack = icvBack;
	}

	public boolean getSxButton() {
		return sxButton;
	}

	public void setSxButton(boolean sxButton) {
		this.sxButton = sxButton;
	}
}
