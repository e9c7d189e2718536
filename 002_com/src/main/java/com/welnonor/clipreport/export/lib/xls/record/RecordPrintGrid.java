/*
 * Stores one flag and writes it as a 2-byte mask whose bit 0 carries printGrid. Grid printing is
 * off by default.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordPrintGrid extends Record {
	private boolean printGrid;

	public RecordPrintGrid() {
		printGrid = false;
	}

	@Override
	public long writeBody(Writer channel) throws IOException {
		long wrote = 0;

		wrote +=channel.writeUnsignedByte2(calculateMask());

		return wrote;
	}

	@Override
	public long getSize() {
		return 6L; // 2+4;
	}

	@Override
	public int getType() {
		return 43;
	}

	/**
	 * Starts from 0 and passes only bit 0 to BinaryUtil.setBitFlag, so every other bit is written
	 * as zero.
	 */
	private int calculateMask() {
		int mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, printGrid);

		return mask;
	}

	public boolean getPrintGrid() {
		return printGrid;
	}

	public void setPrintGrid(boolean printGrid) {
		this.printGrid = printGrid;
	}
}
