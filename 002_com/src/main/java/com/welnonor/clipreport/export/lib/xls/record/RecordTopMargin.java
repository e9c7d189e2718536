/*
 * Stores one double for a record of type 0x0028 and writes it as the whole body.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordTopMargin extends Record {
	private double num;

	public RecordTopMargin() {
		num = 0;
	}

	protected long writeBody(Writer bw) throws IOException {
		long writeSize = 0;
		writeSize += bw.writeDouble(num);

		return writeSize;
	}

	/**
	 * The size is 8 bytes for the double plus the fixed 4 that every size in these records adds.
	 */
	public long getSize() {
		return 12;
	}

	public int getType() {
		return 0x0028;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double value) {
		num = value;
	}
}
