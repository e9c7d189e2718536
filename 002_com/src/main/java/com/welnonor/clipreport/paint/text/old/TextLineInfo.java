/*
 * One decoration line of drawn text: two integer end points plus style, colour and width, set one
 * by one and copied with clone.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.LineStyle;

/**
 * An underline or strike-through segment to draw from (x1, y1) to (x2, y2).
 */
public class TextLineInfo implements Cloneable {
	private int x1;
	private int y1;
	private int x2;
	private int y2;
	private LineStyle lineStyle = LineStyle.Solid;
	private int lineColor;
	private int lineWidth;

	public int getX1() { return x1; }
	public void setX1(int x1) { this.x1 = x1; }

	public int getY1() { return y1; }
	public void setY1(int y1) { this.y1 = y1; }

	public int getX2() { return x2; }
	public void setX2(int x2) { this.x2 = x2; }

	public int getY2() { return y2; }
	public void setY2(int y2) { this.y2 = y2; }

	public LineStyle getLineStyle() { return lineStyle; }
	public void setLineStyle(LineStyle lineStyle) { this.lineStyle = lineStyle; }

	public int getLineColor() { return lineColor; }
	public void setLineColor(int lineColor) { this.lineColor = lineColor; }

	public int getLineWidth() { return lineWidth; }
	public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; }

	/**
	 * Object.clone makes a field-by-field copy; every field is a primitive or an enum constant, so
	 * the copy can be changed without touching the original.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot be reached while the class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
