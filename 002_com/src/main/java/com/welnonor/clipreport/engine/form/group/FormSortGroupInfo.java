/*
 * Pairs a group's sort order, Not by default, with a FormSummary that it creates and owns;
 * deleteMe releases that summary.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class FormSortGroupInfo {
    private FormSortingOrder sortingOrder;
    private FormSummary summary;
    public FormSortGroupInfo() {
        sortingOrder = FormSortingOrder.Not;
        summary = new FormSummary();
    }
    
    public void deleteMe() {
        // summary 지우기
        summary.deleteMe();
    }
    
    public FormSortingOrder getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(FormSortingOrder sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    /**
     * The getter name differs from the field name summary; each call returns the same owned
     * instance.
     */
    public FormSummary getSummaryInfo() {
        return summary;
    }
    
}
