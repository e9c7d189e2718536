/*
 * Java2D implementation of ShapePainter that keeps one Pen and one Brush and applies them to the
 * Graphics held by a PainterGraphics just before each draw or fill. Outline calls draw nothing
 * when the pen style is None, and fill calls run only for the Normal back style. Fills convert
 * coordinates with the PainterGraphics scale rate, switch the graphics to Java's default scale,
 * set up the brush, fill, and then switch back with revertRexpertScale, so that pair must stay
 * balanced. Doodle lines use their own float width and a temporary alpha composite.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Vector;

public class ShapePainterAWT implements ShapePainter {
	protected Pen pen;
	protected Brush brush;	
	private PainterGraphics pg; 

	/**
	 * Width used only by drawDoodleLine, in the same unit Pen.init divides by 100; changed by the
	 * float setPen.
	 */
	private float doodlePenWidth;
	
	public ShapePainterAWT(PainterGraphics pg, boolean isViewer){
		pen 	= new Pen(pg, isViewer);
		brush 	= new Brush();		
		this.pg		= pg;
		this.pg.setGraphics(pg.getGraphics());
		
		doodlePenWidth = 16.0f;
	}
	
	public void setPen(LineStyle lineStyle, LineWidth lineWidth, int lineColor){
		pen.set(lineStyle, lineWidth, lineColor);
	}
	
	/**
	 * The pen keeps W010 for every other draw; the float width reaches doodle lines only.
	 */
	public void setPen(LineStyle lineStyle, float penWidth, int lineColor){
		pen.set(lineStyle, LineWidth.W010, lineColor);
		doodlePenWidth = penWidth;
	}
	
	public void setPen(LineStyle lineStyle, LineWidth lineWidth, int lineColor, int endCap, int lineJoin){		
		pen.set(lineStyle, lineWidth, lineColor, endCap, lineJoin);
	}
	
	public void resetPenStroke(){
		pen.resetStroke();
	}
	
	public void setBrush(BackStyleType Style, int backgroundColor, FillStyle fillStyle, int foregroundColor, GradientType gradientType, int innerColor, int outterColor){
		brush.set(Style, backgroundColor, fillStyle, foregroundColor, gradientType, innerColor, outterColor);
	}
	
	public void drawLine(int x, int y, int width, int height){
		if(pen.getStyle() != LineStyle.None) {
			applyPen();
			pg.getGraphics().drawLine(x, y, width, height);
		}
	}
	
	/**
	 * The composite returns to fully opaque afterwards, not to whatever it was before the call.
	 */
	public void drawDoodleLine(Shape shape, float alpha){
		if(pen.getStyle() != LineStyle.None) {
			setAlpha(alpha);
			pen.init(pg.getGraphics(), doodlePenWidth);
			pg.getGraphics2D().draw(shape);
			revertTransparentcy();
		}
	}

	private void setAlpha(float alpha) {
		Graphics2D g2 = pg.getGraphics2D();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}

	private void revertTransparentcy() {
		setAlpha(1);
	}
	
	private void applyPen() {
		pen.init(pg.getGraphics());
	}
	
	public void drawLine(Point start, Point end){
		drawLine(start.x, start.y, end.x, end.y);
	}

	/**
	 * No applyPen here, so the arc uses whatever stroke and colour the Graphics currently has.
	 */
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle){
		pg.getGraphics().drawArc(x,y,width,height,startAngle,arcAngle);
	}
	
	public void drawShape(ShapeType shapeType, int roundRate, int x, int y, int width, int height){
		drawShape(shapeType, roundRate, new Rectangle(x,y,width,height));
	}
	
	public void drawShape(ShapeType shapeType, int roundRate, Rectangle rect){
		if(pen.getStyle() != LineStyle.None) {
			applyPen();
			pg.getGraphics2D().draw(createShape(shapeType, roundRate, rect));
		}
	}
	
	/**
	 * Only Rectangle, Ellipse and RoundRectangle are built; any other type yields null.
	 */
	private Shape createShape(ShapeType shapeType, int roundRate, Rectangle rect) {
		switch (shapeType) {
			case Rectangle:
				return new Rectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
				
			case Ellipse:
				return new Ellipse2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

			case RoundRectangle:
				int roundRadius = calculateRoundRadius(roundRate, (int)rect.getWidth(), (int)rect.getHeight());
				return new RoundRectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), roundRadius, roundRadius);
	
			default:
				return null;
			
		}
	}

	/**
	 * roundRate is a percentage of the shorter side, truncated: width 200, height 100 and rate 20
	 * give an arc size of 20.
	 */
	private int calculateRoundRadius(int roundRate, int width, int height) {
		return (int) ((Math.min(width, height) * roundRate) / 100);
	}
	
	public void fillShape(ShapeType shapeType, int roundRate, int x, int y, int width, int height){
		fillShape(shapeType, roundRate, new Rectangle(x,y,width,height));
	}
	
	public void fillShape(ShapeType shapeType, int roundRate, Rectangle rect){
		// The rectangle is scaled to device units while the report scale is still active, and that
		// same scaled rectangle then drives both the brush and the filled shape.
		if(brush.getBackStyle() == BackStyleType.Normal) {
			Rectangle appliedScaleRate = pg.applyScaleRate(rect);
			pg.setJAVADefaultScale();
			
			applyBrush(appliedScaleRate);			
			pg.getGraphics2D().fill(createShape(shapeType, roundRate, appliedScaleRate));
			pg.revertRexpertScale();
		}
	}

	private void applyBrush(Rectangle rect) {
		brush.init(pg.getGraphics(), rect, pg.getOffsetForPageMargin());
	}
	
	public void drawPolygon(int[] x, int[] y, int coordinates){
		// Needs at least three entries in x, judged by the array length rather than by
		// coordinates.
		if(pen.getStyle() != LineStyle.None && x.length > 2) {
			applyPen();
			pg.getGraphics2D().drawPolygon(x,y,coordinates);	
		}
	}
	
	public void drawPolygon(Vector<Point> polygon){
		int count = polygon.size();
		int []x = new int[count];
		int []y = new int[count];		
		
		for (int i = 0; i < count; i++){
			x[i] = polygon.get(i).x;
			y[i] = polygon.get(i).y;
		}
		drawPolygon(x, y, count);
	}
	
	/**
	 * Scales the caller's x and y arrays in place, every entry rather than just the first
	 * coordinates, so passing the same arrays twice scales them twice.
	 */
	public void fillPolygon(int[] x, int[] y, int coordinates, Rectangle bound){	
		if(brush.getBackStyle() == BackStyleType.Normal) {
			pg.setJAVADefaultScale();
			applyScaleRate(x, y);
			applyBrush(pg.applyScaleRate(bound));			
			pg.getGraphics().fillPolygon(x,y,coordinates);
			pg.revertRexpertScale();
		}
	}

	private void applyScaleRate(int[] x, int[] y) {
		int count = x.length;
		for (int i = 0; i < count; i++) {
			x[i] = pg.applyScaleRate(x[i]);
			y[i] = pg.applyScaleRate(y[i]);
		}
	}

	/**
	 * Fresh arrays keep the in-place scaling in fillPolygon from touching the caller's Point
	 * objects.
	 */
	public void fillPolygon(Vector<Point> polygon, Rectangle bound){		
		int count = polygon.size();
		int []x = new int[count];
		int []y = new int[count];	
		
		for (int i = 0; i < count; i++){
			x[i] = polygon.get(i).x;
			y[i] = polygon.get(i).y;
		}
		fillPolygon(x, y, count, bound);
	}
	
	/**
	 * The shape is stroked as given, with the current pen applied first.
	 */
	public void drawCurve(Shape shape){
		if(pen.getStyle() != LineStyle.None) {		
			applyPen();
			pg.getGraphics2D().draw(shape);
		}
	}
}
