/*
 * Holds one curved chart line: its line style, the points it passes through and a tension value,
 * and reports itself as Curve.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;
import java.util.ArrayList;

public class DocumentShapeCurve implements DocumentChartShape {
	private DocumentElementLine line;
	private ArrayList<Point> pointList; 
	private float tension;
	public DocumentElementLine getLine() {
		return line;
	}
	public void setLine(DocumentElementLine line) {
		this.line = line;
	}
	public float getTension() {
		return tension;
	}
	public void setTension(float tension) {
		this.tension = tension;
	}
	public ArrayList<Point> getPointList() {
		return pointList;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getPointList.
	 */
	public void setPointList(ArrayList<Point> pointList) {
		this.pointList = pointList;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Curve;
	}
	
	
}
