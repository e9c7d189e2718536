/*
 * Holds one UTF-16 code unit and writes it as 2 little-endian bytes; getSize reports that fixed
 * width, and getExtend returns false to mark it as not the extended form.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class Character extends HWPObject{
	private char code = 0;

	public Character(){
	}

	@Override
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeBin(HWPUtil.toBytes(code));
		
		return size;
	}
	public int getSize(){
		return 2;
	}
	public boolean getExtend(){
		return false;
	}

	public char getCode(){
		return this.code;
	}

	public void setCode(char code){
		this.code = code;
	}
}
