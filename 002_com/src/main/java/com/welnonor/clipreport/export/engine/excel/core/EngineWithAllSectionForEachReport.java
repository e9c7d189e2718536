/*
 * Section-based counterpart of the per-report layout. A new sheet begins at each report's first
 * page or when the arranger reports the sheet full. Columns are rebuilt from the current report's
 * x-positions, and sheets are named after the report. currentPageIndex counts pages from 1 against
 * nextReportInfo's start page. Past the last report, nextReportInfo stays on it, and since its
 * start page is already behind, no later switch occurs.
 */
package com.welnonor.clipreport.export.engine.excel.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.OutputStream;
import java.util.Iterator;

public class EngineWithAllSectionForEachReport extends EngineWithAllSection {
    public EngineWithAllSectionForEachReport(EngineConfig config, OutputStream os, ExcelOption option) {
        super(config, os, option);
    }


    public void startDocument(Document document){
        nextReportIndex=0;
        // Report 0 is read unconditionally, and both current and next start on it, so report 0's
        // start page opens the first sheet.
        nextReportInfo = document.getReportInfo(0);
        currentReportInfo = nextReportInfo;
        currentReportIndex = 0;
        currentPageIndex=0;
        sheetIndexInReport =0;
        super.startDocument(document);
    }

    protected void startPage(){
        currentPageIndex++;
        if(currentPageIndex== nextReportInfo.getStartPage() || getRowColArranger().isFullSheet()){
            if(currentPageIndex== nextReportInfo.getStartPage()){
                currentReportInfo = nextReportInfo;
                currentReportIndex = nextReportIndex;
                sheetIndexInReport =0;
                // A full-sheet break keeps the current report; sheets are named from it, so
                // nextReportInfo can advance here.
                setReportInfoToNext();
            }
            // The previous sheet is saved after the report switch but before createSheet replaces
            // currentSheet.
            saveCellTableForLastSheet();
            createSheet();

            getRowColArranger().setStartRowToZero();

            setPageInfo();
            setRightToLeft();
            setXPositionFromReportInfo();

            setColumnWidthForSheet();
        }
    }
    private void setXPositionFromReportInfo() {
        // Columns are cleared before adding the report's positions, so each report's sheets use
        // only that report's x-positions.
        getRowColArranger().deleteAllCol();

        Iterator<Integer> iterator = currentReportInfo.getXPositionList().iterator();
        while(iterator.hasNext()){
            int startX = iterator.next();
            getRowColArranger().addXCoordinateWithAdjustingError(startX);
        }
    }
    private void setReportInfoToNext(){
        nextReportIndex++;
        if(getDocument().getReportInfoCount()>nextReportIndex){
            nextReportInfo = document.getReportInfo(nextReportIndex);
        }
    }
    protected void createSheet(){
        sheetIndexInReport++;
        super.createSheet();
    }
    protected String getSheetName(){
        String sheetName;
        // The title is used if present, otherwise the report number counted from 1. Later sheets
        // of a report get a suffix: a report titled Sales on its second sheet gives Sales-2.
        if(currentReportInfo.getTitle() !=null&& currentReportInfo.getTitle().length()>0){
            sheetName = currentReportInfo.getTitle();
        }
        else{
            sheetName ="report"+(currentReportIndex+1);
        }
        if(sheetIndexInReport >1){
            sheetName+="-"+ sheetIndexInReport;
        }
        return sheetName;
    }

    private int currentPageIndex=0;
    private int nextReportIndex=0;
    private DocumentReportInfo nextReportInfo;
    private DocumentReportInfo currentReportInfo;
    private int currentReportIndex=0;
    private int sheetIndexInReport =0;

}
