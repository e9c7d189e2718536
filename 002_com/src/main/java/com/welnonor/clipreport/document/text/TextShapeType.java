/*
 * Shape kinds for text decorations, each tied to a short code; valueOf(short) scans the constants
 * and returns Line for any unmatched code.
 */
package com.welnonor.clipreport.document.text;

public enum TextShapeType {
	Line((short)0),
	Rectangle((short)1),
	RoundRectangle((short)2),
	Ellipse((short)3);
	
	private short value;
	
	private TextShapeType(short value) {
		this.value = value;
	}
	
	public short getValue() {
		return this.value;
	}
	
	public static TextShapeType valueOf(short value) {
		for (TextShapeType ls : TextShapeType.values()) {
			if (ls.value == value) {
				return ls;
			}
		}
		return Line;
	}
}
