/*
 * Lists the two forms of a chart rectangle shape, Rectangle and Elipse, each tied to a short code.
 */
package com.welnonor.clipreport.document.control.chart.shape;

public enum DocumentShapeRectangleType {
	Rectangle((short) 0),
	Elipse((short) 1);
	private short value= 0;
	private DocumentShapeRectangleType(short value) {
		this.value = value;
	}
	
	public short getValue(){
		return this.value;
	}
	
	/**
	 * Unmatched codes, such as 2, fall back to Rectangle.
	 */
	public static DocumentShapeRectangleType valueOf(short value) {
		for (DocumentShapeRectangleType ls: DocumentShapeRectangleType.values()) {
			if(ls.value == value) {
				return ls;
			}
		}
		return DocumentShapeRectangleType.Rectangle;		
	}
}
