/*
 * Writes a record of type 0x0080 whose body is 4 zero bytes followed by levelRwMac and levelColMac
 * as 2-byte unsigned values. Both values start at 0 and change only through their setters.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordGuts extends Record {

	private int levelRwMac = 0;
	private int levelColMac = 0;
	
	@Override
	protected long writeBody(Writer dw) throws IOException {
		long size = 0;
		size += dw.writeZero(4);
		size += dw.writeUnsignedByte2(levelRwMac);
		size += dw.writeUnsignedByte2(levelColMac);
		return size;
	}

	@Override
	public long getSize() {
		// The body is 8 bytes (4 + 2 + 2), plus the same 4 bytes that each record here adds on top
		// of its body.
		return 12;
	}

	@Override
	public int getType() {
		return 0x0080;
	}

	public int getLevelRwMac() {
		return levelRwMac;
	}

	public void setLevelRwMac(int levelRwMac) {
		this.levelRwMac = levelRwMac;
	}

	public int getLevelColMac() {
		return levelColMac;
	}

	public void setLevelColMac(int levelColMac) {
		this.levelColMac = levelColMac;
	}	

}
