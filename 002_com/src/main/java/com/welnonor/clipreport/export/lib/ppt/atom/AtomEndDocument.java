/*
 * Atom with an empty body that writes only its header; its body size is 0.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomEndDocument extends Atom {

	public AtomEndDocument() {
		setHeader(0x0, 0x0, 0x03EA, 0x00000000);
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
	}

	@Override
	public long getBodySize() {
		return 0;
	}
}
