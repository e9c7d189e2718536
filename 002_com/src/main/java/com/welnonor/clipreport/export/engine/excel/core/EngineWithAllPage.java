/*
 * Puts the pages of a document into as few sheets as the arranger allows, stacking each page's
 * rows below the previous ones. Column positions are read once from the document's x-position
 * list, so every sheet shares one column layout. startPage opens a new sheet on the first page, or
 * when the arranger reports the sheet full, then applies page setup and column widths.
 * processAtIntermediate writes row heights offset by the arranger's start row and merges cells.
 * Each page's cell table is saved with false, and the last sheet's with true.
 */
package com.welnonor.clipreport.export.engine.excel.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excel.core.cellarranger.CellArrangerForAllPage;
import com.welnonor.clipreport.export.engine.excel.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;





public class EngineWithAllPage extends EngineCommon {
    public EngineWithAllPage(EngineConfig config, OutputStream os,ExcelOption option) {
        super(config, os,option);
        setFirstPass(new CellArrangerForAllPage(this,option));
        setSecondPass(new CellSetter(this,option));
    }

    /**
     * This protected constructor lets subclasses skip the default passes and install their own.
     */
    protected EngineWithAllPage(EngineConfig config, OutputStream os,ExcelOption option,boolean creating) {
        super(config, os,option);
        if(creating){
            setFirstPass(new CellArrangerForAllPage(this,option));
            setSecondPass(new CellSetter(this,option));
        }
    }
    public void startDocument(Document document){
        super.startDocument(document);
        setXPositionFromDocument(document);
        sheetIndex = 0;
        firstPage=true;
    }



    protected void setXPositionFromDocument(Document document){
        Iterator<Integer> iterator = document.getXPositionList().iterator();
        while(iterator.hasNext()){
            int x = iterator.next();
            getRowColArranger().addXCoordinateWithAdjustingError(x);
        }
    }

    protected void startPage(){
        // Only the first page or a full sheet starts a new sheet; any other page continues on the
        // current sheet, below the earlier rows.
        if(firstPage || getRowColArranger().isFullSheet()){
            saveCellTableForLastSheet();


            createSheet();
            // Clears the rows and resets the start row so the new sheet's rows begin at index 0.
            getRowColArranger().deleteAllRow();
            getRowColArranger().setStartRowToZero();

            setPageInfo();
            setRightToLeft();
            setColumnWidthForSheet();
        }
    }

    protected void saveCellTableForLastSheet() {
        // sheetIndex stays 0 until the first sheet is created, so the first call saves nothing.
        if(sheetIndex>0){
            try {
                currentSheet.saveCellTableToTempFile(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected void createSheet() {
        sheetIndex++;
        currentSheet = excelFile.addWorkSheet(getSheetName());
        getCellSetter().setCurrentSheet(currentSheet);
    }


    /**
     * Numbering starts at 1 because createSheet increments first, giving sheet 1, sheet 2 and so
     * on.
     */
    protected String getSheetName() {
        return "sheet "+sheetIndex;
    }


    protected void processAtIntermediate() {
        setRowHeightForSheet();
        mergeCells();
        setRowColArrangerToCellSetter();
    }

    private void setRowHeightForSheet() {
        getRowColArranger().adjustExcelHeight();
        int startRowIndex = getRowColArranger().getStartRow();
        for(int i=0 , count = getRowColArranger().getRowCount()  ; i<count && i<MAX_ROW;i++){
            int rowHeight = getRowColArranger().getRowHeight(i);
            // Rows are placed at startRow+i: with start row 40, row 2 lands on sheet row 42, after
            // the rows of earlier pages.
            currentSheet.setRowHeight(startRowIndex+i, ValueConverter.changeRowHeight(rowHeight)*option.getHeightRate()/100);
        }
    }
    private void mergeCells() {
        for(Rect area : getMergingAreas()){

            Rect newRowCol = getRowColArranger().toRowColWithAdjustError(area);
            // Only areas the arranger confirms as merged cells are merged on the sheet.
            if(getRowColArranger().isMergedCell(newRowCol)){
                currentSheet.setCellMerge(newRowCol.left, newRowCol.top, newRowCol.right, newRowCol.bottom);
            }
        }
    }
    protected void endPage() {
        try {
            currentSheet.saveCellTableToTempFile(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        firstPage=false;
    }

    public void endDocument(Document document) {
        try {
            currentSheet.saveCellTableToTempFile(true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.endDocument(document);
    }
    protected int sheetIndex;

    private boolean firstPage;
}
