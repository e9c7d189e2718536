/*
 * Splits a report table at a vertical position into two tables and returns the lower part. split
 * turns the position into a table-relative offset. With Row keep-together it cuts between whole
 * rows; otherwise divideCell cuts the row under the position into two rows. In both paths, merged
 * cells that cross the cut get a new base cell on the lower side with its share of the row span,
 * and splitTable then moves the trailing rows into a new table. Each split table and each cut cell
 * is paired with its partner through IDs from two static counters, and cut cells divide their
 * text, image range and text margins.
 */
package com.welnonor.clipreport.engine.builder.manager.split;

import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

public class TableSpliter
{
    /**
     * Counter behind the "tsp" IDs that link a table to its split-off part. It is static, so every
     * split shares it, and it resets to 0 once 99999 has been handed out, so IDs run from tsp0 to
     * tsp99999.
     */
    public static int tableSplitID = 0;
    /**
     * Counter behind the "csp" IDs that pair a cut cell (split ID 1) with its continuation cell
     * (split ID 2). It advances and wraps at 99999 the same way as tableSplitID.
     */
    public static int cellSplitID = 0;

    /**
     * Returns the new table that holds the rows below splitPosition, or null when no split is
     * made. The given table is changed in place and keeps the rows above. splitPosition arrives as
     * an absolute coordinate.
     */
    public static DocumentTable split(TextBuilder textBuilder, DocumentTable table, int splitPosition, TableKeepTogetherType tableKeepType, boolean mergeTable)
    {
        // From here on the position is measured from the table's top, the same origin that the row
        // heights are summed from.
        splitPosition = splitPosition - table.getRect().getTop();

        DocumentTable splitTable = null;
        StyleManager styleManager = textBuilder.getStyleManager();
        // Row mode never cuts a row: the split moves to the top of the row that contains the
        // position.
        if (tableKeepType == TableKeepTogetherType.Row)
        {
            int splitRowIndex = getRowIndex(table, splitPosition);
            // Index 0 would move every row, and -1 means the position lies below the table, so
            // neither case splits.
            if (splitRowIndex > 0)
            {
                // Cells merged down from rows above must get a new base cell in the first moved
                // row before the rows are detached.
                divideRowMergeCell(textBuilder, table, splitRowIndex, mergeTable);
                splitTable = splitTable(table, splitRowIndex, styleManager);
            }
        }
        else
        {
            // divideCell returns the first row of the lower part. That is the inserted remainder
            // row, or the row itself when the position falls exactly on its top, or -1 when the
            // position lies below the table.
            int splitRowIndex = divideCell(textBuilder, table, splitPosition);
            if (splitRowIndex >= 0)
            {
                splitTable = splitTable(table, splitRowIndex, styleManager);
            }
        }

        if (splitTable != null)
        {
            // A split-off part that is a single row under 20 units high is not returned: its row
            // goes back to the end of the original table.
            if (splitTable.getRowCount() == 1)
            {
                int rowHeight = splitTable.getRowColArranger().getRowHeight(0);
                if (rowHeight < 20)
                {
                    // The single row was the original's last one, so appending it restores the
                    // original order; its height is added back and the table height recomputed.
                    table.addTableRow(splitTable.getTableRow(0));
                    table.getRowColArranger().addRowHeight(rowHeight);
                    resetTableHeight(table);
                    splitTable = null;
                }
            }
        }

        if (splitTable != null)
        {
            // Both tables get the same ID, stored as next on the upper part and as previous on the
            // lower part, so the parts can be matched later.
            StringBuilder sb = new StringBuilder();
            sb.append("tsp").append(tableSplitID++);

            String splitID = sb.toString();
            table.setNextTableID(splitID);
            splitTable.setPrevTableID(splitID);

            // Wrap only after the value 99999 has been used.
            if (tableSplitID > 99999)
            {
                tableSplitID = 0;
            }
        }

        return splitTable;
    }

