/*
 * Derives four drawing flags for a series from its type and the frame's multi-series styles. init
 * computes all four together and must run before the getters, which only return the stored values.
 * bar holds for bar series. barStack holds for bar series styled Stack, Stack100 or SelfStack.
 * stack also covers line and area series whose style is not Overlap. stack100 holds only when the
 * matching style is Stack100. Any other series type gets false for all four.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;

public class XYAxisState {

	private boolean barStack;

	private boolean bar;

	private boolean stack;

	private boolean stack100;

	public void init(IPropSeries propSeries , IPropFrameXYAxis propFrameXYAxis)
	{
		barStack = conditionBarStack( propSeries ,  propFrameXYAxis);

		bar = conditionBar( propSeries);

		stack = conditionStack( propSeries ,  propFrameXYAxis);

		stack100 = conditionStack100( propSeries ,  propFrameXYAxis);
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
	 * For bar series this repeats the bar branch of conditionStack. The two differ only for line
	 * and area series, where barStack stays false.
	 */
	private boolean conditionBarStack(IPropSeries propSeries , IPropFrameXYAxis propFrameXYAxis)
	{
		//BarStack관련
		if (propSeries.getType() == SeriesType.Bar)
		{
			if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack)
			{//누적
				return true;
			}
			else if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
			{//100%누적
				return true;
			}
			else if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.SelfStack)
			{//단계형
				return true;
			}


		}

		return false;
	}
	private boolean conditionBar(IPropSeries propSeries)
	{
				//Bar관련
		if (propSeries.getType() == SeriesType.Bar)
		{
			return true;
		}
		return false;
	}
	private boolean conditionStack(IPropSeries propSeries , IPropFrameXYAxis propFrameXYAxis)
	{
		boolean bStack = false;
		SeriesType type = propSeries.getType();

		if(type == SeriesType.Bar)
		{
			if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack)
			{//누적
				bStack = true;
			}
			else if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
			{//100%누적
				bStack = true;
			}
			else if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.SelfStack)
			{//단계형
				bStack = true;
			}

		}
		else if(type == SeriesType.Line)
		{
			// Every line style except Overlap counts as stacked, Stack100 included.
			if(propFrameXYAxis.getMultiLineStyle() != MultiLineType.Overlap)
			{
				bStack  = true;
			}
		}
		else if(type == SeriesType.Area)
		{
			// Area series follow the same rule as lines, using the area style.
			if(propFrameXYAxis.getMultiAreaStyle() != MultiAreaType.Overlap)
			{
				bStack  = true;
			}
		}

		return bStack;
	}

	/**
	 * Every Stack100 case here also sets stack, so stack100 never holds without stack. That
	 * matches calcBarTopHeight, which checks stack100 only inside its stack branch.
	 */
	private boolean conditionStack100(IPropSeries propSeries , IPropFrameXYAxis propFrameXYAxis)
	{
		boolean bStack100 = false;
		SeriesType type = propSeries.getType();

		if(type == SeriesType.Bar)
		{
			if(propFrameXYAxis.getMultiBarStyle() == MultiBarType.Stack100)
			{//100% 누적
				bStack100 = true;
			}
		}
		else if(type == SeriesType.Line)
		{
			if(propFrameXYAxis.getMultiLineStyle() == MultiLineType.Stack100)
			{
				bStack100  = true;
			}
		}
		else if(type == SeriesType.Area)
		{
			if(propFrameXYAxis.getMultiAreaStyle() == MultiAreaType.Stack100)
			{
				bStack100  = true;
			}
		}

		return bStack100;
	}
}
