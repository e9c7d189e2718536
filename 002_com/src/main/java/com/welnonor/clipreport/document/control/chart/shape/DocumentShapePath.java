/*
 * Holds a chart path shape: fill, outline and image styling plus the list of points the path runs
 * through, all stored as given; getType() answers Path.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;
import java.util.ArrayList;

public class DocumentShapePath implements DocumentChartShape {
	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	
	public DocumentElementBackground getBackground() {
		return background;
	}
	public void setBackground(DocumentElementBackground background) {
		this.background = background;
	}
	public DocumentElementLine getOutterline() {
		return outterline;
	}
	/**
	 * The parameter is named outterLine, but it fills the outterline field.
	 */
	public void setOutterline(DocumentElementLine outterLine) {
		this.outterline = outterLine;
	}
	public DocumentElementImage getBackImage() {
		return backImage;
	}
	public void setBackImage(DocumentElementImage backImage) {
		this.backImage = backImage;
	}
	/**
	 * Declared after the image accessors, but it is an ordinary field like the others; it stays
	 * null until setPointList is called.
	 */
	private ArrayList<Point> pointList;

	/**
	 * Returns the stored list itself, so callers that change it change this shape.
	 */
	public ArrayList<Point> getPointList() {
		return pointList;
	}
	public void setPointList(ArrayList<Point> pointList) {
		this.pointList = pointList;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Path;
	}
	
	
}
