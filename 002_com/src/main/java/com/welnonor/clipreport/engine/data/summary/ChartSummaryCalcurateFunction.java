/*
 * Evaluates one aggregate over a tree of record nodes, where group nodes hold child lists and
 * leaves are rows read through ChartSummaryFieldManager. Each helper recurses into groups. Average
 * and variance pass one BigDecimalCount down the recursion so every level adds to a single
 * denominator. Variance takes a full pass for the mean, then a second pass for squared deviations.
 * Any ArithmeticException turns the whole result into null.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class ChartSummaryCalcurateFunction {	
	/**
	 * The report flag is handed unchanged to field lookup. The result is null when no value was
	 * found or the function type has no case.
	 */
	public static BigDecimal call(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager, boolean report)
	{
		try
		{
			return calcurate(nodeList, formSummary, recordSetViewManager, report);
		}
		catch(ArithmeticException e)
		{
			// e.g. division by a zero count
			return null;
		}		
	}
	
	private static BigDecimal calcurate(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager, boolean report)
	{
		switch (formSummary.getFunction()) {
		case Sum:
			return sum(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case Avg:
			return avg(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case Count:
			return count(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case Min:
			return min(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case Max:
			return max(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case Var:
			return var(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		case VarP:
			return varP(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);			
		case StdDev:
			return stdDev(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);			
		case StdDevP:
			return stdDevP(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
		default:
			return null;
		}
	}
	
	/**
	 * Adds the values of non-empty leaf rows, recursing into groups and skipping nulls. Rows 2,
	 * null, 5 give 7, while a list with no values gives null rather than zero.
	 */
	private static BigDecimal sum(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal result = null;
		
		for(RecordNode node : nodeList)
		{
			if(node.isGroup())
			{
				BigDecimal value = sum(node.getNodeList(), field, recordSetViewManager, report);
				result = addResult(result, value);	
			}
			else if(!isEmptyRow(node))
			{
				BigDecimal value = getFieldValue(node, field, recordSetViewManager, report);
				result = addResult(result, value);					
			}			
		}
		
		return result;
	}
	
	/**
	 * A null operand is ignored, so null plus 3 gives 3 and two nulls give null.
	 */
	private static BigDecimal addResult(BigDecimal result, BigDecimal sum)
	{
		if(isNull(sum)) return result;
		if(isNull(result)) return sum;
		return result.add(sum);
	}
	
	private static boolean isNull(BigDecimal sum)
	{
		return (sum == null);
	}
	
	/**
	 * Averages only the non-null values: rows 2, null, 4 sum to 6 with a count of 2, giving 3.
	 * With no values the count is zero, the division throws, and call returns null.
	 */
	private static BigDecimal avg(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal result = avgProc(nodeList, field, count, recordSetViewManager, report);
		// DECIMAL128 caps the quotient at 34 significant digits, so a quotient such as 1/3 rounds
		// instead of throwing.
		return result.divide(count.get(),MathContext.DECIMAL128);
	}
	
	/**
	 * Counts every non-empty leaf row without reading the field. Rows 2, null, 4 therefore count
	 * as 3, and an empty list gives zero rather than null.
	 */
	private static BigDecimal count(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimalCount count = new BigDecimalCount();
		countProc(nodeList, count);
		return count.get();
	}
	
	/**
	 * Seeds the search with the value of the first leaf reached by following first children, then
	 * scans every leaf.
	 */
	private static BigDecimal min(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal src = findStartValue(nodeList, field, recordSetViewManager, report);
		return minProc(nodeList, field, src, recordSetViewManager, report);
	}
	
	private static BigDecimal max(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal src = findStartValue(nodeList, field, recordSetViewManager, report);
		return maxProc(nodeList, field, src, recordSetViewManager, report);
	}
	
	/**
	 * Divides the sum of squared deviations by n - 1, where n counts non-null values. For 2 and 4
	 * the mean is 3 and the squares sum to 2, so the result is 2 / 1 = 2. A single value makes the
	 * divisor zero, so call returns null.
	 */
	private static BigDecimal var(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal avg = avg(nodeList, field, recordSetViewManager, report);
		BigDecimal result = varProc(nodeList, field, count, avg, recordSetViewManager, report);
		return result.divide(count.get().subtract(BigDecimal.ONE),MathContext.DECIMAL128);
	}
	
	/**
	 * Divides by n instead of n - 1, so 2 and 4 give 2 / 2 = 1.
	 */
	private static BigDecimal varP(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimalCount count = new BigDecimalCount();
		BigDecimal avg = avg(nodeList, field, recordSetViewManager, report);
		BigDecimal result = varProc(nodeList, field, count, avg, recordSetViewManager, report);
		return result.divide(count.get(),MathContext.DECIMAL128);
	}
	
	/**
	 * A variance of zero comes back from BigDecimalRoot as zero without iterating.
	 */
	private static BigDecimal stdDev(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal var = var(nodeList, field, recordSetViewManager, report);
		return BigDecimalRoot.sqrt(var);
	}
	
	private static BigDecimal stdDevP(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal var = varP(nodeList, field, recordSetViewManager, report);
		return BigDecimalRoot.sqrt(var);
	}

	/**
	 * Returns the plain sum and advances the shared counter once per non-null value. Nested groups
	 * thus feed one overall count, while the caller adds their sums.
	 */
	private static BigDecimal avgProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal result = new BigDecimal(0);
		for(RecordNode node : nodeList)
		{
			if(node.isGroup())
			{
				result = result.add(avgProc(node.getNodeList(), field, count, recordSetViewManager, report));
			}
			else if(!isEmptyRow(node))
			{
				BigDecimal fieldValue = getFieldValue(node, field, recordSetViewManager, report);
				if(fieldValue != null)
				{
					result = result.add(getFieldValue(node, field, recordSetViewManager, report));
					count.increment();
				}
			}
		}
		return result;
	}
	
	/**
	 * Casts to RecordNodeRow, so every non-group node reaching these helpers has to be a row.
	 */
	private static BigDecimal getFieldValue(RecordNode node, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		return ChartSummaryFieldManager.getFieldValue((RecordNodeRow)node,field, recordSetViewManager, report);
	}
	
	private static boolean isEmptyRow(RecordNode node)
	{
		return ((RecordNodeRow)node).isEmptyRow();
	}
	
	private static void countProc(RecordNodeList nodeList, BigDecimalCount count)
	{
		for(RecordNode node : nodeList)
		{
			if(node.isGroup())
			{
				countProc(node.getNodeList(), count);
			}
			else if(!isEmptyRow(node))
			{
				count.increment();
			}
		}
	}
	
	/**
	 * Follows first children down to a leaf and returns its value, which is null for an empty row
	 * or a missing value. An empty list at any level returns zero, which then becomes the starting
	 * value.
	 */
	private static BigDecimal findStartValue(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report)
	{
		if(nodeList.isEmpty()) return BigDecimal.ZERO;
		RecordNode node = nodeList.get(0);
		if(node.isGroup())
		{
			return findStartValue(node.getNodeList(), field, recordSetViewManager, report);
		}
		else
		{
			return getFieldValue(node, field, recordSetViewManager, report);
		}
	}	
	
	/**
	 * Keeps the smallest non-null value. Empty rows need no separate test because the field lookup
	 * returns null for them. A group is searched with the current result as its seed, so its
	 * return never exceeds that seed, and a null seed is replaced by the first non-null value.
	 */
	private static BigDecimal minProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal result = src;
		for(RecordNode node : nodeList)
		{
			BigDecimal value;
			if(node.isGroup())
			{
				value = minProc(node.getNodeList(), field, result, recordSetViewManager, report);
			}
			else
			{
				value = getFieldValue(node, field, recordSetViewManager, report);
			}
			if(value != null && (result == null || value.compareTo(result) == -1)) result = value;
		}
		return result;
	}	
	
	/**
	 * Works like minProc but keeps the largest value. BigDecimal.compareTo returns only -1, 0 or
	 * 1, so testing for 1 means strictly greater.
	 */
	private static BigDecimal maxProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal result = src;
		for(RecordNode node : nodeList)
		{
			BigDecimal value;
			if(node.isGroup())
			{
				value = maxProc(node.getNodeList(), field, result, recordSetViewManager, report);
			}
			else
			{
				value = getFieldValue(node, field, recordSetViewManager, report);
			}
			if(value != null && (result == null || value.compareTo(result) == 1)) result = value;
		}
		return result;
	}	
	
	/**
	 * Sums (value - avr) squared over non-null values in non-empty rows and counts each one in the
	 * shared counter, which the caller then uses as n.
	 */
	private static BigDecimal varProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count, BigDecimal avr, RecordSetViewManager recordSetViewManager, boolean report)
	{
		BigDecimal result = new BigDecimal(0);
		for(RecordNode node : nodeList)
		{
			if(node.isGroup())
			{
				result = varProc(node.getNodeList(), field, count, avr, recordSetViewManager, report).add(result);
			}
			else if(!isEmptyRow(node))
			{
				BigDecimal value = getFieldValue(node, field, recordSetViewManager, report);
				if(value != null)
				{
					value = value.subtract(avr);
					value = value.pow(2);
					result = value.add(result);
					count.increment();
				}
			}
		}
		return result;
	}
	
	/**
	 * Finds square roots by Newton's method, starting from 1 and stopping once the squared
	 * estimate is within 10^-150 of the input. Each step computes x - (x*x - c) / (2x) to 300
	 * decimal places. For c = 4 the estimates run 1, 2.5, 2.05 and on toward 2.
	 */
	public static class BigDecimalRoot {
		private static final BigDecimal SQRT_DIG = new BigDecimal(150);
		private static final BigDecimal SQRT_PRE = new BigDecimal(10).pow(
				SQRT_DIG.intValue()); // 루트 값의 정확도를 나타냄.

		public static BigDecimal sqrt(BigDecimal c) { // BigDecimal 제곱근을 구하는
														// 메서드

			if (c.compareTo(BigDecimal.ZERO) != 0) // c값이 0이 아니면
				return sqrtProc(c, new BigDecimal(
						1), new BigDecimal(1).divide(SQRT_PRE));// 함수를 돌림
			else
				return BigDecimal.ZERO;
		}

		private static BigDecimal sqrtProc(BigDecimal c, BigDecimal xn,
				BigDecimal precision) { // BigDecimal 제곱근을 구하는 함수

			BigDecimal fx = xn.pow(2).add(c.negate());
			BigDecimal fpx = xn.multiply(new BigDecimal(2));

			BigDecimal xn1 = fx.divide(fpx, 2 * SQRT_DIG.intValue(),
					RoundingMode.HALF_DOWN);

			xn1 = xn.add(xn1.negate());
			BigDecimal currentSquare = xn1.pow(2);
			BigDecimal currentPrecision = currentSquare.subtract(c);
			currentPrecision = currentPrecision.abs();
			if (currentPrecision.compareTo(precision) <= -1) {
				return xn1;
			}
			return sqrtProc(c, xn1, precision);
		}
	}
	
	/**
	 * Mutable counter shared by reference through the recursive helpers, so every level increments
	 * one total.
	 */
	private static class BigDecimalCount {
		private BigDecimal count = new BigDecimal(0);
		
		public BigDecimalCount()
		{
			
		}
		
		public void increment()
		{
			count = count.add(BigDecimal.ONE);
		}
		
		public BigDecimal get()
		{
			return count;
		}
	}
}
