package com.welnonor.clipreport.paint.text.old;

import java.awt.Rectangle;

/**
 * The box drawn around text in a round or rectangle tag; roundRate is the corner arc in percent
 * of the shorter side.
 */
public class TextShapeInfo {
	private Rectangle rectangle;
	private int roundRate;
	private int color;

	public Rectangle getRectangle() { return rectangle; }
	public void setRectangle(Rectangle rectangle) { this.rectangle = rectangle; }

	public int getRoundRate() { return roundRate; }
	public void setRoundRate(int roundRate) { this.roundRate = roundRate; }

	public int getColor() { return color; }
	public void setColor(int color) { this.color = color; }
}
