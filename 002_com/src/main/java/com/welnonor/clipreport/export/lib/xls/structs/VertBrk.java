/*
 * Describes one vertical page break as a column and the row range it covers. write emits three
 * 2-byte values in the order col, rowStart, rowEnd.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * 인쇄문서에서 한 페이지가 끝난 부분을 나타내는 값을 표시한다.
 *
 */
public class VertBrk extends Struct{

	//값
	protected int col = 0;
	protected int rowStart = 0;
	protected int rowEnd = 0;
	
	public long write(Writer writer) throws IOException {
		long size = 0;
		size += writer.writeUnsignedByte2(col);
		size += writer.writeUnsignedByte2(rowStart);
		size += writer.writeUnsignedByte2(rowEnd);
		return size;
	}

	/**
	 * 6 is three 2-byte fields, and it must stay in step with write.
	 */
	public long getSize() {
		return 6L;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getRowStart() {
		return rowStart;
	}

	public void setRowStart(int rowStart) {
		this.rowStart = rowStart;
	}

	public int getRowEnd() {
		return rowEnd;
	}

	public void setRowEnd(int rowEnd) {
		this.rowEnd = rowEnd;
	}
}
