/*
 * Holds the underline part of a CharPr: a type string, a LineType2 shape and a color string, all
 * set only by the constructor.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

import com.welnonor.clipreport.export.hwpx.enums.LineType2;

public class UnderLine {
	private String type;
	private LineType2 shape;
	private String color;
	
	public UnderLine(String type, LineType2 shape, String color) {
		this.type = type;
		this.shape = shape;
		this.color = color;
	}
	
	public String getType() {
		return type;
	}
	public LineType2 getShape() {
		return shape;
	}
	public String getColor() {
		return color;
	}
	
	
}
