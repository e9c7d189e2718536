/*
 * Encodes a current and a total page number as a 4-byte tagged record of two two-byte
 * little-endian values, and decodes it back.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class PageNumber implements BrailleTagObject {
	private String tag;
	
	private int currentPage;
	private int totalPage;
	
	public PageNumber(){
		
	}
	
	public void setCurrentPage(int currentPage) throws Exception{
		// Values above 0xFFFF (65535) cannot fit in two bytes, so 65536 or more is refused with a
		// plain Exception.
		if(0xFFFF < currentPage) throw new Exception();
		
		this.currentPage = currentPage;
	}
	public void setTotalPage(int totalPage) throws Exception{
		if(0xFFFF < totalPage) throw new Exception();
		
		this.totalPage = totalPage;
	}
	
	public byte[] buildByteArray() throws Exception {
		byte[] buffer = new byte[4];
		
		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(this.currentPage), 0);
		BrailleUtils.fillBuffer(buffer, BrailleUtils.intToLitteleEndianByteArray(this.totalPage), 2);
		
		return BrailleUtils.buildTagData(tag, buffer);
	}

	
	public void setTagString(String tag){
		this.tag = tag;
	}

	public String toVerifyString(){
		// For page 3 of 10 this gives "(PG:4){3, 10}".
		return "(PG:4){" + this.currentPage + ", " + this.totalPage +"}";
	}

	@Override
	public void buildBrailleTagObject(byte[] value) throws Exception {
		// Bytes 0–1 give the current page and bytes 2–3 the total, matching the offsets used in
		// buildByteArray.
		this.currentPage = BrailleUtils.getLittleEndianIntegerFromByteArray(new byte[]{value[0], value[1]});
		this.totalPage = BrailleUtils.getLittleEndianIntegerFromByteArray(new byte[]{value[2], value[3]});
	}
}
