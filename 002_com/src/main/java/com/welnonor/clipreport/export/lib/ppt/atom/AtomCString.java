/*
 * Atom holding one string, written as UTF-16LE with no terminator; an empty string gives an empty
 * body.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomCString extends Atom {
	private String text;

	public AtomCString() {
		setHeader(0x00, 0, 0xFBA, 0x00000000);
		text = "";
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		writer.writeBin(text.getBytes("UTF-16LE"));
	}

	/**
	 * Two bytes per UTF-16 code unit matches the UTF-16LE encoding in writeBody; for example, "Ab"
	 * gives 4.
	 */
	@Override
	public long getBodySize() {
		return text.length() * 2L;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
