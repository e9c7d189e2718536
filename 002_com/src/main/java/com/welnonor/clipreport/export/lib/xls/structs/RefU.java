package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * Like Ref8 but with 1-byte columns. Rows fit 0..65535 and columns 0..255.
 */
public class RefU{

	private int first = 0;
	private int last = 0;
	private short colFirst = 0;
	private short colLast = 0;
	
	/**
	 * The short column fields hold unsigned byte values, so 0..255 rather than signed bytes.
	 */
	public long write(Writer writer) throws IOException{
		long size = 0;
		size += writer.writeUnsignedByte2(first);
		size += writer.writeUnsignedByte2(last);
		size += writer.writeUnsignedByte1(colFirst);
		size += writer.writeUnsignedByte1(colLast);
		return size;
	}

	/**
	 * 6 = 2 + 2 + 1 + 1.
	 */
	public long getSize(){
		return 6;
	}
	
	/**
	 * @return rwFirst (2 bytes)
	 */
	public int getFirst() {
		return first;
	}

	/**
	 * @param value rwFirst (2 bytes)
	 */
	public void setFirst(int value) {
		this.first = value;
	}

	/**
	 * @return rwLast (2 bytes)
	 */
	public int getLast() {
		return last;
	}

	/**
	 * @param value rwLast (2 bytes)
	 */
	public void setLast(int value) {
		this.last = value;
	}

	/**
	 * @return colFirst (1 bytes)
	 */
	public short getColFirst() {
		return colFirst;
	}

	/**
	 * @param value colFirst (1 bytes)
	 */
	public void setColFirst(short value) {
		this.colFirst = value;
	}

	/**
	 * @return colLast (1 bytes)
	 */
	public short getColLast() {
		return colLast;
	}

	/**
	 * @param value colLast (1 bytes)
	 */
	public void setColLast(short value) {
		this.colLast = value;
	}
}
