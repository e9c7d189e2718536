/*
 * Carries the chart data, its properties, the owning view, the paint and the drawing rectangle
 * together as one argument for view code. Each field is set once by the constructor and only read
 * back through a same-named accessor, since the class has no setters.
 */
package com.welnonor.clipreport.chart.view.common.param;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.chart.data.IDataChart;
import com.welnonor.clipreport.chart.view.ViewChart;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class ViewParam
{
	private IDataChart	data;
	private IPropChart	prop;
	private CRect		rect;
	private ViewPaint	paint;
	private ViewChart	view;

	/**
	 * The rectangle comes last in the argument list even though it is the third field, so callers
	 * must pass arguments in the order data, prop, view, paint, rect.
	 */
	public ViewParam( IDataChart data , IPropChart prop , ViewChart view , ViewPaint paint , CRect rect )
	{
		this.data = data;
		this.prop = prop;
		this.rect = rect;
		this.paint = paint;
		this.view = view;
	}

	public IDataChart data()
	{
		return data;
	}

	public IPropChart prop()
	{
		return prop;
	}

	public ViewChart view()
	{
		return view;
	}

	public ViewPaint paint()
	{
		return paint;
	}
	
	public CRect rect()
	{
		return rect;
	}
}
