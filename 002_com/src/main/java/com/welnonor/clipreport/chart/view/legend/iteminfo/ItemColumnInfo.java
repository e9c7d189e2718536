/*
 * Holds one legend text column: the text for each row, the rect placed for each row, and the
 * column's alignment. The column's largest text size is measured once through ViewPaint and then
 * served from a cache that is never reset in this class. When the layout starts over,
 * ItemPositionInfo builds new columns instead.
 */
package com.welnonor.clipreport.chart.view.legend.iteminfo;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class ItemColumnInfo {
    /**
     * Row entries in the order they were added; index n is the nth text this column received.
     */
    private ArrayList<ItemTextInfo> itemList = new ArrayList<>();
    /**
     * Cached widest and tallest text; all zero means it has not been measured yet.
     */
    private CSize maxItemSize = new CSize();
    private TextHorizontalAlignment alignment;


    public ItemColumnInfo() {
        setAlignment(TextHorizontalAlignment.Left);
    }

    /**
     * Returns the cached object itself, so a caller that changes it also changes the cache.
     */
    public CSize getMaxTextWidth(ViewPaint painter, IPropFont propFont, IPropTextAlignment propTextAlignment, IPropLine propLine) {
        if (isCalculatedMaxTextSize()) {
            return maxItemSize;
        }

        calculateMaxItemSize(painter, propFont, propTextAlignment, propLine);
        return maxItemSize;
    }

    private boolean isCalculatedMaxTextSize() {
        // If every text measures zero, or there are no texts, the cache stays empty and each call
        // measures again.
        if (maxItemSize.cx > 0 || maxItemSize.cy > 0) {
            return true;
        }

        return false;
    }

    private void calculateMaxItemSize(ViewPaint painter, IPropFont propFont, IPropTextAlignment propTextAlignment, IPropLine propLine) {

        for (ItemTextInfo textInfo : itemList) {
            CSize itemSize = painter.measureTextNormal(propFont, propTextAlignment, textInfo.getText());

            // Width and height are maxed separately, so texts of 40x12 and 30x15 give 40x15.
            maxItemSize.cx = Math.max(maxItemSize.cx, itemSize.cx);
            maxItemSize.cy = Math.max(maxItemSize.cy, itemSize.cy);
        }
    }

    public void addItemText(String text) {
        ItemTextInfo newItem = new ItemTextInfo(text);
        itemList.add(newItem);
    }

    public String getItemText(int index) {
        if (isVaildIndex(index)) {
            return itemList.get(index).getText();
        }

        // Out-of-range rows read as empty text rather than throwing.
        return "";
    }

    private boolean isVaildIndex(int index) {
        if (index < 0 || index >= itemList.size()) {
            return false;
        }

        return true;
    }

    public CRect getItemRect(int index) {
        if (isVaildIndex(index)) {
            return itemList.get(index).getRect();
        }

        // Out of range gives a new zero rect, not a stored one.
        return new CRect(0, 0, 0, 0);
    }

    /**
     * An out-of-range index is ignored silently.
     */
    public void setItemRect(int index, CRect rect) {
        if (isVaildIndex(index)) {
            itemList.get(index).setRect(rect);
        }
    }

    public TextHorizontalAlignment getAlignment() {
        return alignment;
    }

    public void setAlignment(TextHorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
