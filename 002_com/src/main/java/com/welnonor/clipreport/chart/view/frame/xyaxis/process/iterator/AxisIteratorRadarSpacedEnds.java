/*
 * Snaps the axis value range outward to whole multiples of the computed increment, then sets up
 * the inherited iterator state from the snapped start. initIncrement replaces range.value before
 * it sets start, position and increment, so later iteration runs over the widened range.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIteratorRadarSpacedEnds extends AxisIterator {

    @Override
    public void initIncrement(double incrementValue, double labelWidthMetric) {
        double incrementUnit = calculateIncrementValue(incrementValue, labelWidthMetric);
        double start = spacedStartValue(incrementUnit);
        double end = spacedEndValue(incrementUnit);
        replaceRangeValue(start, end);
        startValue(start);
        positionValue(start);
        incrementValue(incrementUnit);
    }

    private double spacedStartValue(double incrementUnit) {
        // Example: min 13 with unit 5 gives floor(2.6) * 5 = 10, and max 27 gives ceil(5.4) * 5 =
        // 30, so the range becomes 10 to 30.
        return Math.floor(range.value.min() / incrementUnit) * incrementUnit;
    }

    private double spacedEndValue(double incrementUnit) {
        return Math.ceil(range.value.max() / incrementUnit) * incrementUnit;
    }

    private void replaceRangeValue(double start, double end) {
        range.value = new Range(start, end);
    }
}
