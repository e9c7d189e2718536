/*
 * Turns a DocumentTable into an HWP table control inside the current page paragraph, either as a
 * new table or by appending its rows to an earlier one. add first loads the shared ControlAdder
 * state from the table (area, outline line style, no shape or background), then fills the control
 * header, then the table record (split mode, row and column counts, border fill, per-row cell
 * counts), and finally hands each non-null normal cell to CellAdder before advancing z-order and
 * ID. attach loads the same state but places the cells after the previous table's rows and then
 * grows that table's cell-count list and row count.
 */
package com.welnonor.clipreport.export.engine.hwp.control.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.BorderFillInfo;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ControlAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ObjectIDZOrder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTable;
import com.welnonor.clipreport.export.option.HWPOption;

public class TableAdder extends ControlAdder {
    /**
     * The table being exported, replaced by setInformation on every add or attach and read by the
     * record, count and cell loops.
     */
    private DocumentTable table;
    private CellAdder cellAdder;

    public TableAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, CheckboxAdder checkboxAdder, EngineCommon coreEngine) {
        super(option, objectIDZOrder, styleManager, commonObjectAdder);
        // One CellAdder serves every table this adder handles; add points it at the current table
        // through setTableInfo.
        this.cellAdder = new CellAdder(option, styleManager, commonObjectAdder, paragraphAdder, checkboxAdder, coreEngine);
    }
    public void setPageImageList(ImageList pageImageList){
        this.cellAdder.setPageImageList(pageImageList);
    }

    /**
     * Z-order and ID are advanced only after the header, table record and all cells have been
     * built.
     */
    public ControlTbl add(DocumentTable table) {
        setInformation(table);
        this.cellAdder.setTableInfo(table);

        ControlTbl controlTbl = addTable();
        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
        return controlTbl;
    }

    /**
     * Every inherited shape field is reset, so values from a previously added control cannot carry
     * over; a table has no shape or background style, no back image (-1) and no included text.
     */
    private void setInformation(DocumentTable table) {
        this.area = table.getRectInPage();
        this.controlType = DocumentControlType.Table;
        this.styleShape = null;
        // This outline style is later copied to all four borders in getIDForTable.
        this.styleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
        this.styleBackground = null;
        this.backImageID = -1;
        this.includedText = false;
        this.table = table;
    }

    private ControlTbl addTable() {
        // The table goes into whichever paragraph ControlAdder currently holds as pageParagraph.
        ControlTbl controlTbl = this.pageParagraph.addControlTbl();
        setCtrlHeadertblgso(controlTbl.getCtrlHeaderTblGso());
        setTable(controlTbl.getTable());
        addCell(controlTbl);

        return controlTbl;
    }

    @Override
    protected void setCtrlHeadertblgso(RecordCtrlHeaderTblGso chtg) {
        super.setCtrlHeadertblgso(chtg);
        chtg.setObjectNumberSort((short) 2); //Table

        // Only the ListTableOnly export method overrides the positioning that the base class
        // wrote.
        if (this.option.getExportMethod() == HWPExportMethod.ListTableOnly) {
            setCtrlHeadertblgsoForListTableOnly(chtg);
        }
    }

    /**
     * Fixes the vertical offset at 0 and the horizontal offset at the table's left edge plus the
     * page's left margin; overlap follows the allow-overlay option.
     */
    private void setCtrlHeadertblgsoForListTableOnly(RecordCtrlHeaderTblGso chtg) {
        chtg.setHorzRelTo((short) 0);
        chtg.setHorzRelToArrange((short) 0);
        chtg.setVertRelTo((short) 2);
        chtg.setVertRelToArrange((short) 0);
        chtg.setVertRelToParaLimit(false);
        chtg.setTextFlowMethod((short) 1);
        chtg.setOverlap(this.option.isAllowOverlay());
        // Math.min takes the leftmost edge even if left and right are swapped, e.g. left 30, right
        // 10 and left margin 20 give changeCoordinate(10 + 20).
        chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(this.area.left, this.area.right) + this.pageStyle.getLeftMargin()));
        chtg.setyOffset(0);
        chtg.setPutCodeOnSamePage(false);
    }

    /**
     * Cell spacing and all four table margins are zero, title rows are not repeated, and the
     * border fill comes from the outline style.
     */
    private void setTable(RecordTable t) {
        t.setSplitAtPageBoundary(getSplitAtPageBoundary());
        t.setRepeatTitleRow(false);
        t.setRowCount(this.table.getRowCount());
        t.setColCount(this.table.getColumnCount());
        t.setCellSpacing(0);
        t.setTableLeftMargin(0);
        t.setTableRightMargin(0);
        t.setTableTopMargin(0);
        t.setTableBottomMargin(0);
        t.setBorderFillID(getIDForTable());
        setCellCountInRow(t);
    }

    /**
     * Gives all four sides the same style, width and color from styleLine, turns off both
     * diagonals, and sets a transparent background with color 0x00FFFFFF, no fill and no image
     * (-1); the ID is then taken from the border-fill registry in commonObjectAdder.
     */
    public int getIDForTable() {
        BorderFillInfo bfi = new BorderFillInfo();
        bfi.setLeftLineStyle(this.styleLine.getStyle());
        bfi.setLeftLineWidth(this.styleLine.getWidth());
        bfi.setLeftLineColor(this.styleLine.getColor());
        bfi.setTopLineStyle(this.styleLine.getStyle());
        bfi.setTopLineWidth(this.styleLine.getWidth());
        bfi.setTopLineColor(this.styleLine.getColor());
        bfi.setRightLineStyle(this.styleLine.getStyle());
        bfi.setRightLineWidth(this.styleLine.getWidth());
        bfi.setRightLineColor(this.styleLine.getColor());
        bfi.setBottomLineStyle(this.styleLine.getStyle());
        bfi.setBottomLineWidth(this.styleLine.getWidth());
        bfi.setBottomLineColor(this.styleLine.getColor());

        bfi.setFDiagonalLineStyle(LineStyle.None);
        bfi.setFDiagonalLineWidth(LineWidth.W050);
        bfi.setFDiagonalLineColor(0);
        bfi.setBDiagonalLineStyle(LineStyle.None);
        bfi.setBDiagonalLineWidth(LineWidth.W050);
        bfi.setBDiagonalLineColor(0);
        bfi.setBackStyle(BackStyleType.Transparent);
        bfi.setBackColor(0x00FFFFFF);
        bfi.setFillStyle(FillStyle.None);
        bfi.setFillColor(0);
        bfi.setImageID(-1);

        return this.commonObjectAdder.forBorderFill().getID(bfi);
    }

    /**
     * Maps the split option to record codes: split gives 2, splitByCell gives 1 and notSplit gives
     * 0; any value not matched by a case also returns 0.
     */
    private short getSplitAtPageBoundary() {
        switch (this.option.getTableSplitMethod()) {
            case split:
                return 2;
            case splitByCell:
                return 1;
            case notSplit:
                return 0;
        }

        return 0;
    }

    /**
     * Appends one count per row, in row order, so the list lines up with the rows that addCell
     * walks.
     */
    private void setCellCountInRow(RecordTable t) {
        int rowCount = this.table.getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            t.getRowCellCountList().add(getNormalCellCountInRow(rowIndex));
        }
    }

    /**
     * Counts the positions in a row for which getTableCellNormal returns a cell, e.g. 4 columns
     * with one null position give 3.
     */
    private int getNormalCellCountInRow(int rowIndex) {
        int normalCellCount = 0;
        int colCount = this.table.getColumnCount();

        for (int colIndex = 0; colIndex < colCount; colIndex++) {
            if (this.table.getTableCellNormal(rowIndex, colIndex) != null) {
                normalCellCount++;
            }
        }

        return normalCellCount;
    }

    /**
     * Walks row by row, left to right, and skips null positions exactly as the row counts do, so
     * the number of cells added per row matches the count recorded for it.
     */
    private void addCell(ControlTbl controlTbl) {
        int rowCount = this.table.getRowCount();
        int colCount = this.table.getColumnCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                DocumentTableCellNormal cell = this.table.getTableCellNormal(rowIndex, colIndex);

                if (cell != null) {
                    this.cellAdder.add(controlTbl, cell);
                }
            }
        }
    }

    /**
     * Appends this table's rows to previousTable: cells first, then row counts, then the total row
     * count. attachCell must run before addRowCount, because it reads the previous row count as
     * the offset, e.g. a previous table of 5 rows and this one of 3 place the new cells from
     * offset 5 and leave a row count of 8. Unlike add, this neither calls setTableInfo nor
     * advances z-order or ID, and it leaves the previous table's column count and border fill
     * unchanged.
     */
    public void attach(ControlTbl previousTable, DocumentTable table) {
        setInformation(table);
        attachCell(previousTable);
        addCellCountInRow(previousTable.getTable());
        addRowCount(previousTable.getTable());
    }

    /**
     * Adds this table's rows to the record's existing count.
     */
    private void addRowCount(RecordTable t) {
        t.setRowCount(t.getRowCount() + this.table.getRowCount());
    }

    /**
     * Same counting as setCellCountInRow, but the entries follow those of the previous table's
     * rows.
     */
    private void addCellCountInRow(RecordTable t) {
        int rowCount = this.table.getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            t.getRowCellCountList().add(getNormalCellCountInRow(rowIndex));
        }
    }

    private void attachCell(ControlTbl previousTable) {
        int rowCount = this.table.getRowCount();
        int colCount = this.table.getColumnCount();
        // Read here, before addRowCount raises it, so the offset equals the row count before the
        // merge.
        int previousRowCount = previousTable.getTable().getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                DocumentTableCellNormal cell = this.table.getTableCellNormal(rowIndex, colIndex);

                if (cell != null) {
                    this.cellAdder.attach(previousTable, cell, previousRowCount);
                }
            }
        }
    }
}
