/*
 * Bundles axis, series and group parameters; the first two are created here, while group starts
 * null.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

public class ProcessParam {
	public ProcessAxisParam axis;
	public ProcessSeriesParam series;
	public ProcessGroupParam group;
	
	public ProcessParam(){
		axis = new ProcessAxisParam();
		series = new ProcessSeriesParam();
		group = null;
	}	
}
