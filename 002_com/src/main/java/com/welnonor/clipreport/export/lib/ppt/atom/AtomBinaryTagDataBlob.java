/*
 * Atom whose body is a caller-supplied byte array written verbatim, with the body size taken from
 * the array length.
 */
package com.welnonor.clipreport.export.lib.ppt.atom;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class AtomBinaryTagDataBlob extends Atom {
	private byte[] binaryData;

	public AtomBinaryTagDataBlob() {
		setHeader(0x0, 0x0, 0x138B, 0x0);
		binaryData = null;
	}

	@Override
	protected void writeBody(Writer writer) throws IOException {
		writer.writeBin(binaryData);
	}

	/**
	 * Reads the length of the array given to setBinaryData, so both sizing and writing need that
	 * array set first.
	 */
	@Override
	public long getBodySize() {
		return binaryData.length;
	}

	public byte[] getBinaryData() {
		return binaryData;
	}

	public void setBinaryData(byte[] binaryData) {
		this.binaryData = binaryData;
	}
}
