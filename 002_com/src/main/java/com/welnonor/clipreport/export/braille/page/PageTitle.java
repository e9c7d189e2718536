/*
 * Carries a page title as a tagged UTF-16LE payload and decodes it back; while no title is set,
 * buildByteArray returns null.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class PageTitle implements BrailleTagObject {
	private String tag;
	
	private String title;
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public byte[] buildByteArray() throws Exception {
		
		if(this.title != null){
			return BrailleUtils.buildTagData(tag, this.title.getBytes("UTF-16LE"));	
		}
		
		return null;
	}

	
	public void setTagString(String tag){
		this.tag = tag;
	}

	public String toVerifyString() throws Exception {
		// The length counts encoded bytes, so a three-character title such as "Sum" shows as 6.
		return "(PT:" + this.title.getBytes("UTF-16LE").length  + "){" + title + "}";
	}

	@Override
	public void buildBrailleTagObject(byte[] value) throws Exception {
		this.title = new String(value, "UTF-16LE");
	}
	
	
}
