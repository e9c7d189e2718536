/*
 * Writes the normal-view settings atom under header type 0x0415: two ratio structures for the left
 * and top portions, then four single bytes. writeBody emits the fields in declaration order and
 * packs hideThumbnails and barSnapped into the last byte through calculateMask. getBodySize
 * reports the fixed 20 bytes of this layout. The constructor starts both ratios as fresh defaults
 * and every state and flag at zero or false.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.RatioStruct;

import java.io.IOException;

public class AtomNormalViewSetInfo9 extends Atom {
	private RatioStruct leftPortion; //  ratioStruct
	private RatioStruct topPortion; //  ratioStruct
	/**
	 * Written with writeUnsignedByte1, so keep this and horizBarState within 0..255.
	 */
	private short vertBarState;
	private short horizBarState;
	private boolean preferSingleSet;
	private boolean hideThumbnails;
	private boolean barSnapped;

	public AtomNormalViewSetInfo9() {
		this.setHeader(0, 0, 0x0415, 0);

		this.leftPortion = new RatioStruct();
		this.topPortion = new RatioStruct();
		vertBarState = (short) 0;
		horizBarState = (short) 0;
		preferSingleSet = false;
		hideThumbnails = false;
		barSnapped = false;
	}

	protected void writeBody(Writer writer) throws IOException {
		this.leftPortion.write(writer);
		this.topPortion.write(writer);

		writer.writeUnsignedByte1(vertBarState);
		writer.writeUnsignedByte1(horizBarState);
		writer.writeUnsignedByte1(preferSingleSet ? (short) 1 : (short) 0);

		short mask = this.calculateMask();

		writer.writeUnsignedByte1(mask);
	}

	/**
	 * Starts from zero, puts hideThumbnails at bit 0 and barSnapped at bit 1, and leaves the other
	 * bits clear: both true gives 3, and barSnapped alone gives 2.
	 */
	private short calculateMask() {
		short ret = (short) 0;

		ret = BinaryUtil.setBitFlag(ret, 0, this.hideThumbnails);
		ret = BinaryUtil.setBitFlag(ret, 1, this.barSnapped);

		return ret;
	}

	public long getBodySize() {
		long ret = 0;

		// Must match writeBody byte for byte: 8 for each ratio plus the four one-byte fields gives
		// 20.
		ret += 8; // leftPortion
		ret += 8; // topPortion
		ret += 4; // byte

		return ret;
	}

	public RatioStruct getLeftPortion() {
		return leftPortion;
	}

	public void setLeftPortion(RatioStruct leftPortion) {
		this.leftPortion = leftPortion;
	}

	/**
	 * Edits the current ratio object instead of replacing it, so a RatioStruct passed in earlier
	 * through setLeftPortion(RatioStruct) changes too; setTopPortion(int, int) works the same way.
	 */
	public void setLeftPortion(int numer, int denom) {
		this.leftPortion.setNumer(numer);
		this.leftPortion.setDenom(denom);
	}

	public RatioStruct getTopPortion() {
		return topPortion;
	}

	public void setTopPortion(RatioStruct topPortion) {
		this.topPortion = topPortion;
	}

	public void setTopPortion(int numer, int denom) {
		this.topPortion.setNumer(numer);
		this.topPortion.setDenom(denom);
	}

	public short getVertBarState() {
		return vertBarState;
	}

	public void setVertBarState(short vertBarState) {
		this.vertBarState = vertBarState;
	}

	public short getHorizBarState() {
		return horizBarState;
	}

	public void setHorizBarState(short horizBarState) {
		this.horizBarState = horizBarState;
	}

	public boolean getPreferSingleSet() {
		return preferSingleSet;
	}

	public void setPreferSingleSet(boolean fPreferSingleSet) {
		this.preferSingleSet = fPreferSingleSet;
	}

	public boolean getHideThumbnails() {
		return hideThumbnails;
	}

	public void setHideThumbnails(boolean fHideThumbnails) {
		this.hideThumbnails = fHideThumbnails;
	}

	public boolean getBarSnapped() {
		return barSnapped;
	}

	public void setBarSnapped(boolean fBarSnapped) {
		this.barSnapped = fBarSnapped;
	}

}
