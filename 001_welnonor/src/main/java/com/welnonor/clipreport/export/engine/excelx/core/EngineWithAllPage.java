/*
 * Exports the whole document into a single worksheet. startDocument registers the document's x
 * positions so every page shares one column grid, and only the first startPage creates the sheet
 * and sets page info and column widths. endPage flushes rows to a temp file and clears the
 * first-page flag, so later pages add rows to the same sheet. Between passes row heights, merges
 * and the grid are applied, with heights offset by the arranger's start row.
 */
package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArrangerForAllPage;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

public class EngineWithAllPage extends EngineCommon {
    /**
     * Starts at 0 and is raised by createSheet, so the first sheet is numbered 1.
     */
    protected int sheetIndex; // 현재 sheet number
    /**
     * Reset in startDocument and cleared by endPage.
     */
    private boolean firstPage; //서브리포트의 경우 1개 페이지 내에 여러 서브리스트가 구성됨 -> 현재 페이지가 첫페이지인지 설정

    /**
     * constructor
     *
     * @param config
     * @param os
     * @param option
     */
    public EngineWithAllPage(EngineConfig config, OutputStream os, ExcelXOption option) {
        super(config, os, option);

        setFirstPass(new CellArrangerForAllPage(this, option));
        setSecondPass(new CellSetter(this, option));
    }


    /**
     * constructor; the passes are created only when creating is true
     *
     * @param config
     * @param os
     * @param option
     * @param creating
     */
    protected EngineWithAllPage(EngineConfig config, OutputStream os, ExcelXOption option, boolean creating) {
        // Passing false lets a subclass install its own passes instead.
        super(config, os, option);

        if (creating) {
            setFirstPass(new CellArrangerForAllPage(this, option));
            setSecondPass(new CellSetter(this, option));
        }
    }


    @Override
    public void startDocument(Document document) {
        super.startDocument(document);

        // Registered before any page so the column grid is fixed for the whole sheet.
        setXPositionFromDocument(document);

        sheetIndex = 0;
        firstPage = true;
    }


    /**
     * 동일한 컬럼구조를 갖는 xpositions가져옴
     *
     * @param document
     */
    protected void setXPositionFromDocument(Document document) {
        for (int x : document.getXPositionList()) {
            getRowColArranger().addXCoordinateWithAdjustingError(x);
        }
    }

    @Override
    protected void startPage() {
        // After the first endPage this block is skipped, so no further sheets are made.
        if (firstPage) { //서브 리포트의 경우 서브리스트마다 같은 페이지 내에서도 pagestart를 가짐
            saveCellTableForLastSheet();
            createSheet();

            // Rows restart from zero for the new sheet, while the shared column positions are
            // kept.
            getRowColArranger().deleteAllRow();
            getRowColArranger().setStartRowToZero();

            setPageInfo();
            setRightToLeft();
            // Widths are set once here because the column grid comes from the document, not from
            // each page.
            setColumnWidthForSheet();
        }
    }

    protected void saveCellTableForLastSheet() {
        // Nothing to flush before the first sheet exists.
        if (sheetIndex > 0) {
            currentSheet.storeRowDataToTempfile();
        }
    }

    protected void createSheet() {
        sheetIndex++;

        currentSheet = excelFile.addSheet(getSheetName());
        getCellSetter().setCurrentSheet(currentSheet);
    }

    protected String getSheetName() {
        return "sheet " + sheetIndex;
    }

    /**
     * second setting
     */
    @Override
    protected void processAtIntermediate() {
        setRowHeightForSheet();
        mergeCells();
        setRowColArrangerToCellSetter();
    }


    /**
     * row height setting
     */
    private void setRowHeightForSheet() {
        getRowColArranger().adjustExcelHeight();

        // Sheet rows are the arranger's start row plus the local index: start row 40 puts local
        // row 0 at sheet row 40.
        int startRowIndex = getRowColArranger().getStartRow();
        int count = getRowColArranger().getRowCount();
        for (int i = 0; i < count; i++) {
            int height = getRowColArranger().getRowHeight(i);
            currentSheet.setRowHeight(startRowIndex + i, ValueConverter.changeRowHeight(height, option.is2Dot5VersionConverted()) * option.getHeightRate() / 100.0);
        } // for
    } // setRowHeight


    /**
     * cell merge --merge영역에 대해서만 합치기한다.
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
     * temp-file setting
     */
    @Override
    protected void endPage() {
        currentSheet.storeRowDataToTempfile();
        firstPage = false;
    }

    @Override
    public void endDocument(Document document) {
        // Pending rows are flushed before the base class writes the workbook.
        currentSheet.storeRowDataToTempfile();
        super.endDocument(document);
    }
}
