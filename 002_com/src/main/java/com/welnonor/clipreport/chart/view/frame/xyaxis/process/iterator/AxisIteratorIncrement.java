/*
 * One step, held in value units and metric units, kept in proportion by AxisIterator.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

public class AxisIteratorIncrement {
    double value;
    double metric;
}
