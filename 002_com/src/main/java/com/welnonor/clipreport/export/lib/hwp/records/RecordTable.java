/*
 * Serializes a table record: an attribute mask, then seven 2-byte fields for row count, column
 * count, cell spacing and the four margins, then one 2-byte cell count per entry of
 * rowCellCountList, then a 4-byte border-fill ID. getSize reports 22 bytes of fixed fields plus 2
 * per cell-count entry. Once the list grows past 2036 entries, writeBody also puts that same
 * figure in front as a 4-byte value.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.util.ArrayList;

public class RecordTable extends HwpRecord {
    private short splitAtPageBoundary = 0;
    private boolean repeatTitleRow = false;
    private int rowCount = 0;
    private int colCount = 0;
    private int cellSpacing = 0;
    private int tableLeftMargin = 0;
    private int tableRightMargin = 0;
    private int tableTopMargin = 0;
    private int tableBottomMargin = 0;
    private ArrayList<Integer> rowCellCountList = new ArrayList<Integer>();
    private long borderFillID = 0;

    public RecordTable() {
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;
        // At 2036 entries the body is 22 + 4072 = 4094 bytes and no prefix is written. At 2037
        // entries it is 22 + 4074 = 4096, so the prefix appears and adds 4 bytes to the returned
        // total, which getSize does not include.
        if (this.rowCellCountList.size() > 2036) {
            long realsize = 22 + 2 * this.rowCellCountList.size();
            size += writer.writeUnsignedByte4(realsize);
        }

        size += writer.writeUnsignedByte4(this.calculateMask());

        // The order of writes from here to the border-fill ID fixes the byte layout, so reordering
        // these calls changes the record.
        size += writer.writeUnsignedByte2(this.rowCount);

        size += writer.writeUnsignedByte2(this.colCount);

        size += writer.writeUnsignedByte2(this.cellSpacing);

        size += writer.writeUnsignedByte2(this.tableLeftMargin);

        size += writer.writeUnsignedByte2(this.tableRightMargin);

        size += writer.writeUnsignedByte2(this.tableTopMargin);

        size += writer.writeUnsignedByte2(this.tableBottomMargin);

        // The number of entries written comes from the list, not from rowCount, and nothing here
        // checks that the two agree.
        int count = this.rowCellCountList.size();
        for (int index = 0; index < count; index++) {
            // Unboxing a null element of the list would throw NullPointerException at this point.
            int rowCellCount = this.rowCellCountList.get(index);
            size += writer.writeUnsignedByte2(rowCellCount);
        }

        size += writer.writeUnsignedByte4(this.borderFillID);

        return size;
    }

    private long calculateMask() {
        long mask = 0;

        // splitAtPageBoundary is handed to setBitValue with positions 0 and 1, which leaves
        // position 2 for the repeat-title flag set next.
        mask = BinaryUtil.setBitValue(mask, 0, 1, this.splitAtPageBoundary);
        mask = BinaryUtil.setBitFlag(mask, 2, this.repeatTitleRow);

        return mask;
    }

    @Override
    public int getSize() {
        // This is 4 bytes of mask + 7 × 2 bytes of fields + 4 bytes of border-fill ID = 22; a
        // table with three listed rows gives 22 + 6 = 28.
        return 22 + 2 * this.rowCellCountList.size();
    }

    //Tag ID를 반환한다.
    @Override
    public int getTagID() {
        return RecordTag.TABLE;
    }

    public short getSplitAtPageBoundary() {
        return this.splitAtPageBoundary;
    }

    public void setSplitAtPageBoundary(short splitAtPageBoundary) {
        this.splitAtPageBoundary = splitAtPageBoundary;
    }

    public boolean getRepeatTitleRow() {
        return this.repeatTitleRow;
    }

    public void setRepeatTitleRow(boolean repeatTitleRow) {
        this.repeatTitleRow = repeatTitleRow;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColCount() {
        return this.colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public int getCellSpacing() {
        return this.cellSpacing;
    }

    public void setCellSpacing(int cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public int getTableLeftMargin() {
        return this.tableLeftMargin;
    }

    public void setTableLeftMargin(int tableLeftMargin) {
        this.tableLeftMargin = tableLeftMargin;
    }

    public int getTableRightMargin() {
        return this.tableRightMargin;
    }

    public void setTableRightMargin(int tableRightMargin) {
        this.tableRightMargin = tableRightMargin;
    }

    public int getTableTopMargin() {
        return this.tableTopMargin;
    }

    public void setTableTopMargin(int tableTopMargin) {
        this.tableTopMargin = tableTopMargin;
    }

    public int getTableBottomMargin() {
        return this.tableBottomMargin;
    }

    public void setTableBottomMargin(int tableBottomMargin) {
        this.tableBottomMargin = tableBottomMargin;
    }

    /**
     * Returns the live list, so edits made through this reference change both getSize and the next
     * writeBody.
     */
    public ArrayList<Integer> getRowCellCountList() {
        return this.rowCellCountList;
    }

    public void setRowCellCountList(ArrayList<Integer> rowCellCountList) {
        this.rowCellCountList = rowCellCountList;
    }

    public long getBorderFillID() {
        return this.borderFillID;
    }

    public void setBorderFillID(long borderFillID) {
        this.borderFillID = borderFillID;
    }

}
