/*
 * Holds a mutable numeric interval of min and max doubles, 0 and 0 by default, with shift helpers,
 * a clamp and an out-of-range test; nothing keeps min at or below max.
 */
package com.welnonor.clipreport.chart.view.common.type;

public class Range {
	private double min = 0d;
	private double max = 0d;

	public Range() {

	}

	public Range(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public Range(Range range) {
		min = range.min;
		max = range.max;
	}

	/**
	 * abs keeps the size non-negative when min exceeds max, e.g. min 5, max 1 gives 4.
	 */
	public double size() {
		return Math.abs(max - min);
	}

	public void incMax(double value) {
		max += value;
	}

	public void decMax(double value) {
		max -= value;
	}

	public void incMin(double value) {
		min += value;
	}

	public void decMin(double value) {
		min -= value;
	}

	/**
	 * The max check runs last, so a value above max ends at max even when min exceeds max.
	 */
	public double limit(double value) {
		double limit = value;

		if (value < min) {
			limit = min;
		}

		if(max < value){
			limit = max;
		}

		return limit;
	}

	public boolean isOutOf(double value) {
		// When min equals max, every value counts as out, min itself included.
		if (value < min || max < value || min == max) {
			return true;
		}

		return false;
	}

	public double min() {
		return min;
	}

	public void min(double val) {
		min = val;
	}

	public double max() {
		return max;
	}

	public void max(double val) {
		max = val;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("min:").append(min);
		sb.append(" / ");
		sb.append("max:").append(max);
		return sb.toString();
	}

}
