/*
 * Group node keyed by the text value of one field, taken from the first row through setGroupValue.
 * compareGroup admits a row only when its value for the form group's grouping field equals the
 * stored value. compareGroupValue orders two field groups by that value, numerically when the sort
 * data type is Number, otherwise case-insensitively, and places field groups after condition
 * groups.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingType;

import java.math.BigDecimal;

public class RecordNodeFieldGroup extends RecordNodeGroup {

    /**
     * Null until setGroupValue runs; compareValue needs it, and the other group's value, to be
     * non-null.
     */
    private String groupValue = null;


    @Override
    public void deleteMe(boolean keep)
    {
        super.deleteMe(keep);
        groupValue = null;
    }

    public String getGroupValue()
    {
        return groupValue;
    }

    public void setGroupValue(String text)
    {
       groupValue = text;
    }

    public boolean compareGroup(RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordsetViewMgr)
    {
        FormReferenceField compField = getCompareField(formGroup);
        String sValue = getFieldValue(row, compField, recordsetViewMgr);

        // A row whose field value is null never matches, even when the stored group value is also
        // null.
        if (sValue == null || !sValue.equals(getGroupValue())) {
            return false;
        }

        return true;
    }

    /**
     * Condition grouping takes the field of its rest-data grouping; every other type, Field
     * included, uses the field grouping's field.
     */
    private FormReferenceField getCompareField(FormGroup formGroup) {

        if(formGroup.getType() == FormGroupingType.Field) {
            return formGroup.getFieldGrouping().getGroupingField();
        }
       else if(formGroup.getType() == FormGroupingType.Condition) {
            return formGroup.getConditionGrouping().getRestDataDisplay().getRestGroupping().getGroupingField();
       }
       else {
            return formGroup.getFieldGrouping().getGroupingField();
       }
    }

    /**
     * @param group
     * @return positive if this group value sorts after the other, 0 if equal, negative otherwise
     */
    private int compareValue(RecordNodeGroup group)
    {

        // The target must be a field group, since the cast throws otherwise.
        RecordNodeFieldGroup fieldNodeGroup = (RecordNodeFieldGroup)group;

        int nCmp = 0;

        if(getSortDataType() == RecordNodeGroupSortDataType.Number) {

            // Numeric means an optional leading minus then digits with an optional fractional
            // part, so "+3", ".5" and "1e5" count as text.
            boolean isNumberGroupValue = groupValue.matches("(|\\-)((([0-9]+)\\.([0-9]+))|([0-9]+))");
            boolean isNumberOtherGroupValue = fieldNodeGroup.getGroupValue().matches("(|\\-)((([0-9]+)\\.([0-9]+))|([0-9]+))");

            // Two numbers compare by value, so "10" sorts after "9" where plain text would put it
            // first; a number always sorts before a non-number.
            if(isNumberGroupValue && isNumberOtherGroupValue ) {
                BigDecimal thisGroupValue = new BigDecimal(groupValue);
                BigDecimal otherGroupValue = new BigDecimal(fieldNodeGroup.getGroupValue());
                nCmp = thisGroupValue.compareTo(otherGroupValue);
                return nCmp;
            } else if(isNumberGroupValue && !isNumberOtherGroupValue) {
                return -1;
            } else if(!isNumberGroupValue && isNumberOtherGroupValue) {
                return 1;
            }
        }

        // Both sides are upper-cased, so "apple" sorts before "Banana" although raw comparison
        // would put it after.
        nCmp = groupValue.toUpperCase().compareTo(fieldNodeGroup.getGroupValue().toUpperCase());
        return nCmp;
    }

    /**
     * With ascending order a larger value gives Next and a smaller one Previous, e.g. "B" against
     * "A" gives Next; descending swaps the two, and Not or an equal value gives Same.
     */
    public SortCompareResult compareGroupValue(RecordNodeGroup targetGroup) {

        if (targetGroup.getGroupNodeType() == RecordNodeGroupType.Condition) {
            return SortCompareResult.Next;
        }

        if (targetGroup.getGroupNodeType() == RecordNodeGroupType.Field) {

            if (getSortOrder() == RecordNodeGroupSortOrder.Not) {
                return SortCompareResult.Same;
            }

            int nCmp = compareValue(targetGroup);

            if( nCmp == 0 )
            {
                return SortCompareResult.Same;
            } else if( nCmp > 0 ) {
                if( getSortOrder() == RecordNodeGroupSortOrder.GroupAscending ) {
                    return SortCompareResult.Next;
                } else {
                    return SortCompareResult.Previous;
                }
            } else {
                if( getSortOrder() == RecordNodeGroupSortOrder.GroupDescending ) {
                    return SortCompareResult.Next;
                } else {
                    return SortCompareResult.Previous;
                }
            }
        }

        return SortCompareResult.Same;
    }

    /**
     * Reads the row's value for the given field through the manager and stores it as the group
     * key.
     */
    public void setGroupValue(RecordNodeRow row, FormReferenceField field, RecordSetViewManager recordsetViewMgr)
    {
        String value = getFieldValue(row, field, recordsetViewMgr);
        setGroupValue(value);
    }

    @Override
    public RecordNodeGroupType getGroupNodeType() {
        return RecordNodeGroupType.Field;
    }


}
