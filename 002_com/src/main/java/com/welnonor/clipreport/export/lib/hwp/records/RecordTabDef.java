/*
 * Serializes a tab-definition record as a 4-byte attribute mask built from two auto-tab flags,
 * then a 4-byte entry count, then each TabInfo written in list order. getSize predicts the body
 * length from the same list, so sizing and writing must see the same list contents.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.hwp.TabInfo;

import java.io.IOException;
import java.util.ArrayList;

public class RecordTabDef extends HwpRecord {
    private boolean autoTabAtParagraphLeftEnd = false;
    private boolean autoTabAtParagraphRightEnd = false;
    private ArrayList<TabInfo> tabInfoList = new ArrayList<TabInfo>();

    public RecordTabDef() {
        // Every instance starts at level 1, and nothing in this class changes it afterwards.
        setLevel(1);
    }

    @Override
    public long writeBody(Writer writer) throws IOException {
        long size = 0;

        size += writer.writeUnsignedByte4(this.calculateMask());

        // The count is read once and reused as the loop bound, so the count written always equals
        // the number of entries emitted during this call.
        long count = getItemCountTabInfo();
        size += writer.writeUnsignedByte4(count);
        for (int index = 0; index < (int) count; index++) {
            TabInfo objectTabInfo = getItemTabInfo(index);
            size += objectTabInfo.write(writer);
        }

        return size;
    }

    private long calculateMask() {
        long mask = 0;

        // The left-end flag goes to bit position 0 and the right-end flag to position 1; no other
        // positions are passed.
        mask = BinaryUtil.setBitFlag(mask, 0, this.autoTabAtParagraphLeftEnd);
        mask = BinaryUtil.setBitFlag(mask, 1, this.autoTabAtParagraphRightEnd);

        return mask;
    }

    @Override
    public int getSize() {
        // This is 4 bytes of mask plus 4 bytes of count, then 8 bytes per entry; with three tabs
        // it gives 8 + 24 = 32.
        return 8 + 8 * getItemCountTabInfo();
    }

    //Tag ID를 반환한다.
    @Override
    public int getTagID() {
        return RecordTag.TAB_DEF;
    }

    public boolean getAutoTabAtParagraphLeftEnd() {
        return this.autoTabAtParagraphLeftEnd;
    }

    public void setAutoTabAtParagraphLeftEnd(boolean autoTabAtParagraphLeftEnd) {
        this.autoTabAtParagraphLeftEnd = autoTabAtParagraphLeftEnd;
    }

    public boolean getAutoTabAtParagraphRightEnd() {
        return this.autoTabAtParagraphRightEnd;
    }

    public void setAutoTabAtParagraphRightEnd(boolean autoTabAtParagraphRightEnd) {
        this.autoTabAtParagraphRightEnd = autoTabAtParagraphRightEnd;
    }


    /**
     * Returns the live list, so additions made through it are written by the next writeBody call
     * and counted by getSize.
     */
    public ArrayList<TabInfo> getTabInfoList() {
        return this.tabInfoList;
    }

    public void setTabInfoList(ArrayList<TabInfo> tabInfoList) {
        this.tabInfoList = tabInfoList;
    }

    public int getItemCountTabInfo() {
        return this.tabInfoList.size();
    }

    public TabInfo getItemTabInfo(int index) {
        return this.tabInfoList.get(index);
    }

    public void fnAddItemTabInfo(TabInfo objectTabInfo) {
        this.tabInfoList.add(objectTabInfo);
    }

    public void deleteAllItemTabInfo() {
        this.tabInfoList.clear();
    }
}
