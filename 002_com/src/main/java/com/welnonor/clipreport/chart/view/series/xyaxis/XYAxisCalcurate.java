/*
 * Turns series values into pixel positions on the X and Y axes for bar-style plots. init must run
 * first, because every later method reads the series properties, both axes and the stack state it
 * stores. processX places one bar inside its category slot from the group count and index.
 * processYBottom and processYBottomBar find where a bar starts. processY and processYTopBar add
 * the height from calcBarTopHeight, which scales a value by the axis's metric-to-value ratio and
 * its line direction.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

import java.util.SortedMap;

public class XYAxisCalcurate {

	private ViewAxis axisX;

	private ViewAxis axisY;

	private IPropSeries propSeries;

	private XYAxisState seriesState;


	public void init(IPropSeries propSeries, ViewAxis axisX, ViewAxis axisY, XYAxisState seriesState) {
		this.propSeries = propSeries;

		this.axisX = axisX;
		this.axisY = axisY;

		this.seriesState = seriesState;
	}

	/**
	 * X 축의 값을 계산하여 X축위치 포인터를 처리한다.
	 */
	public PositionX processX(
			ProcessParam param,
			double dX,
			int nSeriesGroupCount,
			int nSeriesGroupIndex
			)
	{
		PositionX positionX = new PositionX();

		positionX.barWidthOne = calcBarWidthOne(nSeriesGroupCount,param.series.barWidth );
		positionX.barRear = calcBarFront(nSeriesGroupCount, nSeriesGroupIndex, param.series.barWidth, param.series.offset);
		positionX.barFront = positionX.barRear  + positionX.barWidthOne;
		positionX.tickRear = calcTickRear(param.axis.startAxisX);
		// The bar centre is tickRear plus half a bar past barRear, multiplied by the X direction
		// so it works whichever way the axis runs. For example, tickRear 100, barRear 10, width 20
		// and direction -1 give 100 + (10+10)*-1 = 80.
		positionX.barPos = (long)(positionX.tickRear +  (positionX.barRear + positionX.barWidthOne  / 2.0D) *  param.axis.lineDirectX);

		return positionX;

	}

	public long processYBottom(
			ProcessParam param,
			double dX,
			SortedMap<Double,Long> vtBarTopIn
			)
	{
		long barTop = findPrevBarTop(dX , vtBarTopIn , param.axis.startAxisY);
		long barBottom = (long)(barTop + param.series.originY);
		return barBottom;
	}


	public long processY(
			ProcessParam param,
			double dX,
			double dY,
			SortedMap<Double,Double> vtSumYIn,
			long nBarBottom
			)
	{
		long nBarTop = (long)(nBarBottom + calcBarTopHeight(dX , dY , vtSumYIn , param.series.originHeight));

		return nBarTop;

	}


	protected long findPrevBarTop(double dX , SortedMap<Double,Long> vtBarTopIn , double dStartAxisY)
	{

		long nPrevBarTop = 0;

		// When a top is already recorded for this X, the next series starts there, which stacks
		// bars. Otherwise it starts at the Y axis start.
		if(vtBarTopIn.containsKey(dX))
		{
			nPrevBarTop = vtBarTopIn.get(dX);
		}
		else
		{
			nPrevBarTop = (long) dStartAxisY;
		}

		return nPrevBarTop;
	}
	/**
	 * 막대 그래프 앞 위치를 반환합니다.
	 */
	public double calcBarFront(int nSeriesGroupCount , int nSeriesGroupIndex , double fBarWidth , double fOffset)
	{
		double fMetricIncX = calcMetricIncX();
		double fBarWidthOne  = calcBarWidthOne(nSeriesGroupCount , fBarWidth);

		// The first term is half of the slot left unused by the bar-width percentage: a slot of
		// 100 with width 80 leaves 10. The bars of earlier group indexes and the offset share of
		// one bar width are added to it.
		double fBarFront = (fMetricIncX * ((100- fBarWidth) /100) /2) + (fBarWidthOne * nSeriesGroupIndex)  + Numeric.percentage(fBarWidthOne ,  fOffset);
		return fBarFront;
	}

	/**
	 * Bar width 1 을 반환한다.
	 */
	public double calcBarWidthOne(int nSeriesGroupCount,double fBarWidth)
	{
		double fMetricIncX = calcMetricIncX();
		// Splits the slot evenly among the series in the group before the bar-width percentage is
		// applied.
		double fBarWidthOne = fMetricIncX / nSeriesGroupCount;
		return Numeric.percentage(fBarWidthOne ,fBarWidth);
	}

	/**
	 * 막대 그래프 상단 높이를 반환합니다.
	 */
	public double calcBarTopHeight(double dX, double dY , SortedMap<Double,Double> vtSumYByIndex , double fOriginBottom)
	{
		double dMinY = axisY.getAxisIterator().getValueRange().min();
		double dMaxY = axisY.getAxisIterator().getValueRange().max();

		// Clamping to the axis range happens only when the out-of-range setting is Arrange. Any
		// other setting lets values beyond the range through.
		if(propSeries.getOutOfRangeMinY() == SeriesItemOutOfRange.Arrange)
		{
			//minimum이하의 값으로 처리.
			if(dY < dMinY)
			{
				dY = dMinY;
			}
		}

		if(propSeries.getOutOfRangeMaxY() == SeriesItemOutOfRange.Arrange)
		{
			//Maximum이상 값으로 처리
			if(dMaxY < dY)
			{
				dY = dMaxY;
			}
		}

		double dSumYByIndex = 0.0;
		// An X with no recorded sum uses 0.
		if(vtSumYByIndex.containsKey(dX))
		{
			dSumYByIndex = vtSumYByIndex.get(dX);
		}
		else
		{
			dSumYByIndex = 0.0;
		}

		long nLineDirectY = axisY.getLineDirect();
		double dValueRangeY = axisY.getAxisIterator().getValueRange().size();
		double dMetricRangeY =axisY.getAxisIterator().getMetricRange().size();


		double dOriginWidth = fOriginBottom;


		double dBarTopWidth = 0.0D;

		// A stacked bar measures its value from zero, because its bottom already sits on the
		// previous top. Stack100 first turns the value into a percentage of the sum at this X.
		if (seriesState.isStack())
		{//단계형


			if(seriesState.isStack100())
			{//단계형 100%
				dY = protage(dY, dSumYByIndex);
			}


			// A zero value range leaves the height at 0 instead of dividing by it.
			if(dValueRangeY != 0.0)
			{
				dBarTopWidth = (dMetricRangeY / dValueRangeY) * dY * nLineDirectY;
			}

		}
		else//비단계형인경우.
		{
			if(dValueRangeY != 0.0)
			{
				// A non-stacked bar measures from the axis minimum, shifted by the origin. For
				// example, metric 200, value range 100, y 30, min 0, origin 0 and direction -1
				// give -60.
				dBarTopWidth = (dMetricRangeY / dValueRangeY) * (dY-dMinY + dOriginWidth) * nLineDirectY;
			}
		}


		return dBarTopWidth;
	}

	/** 합계 대비 백분율을 반환한다. */
	private double protage(double dY , double dSumYByIndex)
	{

		return dY / dSumYByIndex  * 100;
	}

	public double calcPositionOrigin( double fOriginBottom)
	{
		long nLineDirectY = axisY.getLineDirect();
		double dValueRangeY = axisY.getAxisIterator().getValueRange().size();
		double dMetricRangeY =axisY.getAxisIterator().getMetricRange().size();
		double dOriginWidth = fOriginBottom;

		double dBarTopWidth = 0.0D;

		if(dValueRangeY != 0.0)
		{
			// The origin is taken as an absolute value, so the sign comes only from the Y
			// direction.
			dBarTopWidth = ((dMetricRangeY / dValueRangeY) * Math.abs(dOriginWidth) * nLineDirectY);
		}

		return dBarTopWidth;
	}

	/**
	 * Bar tick Rear 위치 정보를 반환합니다.
	 */
	public double calcTickRear(double dStartAxisX)
	{

		double fMetricIncX = calcMetricIncX();

		int nLineDirectX = axisX.getLineDirect();

		double fTickPos = calcTickPos(dStartAxisX);
		// The tick rear lies half a slot behind the tick position, against the axis direction.
		double fTickRear = fTickPos - ((fMetricIncX / 2) * nLineDirectX);

		return fTickRear;
	}

	/**
	 * 단위 좌표 값을 계산합니다.
	 */
	public double calcMetricIncX()
	{
		// The metric step is scaled by bar width value over value step. For example, metric inc
		// 50, value inc 1 and bar width value 1 give 50.
		return axisX.getAxisIterator().getMetricInc() *(propSeries.getBarWidthValue() / axisX.getAxisIterator().getValueInc());
	}

	/**
	 * Bar tick position 위치 정보를 반환합니다.
	 */
	public double calcTickPos(double dStartAxisX)
	{
		double dMetricWidth = axisX.getAxisIterator().getMetricWidth();
		int nLineDirectX = axisX.getLineDirect();
		return dStartAxisX + (dMetricWidth * nLineDirectX);
	}

	public long processYBottomBar(ProcessParam param, double dX , double dY ,  StackBoundary vtBarTopIn)
	{
		// A recorded boundary for this X gives the start through a lookup by both X and Y.
		// Otherwise the bar starts at the Y axis start plus originY.
		if(vtBarTopIn.containsKey(dX))
		{
			return vtBarTopIn.get(dX, dY);

		}
		else
		{
			return (long) (param.axis.startAxisY + param.series.originY);
		}
	}

	public long processYTopBar(
			ProcessParam param,
			double dX,
			double dY,
			SortedMap<Double,Double> vtSumYIn,
			long nBarBottom
			)
	{
		long nBarTop = (long)(nBarBottom + calcBarTopHeight(dX ,dY , vtSumYIn , param.series.originHeight));

		return nBarTop;

	}
}
