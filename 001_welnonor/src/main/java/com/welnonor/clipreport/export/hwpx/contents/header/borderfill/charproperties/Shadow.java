/*
 * Holds the shadow part of a CharPr: a type string, a color string, and an x and y offset, all
 * fixed at construction with no setters.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties;

public class Shadow {
	private String type;
	private String color;
	private int offsetX;
	private int offsetY;
	
	public Shadow(String type, String color, int offsetX, int offsetY) {
		this.type = type;
		this.color = color;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public String getType() {
		return type;
	}
	public String getColor() {
		return color;
	}
	public int getOffsetX() {
		return offsetX;
	}
	public int getOffsetY() {
		return offsetY;
	}
	
	
}
