/*
 * Writes the margin value num as a single 8-byte double body. A new instance writes 0, and getSize
 * is fixed at 12.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordRightMargin extends Record {
	private double num;

	public RecordRightMargin() {
		num = 0;
	}

	@Override
	protected long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeDouble(num);

		return wrote;
	}

	@Override
	public long getSize() {
		return 12L;//4+8
	}

	@Override
	public int getType() {
		return 39;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double num) {
		this.num = num;
	}
}
