/*
 * Describes one chart frame: its kind, its bounding Rect, an XY-axis part, a radar-axis part and
 * the series groups plotted in it. Nothing here ties the type to the axis fields, so a reader
 * should check getType and test the matching axis getter for null. Every field is null until its
 * setter runs.
 */
package com.welnonor.clipreport.document.control.chart.frame;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesGroup;

import java.util.ArrayList;

public class DocumentFrame {
	public ChartFrameType getType() {
		return type;
	}
	public void setType(ChartFrameType type) {
		this.type = type;
	}
	public Rect getRect() {
		return rect;
	}
	public void setRect(Rect rect) {
		this.rect = rect;
	}
	public DocumentFrameXYAxis getXyAxis() {
		return xyAxis;
	}
	public void setXyAxis(DocumentFrameXYAxis xyAxis) {
		this.xyAxis = xyAxis;
	}
	public DocumentFrameRadarAxis getRadarAxis() {
		return radarAxis;
	}
	public void setRadarAxis(DocumentFrameRadarAxis radarAxis) {
		this.radarAxis = radarAxis;
	}
	public ArrayList<DocumentSeriesGroup> getSeriesGroupList() {
		return seriesGroupList;
	}
	public void setSeriesGroupList(ArrayList<DocumentSeriesGroup> seriesGroupList) {
		this.seriesGroupList = seriesGroupList;
	}
	
	private ChartFrameType type;
	private Rect rect;
	
	private DocumentFrameXYAxis xyAxis;
	private DocumentFrameRadarAxis radarAxis;
	
	private ArrayList<DocumentSeriesGroup> seriesGroupList;
}
