/*
 * Packs two booleans into a two-byte flag field. Unlike the other structures here it does not
 * extend Struct; FrtHeader writes it in the middle of its own output.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class FrtFlags {
	private boolean frtRef;
	private boolean frtAlert;

	public FrtFlags() {
		this.setFrtRef(false);
		this.setFrtAlert(false);
	}

	public long write(Writer writer) throws IOException {

		long wrote = 0;

		wrote += writer.writeUnsignedByte2(this.calculateMask());

		return wrote;
	}

	/**
	 * frtRef goes to index 0 and frtAlert to index 1, and no other index is passed. The int result
	 * is written with writeUnsignedByte2, which is why getSize is 2.
	 */
	private int calculateMask() {
		int mask = 0x00;

		mask = BinaryUtil.setBitFlag(mask, 0, this.getFrtRef());
		mask = BinaryUtil.setBitFlag(mask, 1, this.getFrtAlert());

		return mask;
	}

	public long getSize() {
		return 2;
	}

	public boolean getFrtRef() {
		return frtRef;
	}

	public void setFrtRef(boolean frtRef) {
		this.frtRef = frtRef;
	}

	public boolean getFrtAlert() {
		return frtAlert;
	}

	public void setFrtAlert(boolean frtAlert) {
		this.frtAlert = frtAlert;
	}

}
