/*
 * Builds the legend's rows and text columns. Columns are created first, either from a count or
 * from the %L/%R tokens of a format. Each addItem then splits a label across those columns and
 * appends one symbol. The row count comes only from the symbol list, so every addItem adds exactly
 * one row even when its text fills fewer columns. Position code later sets rectangles per row and
 * column, and out-of-range reads fall back to empty text, Left, -1, a default rectangle or null.
 */
package com.welnonor.clipreport.chart.view.legend.item;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;

public class ItemTable {
    private ArrayList<ItemColumn> columnList;
    private ArrayList<ItemSymbol> symbolList;
    private AlignmentAnalyze alignmentAnalyze;

    public ItemTable() {
        columnList = new ArrayList<ItemColumn>();
        symbolList = new ArrayList<ItemSymbol>();
        alignmentAnalyze = new AlignmentAnalyze();
    }

    public void initColumnAlignment(int columnCount) {

        for (int count = 0; count < columnCount; count++) {
            addColumn(TextHorizontalAlignment.Left);
        }
    }

    /**
     * Tokens match case-insensitively because the analyzer upper-cases the format, so "%l%R"
     * yields a Left column then a Right column; a format with no token at all gets a single Left
     * column.
     */
    public void initColumnAlignment(String format) {
        ArrayList<String> tokens = alignmentAnalyze.extractLeftRightToken(format);
        if (tokens.size() > 0) {
            addColumnByTokens(tokens);
        } else {
            addColumn(TextHorizontalAlignment.Left);
        }
    }

    private void addColumnByTokens(ArrayList<String> tokens) {

        for (String token : tokens) {
            if (token.compareTo("%L") == 0) {
                addColumn(TextHorizontalAlignment.Left);
            } else if (token.compareTo("%R") == 0) {
                addColumn(TextHorizontalAlignment.Right);
            }
        }
    }

    private void addColumn(TextHorizontalAlignment alignment) {
        ItemColumn column = new ItemColumn();
        column.setAlignment(alignment);
        columnList.add(column);
    }

    public TextHorizontalAlignment getAlignment(int column) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getAlignment();
        }

        return TextHorizontalAlignment.Left;
    }

    public String getText(int column, int row) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getItemText(row);
        }

        return "";
    }

    public void addItem(String text, int color, ViewSeries viewSeries, int conditionStyleIndex) {
        addItemText(text);

        addItemSymbol(color, viewSeries, conditionStyleIndex);
    }

    /**
     * Piece i of the split label goes to column i, and pieces beyond the column count are dropped;
     * for example "A%RB" with two columns puts "A" in column 0 and "B" in column 1.
     */
    private void addItemText(String text) {
        String[] splitTexts = alignmentAnalyze.splitWithLeftRightToken(text);

        for (int column = 0; column < splitTexts.length; column++) {
            addColumnItemText(column, splitTexts[column]);
        }
    }

    private void addColumnItemText(int column, String text) {
        if (isValidColumnIndex(column)) {
            columnList.get(column).addItemText(text);
        }
    }

    private void addItemSymbol(int color, ViewSeries viewSeries, int conditionStyleIndex) {
        ItemSymbol symbol = new ItemSymbol();
        symbol.setColor(color);
        symbol.setViewSeries(viewSeries);
        symbol.setConditionStyleIndex(conditionStyleIndex);
        symbolList.add(symbol);
    }

    /**
     * Stores a new CRect built from the given one rather than the caller's object; unknown rows
     * are ignored.
     */
    public void setSymbolSpace(int row, CRect symbolSpace) {
        if (isValidRowIndex(row)) {

            symbolList.get(row).setSpace(new CRect(symbolSpace));
        }
    }

    public int getSymbolColor(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row).getColor();
        }
        return -1;
    }

    public CRect getTextSpace(int column, int row) {
        if (isValidColumnIndex(column)) {
            return columnList.get(column).getItemRect(row);
        }

        return new CRect();
    }

    public int getColumnCount() {
        return columnList.size();
    }

    private boolean isValidColumnIndex(int column) {
        if (0 <= column && column < getColumnCount()) {
            return true;
        }
        return false;
    }

    public int getRowCount() {
        return symbolList.size();
    }

    private boolean isValidRowIndex(int row) {
        if (0 <= row && row < getRowCount()) {
            return true;
        }

        return false;
    }

    public ArrayList<ItemColumn> columns() {
        return columnList;
    }

    /**
     * Unlike the other getters, an invalid row returns null, so callers must check the result.
     */
    public ItemSymbol getSymbol(int row) {
        if (isValidRowIndex(row)) {
            return symbolList.get(row);
        }
        return null;
    }
}
