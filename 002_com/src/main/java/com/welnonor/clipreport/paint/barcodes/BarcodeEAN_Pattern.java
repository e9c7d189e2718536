/*
 * Pairs a bar pattern string with its caption text and marks the pair as half when the text is
 * empty.
 */
package com.welnonor.clipreport.paint.barcodes;

public class BarcodeEAN_Pattern {
	private String pattern;
	private String text;
	private boolean halfStatus;

	public BarcodeEAN_Pattern(String patternIn, String textIn) {
		this.pattern = patternIn;
		this.text = textIn;
		// textIn must be non-null; a null here throws before any field is checked.
		this.halfStatus = textIn.equals("");
	}

	public String getPattern() {
		return this.pattern;
	}

	public String getText() {
		return this.text;
	}
	
	public boolean getHalfStatus() {
		return halfStatus;
	}
}
