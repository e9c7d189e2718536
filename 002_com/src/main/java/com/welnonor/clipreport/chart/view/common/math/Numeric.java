/*
 * Small arithmetic helpers: percentage(200, 15) gives 30, and div returns 0 instead of dividing by
 * zero.
 */
package com.welnonor.clipreport.chart.view.common.math;

public class Numeric {

	public static double percentage(double value, double rate) {
		return value * 0.01 * rate;
	}

	public static double div(double v1, double v2) {
		return v2 != 0.0 ? v1/v2 : 0.0;
	}
}
