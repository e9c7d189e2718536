/*
 * Builds and paints a bubble series on an XY axis. Each data row is placed by the base class's
 * default positioning. Its Y2 value is then turned into a bubble size by scaling it with the Y
 * axis's pixels-per-value ratio. paintShape draws every stored shape as a point marker of that
 * size, clipped to the front face of the series group.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBubble;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;

public class ViewSeriesBubble extends ViewSeriesXYAxis 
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
	protected void processPosition(ProcessParam param, PropSeriesDataRow dataRow, int index) 
	{
		// The Y2 column supplies the size value for the bubble.
		DataValue valueW = dataRow.Y(PropSeriesDataTable.COLUMN_Y2);
		
		ShapeXYAxisBubble shape = new ShapeXYAxisBubble();
		// Fills itemTop and the other default fields of the shape, with shapeResult given as the
		// target list; itemTop must be set before createBubbleRect reads it.
		super.processPositionDefault(this.shapeResult, shape, param, dataRow, index);
		
		shape.itemBubble = createBubbleRect(shape.itemTop, valueW.number()); 
		super.testProcess.addShape(shape); 
	}

	private CRect createBubbleRect(CPoint itemTop, double valueW)
	{ 
		// The diameter is truncated to int and halved with integer division, so 25.8 becomes 25
		// and the rectangle is inflated by 12 around the point.
		int metricDiameter = (int)this.bubbleDiameter(valueW); 
		
		return new CRect(itemTop).inflate(metricDiameter / 2); 
	}
	
	/**
	 * Scales the value by the Y axis's metric-to-value ratio: a metric range of 300, a value range
	 * of 60 and a value of 4 give |300 / 60 * 4| = 20. With a zero value range the whole metric
	 * range becomes the diameter, and abs keeps negative values from giving a negative size.
	 */
	private double bubbleDiameter(double valueW)
	{
		double metricRangeY = this.axisY().getAxisIterator().rangeMetric().size();
		double valueRangeY = this.axisY().getAxisIterator().rangeValue().size();
		
		if (valueRangeY != 0) 
		{   
			// Avoid dividing by a zero value range
			return Math.abs((metricRangeY / valueRangeY) * valueW); 
		}
		else
			return Math.abs(metricRangeY); 
	}
	
	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries) 
	{ 
		// The clip keeps bubbles near the edges from being drawn outside the front rectangle.
		painter.beginClip(this.seriesGroup().space().front().rectangle());

		for (ShapeXYAxisDefault shape : this.shapeResult)
		{
			// Fresh copies for each shape keep the auto color and condition style of one bubble
			// from carrying over to the next.
			IPropBackground seriesBackground = this.copySeriesBackground();
			IPropLine seriesLine = this.copySeriesOuterLine();
			
			painter.seriesItem();

			super.applyAutoColor(shape.color, seriesBackground, seriesLine);
			super.applyConditionStyle(shape.conditionStyle, seriesBackground, seriesLine); 
 
			// shape.bubble() expects each entry in shapeResult to be a bubble shape, which
			// processPosition creates.
			this.paintShapeBubble(seriesBackground, seriesLine, shape.itemTop, shape.bubble().itemBubble); 
		}
		
		painter.endClip(); 
	}
	
	private void paintShapeBubble(IPropBackground seriesBackground, IPropLine seriesLine, CPoint itemTop, CRect itemBubble)
	{ 
		// The bubble rectangle's height is used as the marker size, drawn at itemTop.
		painter.drawPoint(seriesBackground, seriesLine, propSeries().getBubbleShape(), itemBubble.height(), itemTop.point());
	}
 
	public void paintPoint(CPoint point, int color) 
	{
	}
}
