/*
 * Writes a report document into a Word file by handing each document control to a matching adder.
 * All the adders are built in startDocument around one shared DrawingAdder and ObjectID counter.
 * The base class drives the calls: startDocument first, then for each page startPage, the
 * per-control export methods and endPage. Most exports first check visibility through
 * ExportChecker or an empty-rectangle test and skip the control otherwise. Tables and crosstabs
 * take one of two paths set by the insert-table-wrapper option. Without a wrapper, their bodies
 * are written for the whole page in startPage and the later export calls add only cell images and
 * checkboxes; with a wrapper, everything is added when the control itself is exported.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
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
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.wordx.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LineAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.PageAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.SignAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.table.TableAdder;
import com.welnonor.clipreport.export.engine.wordx.util.ObjectID;

import java.io.OutputStream;

public class EngineWithNormal extends EngineCommon {
    /**
     * Passed only to drawingAdder, so every drawing written for the document draws its id from
     * this one counter.
     */
    private ObjectID objectID;
    private PageAdder pageAdder;
    private DrawingAdder drawingAdder;
    /**
     * The shape, line, label, checkbox and sign adders all write through the single drawingAdder,
     * so they share its current run and page image list.
     */
    private ShapeAdder shapeAdder;
    private LineAdder lineAdder;
    private LabelAdder labelAdder;
    private CheckboxAdder checkboxAdder;
    private TableAdder tableAdder;
    private CrosstabAdder crosstabAdder;
    private SignAdder signAdder;

    public EngineWithNormal(OutputStream os) {
        super(os);
    }

    @Override
    public void startDocument(Document document) {
        // The adders are rebuilt after the base class has handled the document, with a fresh
        // ObjectID for each document.
        super.startDocument(document);

        objectID = new ObjectID();

        pageAdder = new PageAdder(wordFile.getWordDirectory().getDocument().get_body(), getStyleManager());
        drawingAdder = new DrawingAdder(wordFile, objectID, getStyleManager(), option);
        shapeAdder = new ShapeAdder(drawingAdder, styleManager);
        lineAdder = new LineAdder(drawingAdder, styleManager);
        labelAdder = new LabelAdder(drawingAdder, styleManager);
        checkboxAdder = new CheckboxAdder(drawingAdder, styleManager);
        tableAdder = new TableAdder(wordFile, styleManager, option, drawingAdder, false);
        crosstabAdder = new CrosstabAdder(wordFile, styleManager, option, drawingAdder, false);
        signAdder = new SignAdder(drawingAdder, styleManager);
    }

    @Override
    protected void startPage() {
        // Both adders need the page's image list before the page pass below writes any table
        // bodies.
        tableAdder.setPageImageList(currentPage.getImageList());
        crosstabAdder.setPageImageList(currentPage.getImageList());
        // Without the wrapper option, every visible table and crosstab on the page is written
        // here, before pageAdder.startPage opens the page's run.
        if (!option.isInsertTableWrapper()) {
            exportAllTableCrosstabInCurrentPage();
        }

        pageAdder.startPage(currentPage, option.getExportMethod());
        // This must follow pageAdder.startPage, which supplies the run; every drawing on this page
        // is anchored in that run.
        drawingAdder.setCurrentRun(pageAdder.getCurrentRun());
        drawingAdder.setPageImageList(currentPage.getImageList());
    }

    /**
     * Walks the page once per horizontal page index in the order background, non-drilling
     * subsections, foreground. For example, 2 horizontal pages and 3 subsections give background,
     * the 3 subsections and foreground for index 0, then the same again for index 1.
     */
    private void exportAllTableCrosstabInCurrentPage() {
        int horizontalPageCount = getHorizontalPageCount(getCurrentPage());
        for (int horizontalPageIndex = 0; horizontalPageIndex < horizontalPageCount; ++horizontalPageIndex) {
            DocumentSubSection backGround = currentPage.getBackground();
            if (backGround != null) {
                exportTableCrosstabInSubSection(backGround, horizontalPageIndex);
            }

            int count = currentPage.getSubSectionCount();
            for (int index = 0; index < count; ++index) {
                DocumentSubSection subSection = currentPage.getSubSection(index);
                if (subSection.isDrilling() == false) {
                    exportTableCrosstabInSubSection(subSection, horizontalPageIndex);
                }
            }

            DocumentSubSection foreGround = currentPage.getForeground();
            if (foreGround != null) {
                exportTableCrosstabInSubSection(foreGround, horizontalPageIndex);
            }
        }
    }

    /**
     * Adds each visible Table or Crosstab control of one subsection for one horizontal page index
     * and ignores other control types. A visible option key of -1 means there is no visible style,
     * so the control counts as visible. With table merging on, only the merged table is written,
     * and a table whose merged table is null is skipped.
     */
    private void exportTableCrosstabInSubSection(DocumentSubSection subSection, int horizontalPageIndex) {
        int count = subSection.getControlList(horizontalPageIndex).getControlCount();
        for (int index = 0; index < count; ++index) {
            DocumentControl control = subSection.getControlList(horizontalPageIndex).getControl(index);

            boolean visible = true;
            int key = control.getVisibleOptionStyleKey();
            if (key != -1) {
                StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(control.getVisibleOptionStyleKey());
                visible = getVisibleOption(visibleOption);
            }

            if (visible == true) {
                if (control.getType() == DocumentControlType.Table) {
                    DocumentTable table = (DocumentTable) control;
                    if (option.isMergeTable() == true) {
                        if (table.getMergedTableForExport() != null) {
                            tableAdder.add((DocumentTable) table.getMergedTableForExport());
                        }
                    } else {
                        tableAdder.add(table);
                    }
                } else if (control.getType() == DocumentControlType.Crosstab) {
                    DocumentCrosstab crosstab = (DocumentCrosstab) control;
                    crosstabAdder.add(crosstab);
                }
            }
        }
    }

    @Override
    protected void exportSubSection(DocumentSubSection subSection) {
        if (ExportChecker.canExport(subSection, getStyleManager()) == true) {
            shapeAdder.addForSubSection(subSection);
        }
    }

    @Override
    protected void exportLine(DocumentLine line) {
        if (ExportChecker.canExport(line, getStyleManager()) == true) {
            lineAdder.add(line);
        }
    }

    @Override
    protected void exportShape(DocumentShape shape) {
        if (ExportChecker.canExport(shape, getStyleManager()) == true) {
            shapeAdder.add(shape);
        }
    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        if (ExportChecker.canExport(label, getStyleManager()) == true) {
            labelAdder.add(label);
        }
    }

    /**
     * Without the wrapper, the table body was already written in startPage, so only cell images
     * and cell checkboxes are added here. With the wrapper, the order is cell images, the wrapped
     * table, then cell checkboxes, and with merging on the merged table replaces the original and
     * nothing is added when it is null.
     */
    @Override
    protected void exportTable(DocumentTable table) {
        if (option.isInsertTableWrapper() == false) {
            tableAdder.getCellImageAdder().add(table);
            tableAdder.getCellCheckBoxAdder().add(table);
        } else {
            if (option.isMergeTable() == true) {
                if (table.getMergedTableForExport() != null) {
                    tableAdder.getCellImageAdder().add(((DocumentTable) table.getMergedTableForExport()));
                    tableAdder.addWithWrapper(((DocumentTable) table.getMergedTableForExport()));
                    tableAdder.getCellCheckBoxAdder().add(((DocumentTable) table.getMergedTableForExport()));
                }
            } else {
                tableAdder.getCellImageAdder().add(table);
                tableAdder.addWithWrapper(table);
                tableAdder.getCellCheckBoxAdder().add(table);
            }
        }
    }

    /**
     * Barcodes, charts and voice images are rendered to a bitmap and placed by
     * DrawingAdder.addImage at the control's rectangle in the page; a control with an empty
     * rectangle is skipped.
     */
    @Override
    protected void exportBarcode(DocumentBarcode barcode) {
        if (barcode.getRect().isEmpty() == false) {
            drawingAdder.addImage(BarcodeImageMaker.createBarCodeImage(barcode, config), barcode.getRectInPage());
        }
    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {
        if (checkbox.getRect().isEmpty() == false) {
            checkboxAdder.add(checkbox);
        }
    }

    /**
     * Draws every subsection's shape first and only then the controls of each subsection, passing
     * 0 as the index, so all subsection shapes come before any control of the subreport.
     */
    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        int count = reportControl.getSubSectionCount();
        for (int index = 0; index < count; ++index) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportSubReportSection(subSection);
        }

        for (int index = 0; index < count; ++index) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            exportControlsInSubSection(subSection, 0);
        }
    }

    private void exportSubReportSection(DocumentReportControlSubSection subSection) {
        if (ExportChecker.canExport(subSection, getStyleManager()) == true) {
            shapeAdder.addForReportControlSubSection(subSection);
        }
    }

    @Override
    protected void exportChart(DocumentChartControl chart) {
        if (chart.getRect().isEmpty() == false) {
            drawingAdder.addImage(ChartImageMaker.createPNG(chart, getStyleManager(), config), chart.getRectInPage());
        }
    }

    /**
     * With the wrapper option off, the crosstab body was written in startPage, so only cell images
     * are added; with the wrapper, the cell images come before the wrapped crosstab.
     */
    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {
        if (option.isInsertTableWrapper() == false) {
            crosstabAdder.getCellImageAdder().add(crosstab);
        } else {
            crosstabAdder.getCellImageAdder().add(crosstab);
            crosstabAdder.addWithWrapper(crosstab);
        }
    }

    @Override
    protected void exportSign(DocumentSign sign) {
        if (ExportChecker.canExport(sign, getStyleManager()) == true) {
            signAdder.add(sign);
        }
    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
        if (voiceEye.getRect().isEmpty() == false) {
            try {
                // The page number is one-based, so pageIndex 0 is passed as page 1, together with
                // the document's checked total page count.
                drawingAdder.addImage(VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex + 1, document.getCheckedTotalPageCount()), voiceEye.getRectInPage());
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
        if (voiceEye.getRect().isEmpty() == false) {
            try {
                drawingAdder.addImage(MarkAnyVoiceMaker.createVoiceImage(voiceEye), voiceEye.getRectInPage());
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void endPage() {
        pageAdder.endPage(currentPage, lastPage, option.getExportMethod());
    }
}
