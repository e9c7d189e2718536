/*
 * Atom whose 4-byte body is an id seed; there is no setter, so it always writes the 1 set in the
 * constructor.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomExObjList extends Atom {
	private int exObjIdSeed;

	public AtomExObjList() {
		setHeader(0x0, 0x0, 0x040A, 0x00000000);
		exObjIdSeed = 1;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		writer.writeByte4(exObjIdSeed);
	}

	@Override
	public long getBodySize() {
		return 4;
	}
}
