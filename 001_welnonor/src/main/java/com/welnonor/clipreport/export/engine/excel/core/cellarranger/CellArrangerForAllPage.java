/*
 * Variant of CellArranger that collects only vertical boundaries, so the horizontal layout is left
 * as it is while rows are gathered. Every rectangle contributes just its top and bottom. Tables
 * and crosstabs contribute a top edge plus one edge per row, found by adding up row heights, and
 * crosstab cells also add unfixed coordinates. clear calls cumulateStartRow before deleting rows,
 * and it keeps columns, unlike the base class, which deletes both.
 */
package com.welnonor.clipreport.export.engine.excel.core.cellarranger;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelOption;

public class CellArrangerForAllPage extends CellArranger
{

    public CellArrangerForAllPage(TwoPassEngine engine, ExcelOption option)
    {
        super(engine, option);
    }

    @Override
    protected void addCoordinate(Rect r)
    {
        //가로는 그대로 두고, 세로만
        rowcolArranger.addYCoordinateWithAdjustingError(r.top);
        // Both edges go through error adjustment, like the base class's coordinates.
        rowcolArranger.addYCoordinateWithAdjustingError(r.bottom);
    }

    @Override
    protected void processTable(DocumentTable table)
    {
        // Row boundaries are always added; cell merge areas are added only when the merge option
        // is on.
        addCellYCoordinate(table);
        if (option.isMergeCell())
        {
            addCellAreaToMergingAreas(table);
        }
    }

    /**
     * Adds the table top and then a running sum of row heights. For example, top 100 with heights
     * 20 and 30 adds 100, 120 and 150, which is n+1 values for n rows.
     */
    protected void addCellYCoordinate(DocumentTable table)
    {
        int yCoordinate = table.getRectInPage().top;
        rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        int count = table.getRowCount();

        for (int index = 0; index < count; index++)
        {
            // Row heights come from the table's own arranger, not from the cell rectangles.
            yCoordinate += table.getRowColArranger().getRowHeight(index);
            rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        }

    }

    /**
     * The caller has already checked isMergeCell; only the empty-cell and text rule is applied
     * here.
     */
    protected void addCellAreaToMergingAreas(DocumentTable table)
    {
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            for (int colIndex = 0; colIndex < colCount; colIndex++)
            {
                DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
                // Positions without a normal cell are skipped.
                if (cell == null)
                {
                    continue;
                }

                if (option.isMergeEmptyCell() || cell.getTextInfo().isValidText())
                {
                    mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(cell.getRectInPage()));
                }
            }
        }
    }

    @Override
    protected void processCrosstab(DocumentCrosstab crosstab)
    {
        // The crosstab version also adds unfixed coordinates after the row edges.
        addCellYCoordinate(crosstab);
        if (option.isMergeCell())
        {
            addCellAreaToMergingAreas(crosstab);
        }
    }

    protected void addCellYCoordinate(DocumentCrosstab crosstab)
    {
        int yCoordinate = crosstab.getRectInPage().top;
        rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        int count = crosstab.getRowCount();

        for (int index = 0; index < count; index++)
        {
            // Crosstab row heights come from the crosstab itself.
            yCoordinate += crosstab.getRowHeight(index);
            rowcolArranger.addYCoordinateWithAdjustingError(yCoordinate);
        }

        // Runs after the fixed row edges are added.
        addUnfixedCoordinate(crosstab);
    }

    protected void addUnfixedCoordinate(DocumentCrosstab crosstab)
    {
        int colCount = crosstab.getColCount();
        int rowCount = crosstab.getRowCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            for (int colIndex = 0; colIndex < colCount; colIndex++)
            {
                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);
                if (cell.getType() == DocumentControlType.TableCell)
                {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;
                    // Each TableCell-typed crosstab cell's full rectangle goes to the arranger as
                    // an unfixed coordinate, unsnapped.
                    rowcolArranger.addUnfixedCoordinate(normalCell.getRectInPage());
                }
            }
        }
    }

    protected void addCellAreaToMergingAreas(DocumentCrosstab crosstab)
    {
        int rowCount = crosstab.getRowCount();
        int colCount = crosstab.getColCount();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            for (int colIndex = 0; colIndex < colCount; colIndex++)
            {
                DocumentControlBase cell = crosstab.getCrosstabCell(rowIndex, colIndex);

                // Cells of other types are skipped, as in the base class.
                if (cell.getType() == DocumentControlType.TableCell)
                {
                    DocumentCrosstabCellNormal normalCell = (DocumentCrosstabCellNormal) cell;

                    if (option.isMergeEmptyCell() || normalCell.getTextInfo().isValidText())
                    {
                        mergedAreas.addArea(currentMainSubSection, subsectionIndex, rowcolArranger.adjustError(normalCell.getRectInPage()));
                    }
                }
            }
        }
    }

    @Override
    public void clear()
    {
        // cumulateStartRow is called before the rows are deleted, and columns are kept; only rows
        // and merge areas are cleared.
        rowcolArranger.cumulateStartRow();
        rowcolArranger.deleteAllRow();
        mergedAreas.deleteAllArea();
    }
}
