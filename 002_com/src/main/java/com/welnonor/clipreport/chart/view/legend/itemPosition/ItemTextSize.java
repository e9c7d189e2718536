package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.legend.item.ItemColumn;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.legend.item.ItemText;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

/**
 * 
 *  범례 아이템 면적 -> 범례 아이템 텍스트에 따라 계산하는 기능
 */
public class ItemTextSize {
    private final ViewPaint painter;
    private final IPropLegendItem propItem;
    private final ItemTable itemTable;

    public ItemTextSize(ViewPaint painter, IPropLegendItem propItem, ItemTable itemTable) {
        this.painter = painter;
        this.propItem = propItem;
        this.itemTable = itemTable;
    }

    /**
     * 아이템 길이 계산해주는 함수
     *
     * @return 아이템 길이
     */
    public CSize textSizeInAllColumns() {
        // Widths add up over the columns, and the height is that of the tallest column. For
        // example, columns of 40 x 12 and 25 x 14 give 65 x 14, in either order. A table with no
        // columns gives 0 x 0.
        CSize textSizeInAllColumns = new CSize();
        for (ItemColumn column : itemTable.columns()) {
            CSize size = maximumTextSize(column);
            // Each column's own maximum is stored on the column before it is added to the total.
            saveColumn(column, size);
            sumWidth(textSizeInAllColumns, size);
        }
        return textSizeInAllColumns;
    }

    /**
     * 열의 최대 텍스트 크기 저장
     *
     * @param column     행 객체
     * @param size 해당 행의 최대 텍스트 크기
     */
    private void saveColumn(ItemColumn column, CSize size) {
        column.maximumTextSize(size);
    }

    /**
     * @param textSizeInAllColumns 행이 끝날때 길이
     * @param size 행 길이
     */
    private void sumWidth(CSize textSizeInAllColumns, CSize size) {
        textSizeInAllColumns.width += size.width;
        textSizeInAllColumns.height = Math.max(textSizeInAllColumns.height, size.height);
    }

    /**
     * 텍스트 면적을 확인해서 저장 
     *
     * @param column 행 한줄
     * @return 해당 행 사이즈
     */
    private CSize maximumTextSize(ItemColumn column) {
        // An empty column yields 0 x 0. The width and height maxima are taken separately, so they
        // may come from different texts.
        CSize maximumTextSizeInAllItems = new CSize();
        for (ItemText itemText : column.items()) {
            CSize itemTextSize = measureText(itemText.getText());
            maximumTextSizeInAllItems = adjustMax(maximumTextSizeInAllItems, itemTextSize);
        }

        return maximumTextSizeInAllItems;
    }

    /**
     * @param size 지금까지의 최대 크기
     * @param itemTextSize 각 텍스트의 측량 크기
     * @return 고쳐진 사이즈값을 줌
     */
    private CSize adjustMax(CSize size, CSize itemTextSize) {
        // This updates and returns the same object that was passed in.
        size.width = Math.max(size.width, itemTextSize.width);
        size.height = Math.max(size.height, itemTextSize.height);
        return size;
    }

    /**
     * @param text 각 범례 아이템의 텍스트
     * @return 텍스트를 ViewPaint.measureTextNormal 을 이용하여 가로 세로 사이즈를 반환
     */
    private CSize measureText(String text) {
        return painter.measureTextNormal(propItem.getFont(), propItem.getAlignment(), text);
    }

}
