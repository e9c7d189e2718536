/*
 * Holds the box, shape kind, line style, line width, round rate and color of a frame drawn around
 * tagged text. The defaults are an empty Rectangle and a solid rectangle outline of width zero and
 * color 0.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Rectangle;

/**
 * A box drawn around tagged text (round or rectangle tags).
 */
public class AnalyzedShapeInfo {
	/**
	 * getRectangle returns this live Rectangle, not a copy. Changing the bounds of the result
	 * changes this shape's box.
	 */
	private Rectangle rectangle = new Rectangle();
	private ShapeType shapeType = ShapeType.Rectangle;
	private LineStyle lineStyle = LineStyle.Solid;
	private float lineWidth = 0;
	private int roundRate = 0;
	private int color = 0;

	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setRoundRate(int roundRate) {
		this.roundRate = roundRate;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
