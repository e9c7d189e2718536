package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

/**
 *
 * 범례 아이템(LegendItem) 컬럼 수와 열수 찾는 기능
 */
public class ColumnRowCount {

    public ColumnRowCount(IPropLegend propLegend, CRect panelSpace) {
        this.propLegend = propLegend;
        this.panelSpace = panelSpace;
    }

    /**컬럼 수*/
    public int columnCount = 1;
    /**열 수*/
    public int rowCount = 1;

    /**
     * 아이템 수
     */
    private int itemCount;

    private final IPropLegend propLegend;
    private final CRect panelSpace;

    /**
     * 아이템수 세팅해주고 범례 계산 및 컬럼수, 열수 구해줌
     *
     * @param baseSize        본문 크기
     * @param rowCountBeforeTranspose 로우 카운타 수
     */
    public void calculate(BaseSize baseSize, int rowCountBeforeTranspose) {
        // The row count before transpose is the item count used by every split below.
        itemCount = rowCountBeforeTranspose;
        // A set legend height that is not above the title height drops below 1 here and is then
        // treated as auto.
        CSize legendSizeExceptTitle = exceptTitleHeight(baseSize.legendSize, baseSize.titleSize);
        CSize itemSize = baseSize.itemSize;
        columnCount = columnCount(itemSize, legendSizeExceptTitle);
        rowCount = rowCount(itemSize, legendSizeExceptTitle);
    }

    /**
     * @param legendSize 범례 크기
     * @param titleSize 제목 크기
     * @return 범례 크기 - 제목 크기
     */
    private CSize exceptTitleHeight(CSize legendSize, CSize titleSize) {
        return new CSize(legendSize.width, legendSize.height -titleSize.height);
    }

    /**
     * @param itemSize 아이템 하나당 크기
     * @param legendSize 범례 크기
     * @return 컬럼 수
     */
    private int columnCount(CSize itemSize, CSize legendSize) {
        // A set width gives as many columns as fit across it. With auto width but a set height,
        // enough columns are added for the items to fit that height. When both are auto, the
        // position decides.
        if (isAuto(legendSize.width)) {
            if (isAuto(propLegend.getHeight()) || isAuto(legendSize.height)) {
                return autoColumnCountByPositionType(itemSize);
            } else {
                return splitXCount(itemSize.height, legendSize.height);
            }
        } else {
            return splitYCount(itemSize.width, legendSize.width);
        }
    }

    private int autoColumnCountByPositionType(CSize itemSize) {
        switch (propLegend.getPosition()) {
            case Top:
            case Bottom:
                return splitYCount(itemSize.width, panelSpace.width());
            case Left:
            case Right:
                return splitXCount(itemSize.height, panelSpace.height());
            case Custom:
                return splitEqually();
        }

        // Any position not listed above gets one column.
        return 1;
    }

    private int rowCount(CSize itemSize, CSize legendSize) {
        if (isAuto(legendSize.height)) {
            if (isAuto(propLegend.getWidth())) {
                return autoRowCountByPositionType(itemSize);
            } else {
                return splitXCount(itemSize.width, legendSize.width);
            }
        } else {
            return splitYCount(itemSize.height, legendSize.height);
        }
    }

    private int autoRowCountByPositionType(CSize itemSize) {
        switch (propLegend.getPosition()) {
            case Top:
            case Bottom:
                return splitXCount(itemSize.width, panelSpace.width());
            case Left:
            case Right:
                return splitYCount(itemSize.height, panelSpace.height());
            case Custom:
                return splitEqually();
        }

        // Any position not listed above gets one row.
        return 1;
    }

    private int splitEqually() {
        // Custom gives a near-square grid. For example, 10 items give ceil(sqrt(10)) = 4 columns
        // and 4 rows, and 0 items give 0.
        return (int) Math.ceil(Math.sqrt(itemCount));
    }

    /**
     *
     * @param itemSize 아이템 하나당 가로 혹은 세로 길이
     * @param validSpace 범례 크기(가로 혹은 세로)
     * @return X축 개수
     */
    private int splitXCount(int itemSize, int validSpace) {
        // Returns the number of lines needed. For example, 7 items at 20 each in 50 of space fit 2
        // per line, so ceil(7 / 2) = 4. Returns 0 when not even one item fits.
        int maxItemCount = maxItemCount(itemSize, validSpace);

        if (maxItemCount > 0) {
            if (itemCount != maxItemCount) {
                return (int) Math.ceil((double) itemCount / maxItemCount);
            } else {
                return 1;
            }
        }

        return 0;
    }

    /**
     *
     * @param itemSize 아이템 하나당 가로 혹은 세로 길이
     * @param validSpace 범례 크기(가로 혹은 세로)
     * @return Y축 개수
     */
    private int splitYCount(int itemSize, int validSpace) {
        int maxItemCount = maxItemCount(itemSize, validSpace);
        // Caps the count at what fits. For example, 7 items at 30 each in 100 of space give 3,
        // while 2 items give 2.
        return itemCount < maxItemCount ? itemCount : maxItemCount;
    }

    /**
     * 최대 아이템 개수
     *
     * @param itemSize 아이템 크기
     * @param space    범례 크기
     * @return 최대 아이템 개수
     */
    private int maxItemCount(int itemSize, int space) {
        // An item size of 0 is divided as 1, so this never divides by zero.
        return space / zeroIsOne(itemSize);
    }

    private int zeroIsOne(int value) {
        return value == 0 ? 1 : value;
    }

    private boolean isAuto(int width) {
        // Any value below 1, including 0 and negatives, means auto.
        if (width < 1) {
            return true;
        }
        return false;
    }

}
