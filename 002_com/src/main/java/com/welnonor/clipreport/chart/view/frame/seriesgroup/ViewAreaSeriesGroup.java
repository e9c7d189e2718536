/*
 * Area series group in which the frame's multi-area style chooses processing, painting and the Y
 * range. Stack and Stack100 share the stacked process and paint paths and differ only in their Y
 * range. Any other style overlaps the series. The X range is always the plain data range.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

public class ViewAreaSeriesGroup extends ViewSeriesGroup {

	@Override
	public void process() {
		// 겹침, 쌓기, 100% 쌓기
		switch (propFrame().getMultiAreaStyle()) {
		case Stack:
		case Stack100:
			processStack();
			break;
		default:
			processOverlap();
			break;
		}
	}

	@Override
	public void paint() {
		switch (propFrame().getMultiAreaStyle()) {
		case Stack:
		case Stack100:
			paintStack();
			break;
		default:
			paintOverlap();
			break;
		}

	}

	@Override
	public int seriesType() {
		return 50029;
	}

	/** 해당시리즈의 엑스축 범위를 리턴한다. */
	@Override
	public RangeDouble rangeX() {
		return rangeNoneStackX();
	}

	/** 해당시리즈의 와이축 범위를 리턴한다. */
	@Override
	public RangeDouble rangeY() {

		switch (propFrame().getMultiAreaStyle()) {
		case Stack:
			return rangeStackY();
		case Stack100:
			return rangeStack100Y();
		default: // Overlap
			return rangeNoneStackY();
		}
	}


}
