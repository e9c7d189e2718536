/*
 * Builds text layout for document content using a new TextBuilder configured from a style manager,
 * engine config and multi-language flag. The page entry point walks the background, then each
 * content sub-section, then the foreground, visiting every per-page control list in each. Tables,
 * crosstabs and sub-reports are handled there, and sub-reports recurse back into the sub-section
 * walk. Other public overloads build text for a single input, calendar, select box or button. No
 * state is kept between calls.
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

public class PageTextBuilder {
    /**
     * Layers are processed back to front (background, contents, foreground), all with one
     * TextBuilder created for this call.
     */
    public static void update(DocumentPage page, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);

        updateForBackground(page, tb);
        updateForContents(page, tb);
        updateForForeground(page, tb);
    }

    /**
     * Same as the four-argument input overload, but passes isAutoResizeFont through to the
     * builder.
     */
    public static void update(DocumentInput input, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage, boolean isAutoResizeFont) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextInput(input, isAutoResizeFont);
    }

    public static void update(DocumentInput input, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextInput(input);
    }

    public static void update(DocumentCalendar calendar, TextInfo textInfo, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextCalendar(calendar, textInfo);
    }

    /**
     * Every public entry point gets a fresh builder, so the style manager and multi-language flag
     * set here never carry over from an earlier call.
     */
    private static TextBuilder initTextBuilder(StyleManager styleManager, EngineConfig config, boolean useMultiLanguage){
        TextBuilder tb = new TextBuilder(config, null);
        tb.setUseMultiLanguage(useMultiLanguage);
        tb.setStyleManager(styleManager);

        return tb;
    }

    private static void updateForBackground(DocumentPage page, TextBuilder tb) {
        DocumentSubSection background = page.getBackground();
        // A page may have no background; in that case nothing is built for that layer.
        if( null != background )
            update(background, tb);
    }

    private static void updateForContents(DocumentPage page, TextBuilder tb) {
        int subSectionCount = page.getSubSectionCount();
        // Sub-sections are visited in index order from 0 to getSubSectionCount() - 1; a count of 0
        // builds nothing.
        for(int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
            DocumentSubSection subSection = page.getSubSection(subSectionIndex);
            update(subSection, tb);
        }
    }

    private static void updateForForeground(DocumentPage page, TextBuilder tb) {
        DocumentSubSection foreground = page.getForeground();
        if( null != foreground )
            update(foreground, tb);
    }

    private static void update(DocumentSubSection subSection, TextBuilder tb) {
        int pageCount = subSection.getPageCount();
        // Each page of a sub-section has its own control list, so a sub-section spanning 3 pages
        // is walked as 3 separate lists.
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++)
            update(subSection.getControlList(pageIndex), tb);
    }

    private static void update(DocumentControlList controlList, TextBuilder tb) {
        int controlCount = controlList.getControlCount();
        for(int controlIndex = 0; controlIndex < controlCount; controlIndex++){
            DocumentControl control = controlList.getControl(controlIndex);
            // Only Table, SubReport and Crosstab controls get text built on this path; every other
            // control type falls to default and is left unchanged.
            switch (control.getType()) {
                case Table:
                    update((DocumentTable)control, tb);
                    break;
                case SubReport:
                    // A sub-report holds its own sub-sections, so this recurses into the same
                    // sub-section walk, to any nesting depth.
                    update((DocumentReportControl)control, tb);
                    break;
                case Crosstab:
                    update((DocumentCrosstab)control, tb);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Cells are visited row by row and, within each row, column by column, over the whole
     * row-by-column grid.
     */
    private static void update(DocumentTable table, TextBuilder tb) {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for(int row = 0; row < rowCount; row++){
            for(int col = 0; col < colCount; col++){
                DocumentTableCellNormal cellNormal = table.getTableCellNormal(row, col);
                // Empty slots (null), checkbox cells and cells whose detail text already has lines
                // are skipped, so a cell is laid out only while its line count is 0.
                // getDetailTextInfo() must not return null for a non-checkbox cell.
                if(null != cellNormal && !cellNormal.isCheckbox() && cellNormal.getDetailTextInfo().getTextLineCount() == 0)
                    tb.buildTextTableCell(cellNormal);
            }
        }
    }

    private static void update(DocumentCrosstab crosstab, TextBuilder tb){
        // The four matrices are always built in this order: header, column, row, then summarized.
        update(crosstab.getMatrixHeader(), tb);
        update(crosstab.getMatrixColumn(), tb);
        update(crosstab.getMatrixRow(), tb);
        update(crosstab.getMatrixSummarized(), tb);
    }

    private static void update(DocumentCrosstabMatrix matrix, TextBuilder tb){
        int rowCount = matrix.getRowCount();
        int colCount = matrix.getColumnCount();

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                DocumentControlBase cell = matrix.getCrosstabBaseCell(row, col);
                // Only cells typed TableCell are cast and built; other cell types are skipped. The
                // cell itself is not null-checked, so every grid position must hold a cell.
                if(cell.getType() == DocumentControlType.TableCell) {
                    DocumentCrosstabCellNormal cellNormal = (DocumentCrosstabCellNormal)cell;
                    tb.buildCrosstabText(cellNormal);
                }
            }
        }
    }

    private static void update(DocumentReportControl reportControl, TextBuilder tb) {
        int subSectionCount = reportControl.getSubSectionCount();

        for(int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
            DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
            update(reportCtrlSubSection, tb);
        }
    }

    public static void update(DocumentInputSelectBox selectbox, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextSelectbox(selectbox);
    }

    public static void update(DocumentButton button, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
        TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
        tb.buildTextButton(button);
    }
}
