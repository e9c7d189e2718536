/*
 * Lists the marker shapes a chart point can use, each tied to a short code.
 */
package com.welnonor.clipreport.document.control.chart.shape;

public enum DocumentShapePointType {
	Square((short) 0),
	Circle((short) 1),
	Triangle((short) 2),
	DownTriangle((short) 3),
	LeftTriangle((short) 4),
	RightTriangle((short) 5),
	Cross((short) 6),
	DiagonalCross((short) 6),
	Star((short) 7),
	Diamond((short) 8);	
	private short value = 0;

	private DocumentShapePointType(short value) {
		this.value = value;
	}
	public short getValue() {
		return this.value;
	}
	/**
	 * Returns the first constant whose code matches, so 6 yields Cross, which is declared before
	 * DiagonalCross with the same code; unmatched codes yield Square.
	 */
	public static DocumentShapePointType valueOf(short value) {
		for (DocumentShapePointType ls: DocumentShapePointType.values()) {
			if(ls.value == value) {
				return ls;
			}
		}
		return DocumentShapePointType.Square;
	}
}
