/*
 * Holds the laid-out parts of one chart: a bounding Rect, loose shapes, a panel, a legend and a
 * list of frames. It has no logic of its own. Callers fill it through the setters and read it
 * through the getters, which return the stored objects themselves.
 */
package com.welnonor.clipreport.document.control.chart;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.frame.DocumentFrame;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;

import java.util.ArrayList;

public class DocumentChart {

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public ArrayList<DocumentChartShape> getShapeList() {
		return shapeList;
	}

	public DocumentPanel getPanel() {
		return panel;
	}

	public void setPanel(DocumentPanel panel) {
		this.panel = panel;
	}

	public DocumentLegend getLegend() {
		return legend;
	}

	public void setLegend(DocumentLegend legend) {
		this.legend = legend;
	}

	public ArrayList<DocumentFrame> getFrameList() {
		return frameList;
	}

	public void setFrameList(ArrayList<DocumentFrame> frameList) {
		this.frameList = frameList;
	}

	private Rect rect;

	/**
	 * Created empty and has no setter, so shapes are added to the list that getShapeList returns.
	 */
	private ArrayList<DocumentChartShape> shapeList = new ArrayList<DocumentChartShape>();
	
	private DocumentPanel panel;
	private DocumentLegend legend;
	/**
	 * Unlike shapeList, this starts null until setFrameList runs.
	 */
	private ArrayList<DocumentFrame> frameList;
}
