/*
 * Declares the settings of an axis's tick labels, from visibility and text direction to format,
 * margins, pivot and value divisor. Font and alignment have getters only and return objects to
 * edit in place.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public interface IPropXYAxisLabel {
	
	public boolean getVisible();
	public void setVisible(boolean visible);
	
	public boolean getVerticalText();
	public void setVerticalText(boolean VerticalText);
	
	public boolean getAlternate();
	public void setAlternate(boolean alternate);
	
	public AxisLabelType getDisplayStyle();
	public void setDisplayStyle(AxisLabelType displayStyle);
	
	public String getFormat();
	public void setFormat(String format);
	
	public int getMarginFromTick();
	public void setMarginFromTick(int marginFromTick);
	
	public int getMarginToTitle();
	public void setMarginToTitle(int marginToTitle);
	
	public TextPivotType getPivotType();
	public void setPivotType(TextPivotType pivotType);
	
	public double getDivValue();
	public void setDivValue(double divValue);
	
	/**
	 * In ChartPropXYAxisLabel both getters return the same text-info object, so font and alignment
	 * changes land on one shared object.
	 */
	public IPropFont getFont();
	public IPropTextAlignment getAlignment();
		
}
