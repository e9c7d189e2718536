/*
 * Writes each page to its own sheet, named Page 1, Page 2 and so on. startPage creates the sheet
 * and applies page setup and text direction. processAtIntermediate sizes rows and columns from the
 * page's grid, merges cells and hands the grid to the cell setter. endPage saves the sheet's cell
 * table with true and turns an IOException into a RuntimeException that names the page.
 */
package com.welnonor.clipreport.export.engine.excel.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excel.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excel.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.IOException;
import java.io.OutputStream;


public class EngineWithEachPage extends EngineCommon {
    public EngineWithEachPage(EngineConfig config, OutputStream os,ExcelOption option) {
        super(config, os,option);
        setFirstPass(new CellArranger(this,option));
        setSecondPass(new CellSetter(this,option));
    }

    public void startDocument(Document document) {
        super.startDocument(document);
        pageIndex = 0;
    }

    protected void startPage() {
        createSheet();
        setPageInfo();
        setRightToLeft();
    }

    private void createSheet() {
        pageIndex++;

        // pageIndex is incremented first, so the first sheet is Page 1.
        currentSheet = excelFile.addWorkSheet("Page " + pageIndex );

        getCellSetter().setCurrentSheet(currentSheet);
    }

    protected void processAtIntermediate() {
        setRowHeightForSheet();
        setColumnWidthForSheet();
        mergeCells();
        setRowColArrangerToCellSetter();
    }

    private void setRowHeightForSheet() {
        getRowColArranger().adjustExcelHeight();

        for(int i=0 , count = getRowColArranger().getRowCount() ; i<count && i<MAX_ROW;i++){
            int rowHeight = getRowColArranger().getRowHeight(i);
            // Heights are scaled by the option's percentage: a converted height of 400 at rate 150
            // gives 400*150/100 = 600.
            currentSheet.setRowHeight(i,ValueConverter.changeRowHeight(rowHeight) * option.getHeightRate() / 100);
        }

    }

    private void mergeCells() {
        for(Rect area : getMergingAreas()){
            Rect newRowCol = getRowColArranger().toRowColWithAdjustError(area);
            // Only merge areas that fall inside a valid Excel row and column range are written.
            if(getRowColArranger().isVaildExcelRowCol(newRowCol)){
                currentSheet.setCellMerge(newRowCol.left, newRowCol.top, newRowCol.right, newRowCol.bottom);
            }
        }

    }

    protected void endPage() {
        try {
            currentSheet.saveCellTableToTempFile(true);
        } catch (IOException e) {
            throw new RuntimeException("Failed to save the cell table of sheet " + pageIndex, e);
        }
    }

    private int pageIndex;
}
