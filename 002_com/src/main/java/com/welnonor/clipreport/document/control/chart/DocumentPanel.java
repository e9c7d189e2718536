/*
 * Holds a chart panel's bounding Rect and two shape lists, one for the panel's shapes and one for
 * its labels. Both lists are null until their setters run, and the getters return the stored
 * lists, not copies.
 */
package com.welnonor.clipreport.document.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.util.ArrayList;

public class DocumentPanel {

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public ArrayList<DocumentChartShape> getShapePanel() {
		return shapePanel;
	}

	public void setShapePanel(ArrayList<DocumentChartShape> shapePanel) {
		this.shapePanel = shapePanel;
	}

	public ArrayList<DocumentChartShape> getLabelList() {
		return labelList;
	}

	public void setLabelList(ArrayList<DocumentChartShape> labelList) {
		this.labelList = labelList;
	}
	
	private Rect rect;
	private ArrayList<DocumentChartShape> shapePanel;
	private ArrayList<DocumentChartShape> labelList;
}
