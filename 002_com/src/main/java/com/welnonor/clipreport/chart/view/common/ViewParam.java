/*
 * Bundles the chart data, the chart properties, the owning chart view, the painter and an AWT
 * Rectangle so they can travel together as the one parameter ViewBase holds. Each field starts
 * null and is filled only through its setter. Getters return the stored reference as it is, with
 * no checks or copies.
 */
package com.welnonor.clipreport.chart.view.common;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.chart.data.IDataChart;
import com.welnonor.clipreport.chart.view.ViewChart;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.awt.Rectangle;

public class ViewParam {

	private IDataChart data;
	private IPropChart prop;
	private ViewChart view;
	private ViewPaint painter;
	/**
	 * This is java.awt.Rectangle, not the CRect type that the pie geometry classes use.
	 */
	private Rectangle rectangle;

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

	public void setView(ViewChart viewChart) {
		this.view = viewChart;
	}

	public ViewChart getView() {
		return view;
	}

	public ViewPaint getPainter() {
		return this.painter;
	}

	public void setPainter(ViewPaint viewPainter) {
		this.painter = viewPainter;
	}

	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}

}
