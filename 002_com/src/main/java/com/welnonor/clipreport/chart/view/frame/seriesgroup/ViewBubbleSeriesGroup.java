/*
 * Bubble series group with a single layout: series are processed and painted overlapping. Both
 * axes use the plain data range.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

public class ViewBubbleSeriesGroup extends ViewSeriesGroup {

	@Override
	public void process() {
		processOverlap();
	}

	@Override
	public void paint() {
		
		paintOverlap();
	}

	@Override
	public int seriesType() {
		return 50041;
	}

	/** 해당시리즈의 엑스축 범위를 리턴한다. */
	@Override
	public RangeDouble rangeX() {
		return rangeNoneStackX();
	}

	/** 해당시리즈의 와이축 범위를 리턴한다. */
	@Override
	public RangeDouble rangeY() {
		return rangeNoneStackY();
	}

}
