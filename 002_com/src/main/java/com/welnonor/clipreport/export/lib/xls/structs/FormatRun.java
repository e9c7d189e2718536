/*
 * Writes a pair of two-byte values, ch then fnt, and reports a fixed size of 4 that must match
 * those two writes.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FormatRun extends Struct {
	private int ch;
	private int fnt;

	/**
	 * Both fields start at zero, so a run that is never set writes two zero values.
	 */
	public FormatRun() {
		this.setCh(0);
		this.setFnt(0);
	}

	public long write(Writer writer) throws IOException {

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(this.getCh());
		wrote += writer.writeUnsignedByte2(this.getFnt());

		return wrote;
	}

	public long getSize() {
		return 4;
	}

	public int getCh() {
		return ch;
	}

	public void setCh(int ch) {
		this.ch = ch;
	}

	public int getFnt() {
		return fnt;
	}

	public void setFnt(int fnt) {
		this.fnt = fnt;
	}

}
