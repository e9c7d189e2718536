/*
 * Walks an axis in two linked scales, a value range and a metric range, and converts between them
 * by the ratio of their sizes. Each setter places the cursor by value, metric or width, saves the
 * old width as previous, and recomputes the other three numbers. init resets the ranges and the
 * cursor; initIncrement then fixes the step and moves to the first aligned value. After that, next
 * and prev step in value units, and callers test isOutOfRange to stop.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIterator {
    protected AxisIteratorRange range;
    protected AxisIteratorIncrement increment;
    /**
     * Cursor: position is the absolute coordinate and width is the distance from the range
     * minimum, each held in value and metric units.
     */
    protected AxisIteratorIndex current;
    /**
     * Only the width of this field is updated, by savePrevious, before each move.
     */
    protected AxisIteratorIndex previous;

    /**
     * The value that begin() returns to, set by initIncrement or by callers through startValue.
     */
    private double startValue;


    public AxisIterator() {
        range = new AxisIteratorRange();
        increment = new AxisIteratorIncrement();
        current = new AxisIteratorIndex();
        previous = new AxisIteratorIndex();

        startValue = 0;

    }

    /**
     * Replaces both ranges and clears the increment, cursor and start value. The increment stays
     * zero until initIncrement or a setter gives it a value.
     */
    public void init(Range value, Range metric) {
        range = new AxisIteratorRange(value, metric);
        increment = new AxisIteratorIncrement();
        current = new AxisIteratorIndex();
        previous = new AxisIteratorIndex();

        startValue = 0;
    }

    /**
     * The increment is computed first because the start value is aligned to it. Positioning does
     * not read the increment, so setting the increment last does not change the start position.
     */
    public void initIncrement(double incrementValue, double labelWidthMetric) {
        double calculatedIncrementValue = calculateIncrementValue(incrementValue, labelWidthMetric);
        double startValue = exactStartValue(calculatedIncrementValue);

        startValue(startValue);
        positionValue(startValue);
        incrementValue(calculatedIncrementValue);
    }

    protected double calculateIncrementValue(double incrementValue, double labelWidthMetric) {
        return new IncrementValue(range.value.size(), range.metric.size())
                .execute(incrementValue, labelWidthMetric);
    }

    /**
     * Smallest multiple of the increment at or above the range minimum: min 7 with increment 5
     * gives ceil(1.4)*5 = 10. Min -2 with increment 5 gives ceil(-0.4)*5 = -0.0. Since -0.0 == 0.0
     * in Java, the test returns a plain 0.0 for both zeros.
     */
    private double exactStartValue(double incrementValue) {
        double result;

        result = Math.ceil(range.value.min() / incrementValue) * incrementValue;

        return (result == -0.0) ? 0.0 : result;
    }

    public void begin() {
        positionValue(startValue);
    }

    // Setting
    public void incrementValue(double incrementValue) {
        increment.value = incrementValue;
        increment.metric = convertByRange(incrementValue, rangeValue(), rangeMetric());
    }

    public void incrementMetric(double incrementMetric) {
        increment.value = convertByRange(incrementMetric, rangeMetric(), rangeValue());
        increment.metric = incrementMetric;
    }

    public void positionValue(double positionValue) {
        savePrevious();

        // The width is the absolute distance from the minimum, so it is never negative.
        double widthValue = Math.abs(rangeValue().min() - positionValue);
        double widthMetric = convertByRange(widthValue, rangeValue(), rangeMetric());

        current.position.value = positionValue;
        current.position.metric = calculatePositionMetric(widthMetric);
        current.width.value = widthValue;
        current.width.metric = widthMetric;

    }

    public void positionMetric(double positionMetric) {
        savePrevious();

        double widthMetric = Math.abs(rangeMetric().min() - positionMetric);
        double widthValue = convertByRange(widthMetric, rangeMetric(), rangeValue());

        current.position.value = calculatePositionValue(widthValue);
        current.position.metric = positionMetric;
        current.width.value = widthValue;
        current.width.metric = widthMetric;
    }

    public void widthValue(double widthValue) {
        savePrevious();

        double widthMetric = convertByRange(widthValue, rangeValue(), rangeMetric());

        current.position.value = calculatePositionValue(widthValue);
        current.position.metric = calculatePositionMetric(widthMetric);
        current.width.value = widthValue;
        current.width.metric = widthMetric;
    }

    public void widthMetric(double widthMetric) {
        savePrevious();
        double widthValue = convertByRange(widthMetric, rangeMetric(), rangeValue());

        current.position.value = calculatePositionValue(widthValue);
        current.position.metric = calculatePositionMetric(widthMetric);
        current.width.value = widthValue;
        current.width.metric = widthMetric;
    }

    /**
     * Only the width is kept as previous; the previous position is not tracked.
     */
    private void savePrevious() {
        previous.width.value = current.width.value;
        previous.width.metric = current.width.metric;
    }

    private double calculatePositionValue(double widthValue) {
        return rangeValue().min() + widthValue;
    }

    private double calculatePositionMetric(double widthMetric) {
        // The metric range may run downward, with min greater than max; in that case the width is
        // subtracted. Example: metric min 300, max 100 and width 40 give 260.
        return (rangeMetric().min() < rangeMetric().max()) ? rangeMetric().min() + widthMetric : rangeMetric().min() - widthMetric;
    }

    /**
     * Scales by the ratio of the target size to the source size: with a value size of 50 and a
     * metric size of 200, 10 value units become 40 metric units. A source of size zero returns
     * that size, which is 0, and no division is done.
     */
    private double convertByRange(double rateA, Range rangeA, Range rangeB) {
        if (rangeA.size() == 0) {
            return rangeA.size();
        } else {
            return rangeB.size() / rangeA.size() * rateA;
        }
    }

    // Iterate
    public void next() {
        // Steps by the value increment from the current position; positionValue then recomputes
        // the metric position and both widths.
        positionValue(current.position.value + increment.value);
    }

    public void prev() {
        positionValue(current.position.value - increment.value);
    }

    // Query
    public boolean isOutOfRange() {
        // The range check uses value units only, through Range.isOutOf.
        return rangeValue().isOutOf(positionValue());
    }

    public boolean isOutOfRange(double positionValue) {
        return rangeValue().isOutOf(positionValue);
    }

    public Range rangeValue() {
        return range.value;
    }

    public Range rangeMetric() {
        return range.metric;
    }

    public double incrementValue() {
        return increment.value;
    }

    public double incrementMetric() {
        return increment.metric;
    }

    public double positionValue() {
        return current.position.value;
    }

    public double positionMetric() {
        return current.position.metric;
    }

    public double widthValue() {
        return current.width.value;
    }

    public double widthMetric() {
        return current.width.metric;
    }

    public double previousWidthMetric() {
        return previous.width.metric;
    }

    public void startValue(double startValue) {
        this.startValue = startValue;
    }


    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();

        lineFeed(stringBuffer.append(new StringBuilder("range.value:").append(range.value.toString()).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("range.metric:").append(range.metric.toString()).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("increment.value:").append(increment.value).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("increment.metric:").append(increment.metric).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("current.position.value:").append(current.position.value).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("current.position.metric:").append(current.position.metric).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("current.width.value:").append(current.width.value).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("current.width.metric:").append(current.width.metric).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("previous.width.value:").append(previous.width.value).toString()));
        lineFeed(stringBuffer.append(new StringBuilder("startValue:").append(startValue).toString()));

        return stringBuffer.toString();


    }

    private void lineFeed(StringBuffer stringBuffer) {
        stringBuffer.append(System.getProperty("line.separator"));
    }
}
