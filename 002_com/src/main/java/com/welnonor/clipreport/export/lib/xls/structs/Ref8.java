/*
 * Writes a cell range as four unsigned 2-byte values: first row, last row, first column and last
 * column, for a fixed 8 bytes. It does not extend Struct; SqRef writes a list of these and counts
 * 8 bytes for each one.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class Ref8{

	private int rwFirst = 0;
	private int rwLast = 0;
	private int colFirst = 0;
	private int colLast = 0;
	
	/**
	 * The write order is rows then columns, and SqRef's size sum relies on each item being exactly
	 * 8 bytes.
	 */
	public long write(Writer writer) throws IOException{
		long size = 0;
		size += writer.writeUnsignedByte2(rwFirst);
		size += writer.writeUnsignedByte2(rwLast);
		size += writer.writeUnsignedByte2(colFirst);
		size += writer.writeUnsignedByte2(colLast);
		return size;
	}

	public long getSize(){
		return 8;
	}

	/**
	 * @return (2 bytes)
	 */
	public int getRowFirst() {
		return rwFirst;
	}

	/**
	 * @param value (2 bytes)
	 */
	public void setRowFirst(int value) {
		this.rwFirst = value;
	}

	/**
	 * @return (2 bytes)
	 */
	public int getRowLast() {
		return rwLast;
	}

	/**
	 * @param value (2 bytes)
	 */
	public void setRowLast(int value) {
		this.rwLast = value;
	}

	/**
	 * @return (2 bytes)
	 */
	public int getColFirst() {
		return colFirst;
	}

	/**
	 * @param value (2 bytes)
	 */
	public void setColFirst(int value) {
		this.colFirst = value;
	}

	/**
	 * @return (2 bytes)
	 */
	public int getColLast() {
		return colLast;
	}

	/**
	 * @param value (2 bytes)
	 */
	public void setColLast(int value) {
		this.colLast = value;
	}
}
