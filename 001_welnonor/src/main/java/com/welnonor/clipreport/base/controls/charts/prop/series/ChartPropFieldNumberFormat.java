/*
 * Holds a chart property that pairs a chart field object with a number format string. The
 * constructor creates the field through createChartObject with the Field ID and starts the format
 * empty. link passes the linker to the base class first and then to the field.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;

public class ChartPropFieldNumberFormat extends ChartPropBase{


    private ChartPropField field;
    private String numberFormat;

    public ChartPropFieldNumberFormat() {
        this.field = (ChartPropField)this.createChartObject(ChartPropObjectID.Field);
        this.numberFormat = "";

    }


    @Override
    public int getObjectID() {
        // Returns a fixed ID for this property type.
        return 50066;
    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);
        // The field gets the linker too. If setField stores null, this call throws.
        this.field.link(linker);
    }

    public ChartPropField getField() {
        return this.field;
    }

    public void setField(ChartPropField field) {
        this.field = field;
    }

    public String getNumberFormat() {
        return this.numberFormat;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }
}
