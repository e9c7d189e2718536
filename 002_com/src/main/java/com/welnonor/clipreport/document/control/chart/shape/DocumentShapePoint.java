/*
 * Describes one mark on a chart series: where it sits, which mark shape and size to draw, and how
 * to fill and outline it through a background, an optional back image and an outline element. No
 * field has an initializer, so any element left unset stays null. getType answers
 * ChartShapeType.Point regardless of the fields.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;

/**
 * A series point mark: its shape type and size, centred on point.
 */
public class DocumentShapePoint implements DocumentChartShape {
	private DocumentElementBackground background;
	private DocumentElementImage backImage;
	private DocumentElementLine outterline;
	/**
	 * The Point and the element objects are kept by reference, so later changes the caller makes
	 * to them show through this mark.
	 */
	private Point point;
	private DocumentShapePointType pointType;
	/**
	 * Size is zero until set, since the field has no initializer.
	 */
	private int size;

	public DocumentElementBackground getBackground() {
		return background;
	}
	public void setBackground(DocumentElementBackground background) {
		this.background = background;
	}
	public DocumentElementImage getBackImage() {
		return backImage;
	}
	public void setBackImage(DocumentElementImage backImage) {
		this.backImage = backImage;
	}
	public DocumentElementLine getOutterline() {
		return outterline;
	}
	public void setOutterline(DocumentElementLine outterline) {
		this.outterline = outterline;
	}
	public Point getPoint() {
		return point;
	}
	public void setPoint(Point point) {
		this.point = point;
	}
	public DocumentShapePointType getPointType() {
		return pointType;
	}
	public void setPointType(DocumentShapePointType pointType) {
		this.pointType = pointType;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Point;
	}
}
