/*
 * Atom with one signed 4-byte level value; a new instance writes 0.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomKinsoku extends Atom {
	private int level;

	public AtomKinsoku() {
		setHeader(0x00, 3, 0xFD2, 0x00000000);
		level = 0;
	}

	/**
	 * Matches the single writeByte4 call in writeBody.
	 */
	@Override
	public long getBodySize() {
		return 4;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		// bodyKinsoku

		// Level
		writer.writeByte4(level);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
