/*
 * Pairs an axis range in data values with the matching range in rendering metric units.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIteratorRange {
    public Range value;
    public Range metric;
	/**
	 * The no-argument constructor starts both fields with new default Range objects, while the
	 * other constructor stores the references it is given.
	 */
	public AxisIteratorRange() {
        value = new Range();
        metric = new Range();
    }

    public AxisIteratorRange(Range value, Range metric) {
        this.value = value;
        this.metric = metric;
    }
}
