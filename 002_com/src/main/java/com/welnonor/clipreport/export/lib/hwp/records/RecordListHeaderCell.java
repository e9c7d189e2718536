/*
 * Extends the common list header with the placement and look of one table cell. Its calculateMask
 * adds four flags above the bits the parent sets. Its writeBody appends the cell's fields after
 * the parent's 8 bytes. getSize adds the cell part to the parent's size, and adds the field name
 * only when one is set, so writeBody and getSize both test hasFieldName and stay in step.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * List header of a table cell: the common header, then column and row index and span (2 bytes
 * each), width and height (4 bytes each), the left, right, top and bottom margins (2 bytes each),
 * the border fill ID (2 bytes) and the text width (4 bytes); a field name, when set, follows as a
 * string. The attribute adds bit 16 (own inner margin), 17 (protected), 18 (editable in form
 * mode) and 19 (title cell).
 */
public class RecordListHeaderCell extends RecordListHeader {
    private boolean cellInnerMargin;
    private boolean protectCell;
    private boolean editableAtFormMode;
    private boolean titleCell;
    private int colIndex;
    private int rowIndex;
    private int colSpan;
    private int rowSpan;
    private long width;
    private long height;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private int borderFillID;
    private long textWidth;
    /**
     * The empty default means a cell with no name writes no string at all. Setting null behaves
     * the same, because hasFieldName treats null and "" alike.
     */
    private String fieldName = "";

    public RecordListHeaderCell() {
    }

    @Override
    protected long calculateMask() {
        // The parent supplies bits 0 to 6, and the four cell flags then set bits 16 to 19, so the
        // two parts never overlap.
        long mask = super.calculateMask();
        mask = BinaryUtil.setBitFlag(mask, 16, cellInnerMargin);
        mask = BinaryUtil.setBitFlag(mask, 17, protectCell);
        mask = BinaryUtil.setBitFlag(mask, 18, editableAtFormMode);
        mask = BinaryUtil.setBitFlag(mask, 19, titleCell);
        return mask;
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        // The parent writes the paragraph count, 2 reserved bytes and the attribute, which already
        // includes the cell bits because calculateMask is overridden here.
        long size = super.writeBody(writer);
        size += writer.writeUnsignedByte2(colIndex);
        size += writer.writeUnsignedByte2(rowIndex);
        size += writer.writeUnsignedByte2(colSpan);
        size += writer.writeUnsignedByte2(rowSpan);
        size += writer.writeUnsignedByte4(width);
        size += writer.writeUnsignedByte4(height);
        size += writer.writeUnsignedByte2(leftMargin);
        size += writer.writeUnsignedByte2(rightMargin);
        size += writer.writeUnsignedByte2(topMargin);
        size += writer.writeUnsignedByte2(bottomMargin);
        size += writer.writeUnsignedByte2(borderFillID);
        size += writer.writeUnsignedByte4(textWidth);
        // The name is optional and has no placeholder: when it is absent, the body ends right
        // after the text width.
        if (hasFieldName()) {
            size += writer.writeStringForHWP(fieldName);
        }
        return size;
    }

    private boolean hasFieldName() {
        return fieldName != null && fieldName.length() > 0;
    }

    @Override
    public int getSize() {
        // 30 is the cell part: four 2-byte index and span values (8), width and height (8), four
        // 2-byte margins (8), the border fill ID (2) and the text width (4).
        int size = super.getSize() + 30;
        if (hasFieldName()) {
            // The string is counted as a 2-byte length plus 2 bytes per Java char. For example,
            // "A1" adds 2 + 2×2 = 6, giving 8 + 30 + 6 = 44.
            size += 2 + fieldName.length() * 2;
        }
        return size;
    }

    public void setCellInnerMargin(boolean cellInnerMargin) {
        this.cellInnerMargin = cellInnerMargin;
    }

    public void setProtectCell(boolean protectCell) {
        this.protectCell = protectCell;
    }

    public void setEditableAtFormMode(boolean editableAtFormMode) {
        this.editableAtFormMode = editableAtFormMode;
    }

    /**
     * isTitleCell takes a value and returns nothing; it sets the flag that calculateMask puts in
     * bit 19.
     */
    public void isTitleCell(boolean titleCell) {
        this.titleCell = titleCell;
    }

    public void setColIndex(int colIndex) {
        this.colIndex = colIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setBorderFillID(int borderFillID) {
        this.borderFillID = borderFillID;
    }

    public void setTextWidth(long textWidth) {
        this.textWidth = textWidth;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
