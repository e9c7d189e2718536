/*
 * Atom holding a format id and six visibility flags. writeBody writes the format id as a signed
 * 2-byte value, then calculateMask packs the flags into a 2-byte mask, giving a 4-byte body. All
 * flags start false and formatId starts at 0, so a new instance writes four zero bytes.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomHeadersFooters extends Atom {
	private short formatId;
	private boolean hasDate;
	private boolean hasTodayDate;
	private boolean hasUserDate;
	private boolean hasSlideNumber;
	private boolean hasHeader;
	private boolean hasFooter;

	public AtomHeadersFooters() {
		setHeader(0x00, 0, 0xFDA, 0x00000000);
		formatId = 0;
		hasDate = false;
		hasTodayDate = false;
		hasUserDate = false;
		hasSlideNumber = false;
		hasHeader = false;
		hasFooter = false;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// bodyHeadersFooters
		// FormatID
		// Mask

		writer.writeByte2(formatId);

		writer.writeUnsignedByte2(calculateMask());
	}

	/**
	 * The flags go to bits 0 to 5 in the order date, today date, user date, slide number, header,
	 * footer. Setting hasDate and hasSlideNumber gives 0x0009. Bits above 5 stay zero, so the
	 * result fits the 2 bytes written.
	 */
	private int calculateMask() {
		int mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, hasDate);
		mask = BinaryUtil.setBitFlag(mask, 1, hasTodayDate);
		mask = BinaryUtil.setBitFlag(mask, 2, hasUserDate);
		mask = BinaryUtil.setBitFlag(mask, 3, hasSlideNumber);
		mask = BinaryUtil.setBitFlag(mask, 4, hasHeader);
		mask = BinaryUtil.setBitFlag(mask, 5, hasFooter);

		return mask;
	}

	/**
	 * Two bytes of format id plus two bytes of mask.
	 */
	@Override
	public long getBodySize() {
		return 4;
	}

	public short getFormatId() {
		return formatId;
	}

	public void setFormatId(short formatId) {
		this.formatId = formatId;
	}

	public boolean getHASDate() {
		return hasDate;
	}

	public void setHASDate(boolean hasDate) {
		this.hasDate = hasDate;
	}

	public boolean getHASTodayDate() {
		return hasTodayDate;
	}

	public void setHASTodayDate(boolean hasTodayDate) {
		this.hasTodayDate = hasTodayDate;
	}

	public boolean getHASUserDate() {
		return hasUserDate;
	}

	public void setHASUserDate(boolean hasUserDate) {
		this.hasUserDate = hasUserDate;
	}

	public boolean getHASSlideNumber() {
		return hasSlideNumber;
	}

	public void setHASSlideNumber(boolean hasSlideNumber) {
		this.hasSlideNumber = hasSlideNumber;
	}

	public boolean getHASHeader() {
		return hasHeader;
	}

	public void setHASHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	public boolean getHASFooter() {
		return hasFooter;
	}

	public void setHASFooter(boolean hasFooter) {
		this.hasFooter = hasFooter;
	}
}
