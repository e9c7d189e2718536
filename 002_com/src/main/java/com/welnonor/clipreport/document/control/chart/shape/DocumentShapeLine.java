/*
 * Holds a straight chart segment as two java.awt.Point ends, plus the line element that describes
 * its stroke. getType always answers ChartShapeType.Line, whatever the fields hold.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;

/**
 * A straight chart line from start to end.
 */
public class DocumentShapeLine implements DocumentChartShape {
	private DocumentElementLine line;
	/**
	 * The Points are stored as given, not copied. A caller that changes a Point after setStart or
	 * setEnd therefore also moves this line.
	 */
	private Point start;
	private Point end;

	public DocumentElementLine getLine() {
		return line;
	}
	public void setLine(DocumentElementLine line) {
		this.line = line;
	}
	public Point getStart() {
		return start;
	}
	public void setStart(Point start) {
		this.start = start;
	}
	public Point getEnd() {
		return end;
	}
	public void setEnd(Point end) {
		this.end = end;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Line;
	}
}
