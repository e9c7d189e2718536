/*
 * Writes a table-styles record of type 0x088E: an FrtHeader, a 4-byte cts value, the lengths of
 * the two style names, and then both names as UTF-16LE text.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

public class RecordTableStyles extends Record {
	private FrtHeader frtHeader;
	private long cts; // Unsigned Long
	private String defTableStyle;
	private String defPivotStyle;

	public RecordTableStyles() {
		frtHeader = new FrtHeader();
		cts = 0;
		defTableStyle = "";
		defPivotStyle = "";
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += frtHeader.write(bw);
		writeSize += bw.writeUnsignedByte4(cts);
		// The lengths count UTF-16 code units. UTF-16LE encodes each unit as 2 bytes with no
		// byte-order mark, so these counts match the byte runs that follow and the 2 * length
		// terms in getSize. Both strings must be non-null.
		writeSize += bw.writeUnsignedByte2(defTableStyle.length());
		writeSize += bw.writeUnsignedByte2(defPivotStyle.length());
		writeSize += bw.writeBin(defTableStyle.getBytes("UTF-16LE"));
		writeSize += bw.writeBin(defPivotStyle.getBytes("UTF-16LE"));
		return writeSize;
	}

	public long getSize() {
		long size = 0;
		size += 20;
		// For example, a 5-character table style and an empty pivot style give 20 + 10 + 0 + 4 =
		// 34.
		size += 2 * defTableStyle.length();
		size += 2 * defPivotStyle.length();
		size += 4;

		return size;
	}

	public int getType() {
		return 0x088E;
	}

	public FrtHeader getFRTHeader() {
		return frtHeader;
	}

	public long getCTS() {
		return cts;
	}

	public void setCTS(long value) {
		cts = value;
	}

	public String getDEFTableStyle() {
		return defTableStyle;
	}

	public void setDEFTableStyle(String value) {
		defTableStyle = value;
	}

	public String getDEFPivotStyle() {
		return defPivotStyle;
	}

	public void setDEFPivotStyle(String value) {
		defPivotStyle = value;
	}

}
