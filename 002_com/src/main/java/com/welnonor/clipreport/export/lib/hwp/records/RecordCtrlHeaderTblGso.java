/*
 * Serializes the control header shared by tables and drawing objects. writeCtrlID picks the 'tbl '
 * or 'gso ' control ID from the table flag. writeBody then writes a 4-byte attribute word packed
 * by calculateMask, the offsets, size, z-order, four outer margins, the instance ID and a 0/1 word
 * for putCodeOnSamePage. Each write has a fixed width, so getSize returns the constant 44. Callers
 * set the fields, setTable included, before writeBody; unset fields are written as zero or false.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;

import java.io.IOException;

public class RecordCtrlHeaderTblGso extends HwpRecord {	
	private boolean likeWord; //글자처럼 취급 Bit flag
	private boolean applyLineGap; //줄 간격에 영향을 준다.
	private short vertRelTo; //세로 위치의 기준
	private short vertRelToArrange; //세로 위치 기준에 대한 상대적인 배열 방식
	private short horzRelTo; //가로 위치의 기준
	private short horzRelToArrange; //가로 위치 기준에 대한 상대적인 배열 방식
	private boolean vertRelToParaLimit; //세로위치 제한 Bit flag
	private boolean overlap ; //다른 오브젝트와 겹치기 허용
	private short widthCriterion; //오브젝트 폭의 기준
	private short heightCriterion; //오브젝트 높이의 기준
	private boolean sizeProtect; //크기 보호 bit flag
	private short textFlowMethod; //글자와의 배치
	private short arrangeText; //텍스트 배치 방향
	private short objectNumberSort; //번호 정렬 방식(캡션)
	
	/**
	 * yOffset is written before xOffset in writeBody; keep that order when editing.
	 */
	private long yOffset; //y 오프셋, hwp단위
	private long xOffset; //x 오프셋, hwp단위
	private long width;  //오브젝트의 너비, hwp단위
	private long height; //오브젝트의 높이, hwp단위
	private long zOrder; //z-order
	/**
	 * The four margins are written as 2 unsigned bytes each, the other numbers here as 4.
	 */
	private int outterMarginLeft; //바깥 여백 왼쪽, hwp단위
	private int outterMarginRight; //바깥 여백 오른쪽, hwp단위
	private int outterMarginTop; //바깥 여백 위쪽, hwp단위
	private int outterMarginBottom; //바깥 여백 아래쪽, hwp단위
	private long objectID; //instance id



	private boolean putCodeOnSamePage; //true면 1, 아닐경우 0을 기록
	
	/**
	 * Read only by writeCtrlID; it changes the control ID, not the size.
	 */
	boolean table; //표 여부, true면 ctrlid "tbl ", false면 "gso "

	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;
		
		// writeCtrlID returns the running total including the size passed in, so its result is
		// assigned, not added; adding would count the starting total twice.
		size = writeCtrlID(writer, size);
		
		// calculateMask sets bits up to 28, so the whole 4-byte word is needed.
		size += writer.writeUnsignedByte4(calculateMask());
		
		// Offsets, size, z-order and objectID are written as 4 unsigned bytes, the margins below
		// as 2.
		size += writer.writeUnsignedByte4(yOffset);
		size += writer.writeUnsignedByte4(xOffset);
		size += writer.writeUnsignedByte4(width);
		size += writer.writeUnsignedByte4(height);
		size += writer.writeUnsignedByte4(zOrder);
		size += writer.writeUnsignedByte2(outterMarginLeft);
		size += writer.writeUnsignedByte2(outterMarginRight);
		size += writer.writeUnsignedByte2(outterMarginTop);
		size += writer.writeUnsignedByte2(outterMarginBottom);
		size += writer.writeUnsignedByte4(objectID);

		// Both branches write 4 bytes, so the record stays 44 bytes whatever the flag.
		if(putCodeOnSamePage) {
			size += writer.writeUnsignedByte4(1L);
		} else {
			size += writer.writeUnsignedByte4(0L);
		}
		
		// Total: 4+4+5*4+4*2+4+4 = 44, equal to getSize.
		return size;
	}

	/**
	 * Takes and returns the running size so the caller can assign the result; both IDs are four
	 * characters, the trailing space included.
	 */
	private long writeCtrlID(Writer writer, long size) throws IOException {
		long CtrlID = 0;
		
		if(getTable()){
			CtrlID = HWPUtil.makeCtrlID('t', 'b', 'l', ' ');
		}
		else{
			CtrlID = HWPUtil.makeCtrlID('g', 's', 'o', ' ');
		}
		
		size += writer.writeUnsignedByte4(CtrlID);
		
		return size;
	}
	
	
	
	/**
	 * Packing: bit 0 likeWord, bit 2 applyLineGap, bits 3-4 vertRelTo, 5-7 vertRelToArrange, 8-9
	 * horzRelTo, 10-12 horzRelToArrange, 13 vertRelToParaLimit, 14 overlap, 15-17 widthCriterion,
	 * 18-19 heightCriterion, 20 sizeProtect, 21-23 textFlowMethod, 24-25 arrangeText, 26-28
	 * objectNumberSort. No call targets bit 1 or bits above 28; two-bit fields hold 0-3, three-bit
	 * fields 0-7.
	 */
	private long calculateMask(){
		long mask = 0;
		
		mask = BinaryUtil.setBitFlag(mask, 0, likeWord);
		mask = BinaryUtil.setBitFlag(mask, 2, applyLineGap);
		mask = BinaryUtil.setBitValue(mask, 3, 4, vertRelTo);
		mask = BinaryUtil.setBitValue(mask, 5, 7, vertRelToArrange);
		mask = BinaryUtil.setBitValue(mask, 8, 9, horzRelTo);
		mask = BinaryUtil.setBitValue(mask, 10, 12, horzRelToArrange);
		mask = BinaryUtil.setBitFlag(mask, 13, vertRelToParaLimit);
		mask = BinaryUtil.setBitFlag(mask, 14, overlap);
		mask = BinaryUtil.setBitValue(mask, 15, 17, widthCriterion);
		mask = BinaryUtil.setBitValue(mask, 18, 19, heightCriterion);
		mask = BinaryUtil.setBitFlag(mask, 20, sizeProtect);
		mask = BinaryUtil.setBitValue(mask, 21, 23, textFlowMethod);
		mask = BinaryUtil.setBitValue(mask, 24, 25, arrangeText);
		mask = BinaryUtil.setBitValue(mask, 26, 28, objectNumberSort);
		
		return mask;
	}
	
	
	@Override
	public int getTagID() {
		return RecordTag.CTRL_HEADER;
	}

	
	@Override
	public int getSize() {
		// Fixed because every write in writeBody has a fixed width; change it together with
		// writeBody.
		return 44;
	}








	public boolean getTable() {
		return table;
	}





	/**
	 * Switches the control ID between the table and drawing-object forms; the size is unaffected.
	 */
	public void setTable(boolean table) {
		this.table = table;
	}






	public boolean getLikeWord() {
		return likeWord;
	}



	public void setLikeWord(boolean likeWord) {
		this.likeWord = likeWord;
	}



	public boolean getApplyLineGap() {
		return applyLineGap;
	}



	public void setApplyLineGap(boolean applyLineGap) {
		this.applyLineGap = applyLineGap;
	}



	public short getVertRelTo() {
		return vertRelTo;
	}



	public void setVertRelTo(short vertRelTo) {
		this.vertRelTo = vertRelTo;
	}



	public short getVertRelToArrange() {
		return vertRelToArrange;
	}



	public void setVertRelToArrange(short vertRelToArrange) {
		this.vertRelToArrange = vertRelToArrange;
	}



	public short getHorzRelTo() {
		return horzRelTo;
	}



	public void setHorzRelTo(short horzRelTo) {
		this.horzRelTo = horzRelTo;
	}



	public short getHorzRelToArrange() {
		return horzRelToArrange;
	}



	public void setHorzRelToArrange(short horzRelToArrange) {
		this.horzRelToArrange = horzRelToArrange;
	}



	public boolean getVertRelToParaLimit() {
		return vertRelToParaLimit;
	}



	public void setVertRelToParaLimit(boolean vertRelToParaLimit) {
		this.vertRelToParaLimit = vertRelToParaLimit;
	}



	public boolean getOverlap() {
		return overlap;
	}



	public void setOverlap(boolean overlap) {
		this.overlap = overlap;
	}



	public short getWidthCriterion() {
		return widthCriterion;
	}



	public void setWidthCriterion(short widthCriterion) {
		this.widthCriterion = widthCriterion;
	}



	public short getHeightCriterion() {
		return heightCriterion;
	}



	public void setHeightCriterion(short heightCriterion) {
		this.heightCriterion = heightCriterion;
	}



	public boolean getSizeProtect() {
		return sizeProtect;
	}



	public void setSizeProtect(boolean sizeProtect) {
		this.sizeProtect = sizeProtect;
	}



	public short getTextFlowMethod() {
		return textFlowMethod;
	}



	public void setTextFlowMethod(short textFlowMethod) {
		this.textFlowMethod = textFlowMethod;
	}



	public short getArrangeText() {
		return arrangeText;
	}



	public void setArrangeText(short arrangeText) {
		this.arrangeText = arrangeText;
	}



	public short getObjectNumberSort() {
		return objectNumberSort;
	}



	public void setObjectNumberSort(short objectNumberSort) {
		this.objectNumberSort = objectNumberSort;
	}



	public long getyOffset() {
		return yOffset;
	}



	public void setyOffset(long yOffset) {
		this.yOffset = yOffset;
	}



	public long getxOffset() {
		return xOffset;
	}



	public void setxOffset(long xOffset) {
		this.xOffset = xOffset;
	}



	public long getWidth() {
		return width;
	}



	public void setWidth(long width) {
		this.width = width;
	}



	public long getHeight() {
		return height;
	}



	public void setHeight(long height) {
		this.height = height;
	}



	public long getzOrder() {
		return zOrder;
	}



	public void setzOrder(long zOrder) {
		this.zOrder = zOrder;
	}



	public int getOutterMarginLeft() {
		return outterMarginLeft;
	}



	public void setOutterMarginLeft(int outterMarginLeft) {
		this.outterMarginLeft = outterMarginLeft;
	}



	public int getOutterMarginRight() {
		return outterMarginRight;
	}



	public void setOutterMarginRight(int outterMarginRight) {
		this.outterMarginRight = outterMarginRight;
	}



	public int getOutterMarginTop() {
		return outterMarginTop;
	}



	public void setOutterMarginTop(int outterMarginTop) {
		this.outterMarginTop = outterMarginTop;
	}



	public int getOutterMarginBottom() {
		return outterMarginBottom;
	}



	public void setOutterMarginBottom(int outterMarginBottom) {
		this.outterMarginBottom = outterMarginBottom;
	}



	public long getObjectID() {
		return objectID;
	}



	public void setObjectID(long objectID) {
		this.objectID = objectID;
	}



	public boolean isPutCodeOnSamePage() {
		return putCodeOnSamePage;
	}



	/**
	 * Only decides whether the final 4-byte word is 1 or 0.
	 */
	public void setPutCodeOnSamePage(boolean putCodeOnSamePage) {
		this.putCodeOnSamePage = putCodeOnSamePage;
	}

	

}
