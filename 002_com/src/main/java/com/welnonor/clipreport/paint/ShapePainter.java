/*
 * Declares the drawing operations used for lines, arcs, outlined and filled shapes, polygons and
 * free curves, where setPen and setBrush fix the line and fill settings that later draw and fill
 * calls use. ShapePainterAWT implements it on Java2D.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.util.Rect;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Vector;

public interface ShapePainter {
	public void setPen(LineStyle lineStyle, LineWidth lineWidth, int lineColor);
	/**
	 * Takes a raw float width instead of a LineWidth step; ShapePainterAWT keeps it only for
	 * doodle lines.
	 */
	public void setPen(LineStyle lineStyle, float lineWidth, int lineColor);
	public void setPen(LineStyle lineStyle, LineWidth lineWidth, int lineColor, int endCap, int lineJoin);
	public void resetPenStroke();
	public void setBrush(BackStyleType Style, int backgroundColor, FillStyle fillStyle, int foregroundColor, GradientType gradientType, int innerColor, int outterColor);
	public void drawLine(int x, int y, int width, int height);
	
	/**
	 * alpha is the opacity used for the whole stroke of the shape.
	 */
	public void drawDoodleLine(Shape shape, float alpha);
	public void drawLine(Point start, Point end);
	/** Fills an input control's guide background with the colour at the given opacity (0 to 1). */
	public void outterGuideBGColor(Rect area, Color color, double alpha);
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);
	
	/**
	 * roundRate matters only for rounded shapes; ShapePainterAWT reads it as a percentage of the
	 * shorter side.
	 */
	public void drawShape(ShapeType shapeType, int roundRate, int x, int y, int width, int height);
	public void drawShape(ShapeType shapeType, int roundRate, Rectangle rect);
	public void fillShape(ShapeType shapeType, int roundRate, int x, int y, int width, int height);
	public void fillShape(ShapeType shapeType, int roundRate, Rectangle rect);
	
	/**
	 * coordinates is the number of points taken from the x and y arrays.
	 */
	public void drawPolygon(int[] x, int[] y, int coordinates);
	public void drawPolygon(Vector<Point> polygon);
	/**
	 * In ShapePainterAWT, bound is used only to set up the brush, while the points themselves are
	 * filled.
	 */
	public void fillPolygon(int[] x, int[] y, int coordinates, Rectangle bound);
	public void fillPolygon(Vector<Point> polygon, Rectangle bound);
	
	public void drawCurve(Shape shape);
}
