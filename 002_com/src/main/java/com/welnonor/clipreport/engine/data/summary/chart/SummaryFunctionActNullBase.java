package com.welnonor.clipreport.engine.data.summary.chart;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunctionAct;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

/**
 * Null-skipping summary behaviour: a row without a value adds nothing, is not counted in averages
 * and never wins a min or max.
 */
public class SummaryFunctionActNullBase implements SummaryFunctionAct {
	private SummaryFieldNullBase summaryField;

	public SummaryFunctionActNullBase(RecordSetViewManager recordSetViewManager){
		summaryField = new SummaryFieldNullBase(recordSetViewManager);
	}

	@Override
	public BigDecimal addSum(BigDecimal result, BigDecimal value) {
		// A null total adopts the first value, so a sum over only null values stays null.
		if (isNull(value)) return result;
		if (isNull(result)) return value;
		return result.add(value);
	}

	private boolean isNull(BigDecimal value) {
		if (value == null) {
			return true;
		}
		return false;
	}

	@Override
	public BigDecimal avgAdd(BigDecimal result, BigDecimal value, SummaryFunction.BigDecimalCount count) {
		// result must be non-null; only non-null values raise the count, so 2, null and 4 average
		// to 3.
		if(value != null) {
			count.increment();
			return result.add(value);
		}
		return result;
	}

	@Override
	public BigDecimal value(RecordNode node, FormReferenceField field) {
		return summaryField.value((RecordNodeRow)node, field);
	}

	@Override
	public BigDecimal compare(BigDecimal value, BigDecimal result, int minmax) {
		// BigDecimal.compareTo yields only -1, 0 or 1, so an equal value keeps the current result.
		if(value !=null && value.compareTo(result) == minmax) return value;
		return result;
	}

	@Override
	public BigDecimal sumDefault() {
		return null;
	}

	@Override
	public BigDecimal defaultResult() {
		return null;
	}
}
