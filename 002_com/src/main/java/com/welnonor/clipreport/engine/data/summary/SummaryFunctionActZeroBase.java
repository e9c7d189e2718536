/*
 * Supplies the arithmetic steps that SummaryFunction calls while it reduces nodes: adding, adding
 * for an average, reading one node's value, picking a min or max, and the starting values. Node
 * values come from SummaryFieldZeroBase, so unreadable fields count as zero.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunctionAct;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class SummaryFunctionActZeroBase implements SummaryFunctionAct {

	private final SummaryFieldZeroBase summaryField;
	
	public SummaryFunctionActZeroBase(RecordSetViewManager recordSetViewManager) {
		summaryField = new SummaryFieldZeroBase(recordSetViewManager);
	}
	
	public BigDecimal addSum(BigDecimal result, BigDecimal value) {
		return result.add(value);
	}
	
	public BigDecimal avgAdd(BigDecimal result, BigDecimal value, SummaryFunction.BigDecimalCount count) {
		// The shared counter goes up once for each value added to the running total.
		count.increment();
		return result.add(value);
	}
	
	public BigDecimal value(RecordNode node, FormReferenceField field) {
		// The node must be a RecordNodeRow, otherwise the cast throws ClassCastException.
		return summaryField.value((RecordNodeRow)node, field); 
	}
	
	public BigDecimal compare(BigDecimal value, BigDecimal result, int minmax) {
		// compareTo returns -1, 0 or 1. With minmax 1, value 5 against result 3 gives 1, so 5 is
		// kept. With minmax -1 the smaller one wins, and on a tie the current result stays.
		if( value.compareTo(result) == minmax ) {
			return value;
		}
		return result;
	}
	
	public BigDecimal sumDefault() {
		return new BigDecimal(0);
	}
	
	public BigDecimal defaultResult() {
		return BigDecimal.ZERO;
	}
}
