/*
 * An axis iterator that widens its value range outward to whole multiples of the step before
 * walking it. When a bound already falls on a multiple and that bound is automatic, it moves one
 * more step outward. The metric range stays unchanged.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIteratorBarSpacedEnds extends AxisIterator {

    private final boolean minValueAuto;
    private final boolean maxValueAuto;

    public AxisIteratorBarSpacedEnds(boolean minValueAuto, boolean maxValueAuto) {
        this.minValueAuto = minValueAuto;
        this.maxValueAuto = maxValueAuto;
    }

    @Override
    public void initIncrement(double incrementValue, double labelWidthMetric) {
        double calculatedIncrementValue = calculateIncrementValue(incrementValue, labelWidthMetric);
        double startValue = spacedStartValue(calculatedIncrementValue);
        double endValue = spacedEndValue(calculatedIncrementValue);

        // The value range must be replaced before positioning and setting the increment, since
        // both convert through it. Because the metric range does not change, a wider value range
        // maps each value unit to fewer metric units.
        replaceRangeValue(startValue, endValue);
        startValue(startValue);
        positionValue(startValue);
        incrementValue(calculatedIncrementValue);
    }

    /**
     * Examples with increment 10: min 20 set to automatic gives (2-1)*10 = 10; min 23 gives
     * floor(2.3)*10 = 20; min 20 not automatic stays 20.
     */
    private double spacedStartValue(double incrementValue) {
        double min = range.value.min();

        if (isModZero(min, incrementValue) && minValueAuto)
            return (min / incrementValue - 1) * incrementValue;
        else
            return Math.floor(min / incrementValue) * incrementValue;
    }

    /**
     * Examples with increment 10: max 50 set to automatic gives 60; max 43 gives ceil(4.3)*10 =
     * 50.
     */
    private double spacedEndValue(double incrementValue) {
        double max = range.value.max();

        if (isModZero(max, incrementValue) && maxValueAuto)
            return (max / incrementValue + 1) * incrementValue;
        else
            return Math.ceil(max / incrementValue) * incrementValue;
    }

    private boolean isModZero(double a, double b) {
        return (a % b == 0) ? true : false;
    }

    private void replaceRangeValue(double startValue, double endValue) {
        range.value = new Range(startValue, endValue);
    }
}
