/*
 * Reads display values and computed summaries from record nodes for chart series. The string and
 * string2 methods accept a node list or a single row, use only the first row of a list, and get
 * the field's value from SummaryFieldSelect through the shared RecordSetViewManager. string turns
 * a missing value into an empty string, while string2 passes null through. summary first narrows a
 * node list to the nodes that meet the FormSummary's condition, then applies the summary function
 * to what remains.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryFieldSelect;
import com.welnonor.clipreport.engine.data.summary.SummaryNode;
import com.welnonor.clipreport.engine.data.summary.chart.SummaryFunctionActNullBase;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class PickupValue {
 
    public RecordSetViewManager recordSetViewManager;
    /**
     * Built once per instance around a SummaryFunctionActNullBase for the same view manager, and
     * reused by every summary call.
     */
    private SummaryFunction summaryFunction;

    public PickupValue(RecordSetViewManager recordSetViewManager) {
        this.recordSetViewManager = recordSetViewManager;
        this.summaryFunction = new SummaryFunction(new SummaryFunctionActNullBase(recordSetViewManager));
    }
    
    /**
     * Returns null both for an empty list and when the first row has no value; callers that need a
     * non-null string use string instead.
     */
    public String string2(RecordNodeList node, FormReferenceField field) {
        if (node.isEmpty() == false) {
            RecordNodeRow node2 = (RecordNodeRow) node.get(0);
            return string2(node2, field);
        }

        return null;
    }
    
    public String string2(RecordNodeRow node, FormReferenceField field) {
        return SummaryFieldSelect.value(node, field, this.recordSetViewManager, true, true);
    }
    
    /**
     * Same lookup as string2, but an empty list yields an empty string instead of null.
     */
    public String string(RecordNodeList node, FormReferenceField field) {
        if (node.isEmpty() == false) {
            RecordNodeRow node2 = (RecordNodeRow) node.get(0);
            return string(node2, field);
        }

        return "";
    }

    public String string(RecordNodeRow node, FormReferenceField field) {
        String value = SummaryFieldSelect.value(node, field, this.recordSetViewManager, true, true);
        if (value == null) {
            value = "";
        }

        return value;
    }

    /**
     * The condition filter runs before the function, so the function aggregates only the nodes
     * that pass it.
     */
    public BigDecimal summary(RecordNodeList nodeList, FormSummary formSummary) {
        // 조건 처리
        RecordNodeList nodeList2 = selectNode(nodeList, formSummary);
        // function으로 처리
        return callFunction(nodeList2, formSummary);
    }

    private RecordNodeList selectNode(RecordNodeList nodeList, FormSummary formSummary) {
        return SummaryNode.selectFormCondition(nodeList, formSummary, this.recordSetViewManager);
    }

    private BigDecimal callFunction(RecordNodeList nodeList, FormSummary formSummary) {
        return this.summaryFunction.call(nodeList, formSummary);
    }

}
