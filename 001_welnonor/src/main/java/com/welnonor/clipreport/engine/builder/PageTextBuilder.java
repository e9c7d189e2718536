/*
 * Lays out the text of a report page's container controls, and of single input, calendar, select
 * box and button controls, by handing each to a TextBuilder. A page is walked as background, then
 * each content sub-section, then foreground. Each sub-section is walked page by page through its
 * control lists, down to table cells, crosstab matrix cells and sub-report contents. Sub-reports
 * lead back into the same sub-section walk, so nested reports reuse the caller's builder. The
 * single-control updates each set up a fresh builder, make one build call, and keep no state
 * between calls.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

/**
 * Static entry points that lay out control text. Each public update builds its own TextBuilder,
 * except the page update that takes the caller's builder.
 */
public class PageTextBuilder {
    /**
     * Sets up a new builder on every call, so nothing is shared between pages; use the
     * two-argument form to keep one builder across pages.
     */
    public static void update(DocumentPage page, StyleManager styleManager,
                              EngineConfig config, boolean useMultiLanguage) {
        update(page, initTextBuilder(styleManager, config, useMultiLanguage));
    }

    /**
     * Lays out the page's texts with a builder the caller has set up and keeps across pages.
     */
    public static void update(DocumentPage page, TextBuilder tb) {
        // Texts are built in a fixed order with one builder: background first, then content
        // sub-sections, then foreground.
        updateForBackground(page, tb);
        updateForContents(page, tb);
        updateForForeground(page, tb);
    }

    /**
     * The auto-resize flag goes straight to the builder's input build, while the overload below
     * calls the build without it.
     */
    public static void update(DocumentInput input, StyleManager styleManager,
                              EngineConfig config, boolean useMultiLanguage,
                              boolean isAutoResizeFont) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);

        tb.buildTextInput(input, isAutoResizeFont);
    }

    public static void update(DocumentInput input, StyleManager styleManager,
                              EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);

        tb.buildTextInput(input);
    }

    /**
     * The given text info is passed to the builder together with the calendar.
     */
    public static void update(DocumentCalendar calendar, TextInfo textInfo, StyleManager styleManager,
                              EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);

        tb.buildTextCalendar(calendar, textInfo);
    }

    private static TextBuilder initTextBuilder(StyleManager styleManager,
                                               EngineConfig config,
                                               boolean useMultiLanguage) {
        // The builder is created with a null second argument and gets its style manager from the
        // setter afterwards, so both setters run before any build call.
        TextBuilder tb = new TextBuilder(config, null);
        tb.setUseMultiLanguage(useMultiLanguage);
        tb.setStyleManager(styleManager);
        return tb;
    }

    private static void updateForBackground(DocumentPage page, TextBuilder tb) {
        DocumentSubSection background = page.getBackground();

        // A page may have no background; in that case nothing is built for it.
        if (background != null) {
            update(background, tb);
        }
    }

    private static void updateForContents(DocumentPage page, TextBuilder tb) {
        int subSectionCount = page.getSubSectionCount();
        // Content sub-sections are visited by index in order; a page with zero sub-sections builds
        // nothing here.
        for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
            DocumentSubSection subSection = page
                    .getSubSection(subSectionIndex);
            update(subSection, tb);
        }
    }

    private static void updateForForeground(DocumentPage page, TextBuilder tb) {
        DocumentSubSection foreground = page.getForeground();
        if (foreground != null) {
            update(foreground, tb);
        }
    }

    private static void update(DocumentSubSection subSection, TextBuilder tb) {
        // A sub-section keeps a separate control list for each of its pages, and every list is
        // visited. The page count is read once, before the loop starts.
        for (int pageIndex = 0, pageCount = subSection.getPageCount(); pageIndex < pageCount; pageIndex++) {
            update(subSection.getControlList(pageIndex), tb);
        }
    }

    private static void update(DocumentControlList controlList, TextBuilder tb) {
        int controlCount = controlList.getControlCount();
        for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
            // Controls other than tables, sub-reports and crosstabs get no text from this walk.
            DocumentControl control = controlList.getControl(controlIndex);

            // Only container controls hold cells whose text must be built here
            switch (control.getType()) {
                case Table:
                    update((DocumentTable) control, tb);
                    break;
                case SubReport:
                    update((DocumentReportControl) control, tb);
                    break;
                case Crosstab:
                    update((DocumentCrosstab) control, tb);
                default:
            }
        }
    }

    /**
     * Every row and column position is checked, so a 3 by 4 table means 12 lookups.
     */
    private static void update(DocumentTable table, TextBuilder tb) {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        DocumentTableCellNormal cellNormal;
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                cellNormal = table.getTableCellNormal(row, col);

                // Positions with no normal cell, and checkbox cells, get no text.
                if (cellNormal == null || cellNormal.isCheckbox()) {
                    continue;
                }

                // Build only cells whose text has not been laid out yet
                if (cellNormal.getDetailTextInfo().getTextLineCount() == 0) {
                    tb.buildTextTableCell(cellNormal);
                }
            }
        }
    }

    /**
     * The four matrices are built in a fixed order: header, column, row, then summarized.
     */
    private static void update(DocumentCrosstab crosstab, TextBuilder tb) {
        update(crosstab.getMatrixHeader(), tb);
        update(crosstab.getMatrixColumn(), tb);
        update(crosstab.getMatrixRow(), tb);
        update(crosstab.getMatrixSummarized(), tb);
    }

    private static void update(DocumentCrosstabMatrix matrix, TextBuilder tb) {
        int rowCount = matrix.getRowCount();
        int colCount = matrix.getColumnCount();

        DocumentControlBase cell;
        DocumentCrosstabCellNormal cellNormal;
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                cell = matrix.getCrosstabBaseCell(row, col);

                // Only cells of type TableCell are cast and built; other cell types are skipped.
                // Unlike table cells, these are built on every call, with no check for lines built
                // before.
                if (cell.getType() == DocumentControlType.TableCell) {
                    cellNormal = (DocumentCrosstabCellNormal) cell;
                    tb.buildCrosstabText(cellNormal);
                }
            }
        }
    }

    /**
     * Each sub-report sub-section goes through the same walk as a page's sub-sections, so a
     * sub-report inside a sub-report is reached by recursion.
     */
    private static void update(DocumentReportControl reportControl, TextBuilder tb) {
        int subSectionCount = reportControl.getSubSectionCount();

        for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
            DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
            update(reportCtrlSubSection, tb);
        }
    }

	/**
	 * A fresh builder is set up for this single select box, as for the other one-control updates.
	 */
	public static void update(DocumentInputSelectBox selectbox, StyleManager styleManager, EngineConfig config,
                              boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextSelectbox(selectbox);

	}

    /**
     * A fresh builder is set up for this single button, the same way as for the select box.
     */
    public static void update(DocumentButton button, StyleManager styleManager, EngineConfig config,
                              boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextButton(button);
    }
}
