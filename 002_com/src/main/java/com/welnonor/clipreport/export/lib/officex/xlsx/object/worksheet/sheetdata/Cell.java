/*
 * Holds the state of one worksheet cell: its column, style index, metadata indexes, a type string,
 * and either a numeric value or a shared-string id. Row creates cells on demand and keeps them by
 * column. The settingValue flag records whether either content setter has been called.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata;

public class Cell
{
    private int columnIndex;
    private int cellMetadata;
    private boolean showPhonetic;
    private int styleIndex;
    private int valueMetadata;

    private String type;
    private double value;
    private int sstId;
    /**
     * Becomes true once setValue or setSstId is called and is never reset. It tells a cell that
     * has content apart from one that only got style or metadata.
     */
    private boolean settingValue;

    public Cell(int columnIndex) {
        this.columnIndex = columnIndex;

        // Both metadata indexes start at -1, while the style index starts at 0.
        cellMetadata = -1;
        showPhonetic = false;
        this.styleIndex = 0;
        this.valueMetadata = -1;

        this.type = "";
        this.value = 0;
        this.sstId = 0;
        this.settingValue = false;
    }

    public int getCm() {
        return cellMetadata;
    }

    public void setCm(int cellMetadata) {
        this.cellMetadata = cellMetadata;
    }

    public boolean isPh() {
        return showPhonetic;
    }

    public void setPh(boolean showPhonetic) {
        this.showPhonetic = showPhonetic;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public int getS() {
        return styleIndex;
    }

    public void setS(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public int getVm() {
        return valueMetadata;
    }

    public void setVm(int valueMetadata) {
        this.valueMetadata = valueMetadata;
    }

    public String getT() {
        return type;
    }

    public void setT(String type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        settingValue = true;
    }

    public int getSstId() {
        return sstId;
    }

    public void setSstId(int sstId) {
        this.sstId = sstId;
        settingValue = true;
    }

    public boolean isSettingValue() {
        return settingValue;
    }
}
