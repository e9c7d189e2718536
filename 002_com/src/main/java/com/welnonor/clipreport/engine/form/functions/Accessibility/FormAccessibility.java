/*
 * Holds the accessibility settings of a form item as a mutable bean: a kind of description (type),
 * a reading order, and a description that can come from fixed text or from a referenced field. The
 * constructor fills every field, so a new instance starts with non-null values rather than nulls.
 */
package com.welnonor.clipreport.engine.form.functions.Accessibility;

import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormAccessibility {

    protected FormAccessibilityType type;
    protected FormAccessibilityOrderType orderType;
    protected String descriptText;
    protected FormReferenceField descriptField;

    public FormAccessibilityType getType() {
        return type;
    }

    public void setType(FormAccessibilityType type) {
        this.type = type;
    }

    public FormAccessibilityOrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(FormAccessibilityOrderType orderType) {
        this.orderType = orderType;
    }

    public String getDescriptText() {
        return descriptText;
    }

    public void setDescriptText(String descriptText) {
        this.descriptText = descriptText;
    }

    public FormReferenceField getDescriptField() {
        return descriptField;
    }

    public void setDescriptField(FormReferenceField descriptField) {
        this.descriptField = descriptField;
    }

    /**
     * Defaults are Content type, RowFirst order, an empty text and a fresh field reference;
     * setters may still store null later.
     */
    public FormAccessibility() {
        this.type = FormAccessibilityType.Content;
        this.orderType = FormAccessibilityOrderType.RowFirst;
        this.descriptText = "";
        this.descriptField = new FormReferenceField();
    }
}
