/*
 * Stores the grid of a crosstab: one list of row heights and one of column widths, whose sizes
 * define the row and column counts. It also holds a list of cell arrays plus separate lists of
 * group and total cells. Each of the three cell lists stays null until its create method is
 * called, and its add method must only be used after that. The two lookup methods read the same
 * cell list in opposite orientations, one treating each array as a column and the other as a row,
 * so callers must use the one that matches how the arrays were added.
 */
package com.welnonor.clipreport.engine.form.control.crosstab;

import java.util.ArrayList;

public class FromCrosstabMatrix {

    // Row List
    private ArrayList<Integer> rowHeightList = new ArrayList<Integer>();
    // Column List
    private ArrayList<Integer> columnWidthList = new ArrayList<Integer>();
    // Col x Row Matrix
    private ArrayList<FormCrosstabCell[]> crosstabCellMatrix = null;
    // Entity Type CrosstabCell - Group Text Cell
    private ArrayList<FormCrosstabCellNormal> crosstabGroupCellMatrix = null;
    // Entity Type CrosstabCell - Total
    private ArrayList<ArrayList<FormCrosstabCellNormal>> crosstabTotalCellMatrix = null;

    public void addRowHeight(int height) {
        rowHeightList.add(height);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the added heights, as ArrayList.get
     * does.
     */
    public int getRowHeight(int rowIndex) {
        return rowHeightList.get(rowIndex);
    }

    public int getRowCount() {
        return rowHeightList.size();
    }

    public void addColumnWidth(int width) {
        columnWidthList.add(width);
    }

    public int getColumnWidth(int colIndex) {
        return columnWidthList.get(colIndex);
    }

    public int getColumnCount() {
        return columnWidthList.size();
    }

    /**
     * Must be called before addCrosstabCellList; any earlier call there fails because the list is
     * still null.
     */
    public void createCrosstabCellList() {
        crosstabCellMatrix = new ArrayList<FormCrosstabCell[]>();
    }

    public void addCrosstabCellList(FormCrosstabCell[] tableCell) {
        crosstabCellMatrix.add(tableCell);
    }

    /**
     * Treats each stored array as a column. With 3 rows and 2 columns, (1, 0) reads get(0)[1].
     * Returns null for negative or too-large indexes, or before createCrosstabCellList.
     */
    public FormCrosstabCell getCrosstabCellbyColumn(int rowIndex, int colIndex) {
        FormCrosstabCell result = null;

        if(rowIndex >= 0 && colIndex >= 0 && rowIndex < this.getRowCount() && colIndex < this.getColumnCount() && crosstabCellMatrix != null) {
            result = crosstabCellMatrix.get(colIndex)[rowIndex];
        }

        return result;
    }

    /**
     * Treats each stored array as a row, so (1, 0) reads get(1)[0]. The bounds and null checks are
     * the same as in getCrosstabCellbyColumn.
     */
    public FormCrosstabCell getCrosstabCellbyRow(int rowIndex, int colIndex) {
        FormCrosstabCell result = null;

        if(rowIndex >= 0 && colIndex >= 0 && rowIndex < this.getRowCount() && colIndex < this.getColumnCount() && crosstabCellMatrix != null) {
            result = crosstabCellMatrix.get(rowIndex)[colIndex];
        }

        return result;
    }

    /**
     * Must precede addCrosstabGroupCell; until then getCrosstabGroupCellList returns null.
     */
    public void createCrosstabGroupCellList() {
        crosstabGroupCellMatrix = new ArrayList<FormCrosstabCellNormal>();
    }

    public void addCrosstabGroupCell(FormCrosstabCellNormal crosstabCell) {
        crosstabGroupCellMatrix.add(crosstabCell);
    }
    
    public ArrayList<FormCrosstabCellNormal> getCrosstabGroupCellList() {
        return crosstabGroupCellMatrix;
    }
  

    /**
     * Must precede addCrosstabTotalCellList; each added entry is a whole list of total cells.
     */
    public void createCrosstabTotalCellList() {
        crosstabTotalCellMatrix = new ArrayList<ArrayList<FormCrosstabCellNormal>>();
    }

    public void addCrosstabTotalCellList(
        ArrayList<FormCrosstabCellNormal> crosstabCellList) {
        crosstabTotalCellMatrix.add(crosstabCellList);
    }

    /**
     * Returns null before createCrosstabTotalCellList is called, otherwise the live nested list.
     */
    public ArrayList<ArrayList<FormCrosstabCellNormal>> getCrosstabTotalCellList() {
        return crosstabTotalCellMatrix;
    }

}
