/*
 * Holds six matrix values, set one by one, and writes them in order d1 to d6, returning the sum of
 * the byte counts the writer reports for each value. Values never set write as 0.0, since Java's
 * double fields default to zero.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * A 2x3 affine matrix of a shape component: six doubles, 48 bytes.
 */
public class MatrixInfo extends HWPObject {
	private double d1;
	private double d2;
	private double d3;
	private double d4;
	private double d5;
	private double d6;

	@Override
	public long write(Writer writer) throws IOException {
		// The total is 48 when the writer reports 8 bytes per double.
		long size = 0;
		size += writer.writeDouble(d1);
		size += writer.writeDouble(d2);
		size += writer.writeDouble(d3);
		size += writer.writeDouble(d4);
		size += writer.writeDouble(d5);
		size += writer.writeDouble(d6);
		return size;
	}

	public void setD1(double d1) {
		this.d1 = d1;
	}

	public void setD2(double d2) {
		this.d2 = d2;
	}

	public void setD3(double d3) {
		this.d3 = d3;
	}

	public void setD4(double d4) {
		this.d4 = d4;
	}

	public void setD5(double d5) {
		this.d5 = d5;
	}

	public void setD6(double d6) {
		this.d6 = d6;
	}
}
