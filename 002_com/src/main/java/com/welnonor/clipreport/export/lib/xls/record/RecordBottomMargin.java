package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Writes one double as the body of a record; getSize of 12 counts the 4-byte header plus the 8
 * bytes of the double, giving a header length of 8.
 */
public class RecordBottomMargin extends Record { 
	private double num = 0.0; 
	public RecordBottomMargin() {
		super();
	}
	@Override
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0L;
		wrote += writer.writeDouble(num);
		return wrote;
	}
	@Override
	public long getSize() {
            return 12L;
	}
	@Override
	public int getType() {
            return 0x0029;/*41*/
	}
	public double getNum() {
		return num;
	}
	public void setNum(double num) {
		this.num = num;
	}
}
