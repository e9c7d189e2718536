/*
 * Braille output formats, each carrying the numeric tag passed to the engine when it creates the
 * file.
 */
package com.welnonor.clipreport.export.braille;

public enum BrailleFormat {
	BRL(1)
	, BTAG(11)
	;

	int tagNum;

	private BrailleFormat(int tagNum) {
		this.tagNum = tagNum;
	}

	public int getTagNum() {
		return tagNum;
	}
}
