/*
 * Exposes a chart's title list as a list of text boxes. Each call fetches the title list from the
 * wrapped ChartProp at that moment, so results track the chart's current titles.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

public class ChartPropTextBoxList implements IPropTextBoxList {
	protected ChartProp propChart;
	
	public ChartPropTextBoxList(ChartProp propChart) {
		this.propChart = propChart;
	}
	
	public IPropTextBox addNew() {
		// A new title comes from the factory for the ChartTitle ID and is added to the chart's
		// title list; the returned object is that same entry.
		ChartPropChartTitle chartTitle = (ChartPropChartTitle)ChartPropObjectFactory.create(ChartPropObjectID.ChartTitle);
		this.propChart.getTitleList().add(chartTitle);
		return chartTitle;
	}
	
	public IPropTextBox insert(int index) {
		return null;
	}
	
	public IPropTextBox get(int index) {
		// Elements are cast to IPropTextBox, so the title list must hold only text box objects or
		// this throws ClassCastException.
		return (IPropTextBox)this.propChart.getTitleList().get(index);
	}
	
	public void remove(int index) {
		this.propChart.getTitleList().remove(index);
	}
	
	public void moveUp() {
		
	}
	
	public void moveDown() {}
	
	public int count() {
		return this.propChart.getTitleList().size();
	}
	
}
