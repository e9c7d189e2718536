/*
 * Computes sum, average, count, min, max, sample and population variance and standard deviation
 * over a tree of record nodes, where group nodes hold nested lists and leaf nodes are rows. call
 * picks the function from the FormSummary and recurses through the groups. Reading a row's number,
 * adding, comparing and the start and fallback values all go to the SummaryFunctionAct it holds,
 * so null handling is left to that strategy. An ArithmeticException anywhere, such as dividing by
 * a zero count, becomes act.defaultResult().
 */
package com.welnonor.clipreport.engine.data.summary.function;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class SummaryFunction {

	/**
	 * A mutable counter passed down through the recursive passes, so rows in nested groups add to
	 * one shared tally.
	 */
	public class BigDecimalCount {
		private BigDecimal count = new BigDecimal(0);

		public void increment() {
			count = count.add(BigDecimal.ONE);
		}

		public BigDecimal get() {
			return count;
		}
	}

	private final SummaryFunctionAct act;

	public SummaryFunction(SummaryFunctionAct act) {
		this.act = act;
	}

	/**
	 * Catching ArithmeticException here covers every division below: an average over no counted
	 * rows, or a sample variance over one value (count minus one is zero).
	 */
	public BigDecimal call(RecordNodeList nodeList, FormSummary formSummary) {
		try {
			return select(nodeList, formSummary);
		}catch (ArithmeticException e ) {
			return defaultResult();
		}
	}

	private BigDecimal select(RecordNodeList nodeList, FormSummary formSummary) {
		SummaryFunctionType function = formSummary.getFunction();
		switch (function) {
			case Sum:
				return sum(nodeList, formSummary.getSummaryField());
			case Avg:
				return avg(nodeList, formSummary.getSummaryField());
			case Count:
				return count(nodeList, formSummary.getSummaryField());
			case Min:
				return min(nodeList, formSummary.getSummaryField());
			case Max:
				return max(nodeList, formSummary.getSummaryField());
			case Var:
				return var(nodeList, formSummary.getSummaryField());
			case VarP:
				return varP(nodeList, formSummary.getSummaryField());
			case StdDev:
				return stdDev(nodeList, formSummary.getSummaryField());
			case StdDevP:
				return stdDevP(nodeList, formSummary.getSummaryField());
			default:
				return defaultResult();
		}
	}

	/**
	 * Group totals are computed recursively and merged with addSum, while empty rows are skipped,
	 * so nesting depth does not change the result.
	 */
	private BigDecimal sum(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimal result = sumDefault();
		for(RecordNode node : nodeList) {
			if(node.isGroup()) {
				BigDecimal value = sum(node.getNodeList(), field);
				result = addSum(result, value);
			} else {
				if(!isEmptyRow(node)) {
					BigDecimal value = value(node, field);
					result = addSum(result, value);
				}
			}
		}
		return result;
	}

	/**
	 * The divisor is whatever avgProc counted; the act's avgAdd decides whether a row increments
	 * it. Example: 2, 4 and 9 counted gives 15 / 3 = 5.
	 */
	private BigDecimal avg(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal result = avgProc(nodeList, field, count);
		return result.divide(count.get(), MathContext.DECIMAL128);
	}

	private BigDecimal count(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimalCount count = new BigDecimalCount();
		countProc(nodeList, count);
		return count.get();
	}

	/**
	 * The first reachable row seeds the comparison, so min and max need no sentinel value.
	 */
	private BigDecimal min(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimal src = findStartValue(nodeList, field);
		return minProc(nodeList, field, src);
	}

	private BigDecimal max(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimal src = findStartValue(nodeList, field);
		return maxProc(nodeList, field, src);
	}

	/**
	 * The squared deviations are divided by n - 1. For values 2, 4 and 9 the mean is 5, the
	 * squares are 9, 1 and 16, so the result is 26 / 2 = 13.
	 */
	private BigDecimal var(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal avg = avg(nodeList, field);
		BigDecimal result = varProc(nodeList, field, count, avg);
		return result.divide(count.get().subtract(BigDecimal.ONE),MathContext.DECIMAL128);
	}

	/**
	 * Same squared deviations as var, but divided by n; for 2, 4 and 9 that gives 26 / 3.
	 */
	private BigDecimal varP(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal avg = avg(nodeList, field);
		BigDecimal result = varProc(nodeList, field, count, avg);
		return result.divide(count.get(),MathContext.DECIMAL128);
	}

	/**
	 * Both standard deviations are the Newton square root of the matching variance.
	 */
	private BigDecimal stdDev(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimal var = var(nodeList, field);
		return BigDecimalRoot.sqrt(var);
	}

	private BigDecimal stdDevP(RecordNodeList nodeList, FormReferenceField field) {
		BigDecimal var = varP(nodeList, field);
		return BigDecimalRoot.sqrt(var);
	}

	private BigDecimal avgProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count) {
		BigDecimal result = new BigDecimal(0);
		for(RecordNode node : nodeList ) {
			if(node.isGroup()) {
				result = result.add(avgProc(node.getNodeList(), field, count));
			} else {
				if(!isEmptyRow(node)) {
					BigDecimal value = value(node, field);
					result = avgAdd(result, value, count);
				}
			}
		}
		return result;
	}

	private void countProc(RecordNodeList nodeList, BigDecimalCount count) {
		for(RecordNode node : nodeList ) {
			if(node.isGroup()) {
				countProc(node.getNodeList(), count);
			} else {

				if(!isEmptyRow(node)) {
					count.increment();
				}
			}
		}
	}

	/**
	 * Follows the first child down through groups to its first row. An empty list gives zero.
	 */
	private BigDecimal findStartValue(RecordNodeList nodeList, FormReferenceField field) {
		if(nodeList.isEmpty()) {
			return BigDecimal.ZERO;
		}
		RecordNode node = nodeList.get(0);
		if(node.isGroup()) {
			return findStartValue(node.getNodeList(), field);
		}
		return value(node, field);
	}

	/**
	 * A group's result is computed starting from the running result, then compared once more. The
	 * -1 passed to compare selects the smaller value, and maxProc passes 1.
	 */
	private BigDecimal minProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src) {
		BigDecimal result = src;
		for(RecordNode node : nodeList) {
			BigDecimal value;
			if(node.isGroup()) {
				value = minProc(node.getNodeList(), field, result);
			} else {
				value = value(node, field);
			}
			result = compare(value, result, -1);
		}
		return result;
	}

	private BigDecimal maxProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src) {
		BigDecimal result = src;
		for(RecordNode node : nodeList) {
			BigDecimal value;
			if(node.isGroup()) {
				value = maxProc(node.getNodeList(), field, result);
			} else {
				value = value(node, field);
			}
			result = compare(value, result, 1);
		}
		return result;
	}

	/**
	 * Only non-null values are squared and counted, so count here can differ from the count avg
	 * used for the mean.
	 */
	private BigDecimal varProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count, BigDecimal avr) {
		BigDecimal result = new BigDecimal(0);
		for(RecordNode node : nodeList) {
			if(node.isGroup()) {
				result = varProc(node.getNodeList(), field, count, avr).add(result);
			} else {
				if(!isEmptyRow(node)) {
					BigDecimal value = value(node, field);
					if(value != null) {
						value = value.subtract(avr);
						value = value.pow(2);
						result = value.add(result);
						count.increment();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Only called on non-group nodes, which are expected to be RecordNodeRow.
	 */
	private boolean isEmptyRow(RecordNode node) {
		return ((RecordNodeRow)node).isEmptyRow();
	}

	/**
	 * Square root to about 150 decimal places. 1 divided by 10^150 terminates, so divide without a
	 * MathContext succeeds.
	 */
	public static class BigDecimalRoot {
		private static final BigDecimal SQRT_DIG = new BigDecimal(150);
		private static final BigDecimal SQRT_PRE = new BigDecimal(10).pow(SQRT_DIG.intValue());

		public static BigDecimal sqrt(BigDecimal c) {
			// Zero returns at once, which also keeps the Newton step from iterating toward zero.
			if (c.compareTo(BigDecimal.ZERO) != 0) {
				return sqrtProc(c, new BigDecimal(1), new BigDecimal(1).divide(SQRT_PRE));
			} else {
				return BigDecimal.ZERO;
			}
		}

		// Newton-Raphson iteration until the square is within the given precision
		private static BigDecimal sqrtProc(BigDecimal c, BigDecimal xn, BigDecimal precision) {
			BigDecimal fx = xn.pow(2).add(c.negate());
			BigDecimal fpx = xn.multiply(new BigDecimal(2));
			// Each step computes x - (x² - c) / 2x at scale 300, twice the target digits, so
			// rounding stays below the stopping tolerance.
			BigDecimal xn1 = fx.divide(fpx, 2 * SQRT_DIG.intValue(), RoundingMode.HALF_DOWN);
			xn1 = xn.add(xn1.negate());
			BigDecimal currentSquare = xn1.pow(2);
			BigDecimal currentPrecision = currentSquare.subtract(c);
			currentPrecision = currentPrecision.abs();
			// Stops once |x² - c| is strictly below 10^-150; otherwise it recurses with the new
			// estimate.
			if (currentPrecision.compareTo(precision) <= -1){
				return xn1;
			} else {
				return sqrtProc(c, xn1, precision);
			}
		}
	}

	/**
	 * These wrappers forward to the act, keeping the traversal code free of value-handling rules.
	 */
	private BigDecimal addSum(BigDecimal result, BigDecimal value) { return act.addSum(result,value); }

	private BigDecimal avgAdd(BigDecimal result, BigDecimal value, BigDecimalCount count) { return act.avgAdd(result, value, count); }

	private BigDecimal value(RecordNode node, FormReferenceField field) { return act.value(node, field); }

	private BigDecimal compare(BigDecimal value, BigDecimal result, int minmax) { return act.compare(value, result, minmax); }

	private BigDecimal sumDefault() { return act.sumDefault(); }

	private BigDecimal defaultResult() { return act.defaultResult(); }
}
