/*
 * Ties together a chart's data, its properties and its view. The data and property objects start
 * as fresh defaults and can be swapped through the setters, while make, paint and release are
 * passed on to the view. The data and prop held when make runs are what the view receives, so set
 * them before calling make.
 */
package com.welnonor.clipreport.chart;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.IDataChart;
import com.welnonor.clipreport.chart.prop.PropChart;
import com.welnonor.clipreport.chart.view.IViewChart;
import com.welnonor.clipreport.chart.view.ViewChart;
import com.welnonor.clipreport.chart.view.paint.IPaintChart;

import java.awt.Rectangle;

public class Chart  {

	private IDataChart data = new DataChart();
	private IPropChart prop = new PropChart();
	private IViewChart view ;
	
	/**
	 * The view is built here from the given paint object; a later setView replaces it.
	 */
	public Chart(IPaintChart paint){
		view = new ViewChart(paint);
	}
	

	public IDataChart getData() {
		return data;
	}
	public void setData(IDataChart data) {
		this.data = data;
	}
	public IPropChart getProp() {
		return prop;
	}
	public void setProp(IPropChart prop) {
		this.prop = prop;
	}

	public IViewChart getView() {
		return view;
	}

	public void setView(IViewChart view) {
		this.view = view;
	}
	
	public void make(Rectangle containerRect){
		view.make(data, prop, containerRect);
	}
	
	public void paint(){
		view.paint();
	}
	
	public void release(){
		view.release();
	}

}
