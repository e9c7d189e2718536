/*
 * Encodes a table's rectangle on the page as a 16-byte tag body and decodes it back. Table fills
 * it from the control's rectangle in the page and writes it first, before the title, captions,
 * attributes, command and cells.
 */
package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * 점자표 테이블에 대한 하나의 헤더값을 가지며, (좌측 상단에 위치 좌표값이 구성됨) 테이블 데이터의 첫번째 Tag 로 구성된다.
 * 
 */
public class TableHeader implements BrailleTagObject {
	
	private String tag;
	
	private int x, y, w, h;

	public void setPosition(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	@Override
	public byte[] buildByteArray() throws Exception {
		
		// x, y, width and height each take four bytes, at offsets 0, 4, 8 and 12.
		byte[] data = new byte[16];
		
		//데이터 입력(길이값(=4바이트)+(4바이트))
		BrailleUtils.fillBuffer(data, BrailleUtils.intToLitteleEndianByteArray(4,x), 0);
		BrailleUtils.fillBuffer(data, BrailleUtils.intToLitteleEndianByteArray(4,y), 4);
		BrailleUtils.fillBuffer(data, BrailleUtils.intToLitteleEndianByteArray(4,w), 8);
		BrailleUtils.fillBuffer(data, BrailleUtils.intToLitteleEndianByteArray(4,h), 12);

		return BrailleUtils.buildTagData(tag, data);
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		final StringBuilder sb = new StringBuilder();
		
		sb.append("(TH:16){").append(x).append(", ");
		sb.append(y).append(", ");
		sb.append(w).append(", ");
		sb.append(h).append("}");

		return sb.toString();
	}

	@Override
	public void buildBrailleTagObject(byte[] lengthContent) throws Exception {
		// The fields are read from the same four-byte ranges they were written to, as
		// little-endian, so x = 10 comes back from bytes 0 to 3.
		x = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 0, 3);
		y = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 4, 7);
		w = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 8, 11);
		h = BrailleUtils.getLittleEndianIntegerFromByteArray(lengthContent, 12, 15);
	}
}
