/*
 * Steps along a chart axis in data values while keeping the matching position in drawing units,
 * mapping between the two linearly through the value and metric Range objects. A caller runs init
 * with both ranges, then initIncrement to pick a tick step and start value, then moves with begin,
 * next and prev until isOutOfRange reports true. Every position or width setter recomputes both
 * the value side and the metric side together. Before overwriting, each one saves the old position
 * and width into the prev fields, so the previous tick stays readable after a step; the increment
 * setters do the same for the increments.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class ViewAxisIterator implements Cloneable{

    /**
     * Both ranges start as fresh Range objects, but init and the setters store the caller's
     * objects by reference, so later changes to those objects change this iterator's mapping.
     */
    private Range valueRange = new Range();
    private Range metricRange = new Range();

    private double startValue = 0;
    private double labelWidth = 0;

    /**
     * Fields named value hold data units and fields named metric hold drawing units; the widths
     * are distances from each range's min to the current position.
     */
    private double valueInc = 0;
    private double metricInc = 0;
    private double valuePos = 0;
    private double metricPos = 0;
    private double valueWidth = 0;
    private double metricWidth = 0;

    /**
     * Only the setters below write these, each copying the current values here just before
     * replacing them.
     */
    private double prevValueInc = 0;
    private double prevMetricInc = 0;
    private double prevValuePos = 0;
    private double prevMetricPos = 0;
    private double prevValueWidth = 0;
    private double prevMetricWidth = 0;

    public void next()
    {
        setValuePos(valuePos + valueInc);
    }

    public void prev()
    {
        setValuePos(valuePos - valueInc);
    }

    /**
     * Both bounds are inclusive, so a position exactly on the min or the max still counts as
     * inside the range.
     */
    public boolean isOutOfRange()
    {
        double valuePos = getValuePos();
        double valueMin = getValueRange().getMin();
        double valueMax = getValueRange().getMax();

        if(valuePos < valueMin ||
                valuePos > valueMax)
            return true;

        return false;
    }

    /**
     * Reads both ranges, so init must come first; the labelWidth parameter shadows the field, and
     * this method leaves the field unchanged.
     */
    public void initIncrement(double increment, double labelWidth)
    {
        double axisWidth = getMetricRange().getRange();
        double range = getValueRange().getRange();
        double rangeMin = getValueRange().getMin();

        double incrementBuf = increment;

        // The substitute is used only for the tick count below, which avoids dividing by zero; a
        // zero increment then still falls to the branch that replaces it with 1.
        if (incrementBuf == 0)
            incrementBuf = 1E-10;

        // A zero label width yields 0 here, and the next check raises that to 1, so at least one
        // tick always fits.
        double tickCntMax = labelWidth != 0 ? Math.floor(axisWidth / labelWidth) : 0;
        double tickCntFromRange = Math.floor(range / incrementBuf);//틱갯수 = 전체 / 눈금

        if (tickCntMax < 1)
            tickCntMax = 1;

        // Example: metric range 400 and label width 50 give at most 8 ticks; a value range 0..100
        // with increment 5 would need 20, so this branch runs with rangeDivTickCnt 12.5,
        // positionDec 2, partitionDec 10, firstDec 1.25, and the step becomes 20.
        if (tickCntMax < tickCntFromRange)
        {
            // 라벨이 들어갈 수 있도록 눈금 간격을 1, 2, 5, 10 단위로 맞춤
            double rangeDivTickCnt = range / tickCntMax;

            // Because of the 0.1 shift, firstDec always lands between about 0.79 and 7.94, so the
            // last two branches apply only when it is 5 or more.
            double positionDec = Math.ceil(Math.log(rangeDivTickCnt) / Math.log(10) + 0.1);
            double partitionDec = Math.pow(10, positionDec - 1);
            double firstDec = rangeDivTickCnt / partitionDec;

            if (firstDec < 1)
                increment = 1 * partitionDec;
            else if (firstDec < 2)
                increment = 2 * partitionDec;
            else if (firstDec < 5)
                increment = 5 * partitionDec;
            else if (firstDec < 10)
                increment = 10 * partitionDec;
            else
                increment = 10 * partitionDec;
        }
        else
        {
            if (increment <= 0)
            {
                increment = 1;
            }
        }

        // Rounds the range min up to a multiple of the step: min -35 with step 20 gives
        // ceil(-1.75) = -1, so the first tick is -20.
        double _startValue = increment * Math.ceil(rangeMin / increment);

        // The == comparison also matches positive zero, so any zero start becomes positive zero
        // and a product such as 20 * -0.0 never leaves a negative zero.
        if (_startValue == -0.0)
            _startValue = 0.0;

        setStartValue(_startValue);
        setValuePos(_startValue);
        setValueInc(increment);
    }

    /**
     * Clears every position, width and increment, including the prev copies, before adopting the
     * new ranges; startValue also drops to 0 until initIncrement runs again.
     */
    public void init(Range value, Range metric)
    {
        startValue = 0;
        labelWidth = 0;

        valueInc = 0;
        metricInc = 0;
        valuePos = 0;
        metricPos = 0;
        valueWidth = 0;
        metricWidth = 0;

        prevValueInc = 0;
        prevMetricInc = 0;
        prevValuePos = 0;
        prevMetricPos = 0;
        prevValueWidth = 0;
        prevMetricWidth = 0;

        setValueRange(value);
        setMetricRange(metric);
    }


    public void begin()
    {
        double startValue = getStartValue();

        setValuePos(startValue);
    }


    public void setValuePos(double value)
    {
        double vWidth = Math.abs(getValueRange().getMin() - value);
        double mWidth = convertByRange(vWidth, getValueRange(), getMetricRange());

        double mMin = getMetricRange().getMin();
        double mMax = getMetricRange().getMax();
        // When the metric min is not below the max, the drawing axis runs the other way, so the
        // width is subtracted from the metric min.
        double metric = mMin < mMax ? mMin + mWidth : mMin - mWidth;

        prevValuePos = valuePos;
        prevMetricPos = metricPos;
        prevValueWidth = valueWidth;
        prevMetricWidth = metricWidth;

        valuePos = value;
        metricPos = metric;
        valueWidth = vWidth;
        metricWidth = mWidth;
    }

    public void setValueWidth(double value)
    {
        double mWidth = convertByRange(value, getValueRange(), getMetricRange());

        // Unlike setValuePos, the width is added to the min without taking its absolute value, so
        // a negative width places the position below the min.
        double position = getValueRange().getMin() + value;
        double mMin = getMetricRange().getMin();
        double mMax = getMetricRange().getMax();
        double metric = mMin < mMax ? mMin + mWidth : mMin - mWidth;

        prevValuePos = valuePos;
        prevMetricPos = metricPos;
        prevValueWidth = valueWidth;
        prevMetricWidth = metricWidth;

        valuePos = position;
        metricPos = metric;
        valueWidth = value;
        metricWidth = mWidth;
    }

    public void setValueInc(double value)
    {
        double mValue = convertByRange(value, getValueRange(), getMetricRange());

        prevMetricInc = metricInc;
        prevValueInc = valueInc;

        metricInc = mValue;
        valueInc = value;
    }

    public void setMetricPos(double value)
    {
        // The value position is always the value min plus a non-negative width, whichever way the
        // metric range runs.
        double mWidth = Math.abs(getMetricRange().getMin() - value);
        double vWidth = convertByRange(mWidth, getMetricRange(), getValueRange());

        double position = getValueRange().getMin() + vWidth;

        prevValuePos = valuePos;
        prevMetricPos = metricPos;
        prevValueWidth = valueWidth;
        prevMetricWidth = metricWidth;

        valuePos = position;
        metricPos = value;
        valueWidth = vWidth;
        metricWidth = mWidth;
    }

    public void setMetricWidth(double value)
    {
        double vWidth = convertByRange(value, getMetricRange(), getValueRange());

        double position = getValueRange().getMin() + vWidth;

        double mMin = getMetricRange().getMin();
        double mMax = getMetricRange().getMax();
        double metric = mMin < mMax ? mMin + value : mMin - value;

        prevValuePos = valuePos;
        prevMetricPos = metricPos;
        prevValueWidth = valueWidth;
        prevMetricWidth = metricWidth;

        valuePos = position;
        metricPos = metric;
        valueWidth = vWidth;

        metricWidth = value;
    }

    public void setMetricInc(double value)
    {
        double vValue = convertByRange(value, getMetricRange(), getValueRange());

        prevMetricInc = metricInc;
        prevValueInc = valueInc;

        metricInc = value;
        valueInc = vValue;
    }

    /**
     * Measured from the metric min rather than stored, so it follows the current metricPos in
     * either axis direction.
     */
    public double getMetricWidthByMinToPos() {
        return Math.abs(getMetricPos() - getMetricRange().getMin());
    }

    public double convertByRange(double dA, Range rA, Range rB)
    {
        double dRangeB = rB.getRange();
        double dRangeA = rA.getRange();

        // Returns 0 (the zero source range) instead of dividing; otherwise the result is a plain
        // ratio, for example 25 over a 0..100 source into a 0..400 target gives 100.
        if (dRangeA == 0)
        {
            return dRangeA;
        }

        double dB = (dRangeB / dRangeA) * dA;

        return dB;
    }

    public Range getValueRange() {
        return valueRange;
    }

    public void setValueRange(Range valueRange) {
        this.valueRange = valueRange;
    }

    public Range getMetricRange() {
        return metricRange;
    }

    public void setMetricRange(Range metricRange) {
        this.metricRange = metricRange;
    }

    public double getStartValue() {
        return startValue;
    }

    public void setStartValue(double startValue) {
        this.startValue = startValue;
    }

    public double getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(double labelWidth) {
        this.labelWidth = labelWidth;
    }

    public double getValueInc() {
        return valueInc;
    }

    public double getMetricInc() {
        return metricInc;
    }

    public double getValuePos() {
        return valuePos;
    }

    public double getMetricPos() {
        return metricPos;
    }

    public double getValueWidth() {
        return valueWidth;
    }

    public double getMetricWidth() {
        return metricWidth;
    }

    public double getPrevValueInc() {
        return prevValueInc;
    }

    public void setPrevValueInc(double prevValueInc) {
        this.prevValueInc = prevValueInc;
    }

    public double getPrevMetricInc() {
        return prevMetricInc;
    }

    public void setPrevMetricInc(double prevMetricInc) {
        this.prevMetricInc = prevMetricInc;
    }

    public double getPrevValuePos() {
        return prevValuePos;
    }

    public void setPrevValuePos(double prevValuePos) {
        this.prevValuePos = prevValuePos;
    }

    public double getPrevMetricPos() {
        return prevMetricPos;
    }

    public void setPrevMetricPos(double prevMetricPos) {
        this.prevMetricPos = prevMetricPos;
    }

    public double getPrevValueWidth() {
        return prevValueWidth;
    }

    public void setPrevValueWidth(double prevValueWidth) {
        this.prevValueWidth = prevValueWidth;
    }

    public double getPrevMetricWidth() {
        return prevMetricWidth;
    }

    public void setPrevMetricWidth(double prevMetricWidth) {
        this.prevMetricWidth = prevMetricWidth;
    }

    @Override
    public ViewAxisIterator clone() {
        // Object.clone copies fields one by one, so the copy shares the same two Range objects
        // with the original.
        try
        {
            return (ViewAxisIterator) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new AssertionError();
        }
    }
}
