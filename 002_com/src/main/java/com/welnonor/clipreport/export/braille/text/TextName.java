/*
 * Holds an optional name string and serializes it as one braille tag whose payload is the name in
 * UTF-16LE. buildBrailleTagObject reads that payload back, and toVerifyString prints it for
 * inspection.
 */
package com.welnonor.clipreport.export.braille.text;

import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class TextName implements BrailleTagObject {
	private String tag;

	private String name;

	public void setName(String name) { this.name = name; }

	

	@Override
	public byte[] buildByteArray() throws Exception {
		if (name != null) {
			// The payload length is two bytes per UTF-16 code unit; for example, a 5-character
			// name gives 10 bytes.
			return BrailleUtils.buildTagData(this.tag, name.getBytes("UTF-16LE"));
		}
		
		return null;
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}
	
	/**
	 * Builds a sample name through BrailleTag.TEXT_NAME and prints its tag bytes with
	 * BrailleUtils.testPrint.
	 */
	public static void main(String[] args) throws Exception {
		TextName tn = (TextName)BrailleTag.TEXT_NAME.getObject();
		tn.setName("본문 이름입니다.");
		BrailleUtils.testPrint(tn);
	}

	@Override
	public String toVerifyString() throws Exception {
		StringBuilder message = new StringBuilder();
		message.append("(LN:");
		message.append(name.getBytes("UTF-16LE").length);
		message.append("){");
		message.append(name);
		message.append("}");

		return message.toString();
	}



	@Override
	public void buildBrailleTagObject(byte[] data) throws Exception {
		this.name = new String(data, "UTF-16LE");
	}
}
