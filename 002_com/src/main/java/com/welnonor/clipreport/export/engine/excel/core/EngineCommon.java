/*
 * Shared base for the Excel core engines, built on a two-pass engine. The first pass must be a
 * CellArranger and the second a CellSetter, because the accessors here cast to those types.
 * startDocument creates the workbook and gives it and the document to the cell setter. Subclasses
 * then add sheets, size rows and columns from the arranger's grid and pass that grid to the
 * setter. endDocument writes the workbook out. Column loops stop below MAX_COLUMN and row loops
 * below MAX_ROW, in line with the xls sheet limits of 256 columns and 65536 rows.
 */
package com.welnonor.clipreport.export.engine.excel.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.excel.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excel.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excel.file.PageSetter;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excel.util.MergedAreas;
import com.welnonor.clipreport.export.engine.excel.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class EngineCommon extends TwoPassEngine {
    protected final int MAX_ROW = 65535;

    protected final int MAX_COLUMN = 255;

    protected ExcelFile excelFile;

    protected ExcelOption option;

    public EngineCommon(EngineConfig config, OutputStream os, ExcelOption option) {
        this.config = config;
        this.os = os;
        this.option = option;
    }

    private OutputStream os;

    public void startDocument(Document document) {
        super.startDocument(document);

        try {
            if(config!=null){
                // With a config the workbook gets the report folder path; without one it is
                // created with null.
                excelFile = new ExcelFile(config.getEngineBaseProperties().getReportFolderPath());
            }
            else{
                excelFile = new ExcelFile(null);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Excel file could not be created", e);
        }

        // These calls must run after excelFile is assigned, since the setter receives the newly
        // created workbook.
        getCellSetter().setDocument(document);
        getCellSetter().setExcelFile(excelFile);
    }

    protected CellArranger getCellArranger() {
    	return (CellArranger) getFirstPass();
    }
    protected RowColArranger getRowColArranger(){
        return  getCellArranger().getRowColArranger();
    }
    protected MergedAreas getMergingAreas(){
        return  getCellArranger().getMergingAreas();
    }
    protected CellSetter getCellSetter(){
    	return (CellSetter) getSecondPass();
    }


    public void endDocument(Document document) {
        // A stream given to the constructor takes precedence; otherwise the workbook goes to a new
        // file named by the option's output filename.
        if(os != null){
            excelFile.writeFile(os);
        }else{
            try {
                excelFile.writeFile(new FileOutputStream(option.getOutputFilename()));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Excel output file could not be opened", e);
            }
        }
    }


    @Override
    protected boolean isVisble(DocumentControl control) {
        // Subreports are always treated as visible; every other control follows the toXLS flag of
        // its visible-option style.
        if(DocumentControlType.SubReport == control.getType()){
            return true;
        }

        StyleVisibleOption svo = styleManager.forOuputOption().getStyle((control.getVisibleOptionStyleKey()));
        return svo.isToXLS();
    }


    public ExcelOption getOption() {
        return option;
    }


    protected void setPageInfo() {
        // Applies the current page's page style through PageSetter, then sets the sheet's
        // fit-to-page flag from the option.
        StylePage sp = styleManager.forPage().getStyle(getCurrentPage().getPageStyleKey());
        PageSetter.setInfo(currentSheet.getPageSetup(),sp,option);

        currentSheet.getGlobals().getWSBool().setFitToPage(option.isFitToPageWhenPrinting());
    }
    protected void setRightToLeft() {
        if(option.isRightToLeft()){
            currentSheet.getWindow().getWindow2().setRightToLeft(true);
        }
    }

    protected void setColumnWidthForSheet() {
        getRowColArranger().adjustExcelWidth();
        int count = getRowColArranger().getColCount();
        for(int i=0 ; i<count && i<MAX_COLUMN;i++){
            // Right-to-left mirrors the order, so with 5 columns, column 0 is written at index
            // 4: index i takes the width of column count-i-1.
            int colWidth = getRowColArranger().getColWidth(option.isRightToLeft() ? count-i-1 : i);
            // Widths are scaled by the option's percentage using integer arithmetic: a converted
            // width of 3000 at rate 50 gives 3000*50/100 = 1500.
            currentSheet.setColWidth(i, ValueConverter.changeColWidth(colWidth)*option.getWidthRate()/100);
        }
    }

    /**
     * Hands the first pass's row and column grid to the second pass, so cells are written into the
     * same rows and columns the arranger measured.
     */
    protected void setRowColArrangerToCellSetter() {
    	EngineCommon engineCommon = this;
        CellArranger cellArranger = (CellArranger) engineCommon.getFirstPass();
        CellSetter cellSetter = (CellSetter) engineCommon.getSecondPass();
        cellSetter.setRowColArranger(cellArranger.getRowColArranger());
    }



    protected SubstreamsWorksheet currentSheet ;



}
