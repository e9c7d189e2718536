/*
 * Holds plain numeric series values, all zero until a caller sets them.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

public class ProcessSeriesParam {
	public double offset;
	public double barWidth;
	public double originY;
	public double originHeight;
	public double valueTotalY;
}
