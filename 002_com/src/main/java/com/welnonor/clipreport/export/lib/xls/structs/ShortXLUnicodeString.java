/*
 * Writes a string as a 1-byte length, a 1-byte flag byte, then the characters: one byte each as
 * US-ASCII or two bytes each as UTF-16LE, depending on highByte. Set highByte to match the text
 * before calling write or getSize, since both branch on it.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ShortXLUnicodeString extends Struct {
	
	protected boolean highByte = false;
	protected String string = new String();

	@Override
	public long write(Writer writer) throws IOException {
		int size = 0;
		// The length is the char count, not the byte count, so the same value serves both
		// encodings.
		size += writer.writeUnsignedByte1((short)string.length());
		size += writer.writeUnsignedByte1(calculateMask());
		size += writeString(writer);
		return size;
	}

	private short calculateMask(){
		short mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, highByte);
		return mask;
	}
	
	private int writeString(Writer writer) throws IOException, UnsupportedEncodingException{
		int size = 0;
		if (highByte == false) {
			// String.getBytes replaces characters that US-ASCII cannot represent with a
			// replacement byte, so each char still yields one byte.
			size += writer.writeBin(string.getBytes("US-ASCII"));
		} else {
			size += writer.writeBin(string.getBytes("UTF-16LE"));
		}
		return size;
	}
	
	/**
	 * Uses the same bit layout as calculateMask and makes it available to subclasses.
	 */
	protected short getMask(){
		short mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, highByte);
		return mask;
	}
	
	/**
	 * For "ab", this gives 4 bytes without highByte and 6 with it.
	 */
	public long getSize(){
		int size = 0;
		if (highByte == false) {
			size = 2 + string.length();
		} else {
			size = 2 + (string.length() * 2);
		}
		return size;
	}

	public void setHighByte(boolean highByte) {
		this.highByte = highByte;
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
	
}
