/*
 * Writes a cell reference: row and column as two-byte unsigned values, followed by whatever the
 * IXFCell writes for the format index. A new Cell points at row 0, column 0 with a fresh IXFCell.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * <p>[MS-XLS] 명세서 2.5.14 Cell</p>
 */
public class Cell {
	
	private int rw;
	private int col;
	private IXFCell ixfe;
	
	public long write(Writer writer) throws IOException{
		long writtenSize = 0;
		
		writtenSize += writer.writeUnsignedByte2(this.rw);
		writtenSize += writer.writeUnsignedByte2(this.col);
		writtenSize += this.ixfe.write(writer);
		
		return writtenSize;
	}
	
	public long getSize(){
		// Fixed at 2 for rw, 2 for col and 2 for the IXFCell. It does not ask ixfe for its size,
		// so it matches write only while ixfe.write emits two bytes.
		return 6;
	}
	
	public Cell() {
		super();
		this.rw = 0;
		this.col = 0;
		this.ixfe = new IXFCell();
	}

	public int getRW() {
		return rw;
	}
	public void setRW(int rw) {
		this.rw = rw;
	}
	public int getCol() {
		return col;
	}
	public void setCol(int col) {
		this.col = col;
	}
	public IXFCell getIXFE() {
		return ixfe;
	}
	public void setIXFE(IXFCell ixfe) {
		this.ixfe = ixfe;
	}

}
