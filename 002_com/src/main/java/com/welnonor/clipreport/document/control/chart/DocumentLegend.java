/*
 * Holds a chart legend's bounding Rect and the list of shapes drawn in it. The list is null until
 * setShapeList runs, and both getters return the stored objects, not copies.
 */
package com.welnonor.clipreport.document.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.util.ArrayList;

public class DocumentLegend {

	public Rect getRect() {
		return rect;
	}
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
	private ArrayList<DocumentChartShape> shapeList;
}
