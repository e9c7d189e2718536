/*
 * Gathers the row boundaries and merge areas for an Excel export that puts every section on one
 * sheet. Each control's page rectangle is shifted down by its main subsection's order top minus
 * its top in the page, plus the height of the type 1 subsections already met on the current page.
 * The shifted Y values go to rowcolArranger, and merged cells go to mergedAreas. Type 1
 * subsections are never shifted. Unless the repeat-page-section option is on, only type 0
 * subsections and their controls contribute.
 */
package com.welnonor.clipreport.export.engine.excel.core.cellarranger;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelOption;

public class CellArrangerForAllSection extends CellArrangerForAllPage {
    /**
     * Sum of the heights of the type 1 subsections processed so far on the current page.
     * processCurrentPage resets it to zero for each page.
     */
    private int repeatedPageHeaderHeight;

    public CellArrangerForAllSection(TwoPassEngine engine, ExcelOption option) {
        super(engine, option);
    }

    @Override
    protected void processCurrentPage() {
        repeatedPageHeaderHeight = 0;
    }

    @Override
    protected void processSubSection(DocumentSubSection subSection) {
        if (!exportableSubSection(subSection))
            return;

        if (ExportChecker.canExport(subSection, engine.getStyleManager()))
            addCoordinate(subSection);

        // This runs after addCoordinate, so a header's height only shifts the subsections that
        // follow it.
        if (subSection.getType() == 1)
            repeatedPageHeaderHeight += subSection.getArea().getHeight();
    }

