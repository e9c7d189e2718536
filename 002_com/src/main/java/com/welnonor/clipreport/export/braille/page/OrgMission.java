/*
 * Carries a text as a tagged UTF-16LE payload and decodes it back; while no text is set,
 * buildByteArray returns null.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class OrgMission implements BrailleTagObject {
	private String tag;
	
	private String text;
	
	public void setText(String text){
		this.text = text;
	}
	
	public byte[] buildByteArray() throws Exception {
		if(this.text != null){
			return BrailleUtils.buildTagData(tag, this.text.getBytes("UTF-16LE"));
		}
		
		return null;
	}

	public void setTagString(String tag){
		this.tag = tag;
	}

	public String toVerifyString() throws Exception {
		// The length shown is the encoded byte count, two per basic character, so "AB" shows as 4.
		return "(OM:" + this.text.getBytes("UTF-16LE").length  + "){" + text + "}";
	}

	@Override
	public void buildBrailleTagObject(byte[] value) throws Exception {
		this.text = new String(value, "UTF-16LE");
	}
}
