/*
 * Holds one level of paragraph numbering and writes it as a 4-byte property mask, two 2-byte
 * distances, a 4-byte character shape ID and the number format string. calculateMask packs the
 * alignment and flags into the mask, and getSize predicts the written length from the string
 * length.
 */
package com.welnonor.clipreport.export.lib.hwp;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class NumberingInfo extends HWPObject{
	private short paraAlign;                        //문단 정렬
	private boolean followStringWidth;                   //수준별 번호 출력 시 '수준 ~까지만 번호 형식 사용하기'
	private boolean autoIndent;                          //수준별 번호 출력 시 자동으로 들여쓰기
	private short detailDistanceSort;                //자세한 거리를 사용하는가?
	
	private int widthCorrection;                  //너비 보정값(단위는 HWPUNIT)
	private int detailDistance;                   //자세한 거리
	
	private long charShapeID;                     //문자 모양 ID 참조
	/**
	 * Starts empty; a null set through setNumberFormat makes getSize throw.
	 */
	private String numberFormat = "";             //번호 형식 문자열
	
	public NumberingInfo(){
		
	}
	public long write(Writer writer) throws IOException{
		long size = 0;
		
		size += writer.writeUnsignedByte4(calculateMask());
		// widthCorrection and detailDistance are ints but are written as 2 bytes each.
		size += writer.writeUnsignedByte2(widthCorrection);
		size += writer.writeUnsignedByte2(detailDistance);
		size += writer.writeUnsignedByte4(charShapeID);
		size += writer.writeStringForHWP(numberFormat);
		
		return size;
	}
	/**
	 * paraAlign fills the field starting at bit 0, and the flags go in bits 2, 3 and 4;
	 * detailDistanceSort becomes a flag that any nonzero value sets.
	 */
	private long calculateMask(){
		long mask = 0;
		
		mask = BinaryUtil.setBitValue(mask, 0, 1, this.paraAlign);
		mask = BinaryUtil.setBitFlag(mask, 2, this.followStringWidth);
		mask = BinaryUtil.setBitFlag(mask, 3, this.autoIndent);
		mask = BinaryUtil.setBitFlag(mask, 4, this.detailDistanceSort != 0x00);
		
		return mask;
	}
	
	public int getSize(){
		// 14 covers the 12 bytes of fixed fields plus 2 more, and each UTF-16 unit of numberFormat
		// adds 2, so a 3-character format gives 20.
		return 14 + (numberFormat.length() * 2);
	}
	public short getParaAlign(){
		return paraAlign;
	}

	public void setParaAlign(short paraAlign){
		this.paraAlign = paraAlign;
	}

	public boolean getFollowStringWidth(){
		return followStringWidth;
	}

	public void setFollowStringWidth(boolean followStringWidth){
		this.followStringWidth = followStringWidth;
	}

	public boolean getAutoIndent(){
		return autoIndent;
	}

	public void setAutoIndent(boolean autoIndent){
		this.autoIndent = autoIndent;
	}

	public short getDetailDistanceSort(){
		return detailDistanceSort;
	}

	public void setDetailDistanceSort(short detailDistanceSort){
		this.detailDistanceSort = detailDistanceSort;
	}

	public int getWidthCorrection(){
		return widthCorrection;
	}

	public void setWidthCorrection(int widthCorrection){
		this.widthCorrection = widthCorrection;
	}

	public int getDetailDistance(){
		return detailDistance;
	}

	public void setDetailDistance(int detailDistance){
		this.detailDistance = detailDistance;
	}
	public long getCharShapeID(){
		return this.charShapeID;
	}
	public void setCharShapeID(long charShapeID){
		this.charShapeID = charShapeID;
	}

	public String getNumberFormat(){
		return numberFormat;
	}

	public void setNumberFormat(String numberFormat){
		this.numberFormat = numberFormat;
	}
}
