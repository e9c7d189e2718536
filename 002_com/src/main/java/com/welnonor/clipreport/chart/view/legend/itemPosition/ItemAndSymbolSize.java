package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CSize;

/**
 *  
 *  범례 아이템, 심볼 사이즈 계산해주는 기능
 */
public class ItemAndSymbolSize {

    public CSize itemSize;               // 아이템 길이
    public CSize symbolSize;             // 심볼 길이

    private CSize textSizeInAllColumns;  //텍스트 길이
    private final IPropLegendItem propItem;

    public ItemAndSymbolSize(IPropLegendItem propItem) {
        this.propItem = propItem;
    }

    /**
     * 텍스트 길이 받고 아이템 및 심볼 길이 계산해주는 함수
     *
     * @param textSizeInAllColumns 텍스트 길이
     */
    public void calculate(CSize textSizeInAllColumns) {
        this.textSizeInAllColumns = textSizeInAllColumns;
        CSize itemSize = itemSize();
        CSize symbolSize = symbolSize(itemSize);
        // The symbol height is read from itemSize before adjust runs. adjust only widens the item,
        // so the symbol width is added once.
        adjust(itemSize, symbolSize);
        // The public fields are assigned only after both sizes are final.
        this.itemSize = itemSize;
        this.symbolSize = symbolSize;
    }

    /**
     * @return 아이템 길이
     */
    private CSize itemSize() {
        CSize itemSize = new CSize();
        itemSize.width = itemWidth();
        itemSize.height = itemHeight();
        return itemSize;
    }

    /**
     * 아이템 가로 길이 계산해주는 함수
     *
     * @return 아이템 가로 길이
     */
    private int itemWidth() {
        // An auto width uses the text width summed over all columns.
        return isAuto(propItem.getWidth()) ? textSizeInAllColumns.width : propItem.getWidth();
    }

    /**
     * 아이템 세로 길이 계산해주는 함수
     *
     * @return 아이템 세로 길이
     */
    private int itemHeight() {
        // A set height does not fix the item height. It is passed with the text height to
        // Numeric.percentage, and the result is added to the text height.
        return isAuto(propItem.getHeight())
                ? textSizeInAllColumns.height
                : textSizeInAllColumns.height + (int) Numeric.percentage(textSizeInAllColumns.height, propItem.getHeight());
    }

    /**
     * 심볼 길이 계산해주는 함수
     *
     * @param itemSize 아이템 길이
     * @return 심볼 길이
     */
    private CSize symbolSize(CSize itemSize) {
        CSize symbolSize = new CSize();
        symbolSize.width = symbolWidth();
        // The symbol is always as tall as the item.
        symbolSize.height = itemSize.height;
        return symbolSize;
    }

    /**
     * 심볼 가로 길이 계산해주는 함수
     *
     * @return 심볼 가로 길이
     */
    private int symbolWidth() {
        // An auto symbol width equals the text height.
        return isAuto(propItem.getSymbol().getWidth())
                ? textSizeInAllColumns.height
                : propItem.getSymbol().getWidth();
    }

    /**
     * @param itemSize   아이템 길이
     * @param symbolSize 심볼 길이
     */
    private void adjust(CSize itemSize, CSize symbolSize) {
        if (propItem.getSymbol().getVisible()) {
            // A hidden symbol adds no width to the item.
            itemSize.width += symbolSize.width;
        }
    }

    /**
     *
     * @param width 길이 설정값
     * @return 설정값이 1보다 작으면(자동) true, 아니면 false
     */
    private boolean isAuto(int width) {
        if (width < 1) {
            return true;
        }
        return false;
    }

}
