/*
 * A decoration drawn with a text line: a rectangle, a TextShapeType and a line style key.
 * TextLine.setShiftTextPosition edits the Rectangle returned by getRect in place, so that object
 * is shared and mutable.
 */
package com.welnonor.clipreport.document.text;

import java.awt.Rectangle;

public class TextShape {

	private Rectangle rect;
	private TextShapeType shapeType;
	private short lineStyleKey;
	
	public TextShape(Rectangle rect, TextShapeType shapeType, short lineStyleKey) {
		this.rect = rect;
		this.shapeType = shapeType;
		this.lineStyleKey = lineStyleKey;
	}	
	public void deleteMe() {
		rect = null;
	}
	public Rectangle getRect() {
		return rect;
	}
	public void setRect(Rectangle rect) {
		this.rect = rect;
	}
	public TextShapeType getShapeType() {
		return shapeType;
	}
	public void setShapeType(TextShapeType shapeType) {
		this.shapeType = shapeType;
	}
	public short getLineStyleKey() {
		return lineStyleKey;
	}
	public void setLineStyleKey(short lineStyleKey) {
		this.lineStyleKey = lineStyleKey;
	}	
}
