/*
 * Holds group-level stacking state: Double-keyed sorted maps, two StackBoundary trackers and an
 * offset.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import java.util.SortedMap;

public class ProcessGroupParam {
	public SortedMap<Double, Integer> itemTopIn;
	public SortedMap<Double, Integer> itemTopOut;
	public StackBoundary itemTopIn2;
	public StackBoundary itemTopOut2;
	public SortedMap<Double, Double> valueSumY;
	public double offset;
}
