/*
 * Derives four flags from the series type and the frame's multi-series styles. They are computed
 * once in the constructor and read through getters. bar covers any Bar series, and barStack is a
 * Bar series in Stack, Stack100 or SelfStack style. stack adds Line and Area series whose style is
 * anything but Overlap. stack100 is true only for the Stack100 style that matches the series type.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;

public class SeriesState {
	private boolean barStack;
	private boolean bar;
	private boolean stack;
	private boolean stack100;

	public SeriesState(IPropSeries propSeries, IPropFrameXYAxis propFrameXYAxis) {
		// The flags are fixed at construction, so later changes to the properties are not
		// reflected.
		barStack = conditionBarStack(propSeries, propFrameXYAxis);
		bar = conditionBar(propSeries);
		stack = conditionStack(propSeries, propFrameXYAxis);
		stack100 = conditionStack100(propSeries, propFrameXYAxis);
	}

	public boolean isBarStack() {
		return barStack;
	}

	public boolean isBar() {
		return bar;
	}

	public boolean isStack() {
		return stack;
	}

	public boolean isStack100() {
		return stack100;
	}

	/**
	 * For Bar series this gives the same result as conditionStack, since both accept the same
	 * three styles; the two differ only for Line and Area.
	 */
	private boolean conditionBarStack(IPropSeries propSeries, IPropFrameXYAxis propFrameXYAxis) {
		SeriesType seriesType = propSeries.getType();
		if (seriesType == SeriesType.Bar) {
			if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack)
				return true;
			if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
				return true;
			if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.SelfStack)
				return true;
		}
		return false;
	}

	private boolean conditionBar(IPropSeries propSeries) {
		SeriesType seriesType = propSeries.getType();
		if (seriesType == SeriesType.Bar)
			return true;
		return false;
	}

	/**
	 * Series types other than Bar, Line and Area leave every flag false.
	 */
	private boolean conditionStack(IPropSeries propSeries, IPropFrameXYAxis propFrameXYAxis) {
		boolean stack = false;

		SeriesType seriesType = propSeries.getType();
		if (seriesType == SeriesType.Bar) {
			if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack)
				stack = true;
			else if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
				stack = true;
			else if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.SelfStack)
				stack = true;
		} else if (seriesType == SeriesType.Line) {
			// A Line series stacks under every style except Overlap, so Stack100 lines count as
			// stacked too.
			if (propFrameXYAxis.getMultiLineStyle() != MultiLineType.Overlap)
				stack = true;
		} else if (seriesType == SeriesType.Area) {
			if (propFrameXYAxis.getMultiAreaStyle() != MultiAreaType.Overlap)
				stack = true;
		}

		return stack;
	}

	/**
	 * Example: an Area series in Stack100 style yields stack and stack100 true, but bar and
	 * barStack false.
	 */
	private boolean conditionStack100(IPropSeries propSeries, IPropFrameXYAxis propFrameXYAxis) {
		boolean stack100 = false;

		SeriesType seriesType = propSeries.getType();
		if (seriesType == SeriesType.Bar) {
			if (propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
				stack100 = true;
		} else if (seriesType == SeriesType.Line) {
			if (propFrameXYAxis.getMultiLineStyle() == MultiLineType.Stack100)
				stack100 = true;
		} else if (seriesType == SeriesType.Area) {
			if (propFrameXYAxis.getMultiAreaStyle() == MultiAreaType.Stack100)
				stack100 = true;
		}

		return stack100;
	}
}
