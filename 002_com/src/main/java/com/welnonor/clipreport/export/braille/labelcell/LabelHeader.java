/*
 * Holds a label's rectangle as x, y, width and height, and encodes it as a 16-byte tagged record
 * of four 4-byte little-endian integers, decoding the same layout back.
 */
package com.welnonor.clipreport.export.braille.labelcell;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class LabelHeader implements BrailleTagObject {
	private String tag;
	
	private int x;
	private int y;
	private int w;
	private int h;
	
	public LabelHeader(){
		
	}
	
	public void setPosition(int x, int y, int w, int h){
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	public byte[] buildByteArray() throws Exception {
		// x, y, w and h go at offsets 0, 4, 8 and 12. buildBrailleTagObject reads bytes 0–3, 4–7,
		// 8–11 and 12–15, so both sides must change together.
		byte[] buffer = new byte[16];

		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(4, this.x), 0);
		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(4, this.y), 4);
		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(4, this.w), 8);
		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(4, this.h), 12);
		
		return BrailleUtils.buildTagData(tag, buffer);
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		// The fixed 16 matches the size of the encoded buffer.
		return 
				"(LH:16){" + 
				this.x + ", " +
				this.y + ", " +
				this.w + ", " +
				this.h + "}";
	}

	@Override
	public void buildBrailleTagObject(byte[] value) throws Exception {
		this.x = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 0, 3);
		this.y = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 4, 7);
		this.w = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 8, 11);
		this.h = BrailleUtils.getLittleEndianIntegerFromByteArray(value, 12, 15);
	}
	
}
