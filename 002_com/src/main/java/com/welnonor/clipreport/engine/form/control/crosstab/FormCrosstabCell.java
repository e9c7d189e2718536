/*
 * Base crosstab cell that records only its base row and column index and reports itself as a Dumy
 * cell. Subclasses such as FormCrosstabCellNormal override the type and the cleanup hook.
 */
package com.welnonor.clipreport.engine.form.control.crosstab;

public class FormCrosstabCell {

    private int baseRowIndex;
    private int baseColIndex;


    public FormCrosstabCellType getCrosstabCellType() {
        return FormCrosstabCellType.Dumy;
    }

    /**
     * Does nothing here; FormCrosstabCellNormal overrides it and calls this first.
     */
    public void deleteMe()
    {

    }

    public int getBaseRowIndex() {
        return baseRowIndex;
    }
    public void setBaseRowIndex(int baseRowIndex) {
        this.baseRowIndex = baseRowIndex;
    }
    public int getBaseColIndex() {
        return baseColIndex;
    }
    public void setBaseColIndex(int baseColIndex) {
        this.baseColIndex = baseColIndex;
    }


}
