/*
 * Describes one conditional value for a style property: a FormCondition to test, plus the value to
 * apply, taken from literal text or from a referenced data field depending on valueType.
 * getDataValue resolves that value against a RecordSetViewManager. pageCountConditionType holds an
 * integer code, -1 by default, that callers set and read.
 */
package com.welnonor.clipreport.engine.form.functions.condtionalstyle;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

public class FormPropertySetting {

    private FormCondition condition;
    private ApplyValueType valueType;
    private String valueText;
    private FormReferenceField valueField;
    private int pageCountConditionType;

    public FormPropertySetting() {
        condition = new FormCondition();
        valueType = ApplyValueType.Text;
        // Null rather than empty by default, so getDataValue returns null for a Text setting until
        // setValueText is called.
        valueText = null;
        valueField = new FormReferenceField();
        pageCountConditionType = -1;
    }

    public void deleteMe() {
        valueField.deleteMe();
    }

    public FormCondition getCondition() {
        return condition;
    }

    public ApplyValueType getValueType() {
        return valueType;
    }

    public void setValueType(ApplyValueType valueType) {
        this.valueType = valueType;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public FormReferenceField getValueField() {
        return valueField;
    }

    /**
     * Text type returns valueText as stored; any other ApplyValueType reads the referenced field
     * through the manager, with an empty string only when valueField is null.
     */
    public String getDataValue(RecordSetViewManager rsvManager) {
        if (valueType == ApplyValueType.Text) {
            return valueText;
        } else {
            if (valueField != null) {
                return rsvManager.getFieldValue(valueField);
            } else {
                return "";
            }
        }
    }

    public int getPageCountConditionType() {
        return pageCountConditionType;
    }

    public void setPageCountConditionType(int pageCountConditionType) {
        this.pageCountConditionType = pageCountConditionType;
    }

}
