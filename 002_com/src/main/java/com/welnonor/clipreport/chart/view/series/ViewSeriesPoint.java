/*
 * A point series that keeps the base processing, with a fixed bar width of 100 and a zero origin
 * width; paintShape only calls seriesItem once per shape and draws nothing itself.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

public class ViewSeriesPoint extends ViewSeriesXYAxis
{
	@Override
	protected double barWidth()
	{
		return 100;
	}

	@Override
	protected double seriesOffset()
	{
		return super.propSeries().getLayerOffset();
	}

	@Override
	protected double originWidth()
	{
		return 0;
	}

	@Override
	public int stackGroupIndex()
	{
		return 0;
	}

	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries)
	{
		for (ShapeXYAxisDefault shape : super.shapeResult)
			super.painter.seriesItem();
	} 
}
