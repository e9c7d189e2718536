/*
 * Candle series group with one layout only. Series are processed and painted overlapping, and both
 * the X and Y ranges come from the plain data extents.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

public class ViewCandleSeriesGroup extends ViewSeriesGroup {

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
		return 50055;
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
