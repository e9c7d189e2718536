/*
 * Group node whose membership test evaluates a FormCondition against each row. compareGroup
 * resolves the condition field and the two compare bounds, each either literal text or a field
 * read from the row, and passes them with the operator to ConditionCheck. For ordering, it ranks
 * before field groups and equal to every other group type.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;
import com.welnonor.clipreport.engine.form.group.FormGroup;

/**
 * RecordNodeGroup 조건 그룹
 */
public class RecordNodeConditionGroup extends RecordNodeGroup {

    /**
     * Must be set through setCondition before compareGroup runs, since compareGroup dereferences
     * it unchecked.
     */
    private FormCondition condition;


    @Override
    public void deleteMe(boolean keep) {
        super.deleteMe(keep);
    }

    /**
     * A condition field of type NULL admits every row without evaluating the bounds.
     */
    @Override
    public boolean compareGroup(RecordNodeRow row, FormGroup group, RecordSetViewManager recordsetViewMgr) {
        String conditionValue = "";
        String beginValue = "";
        String endValue = "";

        FormReferenceField conditionField = condition.getConditionField();
        if (conditionField.getType() == FormFieldType.NULL) {
            return true;
        }

        conditionValue = getFieldValue(row, condition.getConditionField(), recordsetViewMgr);

        // Each bound comes from the condition's literal text when its type is Text; any other type
        // reads the bound from the row through the referenced field.
        if (condition.getCompareValue1Type() == ApplyValueType.Text) {
            beginValue = condition.getCompareValue1Text();
        } else {
            beginValue = getFieldValue(row, condition.getCompareValue1Field(), recordsetViewMgr);
        }

        if (condition.getCompareValue2Type() == ApplyValueType.Text) {
            endValue = condition.getCompareValue2Text();
        } else {
            endValue = getFieldValue(row, condition.getCompareValue2Field(), recordsetViewMgr);
        }


        return ConditionCheck.check(condition.getCompareOperator(), conditionValue, beginValue, endValue);
    }

    public void setCondition(FormCondition condition) {
        this.condition = condition;
    }

    /**
     * Against a field group this returns Previous; against any other group type, condition groups
     * included, it returns Same.
     */
    public SortCompareResult compareGroupValue(RecordNodeGroup targetGroup) {
        if (targetGroup.getGroupNodeType() == RecordNodeGroupType.Field) {
            return SortCompareResult.Previous;
        } else if (targetGroup.getGroupNodeType() == RecordNodeGroupType.Condition) {
            return SortCompareResult.Same;
        } else {
            return SortCompareResult.Same;
        }
    }

    @Override
    public RecordNodeGroupType getGroupNodeType() {
        return RecordNodeGroupType.Condition;
    }
}
