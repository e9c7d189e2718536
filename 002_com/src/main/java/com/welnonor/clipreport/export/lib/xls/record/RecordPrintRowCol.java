/*
 * Writes printRwCol as the whole 2-byte unsigned body, and getSize adds the 4-byte header to that.
 * The value starts at 0 and is passed through with no range check.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordPrintRowCol extends Record {
	private int printRwCol;

	public RecordPrintRowCol() {
		printRwCol = 0;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote += channel.writeUnsignedByte2(printRwCol);

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+4
	}

	@Override
	public int getType() {
		return 42;
	}

	public int getPrintRwCol() {
		return printRwCol;
	}

	public void setPrintRwCol(int printRwCol) {
		this.printRwCol = printRwCol;
	}
}
