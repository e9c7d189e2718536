/*
 * Abstract frame that ViewFrame drives in order: addSeries for each routed series, then construct,
 * then setRect followed by process, and then paint and release. setRect keeps the given rectangle
 * object itself, not a copy.
 */
package com.welnonor.clipreport.chart.view.frame;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.ViewBase;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;

public abstract class ViewFrameBase extends ViewBase
{
	/**
	 * Null until ViewFrame assigns this frame its grid cell during process.
	 */
	private CRect rect;

	public abstract void construct();

	public abstract void process();

	public abstract void paint();

	public abstract void release();

	public abstract void addSeries(IPropSeries series, int color);

	public abstract ArrayList<ViewSeries> getSeriesList();

	public CRect getRect()
	{
		return rect;
	}

	public void setRect(CRect rect)
	{
		this.rect = rect;
	}
}
