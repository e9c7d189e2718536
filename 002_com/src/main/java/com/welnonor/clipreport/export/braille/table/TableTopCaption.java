/*
 * Holds the caption above a braille table and turns it into a tag whose body is the text in
 * UTF-16LE, or parses such a body back into text.
 */
package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * 점자표 테이블 caption 정보
 * 
 */
public class TableTopCaption implements BrailleTagObject {
	
	private String tag;
	
	private String text;
	
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public byte[] buildByteArray() throws Exception {
		if(text != null){
			return BrailleUtils.buildTagData(tag, text.getBytes("UTF-16LE"));
		}else{
			return null;
		}
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		final StringBuilder sb = new StringBuilder();
		// The number in the verify string is the encoded byte length, not the character count, so
		// "AB" shows as (TM:4){AB}.
		sb.append("(TM:").append(text.getBytes("UTF-16LE").length).append("){")
				.append(text).append("}");

		return sb.toString();
	}

	@Override
	public void buildBrailleTagObject(byte[] lengthContent) throws Exception {
		text = new String(lengthContent, "UTF-16LE");
	}
	
}
