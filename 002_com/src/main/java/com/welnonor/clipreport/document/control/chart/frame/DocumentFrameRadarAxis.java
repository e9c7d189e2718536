/*
 * Holds the list of shapes that make up a radar frame's axis. The list is null until setShapeList
 * runs.
 */
package com.welnonor.clipreport.document.control.chart.frame;

import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.util.ArrayList;

public class DocumentFrameRadarAxis {

	 public ArrayList<DocumentChartShape> getShapeList() {
		return shapeList;
	}

	public void setShapeList(ArrayList<DocumentChartShape> shapeList) {
		this.shapeList = shapeList;
	}

	private ArrayList<DocumentChartShape> shapeList;
}
