/*
 * Holds a chart polygon shape: fill, outline and image styling, a bounding Rect, an int start
 * angle and a slice count, stored without checks; getType() answers Polygon.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

public class DocumentShapePolygon implements DocumentChartShape {
	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	/**
	 * Stays null until setRect is called; the getter returns the stored Rect itself.
	 */
	private Rect rect;
	/**
	 * Both values are ints that start at 0; a slice of 0 or a negative start angle is kept as
	 * given.
	 */
	private int startAngle;
	private int slice;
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
	public Rect getRect() {
		return rect;
	}
	public void setRect(Rect rect) {
		this.rect = rect;
	}
	public int getStartAngle() {
		return startAngle;
	}
	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}
	public int getSlice() {
		return slice;
	}
	public void setSlice(int slice) {
		this.slice = slice;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Polygon;
	}
	
	
}
