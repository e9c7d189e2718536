package com.welnonor.clipreport.engine.data.summary.chart;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunctionAct;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class SummaryFunctionNullBase {
	
	private static SummaryFunctionAct act = new SummaryFunctionActNullBase();
	private static SummaryFunction summaryFunction = new SummaryFunction(act);
	
	public static BigDecimal call(RecordNodeList nodeList, FormSummary formSummary
			, RecordSetViewManager recordSetViewManager, boolean report) {
		
		return summaryFunction.call(nodeList, formSummary, recordSetViewManager, report);
		
	}
	
	public static class SummaryFunctionActNullBase implements SummaryFunctionAct {

		@Override
		public BigDecimal sumDefault() {
			return null;
			
		}

		@Override
		public BigDecimal addSum(BigDecimal result, BigDecimal value) {
			if (isNull(value)) {
				return result;
			}else if (isNull(result)) {
				return value;
			}else{
				return result.add(value);
			}
		}
		
		private boolean isNull(BigDecimal value){
			return value == null;
		}

		@Override
		public BigDecimal defaultResult() {
			return null;
		}

		@Override
		public BigDecimal avgAdd(BigDecimal result, BigDecimal value, SummaryFunction.BigDecimalCount count) {
			if (value != null) {
				count.increment();
				return result.add(value);
			}else{
				return result;
			}
		}

		@Override
		public BigDecimal getFieldValue(RecordNode node, FormReferenceField field
				, RecordSetViewManager recordSetViewManager, boolean report) {
			return SummaryFieldNullBase.getFieldValue((RecordNodeRow)node, field, recordSetViewManager, report);
		}

		@Override
		public BigDecimal compare(BigDecimal value, BigDecimal result, int minmax) {
			return (value != null && value.compareTo(result) == minmax) ? value : result;
		}
		
	}
}
