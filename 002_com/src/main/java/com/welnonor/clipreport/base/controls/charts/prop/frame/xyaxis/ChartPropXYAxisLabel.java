/*
 * Holds the settings of an axis's tick labels: visibility, vertical and alternating text, display
 * style, output format, margins, pivot and a value divisor, plus one owned text-info object. Font
 * and alignment are both served by that single object, and link passes the linker on to it after
 * the base.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public class ChartPropXYAxisLabel extends ChartPropBase implements IPropXYAxisLabel {
	protected boolean visible = false;
	protected boolean verticalText = false;
	protected boolean alternate = false;
	
	protected AxisLabelType axisLabelType = AxisLabelType.Text;
	/**
	 * Starts as an empty string rather than null, so getFormat returns a non-null value until
	 * something else is set.
	 */
	protected String outputFormat = "";
	protected int marginFromTick = 0;
	protected int marginToTitle = 0;
	protected TextPivotType labelPivotType = TextPivotType.PivotNone;
	/**
	 * Defaults to 1, where the other numeric settings here default to 0. It is stored and returned
	 * exactly as given.
	 */
	protected double valueDiv = 1;
	
	/**
	 * 폰트 정보
	 */
	protected ChartPropTextInfo textInfo;
	
	/**
	 * Creates the only owned child through createChartObject. The cast fails at construction if
	 * the TextInfo ID yields a class other than ChartPropTextInfo.
	 */
	public ChartPropXYAxisLabel(){
		textInfo = (ChartPropTextInfo)createChartObject(ChartPropObjectID.TextInfo);
	}
	
	@Override
	public int getObjectID(){
		return ChartPropObjectID.AxisLabel;
	}
	
	@Override
	public void link(RefObjectLinker linker){
		super.link(linker);
		textInfo.link(linker);
	}
	 
	
	@Override 
	public boolean getVisible() {return visible; }
	@Override 
	public void setVisible(boolean visible) { this.visible = visible; }
	
	@Override 
	public boolean getVerticalText() {return verticalText; } 
	@Override 
	public void setVerticalText(boolean VerticalText) { this.verticalText = VerticalText; }
	
	@Override 
	public boolean getAlternate() { return alternate; }
	@Override 
	public void setAlternate(boolean alternate) { this.alternate = alternate; }
	
	@Override 
	public AxisLabelType getDisplayStyle() { return axisLabelType; }
	@Override 
	public void setDisplayStyle(AxisLabelType axisLabelType) { this.axisLabelType = axisLabelType; }
	
	@Override 
	public String getFormat() { return outputFormat; }
	@Override 
	public void setFormat(String outputFormat) { this.outputFormat = outputFormat; }

	@Override 
	public int getMarginFromTick() { return marginFromTick; }
	@Override 
	public void setMarginFromTick(int marginFromTick) { this.marginFromTick = marginFromTick; }
	
	@Override 
	public int getMarginToTitle() { return marginToTitle; }
	@Override 
	public void setMarginToTitle(int marginToTitle) { this.marginToTitle = marginToTitle; }
	
	@Override 
	public TextPivotType getPivotType() { return labelPivotType; }
	@Override 
	public void setPivotType(TextPivotType labelPivotType) { this.labelPivotType = labelPivotType; }
	
	@Override 
	public double getDivValue() { return valueDiv; }
	@Override 
	public void setDivValue(double valueDiv) { this.valueDiv = valueDiv; }
	
	/**
	 * Returns the same ChartPropTextInfo as getAlignment, viewed as IPropFont, so both views
	 * change one shared object.
	 */
	@Override 
	public IPropFont getFont() { return textInfo; }
	@Override 
	public IPropTextAlignment getAlignment() { return textInfo; }
	
}
