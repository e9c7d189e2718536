/*
 * Shared string that holds one plain text value.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring;

import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

public class SharedStringSimple extends SharedString {

	private String text;

	public SharedStringSimple(String text) {
		super();
		setText(text);
	}

	@Override
	public SharedStringType getType() {
		return SharedStringType.Simple;
	}

	public String getText() {
		return text;
	}

	/**
	 * Stores the encoded form, so getText returns the output of HtmlEncoderForExcelX.encode rather
	 * than the raw input; the constructor goes through here too.
	 */
	public void setText(String text) {
		this.text = HtmlEncoderForExcelX.encode(text);
	}

}
