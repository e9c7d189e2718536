/*
 * Pairs a character position with a character shape ID and writes them, position first, as two
 * 4-byte unsigned values, 8 bytes in all.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class PositedCharShapeIDInfo extends HWPObject{
	/**
	 * Both fields are longs so they can hold the full unsigned 32-bit range that write emits.
	 */
	private long position;                        //글자 모양 위치
	private long charShapeID;                     //글자 모양 ID
	public PositedCharShapeIDInfo(){
		
	}
	@Override
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeUnsignedByte4(position);
		size += writer.writeUnsignedByte4(charShapeID);
		
		return size;
	}

	

	public long getPosition(){
		return position;
	}

	public void setPosition(long position){
		this.position = position;
	}

	public long getCharShapeID(){
		return charShapeID;
	}

	public void setCharShapeID(long charShapeID){
		this.charShapeID = charShapeID;
	}
}
