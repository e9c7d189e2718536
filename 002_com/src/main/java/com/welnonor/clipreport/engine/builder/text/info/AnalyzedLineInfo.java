/*
 * Describes one underline or strike-through run as two end points with a color, width and style,
 * and defaults to a solid line. clone gives a shallow copy. Every field is a primitive or an enum
 * constant, so the copy can be edited without touching the original.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.enums.LineStyle;

/**
 * An underline or strike-through segment of a text line. X1 is -1 while no segment is open.
 */
public class AnalyzedLineInfo implements Cloneable {
	private int x1 = -1;
	private int y1 = 0;
	private int x2 = 0;
	private int y2 = 0;
	private int lineColor = 0;
	private int lineWidth = 0;
	private LineStyle lineStyle = LineStyle.Solid;

	public int getX1() {
		return x1;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public int getY1() {
		return y1;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	public int getX2() {
		return x2;
	}

	public void setX2(int x2) {
		this.x2 = x2;
	}

	public int getY2() {
		return y2;
	}

	public void setY2(int y2) {
		this.y2 = y2;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen, because the class implements Cloneable. Wrapping it in an
			// InternalError lets clone declare no checked exception.
			throw new InternalError(e.toString());
		}
	}
}
