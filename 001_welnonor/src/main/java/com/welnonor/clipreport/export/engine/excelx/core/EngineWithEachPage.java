/*
 * Exports each document page to its own worksheet named "Page n". startPage creates the sheet and
 * applies page setup and direction, the intermediate step sizes rows and columns from that page's
 * grid and merges cells, and endPage flushes the sheet's rows to a temp file. pageIndex is reset
 * in startDocument, so numbering restarts per document.
 */
package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

public class EngineWithEachPage extends EngineCommon {
    private int pageIndex; // 현재 sheet 번호 (페이지마다 sheet 생성)



    /**
     * constructor
     *
     * @param config
     * @param os
     * @param option
     */
    public EngineWithEachPage(EngineConfig config, OutputStream os, ExcelXOption option) {
        super(config, os, option);

        // A plain CellArranger builds a separate grid for each page.
        setFirstPass(new CellArranger(this, option));
        setSecondPass(new CellSetter(this, option));
    }



    @Override
    public void startDocument(Document document) {
        super.startDocument(document);
        pageIndex = 0;
    }



    @Override
    protected void startPage() {
        createSheet();
        setPageInfo();
        setRightToLeft();
    }






    /**
     * page number를 기준으로 sheet 생성
     */
    private void createSheet() {
        pageIndex++;
        // The first page becomes sheet "Page 1", since pageIndex is raised before use.
        currentSheet = excelFile.addSheet("Page " + pageIndex);
        getCellSetter().setCurrentSheet(currentSheet);
    }



    /**
     * column arranging
     */
    @Override
    protected void processAtIntermediate() {
        setRowHeightForSheet();
        // Column widths are set per page here, after the first pass, because each page has its own
        // grid.
        setColumnWidthForSheet();
        mergeCells();

        setRowColArrangerToCellSetter();
    }


    /**
     * row height
     */
    private void setRowHeightForSheet() {
        getRowColArranger().adjustExcelHeight();

        int count = getRowColArranger().getRowCount();
        for (int i = 0; i < count; i++) {
            int height = getRowColArranger().getRowHeight(i);
            // Each page has its own sheet, so rows are numbered from 0 with no offset.
            currentSheet.setRowHeight(i, ValueConverter.changeRowHeight(height, option.is2Dot5VersionConverted()) * option.getHeightRate() / 100.0);
        } // for
    } // setRowHeight


    /**
     * cell merge --merge영역에 대해서만 합치기
     */
    private void mergeCells() {
        for (Rect area : getMergingAreas()) {
            Rect rowcol = getRowColArranger().toRowColWithAdjustError(area);
            if (getRowColArranger().isMergedCell(rowcol)) {
                currentSheet.setCellMerge(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom);
            }
        }

    } // mergeCells


    /**
     * --sheet에 대이터를 쓴다.
     */
    @Override
    protected void endPage() {
        currentSheet.storeRowDataToTempfile();
    }



}
