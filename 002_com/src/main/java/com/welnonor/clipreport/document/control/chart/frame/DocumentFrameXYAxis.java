/*
 * Holds the shapes of an XY-axis frame in two lists, one for the wall and one for the axis, plus a
 * vertical flag. Both lists are null until set.
 */
package com.welnonor.clipreport.document.control.chart.frame;

import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.util.ArrayList;

public class DocumentFrameXYAxis {


	public ArrayList<DocumentChartShape> getShapeListWall() {
		return shapeListWall;
	}

	public ArrayList<DocumentChartShape> getShapeListAxis() {
		return shapeListAxis;
	}

	public void setShapeListWall(ArrayList<DocumentChartShape> shapeListWall) {
		this.shapeListWall = shapeListWall;
	}

	public void setShapeListAxis(ArrayList<DocumentChartShape> shapeListAxis) {
		this.shapeListAxis = shapeListAxis;
	}

	/**
	 * A plain boolean, so a new instance reports false until setVertical(true) is called.
	 */
	public boolean getVertical() {
		return vertical;
	}

	public void setVertical(boolean v) {
		this.vertical = v;
	}
	
	private ArrayList<DocumentChartShape> shapeListWall;
	private ArrayList<DocumentChartShape> shapeListAxis;
	private boolean vertical;
}
