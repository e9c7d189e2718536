/*
 * Holds the strikeout part of a CharPr as a LineType2 shape and a color string, both fixed once
 * constructed.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

import com.welnonor.clipreport.export.hwpx.enums.LineType2;

public class StrikeOut {
	private LineType2 shape;
	private String color;
	
	public StrikeOut(LineType2 shape, String color) {
		this.shape = shape;
		this.color = color;
	}
	
	public LineType2 getShape() {
		return shape;
	}
	
	public String getColor() {
		return color;
	}
}
