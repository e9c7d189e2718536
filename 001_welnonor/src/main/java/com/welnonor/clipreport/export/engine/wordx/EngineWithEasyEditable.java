/*
 * Exports a document to Word by placing labels, tables, crosstabs and the controls of sub-report
 * sections into page paragraphs. startDocument builds the adders once per document, and they share
 * one ObjectID and one DrawingAdder. startPage binds them to the current page's image list and
 * PageAdder, and endPage closes the page. Lines, shapes, barcodes, checkboxes, charts, signs, the
 * voice controls and sub-sections have empty overrides, so they produce no output. startDocument
 * must run before startPage, because the adders are null until then.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.PageAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.table.TableAdder;
import com.welnonor.clipreport.export.engine.wordx.util.ObjectID;

import java.io.OutputStream;

public class EngineWithEasyEditable extends EngineCommon {

    /**
     * Created afresh in each startDocument and reached only through drawingAdder.
     */
    private ObjectID objectID;
    private PageAdder pageAdder;
    private DrawingAdder drawingAdder;
    private LabelAdder labelAdder;
    private TableAdder tableAdder;
    private CrosstabAdder crosstabAdder;

    public EngineWithEasyEditable(OutputStream os) {
        super(os);
    }

    /**
     * The super call comes first, and the adders below are built after it using wordFile, option
     * and the style manager. Each call replaces every adder.
     */
    @Override
    public void startDocument(Document document) {
        super.startDocument(document);

        objectID = new ObjectID();
        pageAdder = new PageAdder(wordFile.getWordDirectory().getDocument().get_body(), getStyleManager());
        drawingAdder = new DrawingAdder(wordFile, objectID, getStyleManager(), option);

        labelAdder = new LabelAdder(drawingAdder, styleManager);
        tableAdder = new TableAdder(wordFile, styleManager, option, drawingAdder, true);
        crosstabAdder = new CrosstabAdder(wordFile, styleManager, option, drawingAdder, true);
    }

    /**
     * Runs at the start of each page so that the table, crosstab and drawing adders all use this
     * page's image list, and the drawing adder uses the page adder that has just been started.
     */
    @Override
    protected void startPage() {
        tableAdder.setPageImageList(currentPage.getImageList());
        crosstabAdder.setPageImageList(currentPage.getImageList());
        pageAdder.startPage(currentPage, option.getExportMethod());
        drawingAdder.setPageAdder(pageAdder);
        drawingAdder.setPageImageList(currentPage.getImageList());
    }

    /**
     * Left empty, so sub-sections write nothing in this engine.
     */
    @Override
    protected void exportSubSection(DocumentSubSection subSection) {
    }

    @Override
    protected void exportLine(DocumentLine line) {
    }

    @Override
    protected void exportShape(DocumentShape shape) {

    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        // Labels that fail ExportChecker.canExport are skipped.
        if (ExportChecker.canExport(label, getStyleManager())) {
            labelAdder.addToPageParagraph(label);
        }
    }

    /**
     * With the merge option on, only the merged table is written. If getMergedTableForExport
     * returns null, this table writes nothing.
     */
    @Override
    protected void exportTable(DocumentTable table) {
        if (option.isMergeTable()){
            if (table.getMergedTableForExport() != null) {
                tableAdder.addWithoutPosition((DocumentTable) table.getMergedTableForExport());
            }
        } else {
            tableAdder.addWithoutPosition(table);
        }
    }

    @Override
    protected void exportBarcode(DocumentBarcode barcode) {
    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {
        
    }

    /**
     * Works in two passes. First every section goes through exportSubReportSection, which has an
     * empty body. Then the controls of every section are exported with 0 as the second argument.
     * With sections A and B the order is A, B, then A's controls, then B's.
     */
    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        int count = reportControl.getSubSectionCount();
        for (int index=0; index<count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportSubReportSection(subSection);
        }

        for (int index=0; index<count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportControlsInSubSection(subSection,0);
        }
    }

    private void exportSubReportSection(DocumentReportControlSubSection subSection) {

    }

    @Override
    protected void exportChart(DocumentChartControl chart) {
    }

    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {
        // Cell images are added before the crosstab body is written.
        crosstabAdder.getCellImageAdder().add(crosstab);
        crosstabAdder.addWithoutPosition(crosstab);
    }

    @Override
    protected void exportSign(DocumentSign sign) {
    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceEye) {

    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {

    }

    @Override
    protected void endPage() {
        // The lastPage flag and the export method are passed so the page adder can treat the final
        // page apart from the others.
        pageAdder.endPage(currentPage, lastPage, option.getExportMethod());
    }
}
