/*
 * Presents a chart's panel settings through IPropPanel by forwarding each call to the wrapped
 * ChartProp. The panel keeps none of these values itself, so every read or write goes straight to
 * that chart. Its one extra object is a text box list, built once around the same chart, which
 * edits the chart's title list.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

public class ChartPropPanel implements IPropPanel {
	/**
	 * Chart that supplies the palette, background, outline, margins and coordinate unit; it is not
	 * checked for null, so a null chart throws NullPointerException on the first forwarding call.
	 */
	protected ChartProp propChart;
	protected ChartPropTextBoxList propTextBoxList;
	
	public ChartPropPanel(ChartProp propChart) {
		this.propChart = propChart;
		this.propTextBoxList = new ChartPropTextBoxList(propChart);
	}
	
	public IPropTextBoxList getTextBoxList() {
		return this.propTextBoxList;
	}
	
	/**
	 * Returns the chart's own palette object, so edits made through it change the chart directly.
	 */
	public IPropPalette getPalette() {
		return this.propChart.getPalette();
	}
	
	public IPropBackground getBackground() {
		return this.propChart.getBackgroundInfo();
	}
	
	public IPropLine getOuterline() {
		return this.propChart.getOutterLineInfo();
	}

	public int getLeftMargin() {
		return this.propChart.getLeftMargin();
	}
	
	public void setLeftMargin(int leftMargin) {
		this.propChart.setLeftMargin(leftMargin);
	}
	
	public int getTopMargin() {
		return this.propChart.getTopMargin();
	}
	
	public void setTopMargin(int topMargin) {
		this.propChart.setTopMargin(topMargin);
	}
	
	public int getRightMargin() {
		return this.propChart.getRightMargin();
	}
	
	public void setRightMargin(int rightMargin) {
		this.propChart.setRightMargin(rightMargin);
	}
	
	public int getBottomMargin() {
		return this.propChart.getBottomMargin();
	}
	
	public void setBottomMargin(int bottomMargin) {
		this.propChart.setBottomMargin(bottomMargin);
	}

	public CoordinateUnit getCoordinateUnit() {
		return this.propChart.getCoordinateUnit();
	}

	public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
		this.propChart.setCoordinateUnit(coordinateUnit);
	}
}
