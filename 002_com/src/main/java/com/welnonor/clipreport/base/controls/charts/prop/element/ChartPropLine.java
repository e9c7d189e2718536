/*
 * Holds line settings (style, width, color and alpha) along with the object id it reports. copy
 * makes a new line under the same id and carries over every setting and the parent.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class ChartPropLine extends ChartPropBase implements IPropLine {
	
	protected LineStyle lineStyle;
	protected LineWidth lineWidth;
	protected int lineColor;
	protected int alpha;
	/**
	 * Only the int constructor assigns this; the no-argument constructor leaves it at the Java
	 * default of 0, which getObjectID then returns.
	 */
	protected int objectID;
	
	public ChartPropLine(){
		super();
		
		initializeProperty();
	}
	
	public ChartPropLine(int objectID){
		this.objectID = objectID;
		
		initializeProperty();
	}
	
	/**
	 * Public, so an existing line can be reset; the id and the parent are left as they are.
	 */
	public void initializeProperty(){
		lineStyle = LineStyle.None;
		lineWidth = LineWidth.W050;
		lineColor = 0x7FFFFFFF;
		alpha = 255;
	};
	
	@Override
	public int getObjectID() {
		return objectID;
	}
	
	public IPropLine copy() {
		ChartPropLine line = new ChartPropLine(getObjectID());
		line.setAlpha(alpha);
		line.setColor(lineColor);
		line.setParent(getParent());
		line.setStyle(lineStyle);
		line.setWidth(lineWidth);
		return line;
	}

	public LineStyle getStyle() {
		return lineStyle;
	}

	public void setStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}

	public LineWidth getWidth() {
		return lineWidth;
	}

	public void setWidth(LineWidth lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getColor() {
		return lineColor;
	}

	public void setColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

}
