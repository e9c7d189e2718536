/*
 * Holds the X and Y axis line directions and the axis start coordinates.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

public class ProcessAxisParam {
	public int lineDirectX;
	public int lineDirectY;
	public double startAxisX;
	public double startAxisY;
}