    /**
     * Returns the index of the first row whose bottom edge lies below splitPosition
     * (table-relative), or -1 if the rows end at or above it. A position on a row boundary belongs
     * to the lower row. With heights 30, 40, 50, positions 30 and 65 give 1, 25 gives 0 and 120
     * gives -1.
     */
    protected static int getRowIndex(DocumentTable table, int splitPosition)
    {
        int rowIndex = -1;
        int totalHeight = 0;
        int rowCount = table.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            totalHeight += table.getRowColArranger().getRowHeight(i);
            if (totalHeight > splitPosition)
            {
                rowIndex = i;
                break;
            }
        }
        return rowIndex;
    }

    /**
     * Moves the rows from splitRowIndex to the end into a new table with the same properties and
     * column widths, and returns it. The same row objects are passed to the new table, so merged
     * cells must already be re-based so that no span crosses the cut.
     */
    protected static DocumentTable splitTable(DocumentTable table, int splitRowIndex, StyleManager styleManager)
    {
        DocumentTable newTable = new DocumentTable();
        copyTableProperty(table, newTable);

        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for (int i = 0; i < colCount; i++)
        {
            int colWidth = table.getRowColArranger().getColumnWidth(i);
            newTable.getRowColArranger().addColumnWidth(colWidth);
        }

        for (int i = splitRowIndex; i < rowCount; i++)
        {
            DocumentTableRow row = table.getTableRow(i);
            newTable.addTableRow(row);

            int rowHeight = table.getRowColArranger().getRowHeight(i);
            newTable.getRowColArranger().addRowHeight(rowHeight);
        }

        // Rows are removed from the last one backwards, so the indices still to be removed do not
        // shift.
        for (int i = rowCount - 1; i >= splitRowIndex; i--)
        {
            table.removeTableRow(i);
            table.getRowColArranger().removeRowHeight(i);
        }

        // The original's height must be recomputed before its bottom is read, so the new table
        // starts where the shortened original ends.
        resetTableHeight(table);

        newTable.getRect().setTop(table.getRect().getBottom());
        resetTableHeight(newTable);
        // Text in the new first row may start above its split margin; resetTextPosition pushes it
        // down and grows the row.
        resetTextPosition(newTable, styleManager);
        return newTable;
    }

    /**
     * Cuts the row that contains splitPosition into two rows at that position and returns the
     * index where the lower table should start, or -1 when the position lies below the table. Each
     * cell in the cut row, including merged cells reaching in from above, gets a continuation cell
     * in the inserted row. Text and images are divided between the halves, and placeholder cells
     * are re-pointed to the right base.
     */
    protected static int divideCell(TextBuilder textBuilder,DocumentTable table, int splitPosition)
    {
        int colCount = table.getColumnCount();
        int splitRowIndex = getRowIndex(table, splitPosition);
        if (splitRowIndex < 0)
        {
            return splitRowIndex;
        }

        int prevRowHeight = 0;
        for (int i = 0; i < splitRowIndex; i++)
        {
            prevRowHeight += table.getRowColArranger().getRowHeight(i);
        }

        // Height of the part of the row above the cut. With heights 30, 40, 50 and position 45,
        // row 1 is cut with 15 above and 25 below.
        int splitCellHeight = splitPosition - prevRowHeight;
        // The cut falls exactly on the row's top, so no cell needs cutting. Only spans from above
        // are re-based, and their text is split because mergeTable is passed as false.
        if (splitCellHeight == 0)
        {
            divideRowMergeCell(textBuilder, table, splitRowIndex, false);
            return splitRowIndex;
        }

        int oldHeight = table.getRowColArranger().getRowHeight(splitRowIndex);

        // The new row goes directly below the cut row and takes the rest of the height, so the two
        // rows together keep the old height.
        DocumentTableRow newRow = new DocumentTableRow(table);
        table.insertTableRow(splitRowIndex + 1, newRow);
        table.getRowColArranger().setRowHeight(splitRowIndex, splitCellHeight);
        table.getRowColArranger().addRowHeight(splitRowIndex + 1, oldHeight - splitCellHeight);

        int oldRowSpan;
        DocumentTableCellNormal oldCell, newCell;
        DocumentTableRow splitRow = table.getTableRow(splitRowIndex);

        // Columns are visited left to right. The placeholder branch below relies on this: it reads
        // the continuation cell at the base's column, which must lie to the left and already exist
        // in the new row.
        for (int i = 0; i < colCount; i++)
        {
            DocumentControlBase cell = splitRow.getTableCell(i);
            if (cell.getType() == DocumentControlType.TableCell)
            {
                // A cell that starts in this row keeps only the cut row (row span 1). Its
                // continuation takes the old span, covering the inserted row and the rows the old
                // span reached below. copyCellProperty must run before the spans are set, because
                // it copies the old span.
                oldCell = (DocumentTableCellNormal) cell;

                newCell = new DocumentTableCellNormal(newRow);
                StringBuilder sb = new StringBuilder();
                sb.append("csp").append(cellSplitID++);
                String splitID = sb.toString();
                oldCell.setSplitCellID1(splitID);
                newCell.setSplitCellID2(splitID);
                if (cellSplitID > 99999)
                {
                    cellSplitID = 0;
                }

                newRow.addTableCell(newCell);
                copyCellProperty(oldCell, newCell, textBuilder.getStyleManager());

                oldRowSpan = oldCell.getRowSpan();
                oldCell.setRowSpan(1);
                newCell.setRowSpan(oldRowSpan);

                splitCellImage(oldCell, newCell);
                splitCellText(textBuilder, oldCell, newCell);
            }
            else
            {
                // A placeholder stands for part of a merged cell whose base cell lies in another
                // row or column.
                DocumentTableCellDumy oldDumy = (DocumentTableCellDumy) cell;
                oldCell = oldDumy.getBaseCell();

                int baseColIndex = oldDumy.getBaseCell().getColIndex();
                int baseRowIndex = oldDumy.getBaseCell().getRowIndex();

                // In the base's own column the span came from above. The base keeps the rows from
                // its start to the cut row, and the continuation takes the rest plus the inserted
                // row. For example, a base at row 2 spanning 4 rows, cut at row 3, keeps 2 rows
                // and its continuation gets 4 - 2 + 1 = 3.
                if (baseColIndex == i)
                {
                    newCell = new DocumentTableCellNormal(newRow);
                    newRow.addTableCell(newCell);
                    copyCellProperty(oldCell, newCell, textBuilder.getStyleManager());

                    StringBuilder sb = new StringBuilder();
                    sb.append("csp").append(cellSplitID++);
                    String splitID = sb.toString();
                    oldCell.setSplitCellID1(splitID);
                    newCell.setSplitCellID2(splitID);
                    if (cellSplitID > 99999)
                    {
                        cellSplitID = 0;
                    }

                    oldRowSpan = oldCell.getRowSpan();
                    oldCell.setRowSpan(splitRowIndex - baseRowIndex + 1);
                    newCell.setRowSpan(oldRowSpan - oldCell.getRowSpan() + 1);

                    splitCellImage(oldCell, newCell);
                    splitCellText(textBuilder, oldCell, newCell);
                }
                else
                {
                    // A column covered by a span from a column to the left gets a placeholder that
                    // points at that span's continuation cell in the new row.
                    DocumentTableCellDumy newDumy = new DocumentTableCellDumy();

                    DocumentTableCellNormal newBase = (DocumentTableCellNormal) newRow.getTableCell(baseColIndex);
                    newDumy.setBaseCell(newBase);

                    newRow.addTableCell(newDumy);
                }
            }
        }

        // Placeholders below the new row still point at the old base cells. This loop walks each
        // continuation cell's span rectangle, skips its own position, and points every placeholder
        // there at the continuation cell.
        for (int i = 0; i < colCount; i++)
        {
            DocumentControlBase cell = newRow.getTableCell(i);
            if (cell.getType() == DocumentControlType.TableCell)
            {
                DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;

                oldRowSpan = normalCell.getRowSpan();
                int colSpan = normalCell.getColSpan();
                DocumentControlBase tempCell = null;

                for (int k = 0; k < oldRowSpan; k++)
                {
                    for (int i2 = 0; i2 < colSpan; i2++)
                    {
                        if (k != 0 || i2 != 0)
                        {
                            tempCell = table.getTableBaseCell(k + normalCell.getRowIndex(), i2 + i);
                            if (tempCell.getType() == DocumentControlType.TableCellDumy)
                            {
                                DocumentTableCellDumy dumyCell = (DocumentTableCellDumy) tempCell;
                                dumyCell.setBaseCell(normalCell);
                            }
                        }
                    }
                }
            }
        }

        // The inserted row is the first row of the lower table.
        splitRowIndex = splitRowIndex + 1;
        return splitRowIndex;
    }

    /**
     * Prepares row splitRowIndex to become the first row of a separate table. Each span that
     * starts above this row and reaches into it is cut: the old base cell keeps the rows above,
     * and the row gets a new base cell for the rest. Spans that start in this row are left
     * unchanged. Always returns null.
     */
    protected static DocumentTable divideRowMergeCell(TextBuilder textBuilder, DocumentTable table, int splitRowIndex, boolean mergeTable)
    {
        int colCount = table.getColumnCount();

        DocumentControlBase cell;
        DocumentTableCellNormal base, newBaseCell;
        DocumentTableCellDumy dumy, newDumy;

        int baseColIndex, oldRowSpan, rowSpan;
        DocumentTableRow row = table.getTableRow(splitRowIndex);
        for (int i = 0; i < colCount; i++)
        {
            cell = row.getTableCell(i);

            if (cell.getType() == DocumentControlType.TableCellDumy)
            {
                dumy = (DocumentTableCellDumy) cell;
                base = dumy.getBaseCell();

                // A base in this row means the span starts here and moves whole with the row.
                if (base.getRowIndex() != splitRowIndex)
                {
                    baseColIndex = base.getColIndex();

                    // In the base's own column the placeholder is replaced by a new base cell. For
                    // example, a base at row 1 spanning 4 rows, cut at row 3, keeps 2 rows and the
                    // new base takes the other 2.
                    if (baseColIndex == i)
                    {
                        oldRowSpan = base.getRowSpan();
                        rowSpan = splitRowIndex - base.getRowIndex();

                        newBaseCell = new DocumentTableCellNormal(row);
                        copyCellProperty(base, newBaseCell, textBuilder.getStyleManager());
                        splitCellImage(base, newBaseCell);

                        StringBuilder sb = new StringBuilder();
                        sb.append("csp").append(cellSplitID++);
                        String splitID = sb.toString();
                        base.setSplitCellID1(splitID);
                        newBaseCell.setSplitCellID2(splitID);
                        if (cellSplitID > 99999)
                        {
                            cellSplitID = 0;
                        }

                        // The new cell's top edge lies on the cut, so it takes the style of the
                        // base's bottom border instead of the copied top border.
                        newBaseCell.setTopLineStyleKey(base.getBottomLineStyleKey());

                        row.setTableCell(baseColIndex, newBaseCell);

                        base.setRowSpan(rowSpan);
                        newBaseCell.setRowSpan(oldRowSpan - rowSpan);

                        // Only when mergeTable is false is the text divided; otherwise both cells
                        // keep the text settings that copyCellProperty gave them.
                        if (!mergeTable)
                        {
                            splitCellText(textBuilder, base, newBaseCell);
                        }

                        // Placeholders in this column below the new base now point at it instead
                        // of the old base.
                        for (int index = newBaseCell.getRowIndex() + 1; index < newBaseCell.getRowIndex() + newBaseCell.getRowSpan(); index++)
                        {
                            newDumy = (DocumentTableCellDumy) table.getTableRow(index).getTableCell(i);
                            newDumy.setBaseCell(newBaseCell);
                        }
                    }
                    else if (baseColIndex != -1)
                    {
                        // In a column covered by a span from the left, the base column was visited
                        // earlier in this loop, so the cell at baseColIndex in this row is already
                        // the new base.
                        newBaseCell = (DocumentTableCellNormal) row.getTableCell(baseColIndex);
                        dumy.setBaseCell(newBaseCell);

                        for (int index = newBaseCell.getRowIndex() + 1; index < newBaseCell.getRowIndex() + newBaseCell.getRowSpan(); index++)
                        {
                            newDumy = (DocumentTableCellDumy) table.getTableRow(index).getTableCell(i);
                            newDumy.setBaseCell(newBaseCell);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Copies the layout rectangle, border and corner styles, and table options from oldTable to
     * newTable; splitTable corrects the position and height afterwards. The braille bottom caption
     * moves to the new part, so it ends up only on the last part.
     */
    protected static void copyTableProperty(DocumentTable oldTable, DocumentTable newTable)
    {
        newTable.getRect().setRect(oldTable.getRect());
        newTable.setOutterlineStyleKey(oldTable.getOutterlineStyleKey());
        newTable.setVisibleOptionStyleKey(oldTable.getVisibleOptionStyleKey());
        newTable.setRoundLeftBottom(oldTable.isRoundLeftBottom());
        newTable.setRoundLeftTop(oldTable.isRoundLeftTop());
        newTable.setRoundRightBottom(oldTable.isRoundRightBottom());
        newTable.setRoundRightTop(oldTable.isRoundRightTop());
        newTable.setLineBDiagonaStyleKey(oldTable.getLineBDiagonaStyleKey());
        newTable.setLineFDiagonaStyleKey(oldTable.getLineFDiagonaStyleKey());
        newTable.setTableAutoMerge(oldTable.isTableAutoMerge());
        newTable.setTableKeepTogether(oldTable.getTableKeepTogether());
        newTable.setTableAutoMergeSide(oldTable.isTableAutoMergeSide());
        newTable.setTableSectionExpand(oldTable.isTableSectionExpand());
        // A continued part has no braille title.
        newTable.getBrailleTableControl().setBrailleTableTitle("");
        newTable.getBrailleTableControl().setBrailleTableUpperCaption(""); // splitted row에서는 상위에 캡션이 없어야 한다.
        newTable.getBrailleTableControl().setBrailleTableBottomCaption(oldTable.getBrailleTableControl().getBrailleTableBottomCaption());
        oldTable.getBrailleTableControl().setBrailleTableBottomCaption(""); // oldTable에 캡션이 뜨지 않게 한다.
        newTable.getBrailleTableControl().setBrailleTableRepeatPartRowCount(oldTable.getBrailleTableControl().getBrailleTableRepeatPartRowCount());
        newTable.getBrailleTableControl().setBrailleCommand(oldTable.getBrailleTableControl().getBrailleCommand());

	}

    /**
     * Makes newCell a copy of oldCell's borders, background, spans, name, checkbox, merge info and
     * text settings; callers reset the spans afterwards. oldCell is changed too: its bottom text
     * margin and newCell's top text margin are replaced by the style's split margin, while the
     * other sides and the split value are kept.
     */
    protected static void copyCellProperty(DocumentTableCellNormal oldCell, DocumentTableCellNormal newCell, StyleManager styleManager)
    {
        newCell.setLeftLineStyleKey(oldCell.getLeftLineStyleKey());
        newCell.setRightLineStyleKey(oldCell.getRightLineStyleKey());
        newCell.setTopLineStyleKey(oldCell.getTopLineStyleKey());
        newCell.setBottomLineStyleKey(oldCell.getBottomLineStyleKey());
        newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
        newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
        newCell.setBackgroundStyleKey(oldCell.getBackgroundStyleKey());
        newCell.setRowSpan(oldCell.getRowSpan());
        newCell.setColSpan(oldCell.getColSpan());
        newCell.setAccessibilityString(oldCell.getAccessibilityString());
        newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
        newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
        newCell.setName(oldCell.getName());
        newCell.getDetailTextInfo();
        newCell.getWebLinkInfo();
        newCell.setEditable(oldCell.isEditable());
        newCell.setCheckbox(oldCell.isCheckbox());
        newCell.setDocumentCheckbox(oldCell.getDocumentCheckbox());
        newCell.setCellMergeInfo(oldCell.getCellMergeInfo());

        oldCell.getImageInfo();

        setCellTextProperty(oldCell, newCell);
        // Both new margin keys are built from the old cell's current margin style, so this lookup
        // must run before either cell's key is replaced.
        StyleTextMargin textMarginStyle = styleManager.forTextMargin().getStyle(oldCell.getTextInfo().getTextMarginStyleKey());
        int oldTextMaringKey = styleManager.forTextMargin().getStyleKey(textMarginStyle.getLeft(), textMarginStyle.getTop(), textMarginStyle.getRight(), textMarginStyle.getSplit(), textMarginStyle.getSplit());
        int newTextMaringKey = styleManager.forTextMargin().getStyleKey(textMarginStyle.getLeft(), textMarginStyle.getSplit(), textMarginStyle.getRight(), textMarginStyle.getBottom(), textMarginStyle.getSplit());
        oldCell.getTextInfo().setTextMarginStyleKey(oldTextMaringKey);
        newCell.getTextInfo().setTextMarginStyleKey(newTextMaringKey);
	}

    /**
     * Copies the image source and style only; splitCellImage sets the visible start and end
     * positions.
     */
    private static void setImageInfo(DocumentImageInfo newImageInfo, DocumentImageInfo oldImageInfo)
    {
        newImageInfo.setBackgroundImageStyleKey(oldImageInfo.getBackgroundImageStyleKey());
        newImageInfo.setImageDataKey(oldImageInfo.getImageDataKey());
        newImageInfo.setImageData(oldImageInfo.getImageData());
        newImageInfo.setImageFilePath(oldImageInfo.getImageFilePath());
        newImageInfo.setImageFormatType(oldImageInfo.getImageFormatType());
    }

    /**
     * Divides oldCell's text between the two cells through TextSpliter. It passes the rotation and
     * the old cell's height, or the new cell's height when the text is rotated 180 degrees.
     */
    protected static void splitCellText(TextBuilder textBuilder, DocumentTableCellNormal oldCell, DocumentTableCellNormal newCell)
    {
        int height = 0;

        int textRotation = oldCell.getTextInfo().getTextRotation();
        if (textRotation == 180)
        {
            height = newCell.getRect().getHeight();
        }
        else
        {
            height = oldCell.getRect().getHeight();
        }

        TextSpliter.split(textBuilder,oldCell, newCell, height, textRotation);
    }

    /**
     * Gives the new cell a copy of oldCell's image and splits the visible range between the two
     * cells in proportion to their heights. Start and end positions are percentages of the image.
     * Nothing happens when oldCell has no image.
     */
    protected static void splitCellImage(DocumentTableCellNormal oldCell, DocumentTableCellNormal newCell)
    {
        if (oldCell.getImageInfo() != null)
        {
            newCell.setImageInfo(new DocumentImageInfo(newCell));
            setImageInfo(newCell.getImageInfo(), oldCell.getImageInfo());

            int newHeight = newCell.getRect().getHeight();
            int oldHeight = oldCell.getRect().getHeight();

            // Share of the range from the old start to 100 that falls to the new cell. With start
            // 0, old height 30 and new height 10, rate is 25 and the split is at 75: the old cell
            // shows 0 to 75 and the new cell 75 to the old end.
            float rate = newHeight * (100 - oldCell.getImageInfo().getStartPosition()) / (oldHeight + newHeight);
            float splitPosition = 100 - rate;

            newCell.getImageInfo().setEndPosition(oldCell.getImageInfo().getEndPosition());
            newCell.getImageInfo().setStartPosition(splitPosition);
            oldCell.getImageInfo().setEndPosition(splitPosition);
        }
    }

    /**
     * Copies the text content and text styles; copyCellProperty replaces the margin key copied
     * here afterwards.
     */
    protected static void setCellTextProperty(DocumentTableCellNormal cell, DocumentTableCellNormal newCell)
    {
        newCell.getTextInfo().setFontStyleKey(cell.getTextInfo().getFontStyleKey());
        newCell.getTextInfo().setOriginalText(cell.getTextInfo().getOriginalText());
        newCell.getTextInfo().setText(cell.getTextInfo().getText());


        newCell.getTextInfo().setOriginalFontSize(cell.getTextInfo().getOriginalFontSize());
        newCell.getTextInfo().setTextMarginStyleKey(cell.getTextInfo().getTextMarginStyleKey());
        newCell.getTextInfo().setTextOptionStyleKey(cell.getTextInfo().getTextOptionStyleKey());
        newCell.getTextInfo().setTextTagStyleKey(cell.getTextInfo().getTextTagStyleKey());
        newCell.getTextInfo().setTextRotation(cell.getTextInfo().getTextRotation());

        newCell.getDetailTextInfo().setUseMultiLanguage(cell.getDetailTextInfo().getUseMultiLanguage());
    }

    /**
     * Moves text in the first row of a split-off table down so it starts no higher than its split
     * margin, then grows that row to fit. For each first-row cell with text, y is the first line's
     * offset below the split margin; a negative y means the text starts too high.
     */
    protected static void resetTextPosition(DocumentTable table, StyleManager styleManager)
    {
        DocumentTableCellNormal cell = null;
        int lineCount, index, index2, y, shapeCount, gap = 0;
        int colCount = table.getColumnCount();

        for (int i = 0; i < colCount; i++)
        {
            cell = table.getTableCellNormal(0, i);
            if (cell == null) continue;

            lineCount = cell.getDetailTextInfo().getTextLineCount();
            if (lineCount > 0)
            {
                y = cell.getDetailTextInfo().getTextLine(0).getYPosition();

                // Without a style manager the split margin is taken as 0.
                if (styleManager != null)
                {
                    int splitMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey()).getSplit();
                    y -= splitMargin;
                }


                // Every line and shape moves down by -y. With the first line at 4 and a split
                // margin of 10, y is -6 and the line moves to 10.
                if (y < 0)
                {
                    for (index = 0; index < lineCount; index++)
                    {
                        TextLine textLine = cell.getDetailTextInfo().getTextLine(index);
                        textLine.setYPosition(textLine.getYPosition() - y);

                        shapeCount = textLine.getTextShapeList().size();
                        for (index2 = 0; index2 < shapeCount; index2++)
                        {
                            TextShape textShape = textLine.getTextShapeList().get(index2);
                            textShape.getRect().y -= y;
                            // A Line shape keeps its end y in height, so that moves too.
                            if (textShape.getShapeType() == TextShapeType.Line)
                            {
                                textShape.getRect().height -= y;
                            }
                        }
                    }

                    // The largest shift over all columns decides how much the row grows.
                    gap = Math.max(gap, -y);
                }
            }
        }

        // The first row grows by the gap and the table's top moves up by the same amount. The row
        // is also made at least as tall as every first-row cell's text.
        if (gap > 0)
        {
            int tableTop = table.getRect().getTop();
            table.getRect().setTop(tableTop - gap);

            int rowHeight = table.getRowColArranger().getRowHeight(0);
            rowHeight += gap;

            for (int i = 0; i < table.getColumnCount(); i++)
            {
                int cellTextHeight = table.getTableCell(0, i).getDetailTextInfo().getHeight();
                rowHeight = Math.max(rowHeight, cellTextHeight);
            }

            table.getRowColArranger().setRowHeight(0, rowHeight);
        }

    }

    /**
     * Sets the table rectangle's height to the sum of its row heights; it is called after rows are
     * added or removed.
     */
    protected static void resetTableHeight(DocumentTable table)
    {
        int height = 0;
        int rowCount = table.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            height += table.getRowColArranger().getRowHeight(i);
        }

        table.getRect().setHeight(height);
    }
}
