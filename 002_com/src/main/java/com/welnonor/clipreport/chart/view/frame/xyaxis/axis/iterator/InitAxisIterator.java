/*
 * Prepares an AxisIterator for one axis by binding the data range to the axis line's side range,
 * after init has cleared earlier state. It then sets the start and step in one of two ways: by a
 * value increment rounded through initIncrement against the label width, or by dividing the range
 * into equal parts that start exactly at its minimum.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator;

import com.welnonor.clipreport.base.controls.charts.prop.enums.IncrementType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.RelativeCoordinates;

public class InitAxisIterator {

	public void run(
		final AxisIterator iterator
		, final IPropXYAxis prop
		, final AxisState state
		, final Range value
		, final RelativeCoordinates relativePosition
	) {
		iterator.init(value, relativePosition.getAxisLine().getRangeSide());
		if (isIncrementValue(prop)) {
			initByValue(iterator, prop, state, relativePosition);
		} else {
			initByPartition(iterator, prop, value);
		}
	}

	private boolean isIncrementValue(final IPropXYAxis prop) {
		return prop.getItemIncrement() == IncrementType.Value;
	}

	private void initByValue(
		final AxisIterator iterator
		, final IPropXYAxis prop
		, final AxisState state
		, final RelativeCoordinates relativePosition
	) {
		final double increment = getIncrementValue(prop, state);
		final double labelWidth = getLabelWidth(prop, relativePosition);
        iterator.initIncrement(increment, labelWidth);
	}

	private double getIncrementValue(
		final IPropXYAxis prop
		, final AxisState state
	) {
		if (state.isX()) {
			// An X axis with increment 0 steps by 1. A Y axis passes 0 on, leaving initIncrement
			// to derive the step from how many labels fit.
			return prop.getIncrementValue() == 0 ? 1 : prop.getIncrementValue();
		} else {
			return prop.getIncrementValue();
		}
	}

	public double getLabelWidth(
		final IPropXYAxis prop
		, final RelativeCoordinates relativePosition) {
		// With alternating labels the width is halved, so initIncrement allows twice as many
		// ticks.
		if (prop.getLabel().getAlternate()) {
			return relativePosition.getLabelSize().getWidth() / 2;
		} else {
			return relativePosition.getLabelSize().getWidth();
		}
	}

	private void initByPartition(
		final AxisIterator iterator
		, final IPropXYAxis prop
		, final Range value
	) {
		iterator.setStartValue(value.getMin());
		iterator.setValuePos(value.getMin());
		iterator.setValueInc(getIncrementDiv(prop, value));
	}

	private double getIncrementDiv(
		final IPropXYAxis prop
		, final Range value
	) {
		// Here the increment value is a part count of at least 1. For example, span 100 in 4 parts
		// gives step 25, while span 3 in 10 parts gives 0.3, which is raised to 1.
		final double div = prop.getIncrementValue() < 1 ? 1 : prop.getIncrementValue();
		final double increment = value.getRange() / div;
		return increment < 1 ? 1 : increment;
	}

}
