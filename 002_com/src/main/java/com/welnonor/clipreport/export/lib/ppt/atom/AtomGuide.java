/*
 * Atom storing a guide's type as an unsigned 4-byte value and its position as a signed 4-byte
 * value, giving an 8-byte body.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomGuide extends Atom {
	private long type;
	/**
	 * Signed, so a position below zero is written as it is.
	 */
	private int pos;

	public AtomGuide() {
		setHeader(0x00, 7, 0x3FB, 0x00000000);
		type = 0;
		pos = 0;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// bodyGuide
		// type
		// pos
		writer.writeUnsignedByte4(type);
		writer.writeByte4(pos);
	}

	@Override
	public long getBodySize() {
		return 8;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public int getPOS() {
		return pos;
	}

	public void setPOS(int pos) {
		this.pos = pos;
	}
}
