/*
 * Carries one row of text and writes it as a braille tag with a UTF-16LE payload;
 * buildBrailleTagObject decodes that payload back into the text.
 */
package com.welnonor.clipreport.export.braille.text;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class TextParagraph implements BrailleTagObject {
	private String tag;
	
	private String text;

	public void setText(String text) { this.text = text; }

	@Override
	public byte[] buildByteArray() throws Exception {
		// A null text produces a null array rather than an empty tag.
		if (text != null) {
			return BrailleUtils.buildTagData(this.tag, text.getBytes("UTF-16LE"));
		}
		
		return null;
	}

	@Override
	public void setTagString(String tag) {
		this.tag = tag;
	}

	@Override
	public String toVerifyString() throws Exception {
		StringBuilder message = new StringBuilder();
		message.append("(LP:");
		message.append(text.getBytes("UTF-16LE").length);
		message.append("){");
		message.append(text);
		message.append("}");

		return message.toString();
	}

	@Override
	public void buildBrailleTagObject(byte[] data) throws Exception {
		this.text = new String(data, "UTF-16LE");
	}

	public String getText() {
		return text;
	}
}
