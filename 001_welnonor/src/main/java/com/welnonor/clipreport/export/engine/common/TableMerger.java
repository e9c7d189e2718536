/*
 * Collects the tables and crosstabs on one horizontal page of a document page, including those
 * inside subreports, and joins neighbouring ones into combined copies for export.
 * mergeInEachHorizontalPage gathers the exportable originals and rewrites each one's cell line
 * styles from its outline before clearing that outline. It then gives each original a copy through
 * setMergedTableForExport. It repeatedly sorts the copies by top and joins stacked pairs, then
 * sorts by left and joins side-by-side pairs, until a full pass joins nothing. An absorbed copy is
 * deleted and its original's link cleared, and deleteMergeTables removes the links that remain.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.MergeTableIF;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.VisibleOptionType;

import java.util.ArrayList;

public class TableMerger {

    // 1. merge table
    // 2. assign merged table to original table

    private final int TableGap = 20;

    private DocumentPage page;
    private int horizontalPageIndex;
    private VisibleOptionType visibleOptionType;
    private StyleManager styleManager;
    /**
     * Filled by searchOriginalTablesInPage and emptied only by deleteMergeTables, so each merge
     * run must be followed by deleteMergeTables before the next, or tables from earlier pages stay
     * in the list.
     */
    private ArrayList<MergeTableIF> originalTableList = new ArrayList<MergeTableIF>();

    /**
     * Kept parallel to clonedTableArray: index i of both refers to the same table, and swapTable
     * reorders both together.
     */
    private MergeTableIF[] originalTableArray;
    /**
     * A slot becomes null once its copy has been absorbed into another copy.
     */
    private MergeTableIF[] clonedTableArray;

    /**
     * Set to true by either merge helper, which makes the loop in mergeInEachHorizontalPage run
     * another pass.
     */
    private boolean canMerge;

    public TableMerger(StyleManager styleManager, VisibleOptionType visibleOptionType) {
        this.styleManager = styleManager;
        this.visibleOptionType = visibleOptionType;
    }

    /**
     * Each join nulls one non-null slot of clonedTableArray, so the loop can run at most one more
     * pass than there are tables. Vertical joins go first in each pass, and the resulting changes
     * are seen by the horizontal joins of that same pass.
     */
    public void mergeInEachHorizontalPage(DocumentPage page, int horizontalPageIndex) {
        setInfomation(page, horizontalPageIndex);
        searchOriginalTablesInPage();
        cloneTables();

        canMerge = true;
        while (canMerge) {
            canMerge = false;
            sortTableByYPosition();
            mergeInVerticalDirection();
            sortTableByXPosition();
            mergeInHorizontalDirection();
        }

    }

    private void setInfomation(DocumentPage page, int horizontalPageIndex) {
        this.page  = page;
        this.horizontalPageIndex = horizontalPageIndex;
    }

    /**
     * Subsections are scanned in page order, and the list order fixes the starting index pairing
     * of the original and cloned arrays.
     */
    private void searchOriginalTablesInPage() {

        int count = page.getSubSectionCount();
        for (int index = 0; index < count; index++) {
            DocumentSubSection ss = page.getSubSection(index);
            searchOriginalTablesInControlList(ss.getControlList(horizontalPageIndex));
            fixMergeTablesOutLine();
        }
        // The array is built from the list in the same order that cloneTables uses, which sets up
        // the index pairing with clonedTableArray.
        originalTableArray = new MergeTableIF[originalTableList.size()];
        originalTableArray = originalTableList.toArray(originalTableArray);
    }

    private void fixMergeTablesOutLine() {
        for (MergeTableIF control : originalTableList) {
            if (control instanceof DocumentTable) {
                this.fixMergeTableOutLine((DocumentTable)control);
            }
            else if (control instanceof DocumentCrosstab) {
                this.fixMergeCrosstabOutLine((DocumentCrosstab)control);
            }
        }
    }

    /**
     * For each non-dummy cell, the four line keys are recomputed by TableCellLineExtractor from
     * the cell, the table's outline style, and the column or row count. Each resulting StyleLine
     * is turned back into a key through the style manager.
     */
    private void fixMergeTableOutLine(DocumentTable control) {
        
        int rowCount=  control.getRowCount();
        for (int i = 0; i< rowCount; i++) {
            DocumentTableRow row = control.getTableRow(i);
            int colCount = row.getColumnCount();
            for(int j = 0; j < colCount; j++) {
                // Dummy cells are skipped because only DocumentTableCellNormal carries the line
                // keys that are set below.
                if (row.getTableCell(j) instanceof DocumentTableCellDumy == false) {
                    DocumentTableCellNormal cell = (DocumentTableCellNormal)row.getTableCell(j);
                    StyleLine styLine = styleManager.forLine().getStyle(control.getOutterlineStyleKey());
                    StyleLine leftLine = TableCellLineExtractor.getLeftLineStyle(cell, styLine,styleManager);
                    StyleLine topLine = TableCellLineExtractor.getTopLineStyle(cell, styLine,styleManager);
                    StyleLine rightLine = TableCellLineExtractor.getRightLineStyle(cell, styLine, control.getColumnCount() ,styleManager);
                    StyleLine bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, styLine, rowCount ,styleManager);
                    cell.setLeftLineStyleKey(styleManager.forLine().getStyleKey(leftLine.getStyle(), leftLine.getWidth(),  leftLine.getColor()));
                    cell.setTopLineStyleKey(styleManager.forLine().getStyleKey(topLine.getStyle(), topLine.getWidth(),  topLine.getColor()));
                    cell.setRightLineStyleKey(styleManager.forLine().getStyleKey(rightLine.getStyle(), rightLine.getWidth(),  rightLine.getColor()));
                    cell.setBottomLineStyleKey(styleManager.forLine().getStyleKey(bottomLine.getStyle(), bottomLine.getWidth(),  bottomLine.getColor()));
               }
            }
        }
        // The outline is replaced by a key for LineStyle.None, LineWidth.None and color 0, so
        // after this step the borders come only from the cell line keys.
        control.setOutterlineStyleKey(styleManager.forLine().getStyleKey(LineStyle.None,LineWidth.None,0));
    }
    
    private void fixMergeCrosstabOutLine(DocumentCrosstab control) {
        int rowCount=  control.getRowCount();
        int colCount = control.getColumnCount();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                // Positions without a normal cell return null and are left untouched.
                if (control.getCrosstabCellNormal(i, j) != null) {
                    DocumentCrosstabCellNormal cell = control.getCrosstabCellNormal(i, j);
                    StyleLine styLine = styleManager.forLine().getStyle(control.getOutterlineStyleKey());
                     StyleLine leftLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, styLine, styleManager);
                     StyleLine topLine = CrosstabCellLineExtractor.getTopLineStyle(cell, styLine, styleManager);
                     StyleLine rightLine = CrosstabCellLineExtractor.getRightLineStyle(cell, colCount, styLine , styleManager);
                     StyleLine bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(cell,rowCount,styLine ,styleManager);
                     cell.setLeftLineStyleKey(styleManager.forLine().getStyleKey(leftLine.getStyle(), leftLine.getWidth(),  leftLine.getColor()));
                     cell.setTopLineStyleKey(styleManager.forLine().getStyleKey(topLine.getStyle(), topLine.getWidth(),  topLine.getColor()));
                     cell.setRightLineStyleKey(styleManager.forLine().getStyleKey(rightLine.getStyle(), rightLine.getWidth(),  rightLine.getColor()));
                     cell.setBottomLineStyleKey(styleManager.forLine().getStyleKey(bottomLine.getStyle(), bottomLine.getWidth(),  bottomLine.getColor()));
                }
            }
        }
        control.setOutterlineStyleKey(styleManager.forLine().getStyleKey(LineStyle.None,LineWidth.None,0));
    }

    /**
     * A subreport is searched recursively through its own subsections, using the same horizontal
     * page index. This means tables nested at any depth join the same flat list.
     */
    private void searchOriginalTablesInControlList(DocumentControlList controlList) {

        int count = controlList.getControlCount();
        for (int index = 0; index < count; index++) {
            DocumentControl c = controlList.getControl(index);
            if (c.getType() == DocumentControlType.Table || c.getType() == DocumentControlType.Crosstab) {
                if (exportable(c)) {
                    originalTableList.add((MergeTableIF)c);
                }
            } else if (c.getType() == DocumentControlType.SubReport) {
                DocumentReportControl r = (DocumentReportControl)c;
                int subSectionCount = r.getSubSectionCount();
                for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
                    DocumentSubSection ss = r.getSubSection(subSectionIndex);
                    searchOriginalTablesInControlList(ss.getControlList(horizontalPageIndex));
                }
            }
        }
    }

    /**
     * A control with key -1 has no output option and is never collected. Otherwise the flag
     * matching the export type decides. An export type not handled by the switch also falls
     * through to false.
     */
    private boolean exportable(DocumentControl c) {

        int key = c.getVisibleOptionStyleKey();
        if (key != -1) {
            StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(c.getVisibleOptionStyleKey());
            switch (visibleOptionType) {
            case View:return visibleOption.isToView();
            case Print:return visibleOption.isToPrint();
            case Excel:return visibleOption.isToXLS();
            case RTF:return visibleOption.isToRTF();
            case HWP:return visibleOption.isToHWP();
            case JPG:return visibleOption.isToJPG();
            case HTML:return visibleOption.isToHTM();
            case PPT:return visibleOption.isToPPT();
            case TXT:return visibleOption.isToTXT();
            case TIF:return visibleOption.isToTIF();
            case Word:return visibleOption.isToRTF();
            }
        }
        return false;
    }

    /**
     * Every original gets its own copy as its merged table before any merging. The copies are what
     * get joined, so the originals keep their own layout.
     */
    private void cloneTables() {
        clonedTableArray = new MergeTableIF[originalTableList.size()];
        int count = originalTableList.size();
        for (int index=0; index < count; index++) {
            MergeTableIF originT = originalTableList.get(index);
            MergeTableIF clonedT = originT.getCopyTable();
            originT.setMergedTableForExport(clonedT);
            clonedTableArray[index] = clonedT;
        }
    }

    /**
     * Exchange sort by ascending top. Null slots are skipped and stay where they are, and
     * comparing a slot with itself (j == i) never swaps because the tops are equal.
     */
    private void sortTableByYPosition() {
        // bubble sorting
        int count = clonedTableArray.length;
        for (int i = 0; i< count - 1; i++) {
            if (clonedTableArray[i] != null) {
                for (int j = i; j< count; j++) {
                    if (clonedTableArray[j] != null) {
                        Rect firstR = clonedTableArray[i].getRectInPage();
                        Rect secondR = clonedTableArray[j].getRectInPage();
                        if (firstR.top > secondR.top) {
                            swapTable(i,j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both arrays must be swapped together, otherwise originalTableArray[j] in the merge loops
     * would clear the link of the wrong original.
     */
    private void swapTable(int i, int j) {
        MergeTableIF temp = clonedTableArray[i];
        clonedTableArray[i] = clonedTableArray[j];
        clonedTableArray[j] = temp;

        MergeTableIF temp2 = originalTableArray[i];
        originalTableArray[i] = originalTableArray[j];
        originalTableArray[j] = temp2;
    }

    /**
     * For each surviving copy, the later copies are checked in top order. A candidate joins when
     * its top is within TableGap of firstT's bottom and both left and right edges match exactly.
     * Example: bottom 100 and top 115 gives a distance of 15 and a join. The rects are re-read for
     * every candidate.
     */
    private void mergeInVerticalDirection() {
        int count = clonedTableArray.length;
        for (int i = 0; i< count; i++) {
            MergeTableIF firstT = clonedTableArray[i];
            if (firstT != null) {
                for (int j = i + 1; j < count; j++) {
                    MergeTableIF secondT = clonedTableArray[j];
                    if (secondT != null) {
                        Rect firstR = firstT.getRectInPage();
                        Rect secondR = secondT.getRectInPage();
                        // Example with bottom 100 and top 120: the distance of 20 is not below the
                        // gap, and 120 is not beyond 100 + 20. Neither branch fires, so the scan
                        // moves on to the next candidate.
                        if (Math.abs(firstR.bottom - secondR.top) < TableGap) {
                            if (firstR.left == secondR.left && firstR.right == secondR.right) {
                                // merge two table in vertical direction
                                mergeTableInVerticalDirection(firstT, secondT);
                                // remove secondTOriginal's merged table
                                originalTableArray[j].setMergedTableForExport(null);
                                // remove secondT from merging target
                                clonedTableArray[j].deleteMe();
                                // Nulling the slot keeps later passes and the sorts from touching
                                // the deleted copy.
                                clonedTableArray[j] = null;

                            }
                        } else if (firstR.bottom + TableGap < secondR.top) {
                            // The copies are sorted by top, so once one starts more than TableGap
                            // below firstT's bottom (for example top 125 against bottom 100), the
                            // remaining candidates cannot touch it either.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * secondT is joined into firstT, and firstT stays in its slot as the combined copy.
     */
    private void mergeTableInVerticalDirection(MergeTableIF firstT, MergeTableIF secondT) {
        ExportTableMergeManager.autoMerge(firstT, secondT);
        canMerge = true;
    }

    /**
     * The same exchange sort as sortTableByYPosition, keyed on left instead of top.
     */
    private void sortTableByXPosition() {
        // bubble sorting
        int count = clonedTableArray.length;
        for (int i = 0; i< count - 1; i++) {
            if (clonedTableArray[i] != null) {
                for (int j = i; j < count; j++) {
                    if (clonedTableArray[j] != null) {
                        Rect firstR = clonedTableArray[i].getRectInPage();
                        Rect secondR = clonedTableArray[j].getRectInPage();
                        if (firstR.left > secondR.left) {
                            swapTable(i, j);
                        }
                    }
                }
            }
        }
    }

    /**
     * The horizontal counterpart of mergeInVerticalDirection. Pairs must have touching right and
     * left edges within TableGap and identical top and bottom. The scan stops early once a
     * candidate's left lies beyond firstT's right plus TableGap.
     */
    private void mergeInHorizontalDirection() {

        int count = clonedTableArray.length;
        for (int i = 0; i< count; i++) {
            MergeTableIF firstT = clonedTableArray[i];
            if (firstT != null) {
                for (int j = i + 1; j< count; j++) {
                    MergeTableIF secondT = clonedTableArray[j];
                    if (secondT != null) {
                        Rect firstR = firstT.getRectInPage();
                        Rect secondR = secondT.getRectInPage();
                        if (Math.abs(firstR.right - secondR.left) < TableGap) {
                            if (firstR.top == secondR.top && firstR.bottom == secondR.bottom) {
                                // merge two table in horizontal direction
                                mergeTableInHorizontalDirection(firstT, secondT);
                                // remove secondTOriginal's merged table
                                originalTableArray[j].setMergedTableForExport(null);

                                // remove secondT from merging target
                                clonedTableArray[j].deleteMe();
                                clonedTableArray[j] = null;
                            }
                        } else if (firstR.right + TableGap < secondR.left) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * autoMergeSide joins secondT onto the side of firstT, which remains the combined copy.
     */
    private void mergeTableInHorizontalDirection(MergeTableIF firstT, MergeTableIF secondT) {
        ExportTableMergeManager.autoMergeSide(firstT, secondT);
        canMerge = true;
    }

    /**
     * Must run after mergeInEachHorizontalPage, because it iterates originalTableArray. It deletes
     * the surviving combined copies and unlinks them from their originals. Absorbed copies were
     * already deleted and their links cleared during merging, so they are skipped here.
     */
    public void deleteMergeTables(){
        originalTableList.clear();

        for(MergeTableIF t:originalTableArray){
            if(t.getMergedTableForExport()!=null){
                t.getMergedTableForExport().deleteMe();
                t.setMergedTableForExport(null);
            }
        }
        originalTableArray = null;
        clonedTableArray = null;
    }
}
