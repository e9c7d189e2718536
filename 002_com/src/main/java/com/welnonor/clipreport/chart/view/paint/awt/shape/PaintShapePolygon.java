/*
 * Draws a regular polygon inscribed in the ellipse that fits a rectangle, by computing its corner
 * points and passing them to PaintShape for fill and frame. Corners start at a given angle and are
 * spaced evenly around 360 degrees.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.circular.CircularIterator;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;

import java.util.Vector;

public class PaintShapePolygon {
	private PaintShape paintShape;
	public PaintShapePolygon(PaintShape paintShape) {
		this.paintShape = paintShape;
	}
		
	public void drawPolygon(IPropBackground background, IPropLine line, CRect rect, int startDegree, int slices) {
		// Fewer than three corners cannot enclose an area, so nothing is drawn.
		if(slices<3) return;
		
		Vector<java.awt.Point> vtPoint = makePolygonPointPath(rect,startDegree,slices);
		drawPath(background, line, vtPoint);
	}
	
	/**
	 * Each corner is read on the ellipse at the iterator's current angle, then the iterator
	 * advances by one step.
	 */
	private Vector<java.awt.Point> makePolygonPointPath(CRect rect,double startAngle,double slices)
	{
		Vector<java.awt.Point> result = new Vector<java.awt.Point>();
		Ellipse arcFrame = new Ellipse(rect);
		// Slices is a double, so the step is not truncated: 7 slices gives about 51.43 degrees,
		// and 6 gives exactly 60.
		double sliceDegrees = 360/slices;
		CircularIterator circularIterator = new CircularIterator(startAngle,sliceDegrees);
		for(int x=0;x<slices;x++){
			CPoint point = arcFrame.point(circularIterator.current());
			result.add(point.point());
			circularIterator.rotateNext();
		}	
		return result;
	}
	private void drawPath(IPropBackground background, IPropLine line, Vector<java.awt.Point> vtPoint){
		paintShape.drawPath(background, line, vtPoint);
	}
	
}
