/*
 * Holds a workbook window's position, size, display flags and tab settings, and writes them as a
 * fixed-length record of type 0x3D. The constructor fills in defaults, and the setters change
 * them. writeBody then emits, in order, four signed two-byte coordinates, one two-byte flag mask
 * built by calculateMask, and four unsigned two-byte tab values.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.XLSUtil;

import java.io.IOException;

public class RecordWindow1 extends Record {

	/**
	 * Coordinates and extent are stored as signed 16-bit twips. The constructor converts pixel
	 * counts with XLSUtil.pixelToTwips, and the cast keeps only the low 16 bits, so a converted
	 * value above 32767 wraps to a negative number.
	 */
	private short xWn;
	private short yWn;
	private short dxWn;
	private short dyWn;
	private boolean hidden;
	private boolean iconic;
	private boolean veryHidden;
	private boolean dspHScroll;
	private boolean dspVScroll;
	private boolean botAdornment;
	private boolean noAFDateGroup;
	/**
	 * The tab fields are ints but are written as unsigned two-byte values, so only the range 0 to
	 * 65535 carries through.
	 */
	private int tabCur;
	private int tabFirst;
	private int tabSel;
	private int tabRatio;
	
	public RecordWindow1() {
		xWn = (short) XLSUtil.pixelToTwips(0);
		yWn = (short) XLSUtil.pixelToTwips(0);
		dxWn = (short) XLSUtil.pixelToTwips(1000);
		dyWn = (short) XLSUtil.pixelToTwips(700);
		hidden = false;
		iconic = false;
		veryHidden = false;
		dspHScroll = true;
		dspVScroll = true;
		botAdornment = true;
		noAFDateGroup = false;
		tabCur = 0;
		tabFirst = 0;
		tabSel = 1;
		tabRatio = 600;
	}

	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		// The order of these writes fixes the byte layout; moving one write shifts every field
		// after it.
		wrote += writer.writeByte2(xWn);
		wrote += writer.writeByte2(yWn);
		wrote += writer.writeByte2(dxWn);
		wrote += writer.writeByte2(dyWn);
		wrote += writer.writeUnsignedByte2(calculateMask());
		wrote += writer.writeUnsignedByte2(tabCur);
		wrote += writer.writeUnsignedByte2(tabFirst);
		wrote += writer.writeUnsignedByte2(tabSel);
		wrote += writer.writeUnsignedByte2(tabRatio);
		return wrote;
	}

	/**
	 * Packs the seven flags into bits 0 to 6, one bit per true flag, and leaves bits 7 to 15 zero.
	 * With the constructor defaults only bits 3, 4 and 5 are set, giving 8 + 16 + 32 = 0x38.
	 */
	private int calculateMask(){
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, hidden);
		mask = BinaryUtil.setBitFlag(mask, 1, iconic);
		mask = BinaryUtil.setBitFlag(mask, 2, veryHidden);
		mask = BinaryUtil.setBitFlag(mask, 3, dspHScroll);
		mask = BinaryUtil.setBitFlag(mask, 4, dspVScroll);
		mask = BinaryUtil.setBitFlag(mask, 5, botAdornment);
		mask = BinaryUtil.setBitFlag(mask, 6, noAFDateGroup);
		return mask;
	}
	
	@Override
	public long getSize() {
		// The size is fixed at 22. The nine two-byte writes in writeBody make 18 bytes, and the
		// size counts 4 more, matching the explicit + 4 in RecordXF.getSize. Adding a field means
		// raising this value too.
		return 0x16;
	}

	@Override
	public int getType() {
		return 0x3D;
	}

	public short getxWn() {
		return xWn;
	}

	public void setxWn(short xWn) {
		this.xWn = xWn;
	}

	public short getyWn() {
		return yWn;
	}

	public void setyWn(short yWn) {
		this.yWn = yWn;
	}

	public short getDxWn() {
		return dxWn;
	}

	public void setDxWn(short dxWn) {
		this.dxWn = dxWn;
	}

	public short getDyWn() {
		return dyWn;
	}

	public void setDyWn(short dyWn) {
		this.dyWn = dyWn;
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean getIconic() {
		return iconic;
	}

	public void setIconic(boolean iconic) {
		this.iconic = iconic;
	}

	public boolean getVeryHidden() {
		return veryHidden;
	}

	public void setVeryHidden(boolean veryHidden) {
		this.veryHidden = veryHidden;
	}

	public boolean getDspHScroll() {
		return dspHScroll;
	}

	public void setDspHScroll(boolean dspHScroll) {
		this.dspHScroll = dspHScroll;
	}

	public boolean getDspVScroll() {
		return dspVScroll;
	}

	public void setDspVScroll(boolean dspVScroll) {
		this.dspVScroll = dspVScroll;
	}

	public boolean getBotAdornment() {
		return botAdornment;
	}

	public void setBotAdornment(boolean botAdornment) {
		this.botAdornment = botAdornment;
	}

	public boolean getNoAFDateGroup() {
		return noAFDateGroup;
	}

	public void setNoAFDateGroup(boolean noAFDateGroup) {
		this.noAFDateGroup = noAFDateGroup;
	}

	public int getTabCur() {
		return tabCur;
	}

	public void setTabCur(int tabCur) {
		this.tabCur = tabCur;
	}

	public int getTabFirst() {
		return tabFirst;
	}

	public void setTabFirst(int tabFirst) {
		this.tabFirst = tabFirst;
	}

	public int getTabSel() {
		return tabSel;
	}

	public void setTabSel(int tabSel) {
		this.tabSel = tabSel;
	}

	public int getTabRatio() {
		return tabRatio;
	}

	public void setTabRatio(int tabRatio) {
		this.tabRatio = tabRatio;
	}

}
