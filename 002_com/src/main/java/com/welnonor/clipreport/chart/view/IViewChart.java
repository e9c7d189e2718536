/*
 * Contract for a chart view that is made from data, properties and a rectangle, then painted and
 * released.
 */
package com.welnonor.clipreport.chart.view;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.chart.data.IDataChart;

import java.awt.Rectangle;

public interface IViewChart {
	void make(IDataChart data, IPropChart prop, Rectangle rect);

	void paint();

	void release();
}
