/*
 * Defines the frame lifecycle that ViewFrame drives: series are added first, then construct runs,
 * then process once a rect is set, then paint and release.
 */
package com.welnonor.clipreport.chart.view.frame.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;

public abstract class ViewFrameBase extends ViewBase {
	/**
	 * Null until rect(CRect) is called, and the given rect is kept, not copied.
	 */
	private CRect rect;
	
	public abstract void construct();
	public abstract void process();
	public abstract void paint();
	public abstract void release();
	
	abstract public void addSeries(IPropSeries prop, int color);
	abstract public ArrayList<ViewSeries> seriesList();
	
	public CRect rect() {
		return this.rect;
	}
	
	public void rect(CRect rect) {
		this.rect = rect;
	}
}
