/*
 * Prepares the Y axis tick iterator for a radar chart. It applies fixed minimum and maximum
 * settings to the data range, measures the Y label with the most digits, and builds a spaced-ends
 * iterator from the value range, pixel range, increment and label height. process must run before
 * iterator or labelSize, which otherwise return null.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIteratorRadarSpacedEnds;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class ProcessAxisYIterator {

	private ViewPaint painter;
	private IPropRadarAxis propRadarAxis;

	private CSize axisYLabelSize;

	private AxisIterator axisYIterator;

	public ProcessAxisYIterator(ViewPaint painter, IPropRadarAxis propRadarAxis) {
		this.painter = painter;
		this.propRadarAxis = propRadarAxis;
	}

	/**
	 * rangeMinMax changes axisYValue in place, so the label is measured on the final range.
	 */
	public void process(Range axisYValue, Range axisYMetric) {
		rangeMinMax(propRadarAxis, axisYValue);
		axisYLabelSize = axisYLabelSize(axisYValue);
		axisYIterator = createIterator(axisYValue, axisYMetric, propRadarAxis.getIncrementValue(), axisYLabelSize.height);
	}

	private void rangeMinMax(IPropRadarAxis propRadarAxis, Range axisValue) {
		if (!propRadarAxis.getMinValueAuto()) {
			axisValue.min(propRadarAxis.getMinValue());
		}
		if (!propRadarAxis.getMaxValueAuto()) {
			axisValue.max(propRadarAxis.getMaxValue());
		}
	}

	private AxisIterator createIterator(Range value, Range metric, double increment, int labelHeight) {
		AxisIterator iterator = new AxisIteratorRadarSpacedEnds();
		iterator.init(new Range(value), new Range(metric));
		iterator.initIncrement(increment, labelHeight);
		return iterator;
	}

	/**
	 * Picks the end with more integer digits, counted as ceil(log10|v| + 0.1): 1500 gives 4 and
	 * -20 gives 2, so 1500 is measured. The 0.1 makes 100 count as 3 digits, and equal counts pick
	 * min.
	 */
	private CSize axisYLabelSize(Range range) {
		final IPropRadarAxisLabel labelY = propRadarAxis.getLabelY();

		final double max = range.max();
		final double min = range.min();
		final double dPosMax = Math.ceil(Math.log(Math.abs(max)) / Math.log(10) + 0.1);
		final double dPosMin = Math.ceil(Math.log(Math.abs(min)) / Math.log(10) + 0.1);
		final double longerEnd = dPosMax > dPosMin ? max : min;

		final String text = TextFormat.apply(
				longerEnd, labelY.getFormat());

		CSize szLabelY = painter.measureTextNormal(
				labelY.getFont(),
				labelY.getTextAlignment(),
				text
		);
		return szLabelY;
	}

	public AxisIterator iterator() {
		return axisYIterator;
	}

	public CSize labelSize() {
		return axisYLabelSize;
	}

}
