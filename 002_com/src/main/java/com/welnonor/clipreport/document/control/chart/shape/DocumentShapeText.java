/*
 * Holds a piece of chart text with its styling and placement: fill, outline and image, a Rect and
 * a Point, int font and option values, the string, an angle, an axis index and an orientation
 * type. All values are stored as given, and getType() answers Text.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

import java.awt.Point;

public class DocumentShapeText implements DocumentChartShape {

	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	/**
	 * Rect and Point are kept side by side; nothing here requires one or the other, and both start
	 * null.
	 */
	private Rect rect;
	private Point point;
	/**
	 * font and textOption are plain ints that start at 0; no lookup or validation happens here.
	 */
	private int font;
	private int textOption;
	/**
	 * May stay null; setText stores whatever string it receives, including an empty one.
	 */
	private String text;
	private double angle;
	private int axisIndex;
	/**
	 * Stays null until setTextType is called; the Normal fallback of ChartShapeTextType.valueOf
	 * does not apply here.
	 */
	private ChartShapeTextType textType;
	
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
	public double getAngle() {
		return angle;
	}
	public void setAngle(double angle) {
		this.angle = angle;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Text;
	}
	public int getFont() {
		return font;
	}
	public void setFont(int font) {
		this.font = font;
	}
	public int getTextOption() {
		return textOption;
	}
	public void setTextOption(int textOption) {
		this.textOption = textOption;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Rect getRect() {
		return rect;
	}
	public void setRect(Rect rect) {
		this.rect = rect;
	}
	public Point getPoint() {
		return point;
	}
	public void setPoint(Point point) {
		this.point = point;
	}
	public ChartShapeTextType getTextType() {
		return textType;
	}
	public void setTextType(ChartShapeTextType textType) {
		this.textType = textType;
	}
	public int getAxisIndex() {
		return axisIndex;
	}
	/**
	 * The parameter is named index, but it fills axisIndex.
	 */
	public void setAxisIndex(int index) {
		this.axisIndex = index;
	}
	
	
}
