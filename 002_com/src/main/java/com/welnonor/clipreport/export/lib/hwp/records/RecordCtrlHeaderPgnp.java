/*
 * Serializes a page-number control header: the 'pgnp' control ID, a 4-byte attribute word packing
 * numberShape and numberPosition, the start number and three fixed 2-byte values. Every write has
 * a fixed width, so getSize returns a constant rather than adding up fields.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;

import java.io.IOException;

public class RecordCtrlHeaderPgnp extends HwpRecord {
	private short numberShape;
	private short numberPosition;
	private short startNumber;
		
	public RecordCtrlHeaderPgnp(){
		numberShape = 0; //번호 모양, 0 : 아라비아 숫자
		numberPosition = 0x05; //번호 위치, 0x00 은 사용안함
		startNumber = 0;
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;
		
		//컨트롤ID
		size += writer.writeUnsignedByte4(HWPUtil.makeCtrlID('p', 'g', 'n', 'p'));
		
		//속성
		size += writer.writeUnsignedByte4(calculateMask());
		
		//시작 번호
		size += writer.writeUnsignedByte2(startNumber);
		
		//PIDX
		size += writer.writeByte2((short)0);

		//부번호 쓰기 여부 PIDF
		size += writer.writeByte2((short)0);
		
		//0x002d "-"
		size += writer.writeByte2((short) 45);
		
		
		// Total is 4+4+2+2+2+2 = 16 bytes, the constant getSize returns; adding or removing a
		// write means changing both.
		return size;
	}
	
	/**
	 * numberShape fills bits 0-7 and numberPosition bits 8-11, so the constructor's default
	 * position lands in bits 8-11 and shapes above 255 or positions above 15 do not fit.
	 */
	private long calculateMask(){
		long mask = 0;
		mask = BinaryUtil.setBitValue(mask, 0, 7, numberShape);
		mask = BinaryUtil.setBitValue(mask, 8, 11, numberPosition);
		
		return mask;
	}
	
	@Override
	public int getSize(){
		return 16;
	}

	@Override
	public int getTagID() {
		return RecordTag.CTRL_HEADER;
	}

	public short getNumberShape() {
		return numberShape;
	}

	public void setNumberShape(short numberShape) {
		this.numberShape = numberShape;
	}

	public short getNumberPosition() {
		return numberPosition;
	}

	public void setNumberPosition(short numberPosition) {
		this.numberPosition = numberPosition;
	}

	public short getStartNumber() {
		return startNumber;
	}

	public void setStartNumber(short startNumber) {
		this.startNumber = startNumber;
	}

	

}
