/*
 * Lists the forms a chart bar can take, each tied to a short code.
 */
package com.welnonor.clipreport.document.control.chart.shape;

public enum DocumentShapeBarType {
	Rectangle((short) 0),
	Pyramid((short) 1),
	InvertedPyramid((short) 2),
	ShapeArrow((short) 3),
	Cylinder((short) 4);
	private short value = 0;

	private DocumentShapeBarType(short value) {
		this.value = value;
	}
	public short getValue() {
		return this.value;
	}
	/**
	 * Unmatched codes, such as 7, fall back to Rectangle.
	 */
	public static DocumentShapeBarType valueOf(short value) {
		for (DocumentShapeBarType ls: DocumentShapeBarType.values()) {
			if(ls.value == value) {
				return ls;
			}
		}
		return DocumentShapeBarType.Rectangle;
	}
}
