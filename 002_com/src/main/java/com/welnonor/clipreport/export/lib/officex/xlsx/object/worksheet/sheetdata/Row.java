/*
 * Models one worksheet row: row-level layout flags, height, outline level, style index and span
 * bounds, plus the row's cells. Cells are created lazily through getCell and kept in a TreeMap
 * keyed by column index. Iteration therefore always yields them in ascending column order,
 * whatever order they were requested in. SheetData owns rows in the same lazy, sorted way.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata;

import java.util.Iterator;
import java.util.TreeMap;

public class Row implements Iterable<Cell>
{
    private boolean collapsed = false;  // default: false
    private boolean customFormat = false;       // default: false
    private boolean customHeight = false;       // default: false
    private boolean hidden = false;     // default: false
    private double height = 0;          // default: 0
    private int rowIndex;
    private int outlineLevel = 0;
    private boolean showPhonetic = false;       // default: false
    private int styleIndex;
    /**
     * The span bounds start at 0 and change only through their setters; nothing here derives them
     * from the cells held.
     */
    private int spansStart;
    private int spansEnd;
    private boolean thickBot;           // default: false
    private boolean thickTop;           // default: false

    /**
     * Sorted by column key, and each column maps to exactly one Cell instance.
     */
    private TreeMap<Integer,Cell> cellList;

    public Row(int rowIndex)
    {
        this.rowIndex = rowIndex;
        this.styleIndex = 0;
        this.spansStart = 0;
        this.spansEnd = 0;
        this.thickBot = false;
        this.thickTop = false;

        cellList = new TreeMap<>();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isCustomFormat() {
        return customFormat;
    }

    public void setCustomFormat(boolean customFormat) {
        this.customFormat = customFormat;
    }

    public boolean isCustomHeight() {
        return customHeight;
    }

    public void setCustomHeight(boolean customHeight) {
        this.customHeight = customHeight;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public double getHt() {
        return height;
    }

    public void setHt(double height) {
        this.height = height;
    }

    public int getOutlineLevel() {
        return outlineLevel;
    }

    public void setOutlineLevel(int outlineLevel) {
        this.outlineLevel = outlineLevel;
    }

    public boolean isPh() {
        return showPhonetic;
    }

    public void setPh(boolean showPhonetic) {
        this.showPhonetic = showPhonetic;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getS() {
        return styleIndex;
    }

    public void setS(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public int getSpansStart() {
        return spansStart;
    }

    public void setSpansStart(int spansStart) {
        this.spansStart = spansStart;
    }

    public int getSpansEnd() {
        return spansEnd;
    }

    public void setSpansEnd(int spansEnd) {
        this.spansEnd = spansEnd;
    }

    public boolean isThickBot() {
        return thickBot;
    }

    public void setThickBot(boolean thickBot) {
        this.thickBot = thickBot;
    }

    public boolean isThickTop() {
        return thickTop;
    }

    public void setThickTop(boolean thickTop) {
        this.thickTop = thickTop;
    }

    /**
     * Returns the existing cell for the column, or creates, stores and returns a new one. A lookup
     * that only reads still adds a cell and raises count(). Repeated calls with the same index
     * return the same object, which lets callers set its fields in several steps.
     */
    public Cell getCell(int columnIndex)
    {
        Cell c = cellList.get(columnIndex);
        if(c == null)
        {
            c = new Cell(columnIndex);
            cellList.put(columnIndex,c);
        }

        return c;
    }

    /**
     * Walks the map's values in ascending column order: after getCell(5) then getCell(2), the
     * cells come out as column 2, then column 5.
     */
    @Override
    public Iterator<Cell> iterator()
    {
        return cellList.values().iterator();
    }

    public int count()
    {
        return cellList.size();
    }
}
