package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;

public class AxisPositionX {
	// 시리즈 그룹 안에서 막대의 너비, 시작/끝 좌표, 중심 좌표를 X축 기준으로 계산한다.

	private final IPropSeries propSeries;
	private final ViewAxis axisX;

	public AxisPositionX(IPropSeries propSeries, ViewAxis axisX) {
		this.propSeries = propSeries;
		this.axisX = axisX;
	}

	/**
	 * The fields are filled in order because barFront and barPos read barRear and barWidthOne.
	 */
	public PositionX position(ProcessParam param, double valueX, int barCount, int barIndex) {
		PositionX position = new PositionX();
		position.barWidthOne = barWidthOne(barCount, param.series.barWidth);
		position.barRear = barRear(barCount, barIndex, param.series.barWidth, param.series.offset);
		position.barFront = barFront(position);
		position.tickRear = tickRear(param.axis.startAxisX);
		position.barPos = barCenter(position, param);

		return position;
	}

	/**
	 * barCount 0 divides a double by zero and gives Infinity, not an exception.
	 */
	private double barWidthOne(int barCount, double barWidth) { // 하나의 막대에 대한 넓이를 구한다.
		double barWidthOne = metricIncrement() / barCount;
		return Numeric.percentage(barWidthOne, barWidth);
	}

	/**
	 * Taking barWidth as a percent: an increment of 100, barWidth 80, two bars, index 1 and offset
	 * 0 give a bar width of 40 and barRear = 10 + 40 = 50.
	 */
	private double barRear(int barCount, int seriesGroupIndex, double barWidth, double seriesOffset) { // 틱 영역 안에서 막대의 시작 위치
		double barWidthOne = barWidthOne(barCount, barWidth);
		return metricIncrement() * ((100 - barWidth) / 100) / 2 + barWidthOne * seriesGroupIndex + Numeric.percentage(barWidthOne, seriesOffset);
	}

	private double barFront(PositionX position) { // 틱 영역 안에서 막대의 끝 위치
		return position.barRear + position.barWidthOne;
	}

	private double tickRear(double startAxisX) { // 틱 영역의 시작 위치
		return tickCenter(startAxisX) - (metricIncrement() / 2 * lineDirect());
	}

	public double tickCenter(double startAxisX) { // 틱 영역의 중심 위치
		return startAxisX + iterator().widthMetric() * lineDirect();
	}

	private int barCenter(PositionX position, ProcessParam param) { // 막대의 중앙 위치를 구한다.
		// The offsets are measured inside the tick, so they follow lineDirect. The result is
		// truncated to int.
		return (int) (position.tickRear + (position.barRear + position.barWidthOne / 2) * lineDirect());
	}

	// 막대 너비 값에 해당하는 축 상의 길이
	public double metricIncrement() {
		return iterator().incrementMetric() * (propSeries.getBarWidthValue() / iterator().incrementValue());
	}

	private double metricWidth() {
		return axisX.getAxisIterator().widthMetric();
	}

	private int lineDirect() {
		return axisX.getLineDirect();
	}

	private AxisIterator iterator() {
		return axisX.getAxisIterator();
	}
}