    @Override
    protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection) {
        if (ExportChecker.canExport(subSection, engine.getStyleManager()))
            addCoordinateInSubReport(subSection);
    }

    /**
     * When the repeat option is on, every subsection type passes.
     */
    private boolean exportableSubSection(DocumentSubSection subSection) {
        if (!option.isRepeatPageSectionWhenAllSectionInOneSheet()) {
            if (subSection.getType() != 0)
                return false;
        }
        return true;
    }

    private void addCoordinate(DocumentSubSection subSection) {
        Rect area = new Rect(subSection.getArea());
        // Type 1 areas keep their page position. Other areas use the offset of
        // currentMainSubSection rather than that of the parameter.
        if (subSection.getType() != 1)
            area.offset(0, getSubSectionOffsetY());

        rowcolArranger.addYCoordinateWithAdjustingError(area.top);
        rowcolArranger.addYCoordinateWithAdjustingError(area.bottom);
    }

    private int getSubSectionOffsetY() {
        final int orderTop = currentMainSubSection.getOrderTop();
        final int topInPage = currentMainSubSection.getTopInPage();
        // Example: order top 1200, top in page 100 and 50 of header height give an offset of 1150,
        // so a control at page top 130 lands at 1280.
        int offsetY = orderTop - topInPage;
        if (currentMainSubSection.getType() != 1)
            offsetY += repeatedPageHeaderHeight;
        return offsetY;
    }

    private void addCoordinateInSubReport(DocumentReportControlSubSection subSection) {
        // Passes the shifted rectangle to the inherited addCoordinate(Rect) overload.
        addCoordinate(getRectByOrderTop(subSection.getControlRectInPage()));
    }

    private Rect getRectByOrderTop(Rect rectInPage) {
        Rect area = new Rect(rectInPage);
        area.offset(0, getSubSectionOffsetY());
        return area;
    }

    @Override
    protected void processLine(DocumentLine line) {
        if (!ExportChecker.canExport(line, engine.getStyleManager()))
            return;

        if (!exportableControl(line))
            return;

        // Only zero-width or zero-height lines add coordinates. Other lines contribute nothing
        // here.
        if (line.getRectInPage().getWidth() == 0 || line.getRectInPage().getHeight() == 0) {
            Rect area = getRectByOrderTop(line.getRectInPage());
            // A line whose height is within the coordinate error limit is raised to one more than
            // the limit. For example, with a limit of 2, a flat line gets height 3, so its top and
            // bottom stay more than the limit apart.
            if (area.getHeight() <= option.getCoordinateErrorLimit())
                area.setHeight(option.getCoordinateErrorLimit() + 1);
            addCoordinate(area);
        }
    }

    /**
     * The control argument is not read. The result depends only on currentMainSubSection, so every
     * control in one main subsection gets the same answer.
     */
    private boolean exportableControl(DocumentControl control) {
        return exportableSubSection(currentMainSubSection);
    }

    @Override
    protected void processShape(DocumentShape shape) {
        if (ExportChecker.canExport(shape, engine.getStyleManager()) && exportableControl(shape))
            addCoordinate(getRectByOrderTop(shape.getRectInPage()));
    }

    @Override
    protected void processLabel(DocumentLabel label) {
        if (!ExportChecker.canExport(label, engine.getStyleManager()) || !exportableControl(label))
            return;

        // The rectangle snapped by adjustError is used for both the coordinates and the merge
        // area, so the two stay consistent.
        Rect rect = rowcolArranger.adjustError(getRectByOrderTop(label.getRectInPage()));
        addCoordinate(rect);
        if (option.isMergeCell()) {
            if (option.isMergeEmptyCell() || label.getTextInfo().isValidText())
                mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
        }
    }

    /**
     * No canExport or section check happens here. addCellYCoordinate and addCellAreaToMergingAreas
     * filter row by row instead.
     */
    @Override
    protected void processTable(DocumentTable table) {
        addCellYCoordinate(table);
        if (option.isMergeCell())
            addCellAreaToMergingAreas(table);
    }

    @Override
    protected void addCellYCoordinate(DocumentTable table) {
        // When the section is filtered out, rows flagged as page subsections are dropped, and
        // every later row moves up by their total height (sectionHeight). Example: rows of 20, 30
        // and 40 with the middle one flagged give boundaries T, T+20, then T+20, T+60, so the gap
        // closes.
        int y = table.getRectInPage().top + getSubSectionOffsetY();
        int sectionHeight = 0;
        final int rowCount = table.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            if (!exportableControl(table) && table.getTableRow(row).isPageSubSection())
                sectionHeight += table.getRowColArranger().getRowHeight(row);
            if (exportableControl(table) || !table.getTableRow(row).isPageSubSection()) {
                rowcolArranger.addYCoordinateWithAdjustingError(y - sectionHeight);
                rowcolArranger.addYCoordinateWithAdjustingError(y + table.getRowColArranger().getRowHeight(row) - sectionHeight);
            }
            // y always advances by the row height, even for a skipped row. This is why
            // sectionHeight must be subtracted.
            y += table.getRowColArranger().getRowHeight(row);
        }
    }

    @Override
    protected void addCellAreaToMergingAreas(DocumentTable table) {
        final int rowCount = table.getRowCount();
        final int colCount = table.getColumnCount();
        int sectionHeight = 0;
        // Same row skipping and sectionHeight shifting as addCellYCoordinate, so the merge areas
        // line up with the recorded boundaries.
        for (int row = 0; row < rowCount; row++) {
            if (!exportableControl(table) && table.getTableRow(row).isPageSubSection())
                sectionHeight += table.getRowColArranger().getRowHeight(row);
            if (exportableControl(table) || !table.getTableRow(row).isPageSubSection()) {
                for (int col = 0; col < colCount; col++) {
                    final DocumentTableCellNormal cell = table.getTableCellNormal(row, col);
                    // Null cells are skipped. Empty cells count only when merging of empty cells
                    // is enabled.
                    if (cell != null && (option.isMergeEmptyCell() || cell.getTextInfo().isValidText())) {
                        Rect adjustedCellArea = cell.getRectInPage();
                        // The cell is moved up by the dropped page-subsection height before the
                        // order-top offset is applied.
                        adjustedCellArea.offset(0, -sectionHeight);
                        Rect fixedCellArea = rowcolArranger.adjustError(getRectByOrderTop(adjustedCellArea));
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, fixedCellArea);
                    }
                }
            }
        }
    }


    @Override
    protected void processCrosstab(DocumentCrosstab crosstab) {
        // Crosstabs are handled only when the current section is exportable. There is no per-row
        // skipping as in tables.
        if (exportableControl(crosstab)) {
            addCellYCoordinate(crosstab);
            if (option.isMergeCell())
                addCellAreaToMergingAreas(crosstab);
        }
    }

    @Override
    protected void addCellYCoordinate(DocumentCrosstab crosstab) {
        int y = crosstab.getRectInPage().top + getSubSectionOffsetY();
        // Adds one boundary at the top and one after each row, so n rows give n+1 Y values before
        // addUnfixedCoordinate runs.
        rowcolArranger.addYCoordinateWithAdjustingError(y);
        final int rowCount = crosstab.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            y += crosstab.getRowHeight(row);
            rowcolArranger.addYCoordinateWithAdjustingError(y);
        }
        addUnfixedCoordinate(crosstab);
    }

    @Override
    protected void addCellAreaToMergingAreas(DocumentCrosstab crosstab) {
        final int rowCount = crosstab.getRowCount();
        final int colCount = crosstab.getColCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                DocumentControlBase control = crosstab.getCrosstabCell(row, col);
                // Only controls of type TableCell are cast and merged. Other crosstab cell types
                // are ignored.
                if (control.getType() == DocumentControlType.TableCell) {
                    DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) control;
                    if (option.isMergeEmptyCell() || cell.getTextInfo().isValidText()) {
                        Rect fixedCellArea = rowcolArranger.adjustError(getRectByOrderTop(cell.getRectInPage()));
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, fixedCellArea);
                    }
                }
            }
        }
    }


    @Override
    protected void processBarcode(DocumentBarcode barcode) {
        // The empty check uses getRect(), while the coordinates come from getRectInPage(). The
        // same pattern repeats for checkboxes, charts and voice-eye controls.
        if (barcode.getRect().isEmpty() || !exportableControl(barcode))
            return;

        addCoordinate(getRectByOrderTop(barcode.getRectInPage()));
    }

    @Override
    protected void processCheckbox(DocumentCheckbox checkbox) {
        if (checkbox.getRect().isEmpty() || !exportableControl(checkbox))
            return;

        addCoordinate(getRectByOrderTop(checkbox.getRectInPage()));
    }

    @Override
    protected void processChart(EngineConfig engineConfig, DocumentChartControl chart) {
        if (chart.getRect().isEmpty() || !exportableControl(chart))
            return;

        addCoordinate(getRectByOrderTop(chart.getRectInPage()));
    }

    @Override
    protected void processVoiceEye(DocumentVoiceEye voiceEye) {
        if (voiceEye.getRect().isEmpty() || !exportableControl(voiceEye))
            return;

        addCoordinate(getRectByOrderTop(voiceEye.getRectInPage()));
    }

    @Override
    protected void processSign(DocumentSign sign) {
        // Signs are filtered by canExport, like shapes, rather than by an empty-rectangle check.
        if (ExportChecker.canExport(sign, engine.getStyleManager()) && exportableControl(sign)) {
            addCoordinate(getRectByOrderTop(sign.getRectInPage()));
        }

    }

}
