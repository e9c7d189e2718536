/*
 * Builds a fixed 18-byte anchor record with two flag bits packed into a two-byte mask, followed by
 * four signed 4-byte coordinates. The setters only fill fields, and writeBody emits them in a
 * fixed order.
 */
package com.welnonor.clipreport.export.lib.xls.odw.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class OfficeArtClientAnchorChart extends Record {

	private boolean fieldMove;		// 0
	private boolean fieldSize;		// 1
	
	// 원점에서 부터의 거리에 대한 위치 지정.
	private int lx1;
	private int ly1;
	private int lx2;
	private int ly2;
	
	public OfficeArtClientAnchorChart() {
		
		setHeader((short)0, 0, 61456);
		
		fieldMove	= false;
		fieldSize	= false;
		
		lx1 = 0;
		ly1 = 0;
		lx2 = 0;
		ly2 = 0;		
	}
	
	protected long writeBody(Writer writer) throws IOException {
		long wrote = 0;

		// The mask int is written as two bytes, so only its low 16 bits reach the output.
		wrote += writer.writeUnsignedByte2(calculateMask());
        wrote += writer.writeByte4(lx1);
        wrote += writer.writeByte4(ly1);
        wrote += writer.writeByte4(lx2);
        wrote += writer.writeByte4(ly2);

        return wrote;
	}

	/**
	 * fieldMove goes to bit position 0 and fieldSize to bit position 1, and the other bits stay
	 * clear.
	 */
	private int calculateMask(){
		int mask = 0;

		mask = BinaryUtil.setBitFlag(mask, 0, fieldMove);
		mask = BinaryUtil.setBitFlag(mask, 1, fieldSize);

		return mask;
	}
	
	/**
	 * The body is 2 mask bytes plus 4 coordinates of 4 bytes each: 2 + 16 = 18.
	 */
	public long getBodySize(){
		return 18;
	}
	
	public boolean getMove(){
		return fieldMove;		
	}
	public void setMove(boolean fieldMove){
		this.fieldMove = fieldMove;
	}
	
	public boolean getFieldSize(){
		return fieldSize;		
	}
	public void setFieldSize(boolean fieldSize){
		this.fieldSize = fieldSize;
	}
	
	public int getLX1(){
		return lx1;		
	}	
	public void setLX1(int lx1){
		this.lx1 = lx1;
	}

	public int getLY1(){
		return ly1;		
	}	
	public void setLY1(int ly1){
		this.ly1 = ly1;
	}

	public int getLX2(){
		return lx2;		
	}	
	public void setLX2(int lx2){
		this.lx2 = lx2;
	}


	public int getLY2(){
		return ly2;		
	}	
	public void setLY2(int ly2){
		this.ly2 = ly2;
	}
	
}
