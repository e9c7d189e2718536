/*
 * Builds the row boundaries for an Excel export that lays every section out down one continuous
 * sheet, and registers the areas to be merged into single cells. It overrides the per-page,
 * per-subsection and per-control hooks of CellArrangerForAllPage. Each hook filters the item with
 * ExportChecker and UtilsForAllSection. It then moves the item's page rectangle to its place in
 * the running order through getSubSectionOffsetY and feeds its top and bottom Y values to
 * rowcolArranger. The sumPageHeaderHeight field ties the hooks together: processCurrentPage resets
 * it, and processSubSection adds to it for each type-1 subsection. Offsets for other subsections
 * include that running total, so a page's type-1 subsections must be processed before the rest.
 */
package com.welnonor.clipreport.export.engine.excelx.core.cellarranger;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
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
import com.welnonor.clipreport.export.engine.excelx.core.UtilsForAllSection;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class CellArrangerForAllSection extends CellArrangerForAllPage {

    /**
     * Running height of the type-1 subsections exported on the current page. It is reset per page
     * and added into offsets for subsections of any other type.
     */
    private int sumPageHeaderHeight;

    public CellArrangerForAllSection(TwoPassEngine engine, ExcelXOption option) {
        super(engine, option);
    }

    @Override
    protected void processCurrentPage() {
        // Starts each page with no header height, so one page's headers never shift rows of the
        // next page.
        sumPageHeaderHeight = 0;
    }

    @Override
    protected void processSubSection(DocumentSubSection doc) {
        if(UtilsForAllSection.checkExportSubSection(option, doc)) {
            if (ExportChecker.canExport(doc, engine.getStyleManager())) {
                addCoordinate(doc);
            }
            // The height still counts when canExport rejects the subsection, as long as
            // checkExportSubSection accepted it.
            if (doc.getType() == 1) {
                sumPageHeaderHeight += doc.getArea().getHeight();
            }
        }
    }

    @Override
    protected void processSubSectionInSubReport(DocumentReportControlSubSection report) {
        if (ExportChecker.canExport(report, engine.getStyleManager())) {
            addCoordinateInSubReport(report);
        }
    }

    /**
     * Registers a subsection's top and bottom as row boundaries. The copy keeps doc.getArea()
     * itself from being shifted.
     */
    private void addCoordinate(DocumentSubSection doc) {

        Rect area = new Rect(doc.getArea());
        
        // Type-1 subsections keep their own coordinates. Other types are moved by the current main
        // subsection's offset, not by anything derived from doc itself.
        if (doc.getType() != 1) {
            area.offset(0, getSubSectionOffsetY());
        }

        rowcolArranger.addYCoordinateWithAdjustingError(area.top);
        rowcolArranger.addYCoordinateWithAdjustingError(area.bottom);
    }

    /**
     * Converts a page-relative Y into a sheet Y. Example: orderTop 500, topInPage 80 and a
     * non-type-1 main subsection with 40 of header height above it give 500 - 80 + 40 = 460, so a
     * control at page Y 100 lands at 560.
     */
    private int getSubSectionOffsetY() {
        int offsetY = currentMainSubSection.getOrderTop() - currentMainSubSection.getTopInPage();

        if (currentMainSubSection.getType() != 1) {
            offsetY += sumPageHeaderHeight;
        }
        return offsetY;
    }

    private void addCoordinateInSubReport(DocumentReportControlSubSection report) {
        addCoordinate(getRectByOrderTop(report.getControlRectInPage()));
    }

    /**
     * Returns a shifted copy, so the caller's rectangle is left as it was.
     */
    private Rect getRectByOrderTop(Rect rect) {
        Rect area = new Rect(rect);
        int offsetY = getSubSectionOffsetY();
        area.offset(0, offsetY);
        return area;
    }

    @Override
    protected void processLine(DocumentLine doc) {
        // Stores the engine's current page on the main subsection before any checks run.
        currentMainSubSection.setDocPage(engine.getCurrentPage());
        if (ExportChecker.canExport(doc, engine.getStyleManager())) {
        	if(UtilsForAllSection.checkExportControlInSubSection(option, doc, currentMainSubSection)) {
	            // Only lines with zero width or zero height reach the row coordinates here.
	            if (doc.getRectInPage().getWidth() == 0 || doc.getRectInPage().getHeight() == 0) {
	                Rect r = getRectByOrderTop(doc.getRectInPage());
	
	                // The shifted rectangle goes through fixControlRect before its edges are
	                // recorded.
	                Rect fixedLineRect = UtilsForAllSection.fixControlRect(option, doc, currentMainSubSection, r);
	                addCoordinate(fixedLineRect);
	            }
        	}
        }
    }

    @Override
    protected void processShape(DocumentShape doc) {

        currentMainSubSection.setDocPage(engine.getCurrentPage());

        if (ExportChecker.canExport(doc, engine.getStyleManager())) {
        	if(UtilsForAllSection.checkExportControlInSubSection(option, doc, currentMainSubSection)) {
	            Rect r = getRectByOrderTop(doc.getRectInPage());
	            Rect fixedLineRect = UtilsForAllSection.fixControlRect(option, doc, currentMainSubSection, r);
	            addCoordinate(fixedLineRect);
        	}
        }
    }

    @Override
    protected void processLabel(DocumentLabel doc) {

        if (ExportChecker.canExport(doc, engine.getStyleManager())) {
            if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
	            // The rectangle is corrected by adjustError once and reused, so the recorded rows
	            // and the merged area share the same edges.
	            Rect rect = rowcolArranger.adjustError(getRectByOrderTop(doc.getRectInPage()));
	            addCoordinate(rect);
	
	            // A merge area is recorded only when merging is enabled and either empty cells may
	            // merge or the label has valid text.
	            if (option.isMergeCell() && (option.isMergeEmptyCell() || doc.getTextInfo().isValidText())) {
	                mergedAreas.addArea(currentMainSubSection, subsectionIndex, rect);
	            }
            }
        }
    }

    @Override
    protected void processTable(DocumentTable doc) {

        // Row boundaries are added for every table. Merge areas are added only when the merge
        // option is on.
        addCellYCoordinate(doc);
        if (option.isMergeCell()) {
            addCellAreaToMergingAreas(doc);
        }
    }

    @Override
    protected void addCellYCoordinate(DocumentTable table) {
        // 테이블은 sectionDoc에 그려질때 행과열이 고정된다.
        // 따라서 sectionDoc에 그려질때와 동일하게 좌표를 설정해야 한다.
        int offsetY = table.getRectInPage().top + getSubSectionOffsetY();
        // Total height of the page-subsection rows skipped so far. Later rows are shifted up by
        // this much so that no gaps are left.
        int localHeaderHeight = 0;

        int rowCount = table.getRowCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

            // Rows flagged as page subsection are dropped only when the current main subsection
            // fails checkExportSubSection. Otherwise every row is kept.
            if(!UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
	            if (table.getTableRow(rowIndex).isPageSubSection()) {
	                localHeaderHeight += table.getRowColArranger().getRowHeight(rowIndex);
	            }
            }
            if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection) || 
            	   !table.getTableRow(rowIndex).isPageSubSection()) {
	            // Example: row heights 10 (a dropped page row) and 20, with a start Y of 100. Row
	            // 0 adds nothing and localHeaderHeight becomes 10. Row 1 then spans 110 - 10 = 100
	            // to 130 - 10 = 120, taking the dropped row's place.
	            rowcolArranger.addYCoordinateWithAdjustingError(offsetY - localHeaderHeight);
	            rowcolArranger.addYCoordinateWithAdjustingError(offsetY + table.getRowColArranger().getRowHeight(rowIndex) - localHeaderHeight);
            }
            
            // offsetY always moves forward by the row's full height, dropped or not. Only the
            // recorded values subtract localHeaderHeight.
            offsetY += table.getRowColArranger().getRowHeight(rowIndex);
        }
    }

    @Override
    protected void addCellAreaToMergingAreas(DocumentTable table) {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        int localHeaderHeight = 0;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            // This uses the same skip rule as addCellYCoordinate, so merge areas line up with the
            // row boundaries recorded there.
            if (!UtilsForAllSection.checkExportSubSection(option, currentMainSubSection) && table.getTableRow(rowIndex).isPageSubSection()) {
                localHeaderHeight += table.getRowColArranger().getRowHeight(rowIndex);
                continue;
            }

            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
                // Positions with no normal cell are skipped.
                if (cell == null) {
                    continue;
                }
                if (option.isMergeEmptyCell() || cell.getTextInfo().isValidText()) {
                	Rect cellArea = cell.getRectInPage();
                	// The cell is raised by the dropped header height before the subsection offset
                	// is applied.
                	cellArea.offset(0, -localHeaderHeight);
                    mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(getRectByOrderTop(cellArea)));
                }
            }
        }
    }

    @Override
    protected void processCrosstab(DocumentCrosstab doc) {
    	// Crosstabs in a subsection that fails checkExportSubSection add neither rows nor merge
    	// areas.
    	if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
	        addCellYCoordinate(doc);
	
	        if (option.isMergeCell()) {
	            addCellAreaToMergingAreas(doc);
	        }
    	}
    }

    @Override
    protected void addCellYCoordinate(DocumentCrosstab table) {
        int offsetY = table.getRectInPage().top + getSubSectionOffsetY();

        // Boundaries are cumulative: the top edge, then one boundary after each row. Example: a
        // top of 200 and row heights 15 and 25 give 200, 215 and 240.
        rowcolArranger.addYCoordinateWithAdjustingError(offsetY);

        int rowCount = table.getRowCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            offsetY += table.getRowHeight(rowIndex);
            rowcolArranger.addYCoordinateWithAdjustingError(offsetY);
        }

        // The inherited addUnfixedCoordinate adds coordinates for the crosstab beyond the fixed
        // row edges recorded above.
        addUnfixedCoordinate(table);
    }

    @Override
    protected void addCellAreaToMergingAreas(DocumentCrosstab table) {
        int rowCount = table.getRowCount();
        int colCount = table.getColCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                DocumentControlBase crossCellBase = table.getCrosstabCell(rowIndex, colIndex);
                // Only cells of type TableCell are treated as normal cells and cast, and only they
                // can become merge areas.
                if (crossCellBase.getType() == DocumentControlType.TableCell) {
                	DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) crossCellBase;
                    if (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText()) {
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(getRectByOrderTop(normalCell.getRectInPage())));
                    }
                }
            }
        }
    }

    @Override
    protected void processBarcode(DocumentBarcode doc) {
        // Barcode, checkbox, chart and voice-eye controls skip the export checker. They are
        // dropped only when their rect reports empty or their subsection fails the export check.
        if (!doc.getRect().isEmpty())
        {
        	if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
        		addCoordinate(getRectByOrderTop(doc.getRectInPage()));
        	}
        }
    }

    @Override
    protected void processCheckbox(DocumentCheckbox doc) {
        if (!doc.getRect().isEmpty())
        {
        	if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
        		addCoordinate(getRectByOrderTop(doc.getRectInPage()));
        	}
        }
    }

    @Override
    protected void processChart(EngineConfig config, DocumentChartControl doc) {
        if (!doc.getRect().isEmpty())
        {
        	if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
        		addCoordinate(getRectByOrderTop(doc.getRectInPage()));
        	}
        }
    }

    @Override
    protected void processVoiceEye(DocumentVoiceEye doc) {
        if (!doc.getRect().isEmpty())
        {
	        if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
	        	addCoordinate(getRectByOrderTop(doc.getRectInPage()));
	        }
        }
    }

	@Override
	protected void processSign(DocumentSign doc) {
        // Unlike the controls above, a sign goes through ExportChecker rather than an empty-rect
        // test.
        if (ExportChecker.canExport(doc, engine.getStyleManager()))
        {
        	if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
        		addCoordinate(getRectByOrderTop(doc.getRectInPage()));
        	}
        }		
	}
}
