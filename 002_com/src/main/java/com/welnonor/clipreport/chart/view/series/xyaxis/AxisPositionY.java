/*
 * Turns a point's X key and Y value into integer Y coordinates on the Y axis. A bottom comes from
 * a top or stack boundary recorded for that X, or else from the axis start plus the series origin.
 * A top adds the value's scaled height to a bottom. That height is found by clamping, then reading
 * the value as a stack percentage, a raw stacked value or an offset from the axis minimum, then
 * scaling it to the metric range.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

import java.util.SortedMap;

public class AxisPositionY {
	private IPropSeries propSeries;
	private ViewAxis axisY;
	private SeriesState seriesState;
	
	public AxisPositionY(IPropSeries propSeries, ViewAxis axisY,
			SeriesState seriesState) {
		this.propSeries = propSeries;
		this.axisY = axisY;
		this.seriesState = seriesState;
	}
	
	/**
	 * Bottom is the series originY plus the top recorded for valueX in topIn, or plus the axis
	 * start when none is recorded; startAxisY is truncated to an int.
	 */
	public int processYBottom(ProcessParam param, double valueX,
			SortedMap<Double, Integer> topIn) { // valueX 위치의 시작 y좌표
		return (int) (param.series.originY + prevBarTop(valueX, topIn, param.axis.startAxisY));
	}
	
	private int prevBarTop(double valueX, SortedMap<Double, Integer> topIn,
			double startAxisY) { // 이전 top 값이 있으면 그 값을, 없으면 축의 시작 좌표를 쓴다.
		if (topIn.containsKey(valueX)) {
			return (topIn.get(valueX));
		}

		return (int) startAxisY;
	}
	
	public int processY(ProcessParam param, double valueX,
			double valueY, SortedMap<Double, Double> sumY, int barBottom) { // 데이터의 top y좌표
		return (int) (barBottom + barTopHeight(valueX, valueY,
				sumY, param.series.originHeight));
	}
	
	
	/**
	 * Clamps, converts and scales, in that order. Example without stacking: axis minimum 20, value
	 * 50 and originWidth 0 give 30 units. With a metric range of 200 over a value range of 100
	 * that becomes 60, signed by the axis line direction.
	 */
	public double barTopHeight(double valueX,
			double valueY, SortedMap<Double, Double> sumY, double originWidth) { // valueY 값의 축 상 높이
		double arrangedValueY = arrangedValueY(valueY);
		double topValueY = topValueY(arrangedValueY, valueX, sumY,
				originWidth);
		return topMetricY(topValueY);
	}
	
	private double arrangedValueY(double valueY) {
		// Clamping happens only when the out-of-range option is Arrange. Example: with range 0 to
		// 100, the value 120 becomes 100 only if the max side is Arrange.
		if (isArrangeMinY() && valueY < valueMinY()) {
			return valueMinY();
		}
		
		if (isArrangeMaxY() && valueMaxY() < valueY) {
			return valueMaxY();
		}
		
		return valueY;
	}

	private boolean isArrangeMinY() {
		if (propSeries.getOutOfRangeMinY() == SeriesItemOutOfRange.Arrange) {
			return true;
		}
		return false;
	}
	
	private boolean isArrangeMaxY() {
		if (propSeries.getOutOfRangeMaxY() == SeriesItemOutOfRange.Arrange) {
			return true;
		}
		return false;
	}

	private double valueMinY() {
		return axisY.getAxisIterator().rangeValue().min();
	}
	
	private double valueMaxY() {
		return axisY.getAxisIterator().rangeValue().max();
	}
	
	private double topValueY(double arrangedY, double valueX,
			SortedMap<Double, Double> sumY, double originWidth) {
		if (seriesState.isStack()) { // Stack 여부
			return stackY(arrangedY, valueX, sumY);
		}
		return originY(arrangedY, originWidth);
	}
	
	private double stackY(double valueY, double valueX, SortedMap<Double, Double> sumY) {
		// Stack100 turns the value into a percentage of the sum recorded for valueX in sumY; a
		// plain stack uses the value as it is.
		if (seriesState.isStack100()) { // StackFormat.Stack100 값에 따른 분기
			return percent(valueY, sumValueY(valueX, sumY));
		}
		return valueY;
	}

	private double sumValueY(double valueX,	SortedMap<Double, Double> sumY) {
		if (sumY.containsKey(valueX)) {
			return sumY.get(valueX);
		}
		return 0.0;
	}
	
	private double originY(double valueY, double originWidth) {
		return valueY - valueMinY() + originWidth;
	}
	
	private double topMetricY(double topValueY) { 
		return Numeric.div(metricRangeY(), valueRangeY()) * topValueY * lineDirectY();
	}
	
	private double metricRangeY() {
		return axisY.getAxisIterator().rangeMetric().size();
	}
	
	private double valueRangeY() {
		return axisY.getAxisIterator().rangeValue().size();
	}
	
	private int lineDirectY() {
		return axisY.getLineDirect();
	}
	
	private double percent(double value, double total) { // value값이 total값에 대한 비율 계산
		return value / total * 100D	;
	}

	/**
	 * Uses the absolute origin width, so the sign comes only from the axis line direction.
	 */
	public double metricOrigin(double originWidth) {
		return topMetricY(Math.abs(originWidth));
	}

	/**
	 * A stack boundary recorded for valueX takes priority; otherwise the bottom is the axis start
	 * plus originY.
	 */
	public int processBarBottomY(ProcessParam param, double valueX,
			double valueY, StackBoundary stackBoundaryIn) {
		if (stackBoundaryIn.containsKey(valueX)) {
			return stackBoundaryIn.get(valueX, valueY);
		}
		return (int) (param.axis.startAxisY + param.series.originY);
	}

	public int processBarTopY(ProcessParam param, double valueX,
			double valueY, SortedMap<Double, Double> sumY, int barBottom) {
		// barBottom does not mean real bottom position depends on seriesState.
		return (int) (barBottom + barTopHeight(valueX, valueY,
				sumY, param.series.originHeight));
	}
}
