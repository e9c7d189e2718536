/*
 * Writes two unsigned 2-byte counts, run and ch, followed by an LPWideString, so its size depends
 * on the string's length.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RPHSSub extends Struct {
	
	protected int run = 0;
	protected int ch = 0;
	protected LPWideString st = new LPWideString();
	
	@Override
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(run);
		size += writer.writeUnsignedByte2(ch);
		size += getSt().write(writer);
		return size;
	}
	
	/**
	 * 4 bytes for run and ch plus the string's own size; for "abc" that is 4 + 8 = 12.
	 */
	@Override
	public long getSize() {
		long size = 0;
		size += 4;
		size += getSt().getSize();
		return size;
	}

	public int getRun() {
		return run;
	}

	public void setRun(int run) {
		this.run = run;
	}

	public int getCh() {
		return ch;
	}

	public void setCh(int ch) {
		this.ch = ch;
	}

	public LPWideString getSt() {
		return st;
	}

	/**
	 * Replaces the held string object; a null st makes both write and getSize throw.
	 */
	public void setSt(LPWideString st) {
		this.st = st;
	}
}
