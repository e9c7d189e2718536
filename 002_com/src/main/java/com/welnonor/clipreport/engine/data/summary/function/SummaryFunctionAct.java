/*
 * Strategy interface that SummaryFunction calls for each primitive step: reading a node's number,
 * adding to a sum or average, picking between two values for min or max, and supplying start and
 * fallback results.
 */
package com.welnonor.clipreport.engine.data.summary.function;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public interface SummaryFunctionAct {

	BigDecimal addSum(BigDecimal result, BigDecimal value);

	BigDecimal avgAdd(BigDecimal result, BigDecimal value, SummaryFunction.BigDecimalCount count) ;

	BigDecimal value(RecordNode node, FormReferenceField field);

	BigDecimal compare(BigDecimal value, BigDecimal result,int minmax);

	BigDecimal sumDefault();

	BigDecimal defaultResult();
}
