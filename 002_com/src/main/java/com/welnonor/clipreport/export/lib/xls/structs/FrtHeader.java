/*
 * Writes rt, then the nested FrtFlags, then 8 zero bytes, giving the fixed 12 = 2 + 2 + 8 that
 * getSize reports.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FrtHeader extends Struct {
	private int rt = 0;
	private FrtFlags grbitFrt = new FrtFlags();

	public long write(Writer writer) throws IOException {

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(this.getRt());
		wrote += this.getGrbitFrt().write(writer);
		// Trailing padding. If FrtFlags changes size, getSize here must change with it.
		wrote += writer.writeZero(8);

		return wrote;
	}

	public long getSize() {
		return 12;
	}

	public int getRt() {
		return rt;
	}

	public void setRt(int rt) {
		this.rt = rt;
	}

	public FrtFlags getGrbitFrt() {
		return grbitFrt;
	}
}
