/*
 * Describes one series item: a bounding Rect, a java.awt.Point, and three shape lists for general
 * shapes, point shapes and marks. Every field is null until its setter runs, and each getter
 * returns the stored object itself.
 */
package com.welnonor.clipreport.document.control.chart.series;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.awt.Point;
import java.util.ArrayList;

public class DocumentSeriesItem {


	public Point getPoint() {
		return point;
	}

	/**
	 * Stores the Point it is given; java.awt.Point is mutable, so later changes by the caller show
	 * in this item.
	 */
	public void setPoint(Point point) {
		this.point = point;
	}


	public Rect getRect() {
		return rect;
	}

	public ArrayList<DocumentChartShape> getPointList() {
		return pointList;
	}

	public void setPointList(ArrayList<DocumentChartShape> pointList) {
		this.pointList = pointList;
	}

	public ArrayList<DocumentChartShape> getMarkList() {
		return markList;
	}

	public void setMarkList(ArrayList<DocumentChartShape> markList) {
		this.markList = markList;
	}

	/**
	 * Stores the Rect reference as given, like the other setters.
	 */
	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public ArrayList<DocumentChartShape> getShapeList() {
		return shapeList;
	}

	public void setShapeList(ArrayList<DocumentChartShape> shapeList) {
		this.shapeList = shapeList;
	}
	
	private Rect rect;
	private Point point;
	
	private ArrayList<DocumentChartShape> shapeList;
	private ArrayList<DocumentChartShape> pointList;
	private ArrayList<DocumentChartShape> markList;
}
