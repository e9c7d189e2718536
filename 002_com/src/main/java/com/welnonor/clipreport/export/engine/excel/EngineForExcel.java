/*
 * Exports a document to an Excel workbook by handing the work to one of several core engines,
 * chosen from the export option. export drives the whole run. startDocument builds the core
 * engine, each page has its text refreshed and is passed to exportPage, and endDocument lets the
 * core engine write the file. The core engine is created anew in startDocument, so setOption must
 * be called before that to take effect. exportPage or endDocument called before startDocument
 * would find no core engine.
 */
package com.welnonor.clipreport.export.engine.excel;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.engine.excel.core.EngineCommon;
import com.welnonor.clipreport.export.engine.excel.core.EngineWithAllPage;
import com.welnonor.clipreport.export.engine.excel.core.EngineWithAllPageForEachReport;
import com.welnonor.clipreport.export.engine.excel.core.EngineWithAllSection;
import com.welnonor.clipreport.export.engine.excel.core.EngineWithAllSectionForEachReport;
import com.welnonor.clipreport.export.engine.excel.core.EngineWithEachPage;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.io.OutputStream;

public class EngineForExcel extends Engine  {
    private ExcelOption option = new ExcelOption();

    private OutputStream os = null;

    public EngineForExcel() {
    }


    public EngineForExcel(OutputStream os){
        this();
        this.os = os;
    }
    public String[] export(Document document) {
        startDocument(document);
        int pageCount =document.getPageCount();
        int pageIndex=0;
        for(;pageIndex<pageCount;pageIndex++){
            DocumentPage page  = document.getPage(pageIndex);
            // Refreshes the page's text against the document's style manager and multi-language
            // flag before the core engine reads the page.
            PageTextBuilder.update(page,
                    document.getStyleManager(),
                    null,
                    document.getUseMultiLanguage());
            exportPage(page,pageIndex);
        }


        endDocument(document);
        // The returned array has the page count as its length, but nothing is stored in its
        // entries here.
        return new String[pageCount];
    }

    public void startDocument(Document document){
        coreEngine = createCoreEngine();

        coreEngine.startDocument(document);
    }

    private EngineCommon createCoreEngine() {
        // Maps the export method to a layout: one sheet per page, all pages or all sections in one
        // sheet, or either of those per report. Any other value falls back to one sheet per page.
        switch(option.getExportMethod()){
            case PagePerSheet:
                return new EngineWithEachPage(config, os,option);
            case AllPageInOneSheet:
                return new EngineWithAllPage(config, os,option);
            case AllPageInOneSheetForEachReport:
                return new EngineWithAllPageForEachReport(config, os,option);
            case AllSectionInOneSheet:
                return new EngineWithAllSection(config, os,option);
            case AllSectionInOneSheetForEachReport:
                return new EngineWithAllSectionForEachReport(config, os,option);
            default:
                return new EngineWithEachPage(config, os,option); 
        }
    }

    public void exportPage(DocumentPage page, int pageIndex) {
    	coreEngine.exportPage(page, pageIndex);
    }
    public void endDocument(Document document) {
        coreEngine.endDocument(document);
    }

    public ExcelOption getOption() {
        return option;
    }

    public void setOption(ExcelOption option) {
        this.option = option;
    }


	private EngineCommon coreEngine;
}
