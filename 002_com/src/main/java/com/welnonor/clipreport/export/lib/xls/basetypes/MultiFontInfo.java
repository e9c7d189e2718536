/*
 * Pairs a character start position with a font index, and both stay -1 until their setters are
 * called.
 */
package com.welnonor.clipreport.export.lib.xls.basetypes;

public class MultiFontInfo {
	// multifont start index
	private int charPosition = -1;
	// multifont index
	private int fontIndex = -1;

	public int getCharPosition() {
		return charPosition;
	}

	public void setCharPosition(int charPosition) {
		this.charPosition = charPosition;
	}

	public int getFontIndex() {
		return fontIndex;
	}

	public void setFontIndex(int fontIndex) {
		this.fontIndex = fontIndex;
	}
}
