/*
 * Writes a theme record of type 0x0896: an FrtHeader, a 4-byte version and an optional raw byte
 * block. The block is held by reference, so later changes to the array passed to setBinaryRGB show
 * up both in getSize and in the written bytes.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

public class RecordTheme extends Record {
	// dwThemeVersion 4 byte
	// binaryRGB

	private FrtHeader frtHeader;
	private long themeVersion;
	private byte[] binaryRGB;

	public RecordTheme() {
		frtHeader = new FrtHeader();
		themeVersion = 0;
		binaryRGB = null;
	}

	public long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += frtHeader.write(bw);
		writeSize += bw.writeUnsignedByte4(themeVersion);
		// A null block, which is the default, writes nothing, and getSize adds nothing for it,
		// giving 16 + 4 = 20.
		if (binaryRGB != null) {
			writeSize += bw.writeBin(binaryRGB);
		}
		return writeSize;
	}

	public long getSize() {
		long size = 0;
		size += 16;
		if (binaryRGB != null) {
			size += binaryRGB.length;
		}
		size += 4;

		return size;
	}

	public int getType() {
		return 0x0896;
	}

	public FrtHeader getFRTHeader() {
		return frtHeader;
	}

	public long getThemeVersion() {
		return themeVersion;
	}

	public void setThemeVersion(long dwThemeVersion) {
		themeVersion = dwThemeVersion;
	}

	public byte[] getBinaryRGB() {
		return binaryRGB;
	}

	public void setBinaryRGB(byte[] binary) {
		binaryRGB = binary;
	}

}
