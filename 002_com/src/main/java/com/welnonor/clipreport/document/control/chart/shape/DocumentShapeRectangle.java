/*
 * Holds a chart rectangle shape: fill, outline and image styling, a bounding Rect, and a
 * DocumentShapeRectangleType that picks Rectangle or Elipse.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

public class DocumentShapeRectangle implements DocumentChartShape {
	
	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	/**
	 * Stays null until set; the Rectangle fallback of DocumentShapeRectangleType.valueOf does not
	 * apply to this field.
	 */
	private DocumentShapeRectangleType rectangleType;
	private Rect rect;
	
	/**
	 * Always answers Rectangle, even when rectangleType is Elipse, so callers that need the form
	 * must read getRectangleType().
	 */
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Rectangle;
	}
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
	public DocumentShapeRectangleType getRectangleType() {
		return rectangleType;
	}
	public void setRectangleType(DocumentShapeRectangleType rectangleType) {
		this.rectangleType = rectangleType;
	}
	/**
	 * The full class name refers to the same Rect imported above.
	 */
	public com.welnonor.clipreport.common.util.Rect getRect() {
		return rect;
	}
	public void setRect(com.welnonor.clipreport.common.util.Rect rect) {
		this.rect = rect;
	}	
}
