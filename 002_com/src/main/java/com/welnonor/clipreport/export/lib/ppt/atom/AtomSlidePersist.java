/*
 * Writes a slide persist atom with a fixed 20-byte body: the persist reference, a four-byte flag
 * word, texts and slideId as signed four-byte values, then four zero bytes. calculateMask packs
 * the two boolean fields into the flag word.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomSlidePersist extends Atom {
	private long persistIdRef;
	private boolean shouldCollapse;
	private boolean nonOutlineData;
	private int texts;
	private int slideId;

	public AtomSlidePersist() {
		this.setHeader(0, 0, 0x03F3, 0);
	}

	protected void writeBody(Writer writer) throws IOException {
		writer.writeUnsignedByte4(persistIdRef);
		writer.writeUnsignedByte4(this.calculateMask());
		writer.writeByte4(texts);
		writer.writeByte4(slideId);
		writer.writeZero(4);
	}

	/**
	 * shouldCollapse sets bit 1 and nonOutlineData sets bit 2, and bit 0 stays clear: both true
	 * gives 6, and nonOutlineData alone gives 4.
	 */
	private long calculateMask() {
		long ret = 0;
		ret = BinaryUtil.setBitFlag(ret, 1, shouldCollapse);
		ret = BinaryUtil.setBitFlag(ret, 2, nonOutlineData);
		return ret;
	}

	public long getBodySize() {
		long ret = 0;

		// One four-byte entry for each write in writeBody, including the zero padding, for 20
		// bytes.
		ret += 4;
		ret += 4;
		ret += 4;
		ret += 4;
		ret += 4;

		return ret;
	}

	public long getPersistIdRef() {
		return persistIdRef;
	}

	public void setPersistIdRef(long persistIdRef) {
		this.persistIdRef = persistIdRef;
	}

	public boolean getShouldCollapse() {
		return shouldCollapse;
	}

	public void setShouldCollapse(boolean shouldCollapse) {
		this.shouldCollapse = shouldCollapse;
	}

	public boolean getNonOutlineData() {
		return nonOutlineData;
	}

	public void setNonOutlineData(boolean nonOutlineData) {
		this.nonOutlineData = nonOutlineData;
	}

	public int getTexts() {
		return texts;
	}

	public void setTexts(int texts) {
		this.texts = texts;
	}

	public int getSlideId() {
		return slideId;
	}

	public void setSlideId(int slideId) {
		this.slideId = slideId;
	}
}
