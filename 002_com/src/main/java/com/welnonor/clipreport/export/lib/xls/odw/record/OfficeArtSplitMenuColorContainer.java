/*
 * Holds exactly four color entries, created in the constructor and written in array order after
 * the header.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.odw.struct.MSOCR;

import java.io.IOException;

// ============================ 0xF11E	: split menu colors (four MSOCR entries)
public class OfficeArtSplitMenuColorContainer extends Record {
	private MSOCR[] smca;

	public OfficeArtSplitMenuColorContainer() {
		// Instance 4 matches the four fixed entries.
		this.setHeader((short) 0x00, 4, 0xF11E);
		smca = new MSOCR[4];
		smca[0] = new MSOCR();
		smca[1] = new MSOCR();
		smca[2] = new MSOCR();
		smca[3] = new MSOCR();
	}

	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		for (int i = 0; i < 4; i++) {
			wrote += smca[i].write(writer);
		}
		return wrote;
	}

	public long getBodySize() {
		return 4 * MSOCR.getSize();
	}

	/**
	 * The live array is returned, so callers edit the entries in place.
	 */
	public MSOCR[] getSMCA() {
		return smca;
	}
}
