/*
 * Atom whose body is a single TextRange, set from begin and end positions and written by the range
 * itself.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.ppt.struct.TextRange;

import java.io.IOException;

public class AtomMouseClickTextInteractiveInfo extends Atom {
	private TextRange range;

	public AtomMouseClickTextInteractiveInfo() {
		setHeader(0x0, 0x0, 0xFDF, 0x00000000);
		range = new TextRange();
	}

	/**
	 * Changes the existing range in place rather than replacing it.
	 */
	public void setTextRange(int begin, int end) {
		range.setBegin(begin);
		range.setEnd(end);
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		range.write(writer);
	}

	/**
	 * The 8 is fixed here and assumes TextRange writes 8 bytes; the range's own size is never
	 * consulted.
	 */
	@Override
	public long getBodySize() {
		return 8;
	}

}
