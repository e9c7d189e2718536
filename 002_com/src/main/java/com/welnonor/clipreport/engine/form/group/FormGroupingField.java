/*
 * Holds field grouping setup: the field whose values form groups, an otherNameField reference, and
 * how group values are ordered and typed for sorting. Both field references are created by the
 * constructor and have no setters, so callers configure them through the getters.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormGroupingField {
    
    private FormReferenceField groupingField;
    private FormReferenceField otherNameField;
    private FormSortingOrder sortingOrder;
    private SortDataTypeCasting sortingDataType;
    
    public FormGroupingField() {
        groupingField = new FormReferenceField();
        otherNameField = new FormReferenceField();
        // Defaults: no sorting, and values compared as numbers.
        sortingOrder = FormSortingOrder.Not;
        sortingDataType = SortDataTypeCasting.Number;        
    }
    
    public void deleteMe() {
        
    }
    
    public FormReferenceField getGroupingField() {
        return groupingField;
    }

    public FormReferenceField getOtherNameField() {
        return otherNameField;
    }
    
    public FormSortingOrder getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(FormSortingOrder sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public SortDataTypeCasting getSortingDataType() {
        return sortingDataType;
    }

    public void setSortingDataType(SortDataTypeCasting sortingDataType) {
        this.sortingDataType = sortingDataType;
    }

}
