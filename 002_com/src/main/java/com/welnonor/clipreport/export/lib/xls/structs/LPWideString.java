/*
 * Writes a string as a 2-byte character count followed by its UTF-16LE bytes, with no byte-order
 * mark.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class LPWideString{
	
	private String string = "";

	public long write(Writer writer) throws IOException{
		long size = 0;
		size += writer.writeUnsignedByte2(string.length());
		size += writer.writeBin(string.getBytes("UTF-16LE"));
		return size;
	}
	
	/**
	 * 2 bytes for the count plus 2 per char, so "abc" gives 8; the string must not be null.
	 */
	public long getSize(){
		long size = 0;
		size += 2;
		size += 2 * string.length();
		return size;
	}
	
	public String getString(){
		return string;
	}

	public void setString(String str){
		string = str;
	}

}
