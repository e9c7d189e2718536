package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class SummaryFunctionZeroBase {

	public static BigDecimal call(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager, boolean isGroupSummary) {
		// A new SummaryFunction is built on every call, bound to this call's view manager, and is
		// used only within this call.
		SummaryFunction summaryFunction = new SummaryFunction(new SummaryFunctionActZeroBase(recordSetViewManager));
		return summaryFunction.call(nodeList, formSummary);
	}
}
