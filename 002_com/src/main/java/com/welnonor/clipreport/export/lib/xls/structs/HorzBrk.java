/*
 * Writes a row with a column span as three unsigned 2-byte values, 6 bytes in all. It does not
 * extend Struct, so it cannot be used where a Struct is expected.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class HorzBrk{
	
	private int row = 0;
	private int colStart = 0;
	private int colEnd = 0;

	/**
	 * The order is row, colStart, colEnd; changing the order of the calls changes the byte layout.
	 */
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(row);
		size += writer.writeUnsignedByte2(colStart);
		size += writer.writeUnsignedByte2(colEnd);
		return size;
	}

	public long getSize(){
		return 6;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColStart() {
		return colStart;
	}

	public void setColStart(int colStart) {
		this.colStart = colStart;
	}

	public int getColEnd() {
		return colEnd;
	}

	public void setColEnd(int colEnd) {
		this.colEnd = colEnd;
	}

}
