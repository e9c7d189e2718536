/*
 * Groups a chart's panel, legend, frame and series-list settings behind IPropChart, each created
 * with its defaults at construction. Panel, legend and frame have no setters, so every getter call
 * returns the same object and edits made through it persist. Only the series list can be replaced.
 */
package com.welnonor.clipreport.chart.prop;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.prop.frame.PropFrame;
import com.welnonor.clipreport.chart.prop.legend.PropLegend;
import com.welnonor.clipreport.chart.prop.panel.PropPanel;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;

public class PropChart implements IPropChart {
	
	private PropPanel panel = new PropPanel();
	private PropLegend legend = new PropLegend();
	private PropFrame frame = new PropFrame();
	private IPropSeriesList seriesList = new PropSeriesList();

	@Override
	public IPropPanel getPanel() {return panel;}

	@Override
	public IPropLegend getLegend() {return legend;}

	@Override
	public IPropFrame getFrame() {return frame;}

	@Override
	public IPropSeriesList getSeriesList() {return seriesList;}
	
	@Override
	public void setSeriesList( IPropSeriesList seriesList ) {
		this.seriesList = seriesList;
	}
	
}
