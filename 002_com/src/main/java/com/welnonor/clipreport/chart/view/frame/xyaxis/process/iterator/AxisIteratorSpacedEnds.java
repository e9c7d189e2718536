/*
 * Widens the axis range outward to whole multiples of the computed increment, so both ends sit on
 * a tick, then starts iterating at the new lower end with that increment.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIteratorSpacedEnds extends AxisIterator
{
    @Override
    public void initIncrement(double incrementValue, double labelWidthMetric)
    {
        double calculatedIncrementValue = calculateIncrementValue(incrementValue, labelWidthMetric);

        // With min 3, max 47 and increment 10, start is floor(0.3)*10 = 0 and end is ceil(4.7)*10
        // = 50.
        double startValue = spacedStartValue(calculatedIncrementValue);
        double endValue = spacedEndValue(calculatedIncrementValue);
        replaceRangeValue(startValue, endValue);

        startValue(startValue);
        positionValue(startValue);
        incrementValue(calculatedIncrementValue);
    }

    private double spacedStartValue(double incrementValue)
    {
        return Math.floor(range.value.min() / incrementValue) * incrementValue;
    }

    private double spacedEndValue(double incrementValue)
    {
        return Math.ceil(range.value.max() / incrementValue) * incrementValue;
    }

    private void replaceRangeValue(double startValue, double endValue)
    {
        range.value = new Range(startValue, endValue);
    }
}
