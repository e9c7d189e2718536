/*
 * Models a legend's item layout as text columns and symbol rows. First, the %L/%R markers of a
 * format string, or a plain count, set up the columns. Each addItem then splits the item text on
 * the same markers into those columns and adds one symbol entry, so rows are counted by symbol
 * entries. Layout code later stores symbol rects, text rects and text sizes per row, and the total
 * text size is summed over the columns once and cached until clear. Columns must be set up before
 * items are added, because text only goes into columns that already exist.
 */
package com.welnonor.clipreport.chart.view.legend.iteminfo;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;

public class ItemPositionInfo {
    /**
     * One entry per column, in marker order.
     */
    private ArrayList<ItemColumnInfo> columnList = new ArrayList<>();
    /**
     * One entry per added item; its size is the row count.
     */
    private ArrayList<ItemSymbolInfo> symbolList = new ArrayList<>();
    /**
     * Total text size over all columns, with widths summed and the tallest height kept; all zero
     * means it has not been measured yet.
     */
    private CSize maxTextSize = new CSize();

    /**
     * Resetting the cache here makes the next getMaxTextWidth measure again.
     */
    public void clear() {
        columnList.clear();
        symbolList.clear();
        maxTextSize.cx = 0;
        maxTextSize.cy = 0;
    }

    /**
     * Every column made this way keeps the default Left alignment.
     */
    public void initColumnAligment(int columnCount) {

        clear();
        addColumnByCount(columnCount);
    }

    private void addColumnByCount(int columnCount) {
        for (int count = 0; count < columnCount; count++) {
            columnList.add(new ItemColumnInfo());
        }
    }

    /**
     * Tokens come back uppercased, so "%l..%R" makes a Left column then a Right column; with no
     * marker at all, one Left column is made.
     */
    public void initColumnAligment(String formatting) {
        clear();
        ArrayList<String> leftRightTokens = FormattingAnalyzer.extractLeftRightToken(formatting);

        if (leftRightTokens.size() > 0) {
            for (String token : leftRightTokens) {
                if (token.compareTo("%L") == 0) {
                    addColumn(TextHorizontalAlignment.Left);
                } else if (token.compareTo("%R") == 0) {
                    addColumn(TextHorizontalAlignment.Right);
                }
            }
        } else {
            addColumn(TextHorizontalAlignment.Left);
        }

    }

    private void addColumn(TextHorizontalAlignment alignment) {
        ItemColumnInfo column = new ItemColumnInfo();
        column.setAlignment(alignment);

        columnList.add(column);
    }

    public TextHorizontalAlignment getAlignment(int column) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getAlignment();
        }

        // Out-of-range columns fall back to Left.
        return TextHorizontalAlignment.Left;
    }

    private boolean isValidColumnIndex(int column) {
        if (column < 0 || column >= getColumnCount()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the cached object itself.
     */
    public CSize getMaxTextWidth(ViewPaint painter, IPropFont propFont, IPropTextAlignment propTextAlignment, IPropLine propLine) {
        if (isCalculatedMaxTextSize()) {
            return maxTextSize;
        }

        calculateMaxTextSize(painter, propFont, propTextAlignment, propLine);
        return maxTextSize;
    }

    private boolean isCalculatedMaxTextSize() {
        if (maxTextSize.cx > 0 || maxTextSize.cy > 0) {
            return true;
        }

        return false;
    }

    private void calculateMaxTextSize(ViewPaint painter, IPropFont propFont, IPropTextAlignment propTextAlignment, IPropLine propLine) {
        for (ItemColumnInfo column : columnList) {
            CSize divisionSize = column.getMaxTextWidth(painter, propFont, propTextAlignment, propLine);

            // Adds onto zero because this runs only while the cache is empty; columns of 40x12 and
            // 25x14 give 65x14.
            maxTextSize.cx += divisionSize.cx;
            maxTextSize.cy = Math.max(maxTextSize.cy, divisionSize.cy);
        }
    }

    /**
     * An invalid column returns the combined size, which is still zero if the overall size was
     * never measured.
     */
    public CSize getMaxTextWidth(ViewPaint painter, IPropFont propFont, IPropTextAlignment propTextAlignment, IPropLine propLine, int column) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getMaxTextWidth(painter, propFont, propTextAlignment, propLine);
        }

        return maxTextSize;
    }

    public String getText(int column, int row) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getItemText(row);
        }

        return "";
    }

    public int getColumnCount() {
        return columnList.size();
    }

    /**
     * A symbol entry is added even when no text lands in any column, so every call adds exactly
     * one row.
     */
    public void addItem(String text, int color, ViewSeries viewSeries) {
        addItemText(text);

        addSymbolInfo(color, viewSeries);
    }

    private void addItemText(String text) {
        String[] splittedTexts = FormattingAnalyzer.splitWithLeftRightToken(text);

        // Piece n goes to column n, and pieces past the column count are dropped. A column that
        // gets no piece gets no entry for this item, so its entries can number fewer than
        // getRowCount.
        for (int column = 0; column < splittedTexts.length; column++) {
            addColumnItemText(column, splittedTexts[column]);
        }
    }

    private void addColumnItemText(int column, String text) {
        if (isValidColumnIndex(column)) {
            columnList.get(column).addItemText(text);
        }
    }

    private void addSymbolInfo(int color, ViewSeries viewSeries) {
        ItemSymbolInfo symbol = new ItemSymbolInfo();

        symbol.setColor(color);
        symbol.setViewSeries(viewSeries);

        symbolList.add(symbol);
    }

    public int getRowCount() {
        return symbolList.size();
    }

    public CRect getSymbolSpace(int row) {
        if (isValidRowIndex(row)) {
            // Returns the stored rect itself.
            return symbolList.get(row).getSymbolSpace();
        }

        return new CRect(0, 0, 0, 0);
    }

    private boolean isValidRowIndex(int row) {
        if (row < 0 || row >= getRowCount()) {
            return false;
        }

        return true;
    }

    public void setSymbolSpace(int row, CRect symbolSpace) {
        if (isValidRowIndex(row)) {
            symbolList.get(row).setSymbolSpace(new CRect(symbolSpace));
        }
    }

    /**
     * Reads the stored rect just as getSymbolSpace does; nothing is computed here.
     */
    public CRect calculateSymbolSpace(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row).getSymbolSpace();
        }

        return new CRect(0, 0, 0, 0);
    }

    public int getSymbolColor(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row).getColor();
        }

        // Returns -1 for an out-of-range row, the same value a symbol entry holds before setColor.
        return -1;
    }

    public ViewSeries getViewSeries(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row).getViewSeries();
        }

        // Returns null for an out-of-range row.
        return null;
    }

    /**
     * The column checks the row and gives a zero rect when it is out of range.
     */
    public CRect getTextSpace(int column, int row) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getItemRect(row);
        }

        return new CRect(0, 0, 0, 0);
    }

    public void setTextSpace(int column, int row, CRect textSpace) {
        if (isValidColumnIndex(column)) {
            columnList.get(column).setItemRect(row, new CRect(textSpace));
        }
    }

    public CSize getTextSize(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row).getTextSize();
        }

        return new CSize(0, 0);
    }

    public void setTextSize(int row, CSize textSize) {
        if (isValidRowIndex(row)) {
            symbolList.get(row).setTextSize(new CSize(textSize));
        }
    }


    /**
     * Returns the cache without measuring, so it stays zero until getMaxTextWidth has run.
     */
    public CSize getTextSize() {
         return maxTextSize;
    }
}
