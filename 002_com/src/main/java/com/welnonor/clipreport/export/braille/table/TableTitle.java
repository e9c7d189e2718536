/*
 * Holds a braille table's title and turns it into a tag whose body is the title in UTF-16LE, or
 * parses such a body back into text.
 */
package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

/**
 * 점자표 테이블 타이틀 정보
 * 
 */
public class TableTitle implements BrailleTagObject {
	
	private String tag;
	
	private String title;
	
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public byte[] buildByteArray() throws Exception {
		// A null title gives null rather than tag bytes. Otherwise "AB" encodes to a 4-byte body,
		// two bytes per UTF-16 code unit.
		if(title != null){
			return BrailleUtils.buildTagData(tag, title.getBytes("UTF-16LE"));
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
		sb.append("(TT:").append(title.getBytes("UTF-16LE").length).append("){")
				.append(title).append("}");
		return sb.toString();
	}

	@Override
	public void buildBrailleTagObject(byte[] lengthContent) throws Exception {
		title = new String(lengthContent, "UTF-16LE");
	}
	
	
}
