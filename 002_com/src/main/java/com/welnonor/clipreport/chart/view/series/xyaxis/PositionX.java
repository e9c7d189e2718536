package com.welnonor.clipreport.chart.view.series.xyaxis;

/**
 * Plain holder for a bar's horizontal placement. Every field starts at zero.
 */
public class PositionX {

	public int barPos; // 절대 위치
	public double barWidthOne; // 막대 하나 차지하는 가로 길이
	public double barFront; // 막대차트에서 막대가 실제로 채워지는 가로길이
	public double barRear; // 막대차트에서 막대 사이의 간격 길이
	public double tickRear;

}
