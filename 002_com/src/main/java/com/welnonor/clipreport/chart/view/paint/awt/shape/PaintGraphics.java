/*
 * Draws lines, shapes, polygons and images onto the Graphics held by a PainterAWT, and keeps a pen
 * and a brush as state between calls. Callers first load that state from chart line and background
 * properties with setPen and setBrush. Each draw or fill method then applies the pen or brush to
 * the current Graphics just before painting. Drawing is skipped when the pen style is None, and
 * filling is skipped when the brush back style is not Normal. The Graphics is fetched from the
 * painter on every call instead of being stored here.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.paint.Brush;
import com.welnonor.clipreport.paint.ImagePainter;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Vector;

public class PaintGraphics {
	/**
	 * Source of the Graphics, page-margin offset and image painter used by every call below.
	 */
	public PainterAWT paintAWT; 
	
	/**
	 * Pen settings persist across draw calls until setPen is called again.
	 */
	protected Pen pen;
	protected Brush brush;
	
	public PaintGraphics(PainterAWT painterAWT) {
		this.paintAWT = painterAWT;
		// The pen is built from the painter's PainterGraphics, while the brush gets its settings
		// later through setBrush.
		pen = new Pen(painterAWT.getPainterGraphics());
		brush = new Brush();
	}
	
	public void beginClip(Rectangle rectangle){
		// setClip replaces any clip already on the Graphics instead of intersecting with it, so
		// clips do not nest.
		getGraphics().setClip(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
	}
	
	public void endClip(){
		// A null clip removes clipping entirely, including any clip that was set before beginClip.
		getGraphics().setClip(null);
	}
	
	public void setAlpha(float alpha) {
		ViewPaintAWTUtil.setAlpha(getGraphics2D(), alpha);
	}

	public void revertTransparentcy() {
		ViewPaintAWTUtil.revertTransparentcy(getGraphics2D());
	}
	
	public void setPen(IPropLine propLine){
		// This only stores style, width and color in the pen. Nothing reaches the Graphics until
		// applyPen runs, which every draw method does itself.
		pen.set(propLine.getStyle(), propLine.getWidth(), propLine.getColor());
	}
	
	public void setPen(IPropLine propLine, int cap, int join){
		pen.set(propLine.getStyle(), propLine.getWidth(), propLine.getColor(), cap, join);
	}
	
	/**
	 * Pushes the stored pen settings onto the current Graphics. Call it before any drawing done
	 * directly on the Graphics.
	 */
	public void applyPen() {
		Graphics graphics = getGraphics();
		pen.init(graphics);
	}

	public void resetPenStroke() {
		pen.resetStroke();
	}
	
	public void setBrush(IPropBackground propBackground){
		// The back style is first adjusted by makeBackStyleType, so a Transparent background that
		// has a fill or gradient is stored as Normal and still gets filled.
		BackStyleType backStyleType = makeBackStyleType(propBackground);
		brush.set(backStyleType, propBackground.getBackColor(), 
				propBackground.getFillStyle(), propBackground.getFillColor(), 
				propBackground.getGradientType(), propBackground.getGradientStartColor(), propBackground.getGradientEndColor());
	}
	
	public void applyBrush(Rectangle rect) {
		Graphics graphics = getGraphics();
		// The rectangle is handed to the brush together with the page-margin offset from the
		// PainterGraphics.
		brush.init(graphics, rect, getPainterGraphics().getOffsetForPageMargin());
	}
	
	public void setImageOption(IPropBackImage propImage){
		// Only the draw method comes from the property; it is converted by its value into
		// ImageDrawMethod. Alignment is fixed at Middle and Center.
		getImagePainter().getOption().set(
				ImageDrawMethod.valueOf(propImage.getDrawMethod().getValue()), 
				HorizontalAlignmentMethod.Middle,
				VerticalAlignmentMethod.Center
				, 100, 0);
	}

	public void drawImage(byte[] dataBinary, Rectangle rectangle) {
		getImagePainter().drawImage(dataBinary, rectangle);
	}

	public void drawImage(String dataPath, Rectangle rectangle) {
		getImagePainter().drawImage(dataPath, rectangle);
	}

	public void drawLine(int x1, int y1, int x2, int y2){
		// A None pen style makes every draw method a no-op, and applyPen is skipped too.
		if(pen.getStyle() != LineStyle.None) {
			applyPen();
			getGraphics().drawLine(x1, y1, x2, y2);
		}
	}
	
	public void drawLine(Point start, Point end){
		if(pen.getStyle() != LineStyle.None) {
			applyPen();
			getGraphics().drawLine(start.x, start.y, end.x, end.y);
		}
	}
	
	public void drawShape(Shape shape) {
		if(pen.getStyle() != LineStyle.None) {
			applyPen();
			getGraphics2D().draw(shape);
		}
	}
	
	public void fillShape(Shape shape, Rectangle rect) {
		// Only a Normal back style fills. The rectangle goes to the brush, not to the fill, so it
		// may differ from the shape's own bounds.
		if(brush.getBackStyle() == BackStyleType.Normal) {
			applyBrush(rect);
			getGraphics2D().fill(shape);
		}
	}

	public void drawPolygon(Vector<Point> points) {
		ShapePolygon polygon = new ShapePolygon(points);
		// The polygon is drawn only when the pen is visible and ShapePolygon reports the point
		// list valid.
		if(pen.getStyle() != LineStyle.None && polygon.isValid()) {
			applyPen();
			getGraphics2D().drawPolygon(polygon.getX(), polygon.getY(), polygon.getCount());			
		}
	}

	public void fillPolygon(Vector<Point> points) {
		ShapePolygon polygon = new ShapePolygon(points);
		if(brush.getBackStyle() == BackStyleType.Normal && polygon.isValid()) {			
			// The brush rectangle is the bounding box of the polygon's own points.
			Rectangle rect = pointPathToRect(points);
			applyBrush(rect);
			getGraphics2D().fillPolygon(polygon.getX(), polygon.getY(), polygon.getCount());
		}
	}
	
    private Graphics getGraphics() {
    	return paintAWT.getPainterGraphics().getGraphics();
    }
	
    /**
     * The cast assumes the painter's Graphics is a Graphics2D; any other Graphics throws
     * ClassCastException here.
     */
    private Graphics2D getGraphics2D() {
    	return (Graphics2D)paintAWT.getPainterGraphics().getGraphics();
    }
    
	private PainterGraphics getPainterGraphics() {
		return paintAWT.getPainterGraphics();
	}

	private ImagePainter getImagePainter() {
		return paintAWT.getImagePainter();
	}
	
	private BackStyleType makeBackStyleType(IPropBackground propBackground){
		BackStyleType backStyleType = propBackground.getBackStyle();
		// A Transparent back style becomes Normal when either the fill style or the gradient type
		// is not None; other back styles pass through unchanged.
		if(backStyleType == BackStyleType.Transparent) {
			if(propBackground.getFillStyle() != FillStyle.None )
				backStyleType = BackStyleType.Normal;
			if(propBackground.getGradientType() != GradientType.None )
				backStyleType = BackStyleType.Normal;
		}
		return backStyleType;
	}
	
	/**
	 * Computes the bounding box of the points. For (3,5), (1,8) and (4,2) it yields left 1, right
	 * 4, top 2 and bottom 8.
	 */
	private Rectangle pointPathToRect(Vector<Point> vtPoint) {
		CRect rtGradient = new CRect(0, 0, 0, 0);
		
		// The first point seeds all four edges, and an empty vector leaves them all at zero.
		if(!vtPoint.isEmpty()){
			rtGradient.left = vtPoint.get(0).x;
		    rtGradient.right = vtPoint.get(0).x;
		    rtGradient.top = vtPoint.get(0).y;
		    rtGradient.bottom = vtPoint.get(0).y;
		}

        // The loop starts at index 1 because point 0 already seeded the box.
        for(int x = 1; x < vtPoint.size(); x++){
            Point buf = vtPoint.get(x);

            if (buf.x < rtGradient.left) rtGradient.left = buf.x;
            if (rtGradient.right < buf.x) rtGradient.right = buf.x;
            if (buf.y < rtGradient.top) rtGradient.top = buf.y;
            if (rtGradient.bottom < buf.y) rtGradient.bottom = buf.y;
        }
        
        return rtGradient.rectangle();
    }
}
