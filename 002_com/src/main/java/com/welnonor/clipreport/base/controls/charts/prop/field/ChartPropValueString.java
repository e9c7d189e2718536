/*
 * Stores a chart property that is either a literal string or a field reference, with useField
 * switching between them. Both start as false and an empty string. The caller supplies the object
 * ID, so one class serves several property kinds. The constructor creates a fresh ChartPropField,
 * and link calls it after the base link.
 */
package com.welnonor.clipreport.base.controls.charts.prop.field;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

public class ChartPropValueString extends ChartPropBase {

    protected ChartPropField field;

    protected boolean useField;

    protected String value;

    private int objectID;

    public ChartPropValueString(int ObjectID) {
        this.objectID = ObjectID;
        useField = false;
        value = "";

        field = (ChartPropField) createChartObject(ChartPropObjectID.Field);
    }

    @Override
    public int getObjectID() {
        return objectID;
    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);

        // field must be non-null here: calling setField(null) before link would make this call
        // throw a NullPointerException.
        field.link(linker);

    }

    public ChartPropField getField() {
        return field;
    }

    public void setField(ChartPropField field) {
        this.field = field;
    }

    public boolean getUseField() {
        return useField;
    }

    public void setUseField(boolean useField) {
        this.useField = useField;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
