/*
 * Shared base of the two-pass xlsx export engines: startDocument builds the ExcelXFile and hands
 * it and the document to the second pass, then page handling in subclasses fills sheets, and
 * endDocument writes the workbook. The first pass is expected to be a CellArranger whose
 * row/column grid and merge areas the helpers expose, and the second pass a CellSetter; subclasses
 * must install both before startDocument. The protected setters here size columns and apply page
 * setup and layout direction to currentSheet, which the subclass must have created first.
 */
package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.common.OfficeEncryption;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.file.PageSetter;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excelx.util.MergedAreas;
import com.welnonor.clipreport.export.engine.excelx.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.FileWriter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * common base of the excel export engines
 */
public abstract class EngineCommon extends TwoPassEngine {
    protected ExcelXOption option;
    protected ExcelXFile excelFile;
    protected SheetInfo currentSheet;
    /**
     * Used only by endDocument; when null, output goes to the option's output file name instead.
     */
    private OutputStream os; // output stream; when null the output file name is used

    public EngineCommon(EngineConfig config, OutputStream os, ExcelXOption option) {
        super();
        this.config = config;
        this.os = os;
        this.option = option;
    }

    @Override
    public void startDocument(Document document) {
        super.startDocument(document);

        // Without a config, the workbook is built with no report folder path.
        if (config != null)
            excelFile = new ExcelXFile(config.getEngineBaseProperties().getReportFolderPath(), option);
        else
            excelFile = new ExcelXFile(null, option);


        // The cell setter needs the document and workbook before any page starts writing cells.
        getCellSetter().setDocument(document);
        getCellSetter().setExcelFile(excelFile);
    }

    protected CellArranger getCellArranger() {
        return (CellArranger) getFirstPass();
    }

    protected RowColArranger getRowColArranger() {
        return getCellArranger().getRowColArranger();
    }

    protected MergedAreas getMergingAreas() {
        return getCellArranger().getMergingAreas();
    }

    protected CellSetter getCellSetter() {
        return (CellSetter) getSecondPass();
    }

    @Override
    public void endDocument(Document document) {
        String password = option.getUserPassword();
        FileWriter fw = new FileWriter(excelFile);

        // With no password the workbook is written straight to its destination.
        if (StringLib.isEmpty(password)) {
            // write file
            try {
                if (this.os != null)
                    fw.write(this.os);
                else
                    fw.write(option.getOutputFilename());
            } catch (IOException e) {
                // Write failures are passed on, so endDocument does not return normally.
                throw new RuntimeException(e);
            }
        } else {
            // write file
            String fileName;
            try {
                // A null config leaves dir null, so File.createTempFile uses the system temporary
                // directory.
                File dir = config != null ? new File(config.getDefaultPath()) : null;
                fileName = File.createTempFile("temp", ".xlsx", dir).getPath();
                fw.write(fileName);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // encrypt the temporary file into the output
            OfficeEncryption.encryption(password, this.os, fileName, option.getOutputFilename());
            // The temporary file is removed once encryption has been called.
            new File(fileName).delete();
        }
    }


    /**
     * subreports are always visible; other controls follow the XLS output option
     */
    @Override
    protected boolean isVisble(DocumentControl control) {
        if (DocumentControlType.SubReport == control.getType()) {
            return true;
        }

        // The visibility style is looked up by the control's own style key in the output-option
        // styles.
        StyleVisibleOption svo = styleManager.forOuputOption().getStyle(control.getVisibleOptionStyleKey());
        return svo.isToXLS();
    }

    /**
     * getter of ExcelOption
     */
    public ExcelXOption getOption() {
        return option;
    }

    protected void setPageInfo() {
        StylePage sp = styleManager.forPage().getStyle(getCurrentPage().getPageStyleKey());
        PageSetter.setInfo(currentSheet.getSheetRels().getSheet(), sp, option);

        // fittowidth
        currentSheet.getSheetRels().getSheet().setFitToPageWhenPrinting(option.isFitToPageWhenPrinting());
        // Fit-to-width also turns fit-to-page on, overriding a false value set just above.
        if (option.isFitToWidthWhenPrinting()) {
            currentSheet.getSheetRels().getSheet().setFitToPageWhenPrinting(true);
            currentSheet.getSheetRels().getSheet().getPageSetup().setFitToWidthWhenPrinting(true);
        }
    }


    /**
     * 레이아웃 방향 --leftToRight or Right to left
     */
    protected void setRightToLeft() {
        if (option.isRightToLeft()) {
            currentSheet.setRightToLeft();
        }
    }

    /**
     * column width setting
     */
    protected void setColumnWidthForSheet() {
        // Widths are adjusted first so the loop reads final values.
        getRowColArranger().adjustExcelWidth();

        int count = getRowColArranger().getColCount();
        for (int i = 0; i < count; i++) {
            int width = getRowColArranger().getColWidth(i);
            // The width rate is a percentage applied after unit conversion: rate 50 halves the
            // converted width, rate 100 keeps it.
            double fixedWidth = ValueConverter.changeColWidth(width, option.is2Dot5VersionConverted()) * option.getWidthRate() / 100.0;
            if (option.is2Dot5VersionConverted())
                fixedWidth += 0.7109375;

            if (!option.isRightToLeft()) {
                currentSheet.setColWidth(i, fixedWidth);
            } else {
                // Right-to-left mirrors column order: with 5 columns, grid column 0 sizes sheet
                // column 4.
                currentSheet.setColWidth(count - i - 1, fixedWidth);
            }

        } // for
    } // setColumnWidth


    /**
     * passes the first pass's rowColArranger to the second pass
     */
    protected void setRowColArrangerToCellSetter() {
        // Both casts rely on the subclass having installed a CellArranger and a CellSetter as the
        // passes.
        CellArranger cellArranger = (CellArranger) getFirstPass();
        CellSetter cellSetter = (CellSetter) getSecondPass();
        cellSetter.setRowColArranger(cellArranger.getRowColArranger());
    }
}
