/*
 * Builds the iterator for one axis from its properties. With the Value increment type, the step
 * comes from the property, or is 1 for an automatic X axis, and goes to initIncrement together
 * with the label width; the spaced-ends subclass is used when the axis asks for it. Otherwise the
 * value range is split into equal parts, and the walk starts exactly at the range minimum. Each
 * iterator gets new Range objects built from the arguments.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

import com.welnonor.clipreport.base.controls.charts.prop.enums.IncrementType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class AxisIteratorCreate {

    private IPropXYAxis propAxis;
    private AxisState.Result axisState;

    public AxisIteratorCreate(IPropXYAxis propAxis, AxisState.Result axisState) {
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    public AxisIterator create(Range value, Range metric, int relativeLabelWidth) {
        if (isItemIncrementValue())
            return initByValue(value, metric, relativeLabelWidth);
        else
            return initByPartition(value, metric, relativeLabelWidth);
    }

    private AxisIterator createIteratorExactly(Range value, Range metric) {
        AxisIterator iterator = new AxisIterator();

        iterator.init(new Range(value), new Range(metric));

        return iterator;
    }

    private boolean isItemIncrementValue() {
        if (propAxis.getItemIncrement() == IncrementType.Value) {
            return true;
        } else {
            return false;
        }
    }

    private AxisIterator initByValue(Range value, Range metric, int relativeLabelWidth) {
        if (isAxisSpacedEnds())
            return initByValueSpaced(value, metric, relativeLabelWidth);
        else
            return initByValueExactly(value, metric, relativeLabelWidth);
    }

    private AxisIterator initByValueSpaced(Range value, Range metric, int labelWidth) {
        AxisIterator iterator = createIteratorSpaced(value, metric);

        iterator.initIncrement(incrementValue(), labelWidthMetric(labelWidth));

        return iterator;
    }

    private AxisIterator initByValueExactly(Range value, Range metric, int labelWidth) {
        AxisIterator iterator = createIteratorExactly(value, metric);

        iterator.initIncrement(incrementValue(), labelWidthMetric(labelWidth));

        return iterator;
    }


    /**
     * An X axis with increment 0 (automatic) steps by 1. Any other axis passes the property
     * unchanged, including 0, to IncrementValue.
     */
    private double incrementValue() {
        if (axisState.isX() && isIncrementAuto()) {
            return 1;
        }

        return propIncrementValue();
    }

    private double labelWidthMetric(int labelWidth) {
        return alternate(multiply(labelWidth));
    }

    /**
     * Alternating labels halve the width by integer division before it is widened to double: 15
     * becomes 7.0.
     */
    private double alternate(int labelWidth) {
        if (propAxis.getLabel().getAlternate())
            return labelWidth / 2;
        else
            return labelWidth;
    }

    private int multiply(int labelWidth) {
        int multiply = 1;
        return labelWidth * multiply;
    }

    private AxisIterator initByPartition(Range value, Range metric, int labelWidth) {
        return initByPartitionExactly(value, metric);
    }

    /**
     * Unlike initIncrement, the start here is the range minimum itself and is not aligned to the
     * step.
     */
    private AxisIterator initByPartitionExactly(Range value, Range metric) {
        AxisIterator iterator = createIteratorExactly(value, metric);
        double increment = incrementPartitionValue(value.size());

        iterator.startValue(value.min());
        iterator.positionValue(value.min());
        iterator.incrementValue(increment);

        return iterator;
    }

    /**
     * The property is read as a part count here: range 0..100 with 4 gives a step of 25. A count
     * of 0 gives one step covering the whole range.
     */
    private double incrementPartitionValue(double valueRange) {
        double div = propIncrementValue();

        return (div != 0.0) ? valueRange / div : valueRange;
    }

    private AxisIterator createIteratorSpaced(Range value, Range metric) {
        AxisIterator iterator = new AxisIteratorBarSpacedEnds(propAxis.getMinValueAuto(), propAxis.getMaxValueAuto());

        iterator.init(new Range(value), new Range(metric));

        return iterator;
    }

    public boolean isIncrementAuto() {
        return (propIncrementValue() == 0.0) ? true : false;
    }

    private double propIncrementValue() {
        return propAxis.getIncrementValue();
    }

    private boolean isAxisSpacedEnds() {
        return propAxis.getAxisSpacedEnds();
    }
}
