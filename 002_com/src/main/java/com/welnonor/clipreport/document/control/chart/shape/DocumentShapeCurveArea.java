/*
 * Holds a filled chart area bounded by two curves, with fill, outline and image styling. The top
 * and bottom edges each have their own point list and tension, and the lineTopOnly flag is stored
 * beside them. The values are only stored and returned, and getType() answers CurveArea.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;
import java.util.ArrayList;

public class DocumentShapeCurveArea implements DocumentChartShape {
	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	
	/**
	 * The top and bottom lists are independent: nothing here checks that they are set, non-empty
	 * or of equal length.
	 */
	private ArrayList<Point> topPointList; 
	/**
	 * Each tension pairs with its own list, and both start at 0 until they are set.
	 */
	private float topTension;
	private ArrayList<Point> bottomPointList;
	private float bottomTension;
	private boolean lineTopOnly;
	public DocumentElementBackground getBackground() {
		return background;
	}
	public void setBackground(DocumentElementBackground background) {
		this.background = background;
	}
	public DocumentElementLine getOutterline() {
		return outterline;
	}
	public void setOutterline(DocumentElementLine outterline) {
		this.outterline = outterline;
	}
	public DocumentElementImage getBackImage() {
		return backImage;
	}
	public void setBackImage(DocumentElementImage backImage) {
		this.backImage = backImage;
	}
	public ArrayList<Point> getTopPointList() {
		return topPointList;
	}
	/**
	 * Stores the given list reference, not a copy, so edits the caller makes afterwards reach this
	 * shape.
	 */
	public void setTopPointList(ArrayList<Point> topPointList) {
		this.topPointList = topPointList;
	}
	public float getTopTension() {
		return topTension;
	}
	public void setTopTension(float topTension) {
		this.topTension = topTension;
	}
	public ArrayList<Point> getBottomPointList() {
		return bottomPointList;
	}
	public void setBottomPointList(ArrayList<Point> bottomPointList) {
		this.bottomPointList = bottomPointList;
	}
	public float getBottomTension() {
		return bottomTension;
	}
	public void setBottomTension(float bottomTension) {
		this.bottomTension = bottomTension;
	}
	/**
	 * Stays false until setLineTopOnly(true) is called.
	 */
	public boolean getLineTopOnly() {
		return lineTopOnly;
	}
	public void setLineTopOnly(boolean lineTopOnly) {
		this.lineTopOnly = lineTopOnly;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.CurveArea;
	}

	
	
}
