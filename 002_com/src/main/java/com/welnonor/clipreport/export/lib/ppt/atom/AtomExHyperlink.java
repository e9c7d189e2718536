package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Atom carrying one hyperlink id, written as a signed 4-byte value, so the body is 4 bytes; a new
 * instance writes 0 until setHyperlinkId is called.
 */
public class AtomExHyperlink extends Atom {
	private int exHyperlinkId;

	public AtomExHyperlink() {
		setHeader(0x00, 0, 0xFD3, 0x00000000);
		exHyperlinkId = 0;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		writer.writeByte4(exHyperlinkId);
	}

	@Override
	public long getBodySize() {
		return 4;
	}

	public int getHyperlinkId() {
		return exHyperlinkId;
	}

	public void setHyperlinkId(int hyperlinkId) {
		this.exHyperlinkId = hyperlinkId;
	}
}
