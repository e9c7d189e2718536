/*
 * Holds an optional tail string and writes it as a braille tag with a UTF-16LE payload.
 * buildBrailleTagObject does the reverse decode, and toVerifyString gives a readable form.
 */
package com.welnonor.clipreport.export.braille.text;

import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class TextTail implements BrailleTagObject {
	private String tag;

	private String tail;

	public void setTail(String tail) { this.tail = tail; }

	
	@Override
	public byte[] buildByteArray() throws Exception {
		if (tail != null) {
			// A null tail returns null instead of tag bytes.
			return BrailleUtils.buildTagData(this.tag, tail.getBytes("UTF-16LE"));
		}
		
		return null;
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}
	

	/**
	 * Builds a sample tail through BrailleTag.TEXT_TAIL and prints its bytes with testPrint.
	 */
	public static void main(String[] args) throws Exception {
		TextTail tn = (TextTail)BrailleTag.TEXT_TAIL.getObject();
		tn.setTail("꼬릴말임");
		BrailleUtils.testPrint(tn);
	}


	@Override
	public String toVerifyString() throws Exception {
		StringBuilder message = new StringBuilder();
		message.append("(LT:");
		message.append(tail.getBytes("UTF-16LE").length);
		message.append("){");
		message.append(tail);
		message.append("}");

		return message.toString();
	}


	@Override
	public void buildBrailleTagObject(byte[] data) throws Exception {
		this.tail = new String(data, "UTF-16LE");
	}

}
