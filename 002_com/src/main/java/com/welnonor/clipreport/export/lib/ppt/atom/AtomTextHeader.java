/*
 * Writes a text header atom whose four-byte body is the text type as an unsigned value, starting
 * at 0. The long field covers the full unsigned range from 0 to 0xFFFFFFFF.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomTextHeader extends Atom {
	private long textType; // unsigned dword

	public AtomTextHeader() {
		this.setHeader(0, 0, 0x0F9F, 0);

		textType = 0;
	}

	protected void writeBody(Writer writer) throws IOException {
		writer.writeUnsignedByte4(textType);
	}

	public long getBodySize() {
		long ret = 0;

		ret += 4L;

		return ret;
	}

	public long getTextType() {
		return textType;
	}

	public void setTextType(long textType) {
		this.textType = textType;
	}

}
