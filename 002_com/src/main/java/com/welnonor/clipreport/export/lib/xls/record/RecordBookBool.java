package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Packs five boolean flags and one small number into a single 16-bit mask and writes it as a
 * 6-byte record. The fields are set through the setters, and calculateMask rebuilds the mask from
 * them inside writeBody on each write, so no cached value has to be kept in step with the fields.
 */
public class RecordBookBool extends Record {
	private boolean noSaveSup = false;
	private boolean hasEnvelope = false;
	private boolean envelopeVisible = false;
	private boolean envelopeInitDone = false;
	/**
	 * Only bits 5 and 6 hold this value, so it needs to stay within 0 to 3.
	 */
	private short grUpdateLinks = 0;
	private boolean hideBorderUnselLists = false;
	public RecordBookBool() {
		super();
	}

	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeUnsignedByte2(calculateMask());
		return wrote;
	}

	/**
	 * Starts from zero; bits 1 and 7 and everything above 8 are never set here, so they go out as
	 * zero, and since every used position is below bit 16 the int fits the two unsigned bytes it
	 * is written as.
	 */
	private int calculateMask() {
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, noSaveSup);
		mask = BinaryUtil.setBitFlag(mask, 2, hasEnvelope);
		mask = BinaryUtil.setBitFlag(mask, 3, envelopeVisible);
		mask = BinaryUtil.setBitFlag(mask, 4, envelopeInitDone);
		mask = BinaryUtil.setBitValue(mask, 5, 6, grUpdateLinks);
		mask = BinaryUtil.setBitFlag(mask, 8, hideBorderUnselLists);
		return mask;
	}

	@Override
	public long getSize() {
		return 6L;
	}

	@Override
	public int getType() {
        return 0x00DA;/*218*/
	}

	/**
	 * @return noSaveSup
	 */
	public boolean getNoSaveSup() {
		return noSaveSup;
	}

	/**
	 * @param noSaveSup
	 */
	public void setNoSaveSup(boolean noSaveSup) {
		this.noSaveSup = noSaveSup;
	}

	/**
	 * @return hasEnvelope
	 */
	public boolean getHasEnvelope() {
		return hasEnvelope;
	}

	/**
	 * @param hasEnvelope
	 */
	public void setHasEnvelope(boolean hasEnvelope) {
		this.hasEnvelope = hasEnvelope;
	}

	/**
	 * @return envelopeVisible
	 */
	public boolean getEnvelopeVisible() {
		return envelopeVisible;
	}

	/**
	 * @param envelopeVisible
	 */
	public void setEnvelopeVisible(boolean envelopeVisible) {
		this.envelopeVisible = envelopeVisible;
	}

	/**
	 * @return envelopeInitDone
	 */
	public boolean getEnvelopeInitDone() {
		return envelopeInitDone;
	}

	/**
	 * @param envelopeInitDone
	 */
	public void setEnvelopeInitDone(boolean envelopeInitDone) {
		this.envelopeInitDone = envelopeInitDone;
	}

	/**
	 * @return grUpdateLinks
	 */
	public short getGrUpdateLinks() {
		return grUpdateLinks;
	}

	/**
	 * @param grUpdateLinks
	 */
	public void setGrUpdateLinks(short grUpdateLinks) {
		this.grUpdateLinks = grUpdateLinks;
	}

	/**
	 * @return hideBorderUnselLists
	 */
	public boolean getHideBorderUnselLists() {
		return hideBorderUnselLists;
	}

	/**
	 * @param hideBorderUnselLists
	 */
	public void setHideBorderUnselLists(boolean hideBorderUnselLists) {
		this.hideBorderUnselLists = hideBorderUnselLists;
	}

}
