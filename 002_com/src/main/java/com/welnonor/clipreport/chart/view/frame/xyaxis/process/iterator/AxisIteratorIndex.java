/*
 * Pairs a cursor position with its width from the range minimum, each held in value and metric
 * units.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

public class AxisIteratorIndex {
    AxisIteratorUnit position;
    AxisIteratorUnit width;

    public AxisIteratorIndex() {
        position = new AxisIteratorUnit();
        width = new AxisIteratorUnit();
    }
}
