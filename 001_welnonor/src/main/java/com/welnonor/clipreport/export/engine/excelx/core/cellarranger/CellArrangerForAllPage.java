/*
 * Variant of the cell arranger that collects only vertical boundaries and leaves column boundaries
 * untouched. Every rectangle contributes just its top and bottom. Tables and crosstabs contribute
 * their top plus the running sum of row heights, and crosstabs also pass each normal cell to the
 * arranger as unfixed coordinates. Merged areas are recorded with the same empty-cell and
 * valid-text rule as in the parent. Clearing drops rows and merged areas but keeps columns, after
 * calling cumulateStartRow.
 */
package com.welnonor.clipreport.export.engine.excelx.core.cellarranger;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelXOption;

public class CellArrangerForAllPage extends CellArranger {
    
    public CellArrangerForAllPage(TwoPassEngine context, ExcelXOption option) {
        super(context, option);
    }

    @Override
    protected void addCoordinate(Rect r) {
        // Only top and bottom are passed, so no control adds a column boundary through this class.
        rowcolArranger.addYCoordinateWithAdjustingError(r.top);
        rowcolArranger.addYCoordinateWithAdjustingError(r.bottom);
    }
    
    @Override
    protected void processTable(DocumentTable table) {
        // Rows come from the table's own row heights rather than from each cell's rectangle;
        // merged areas are added only when merging is enabled.
        addCellYCoordinate(table);
        
        if (option.isMergeCell()) addCellAreaToMergingAreas(table);
    }

    protected void addCellYCoordinate(DocumentTable table) {
        // Starts at the table top and adds each row height from the table's own arranger, so top
        // 100 with rows 20 and 30 yields 100, 120 and 150; a table with no rows adds only its top.
        int yCoordinate = table.getRectInPage().top;
        rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);

        int count = table.getRowCount();

        for (int index = 0; index < count; index++) {
            yCoordinate += table.getRowColArranger().getRowHeight(index);
            rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        }
    }
    
    protected void addCellAreaToMergingAreas(DocumentTable table) {

        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {

                DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);

                // Takes cells with getTableCellNormal and a null check instead of the parent's
                // type test; the empty-cell and valid-text rule is unchanged.
                if (cell != null && (option.isMergeEmptyCell() || cell.getTextInfo().isValidText())) mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(cell.getRectInPage()));
            }
        }
    }

    @Override
    protected void processCrosstab(DocumentCrosstab crosstab) {
        
        addCellYCoordinate(crosstab);
        
        if (option.isMergeCell()) addCellAreaToMergingAreas(crosstab);
    }

    protected void addCellYCoordinate(DocumentCrosstab crosstab) {
        int yCoordinate = crosstab.getRectInPage().top;
        rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);

        int count = crosstab.getRowCount();

        for (int index = 0; index < count; index++) {
            // Row heights here come from the crosstab itself, giving cumulative bottoms the same
            // way as for tables.
            yCoordinate += crosstab.getRowHeight(index);
            rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        }

        // unfixed rect value
        addUnfixedCoordinate(crosstab);
    }

    /**
     * Hands every normal crosstab cell's rectangle to the arranger's unfixed-coordinate store, in
     * addition to the Y coordinates added above.
     */
    protected void addUnfixedCoordinate(DocumentCrosstab crosstab) {

        int colCount = crosstab.getColCount();
        int rowCount = crosstab.getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {

                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
                if (cell.getType() == DocumentControlType.TableCell) {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
                    rowcolArranger.addUnfixedCoordinate(normalCell.getRectInPage());
                }
            }
        }
    }

    protected void addCellAreaToMergingAreas(DocumentCrosstab crosstab) {

        int rowCount = crosstab.getRowCount();
        int colCount = crosstab.getColCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
                if (cell.getType() == DocumentControlType.TableCell) {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
                    
                    // Applies the same type test as the parent; the caller has already checked
                    // that merging is enabled.
                    if (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText()) mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                }
            }
        }
    }

    @Override
    public void clear() {
        // Unlike the parent, column boundaries survive: rows are removed with deleteAllRow instead
        // of deleteAllRowCol, and cumulateStartRow runs before the rows are deleted.
        rowcolArranger.cumulateStartRow();
        rowcolArranger.deleteAllRow();
        mergedAreas.deleteAllArea();
    }



}
