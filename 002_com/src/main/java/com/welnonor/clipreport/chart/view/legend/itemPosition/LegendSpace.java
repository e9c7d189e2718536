/*
 * Computes the rectangle the legend occupies inside a chart panel. calculate first derives a size
 * from a BaseSize and a ColumnRowCount, and falls back to the item and title sizes when a
 * configured legend dimension is automatic. It then places that size according to the legend's
 * position and alignment properties and stores the result in the public legendSpace field. Left
 * and right placements are aligned along the panel height, and top and bottom placements along the
 * panel width. Custom placement offsets from a panel origin by fixed or proportional amounts.
 */
package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class LegendSpace {

    private final IPropLegend propLegend;

    /**
     * Panel rectangle used by every docked placement, every alignment distance and the
     * proportional custom offsets; both panel rectangles are given once at construction and reused
     * by each calculate call.
     */
    private final CRect panelSpace;
    /**
     * Used only as the custom-placement origin when the legend is set to ignore the panel margin.
     */
    private CRect panelSpaceWithoutMargin;

    /**
     * Result of the latest calculate call; it stays null until calculate has run and is replaced
     * by a new rectangle on each call.
     */
    public CRect legendSpace;


    public LegendSpace(IPropLegend propLegend, CRect panelSpace, CRect panelSpaceWithoutMargin) {
        this.propLegend = propLegend;
        this.panelSpace = panelSpace;
        this.panelSpaceWithoutMargin = panelSpaceWithoutMargin;
    }

    //------------------------------------ 범례의 위치 및 크기 재설정 -----------------------------
    public void calculate(BaseSize baseSize, ColumnRowCount columnRowCount) {
        // The size must be known first because right, bottom and centered placements subtract the
        // legend's width or height from the panel's.
        CSize legendSize = legendSize(baseSize, columnRowCount);
        CPoint legendPoint = legendPosition(legendSize);
        legendSpace =  new CRect (legendPoint, legendSize);
    }


    //------------------------------------ 범레의 크기 계산 -----------------------------
    private CSize legendSize(BaseSize baseSize, ColumnRowCount columnRowCount) {
        CSize legendSize = new CSize();
        legendSize.width = legendWidth(baseSize, columnRowCount);
        legendSize.height = legendHeight(baseSize, columnRowCount);
        return legendSize;
    }

    private int legendWidth(BaseSize baseSize, ColumnRowCount columnRowCount) {
        // An automatic width fits every column of items but never gets narrower than the title,
        // e.g. 3 columns of width 40 with a title 100 wide gives max(120, 100) = 120.
        if (isAuto(baseSize.legendSize.width) == true) {
            return Math.max(
                    columnRowCount.columnCount * baseSize.itemSize.width,
                    baseSize.titleSize.width);
        }
        else {
            return baseSize.legendSize.width;
        }
    }

    private int legendHeight(BaseSize baseSize, ColumnRowCount columnRowCount) {
        if (isAuto(baseSize.legendSize.height) == true) {
            // Rows are stacked under the title, e.g. 2 rows of height 20 under a title 25 high
            // gives 65.
            return columnRowCount.rowCount * baseSize.itemSize.height + baseSize.titleSize.height;
        }
        else {
            return baseSize.legendSize.height;
        }
    }

    //------------------------------------ 범례의 위치 결정 -----------------------------
    private CPoint legendPosition(CSize legendSize) {
        switch (propLegend.getPosition()) {
            case Left:
                return leftPosition(legendSize);
            case Top:
                return topPosition(legendSize);
            case Right:
                return rightPosition(legendSize);
            case Bottom:
                return bottomPosition(legendSize);
            case Custom:
                return customPosition();
            // Any position not listed falls back to the left placement.
            default:
                return leftPosition(legendSize);
        }
    }

    //------------------------------------ 좌측에 놓일 범례의 위치 결정 ------------------------------------
    private CPoint leftPosition(CSize legendSize) {
        return panelSpace.leftTop().moveY(verticalDistance(legendSize));
    }

    //------------------------------------ 상 단에 놓일 범례의 위치 결정 --------------------------------------
    private CPoint topPosition(CSize legendSize) {
        return panelSpace.leftTop().moveX(horizontalDistance(legendSize));
    }

    //------------------------------------ 우측에 놓일 범례의 위치 결정 -----------------------------------
    private CPoint rightPosition(CSize legendSize) {
        // Shifting left by the legend width keeps the legend's right edge on the panel's right
        // edge; e.g. a legend 120 wide starts 120 units left of it.
        return panelSpace.rightTop().moveX((-legendSize.width))
                .moveY(verticalDistance(legendSize));
    }

    //------------------------------------ 하단에 놓일 범례의 위치 결정 --------------------------------------
    private CPoint bottomPosition(CSize legendSize) {
        // Shifting up by the legend height keeps the legend's bottom edge on the panel's bottom
        // edge.
        return panelSpace.leftBottom().moveY(-legendSize.height)
                .moveX(horizontalDistance(legendSize));
    }

    //------------------------------------ 상, 하 정렬 처리 ---------------------------------------------
    private int verticalDistance(CSize legendSize) {
        // Side-docked legends are moved down the panel; alignments not listed act like top
        // alignment with offset 0.
        switch (propLegend.getAlignmentLeftRight()) {
            case LeftTop:
                return distanceTop();
            case CenterMiddle:
                return distanceMiddle(legendSize);
            case RightBottom:
                return distanceBottom(legendSize);
            default:
                return distanceTop();
        }
    }

    private int distanceTop() {
        return 0;
    }

    private int distanceMiddle(CSize legendSize) {
        int distance = distanceBottom(legendSize);
        // When the legend is at least as tall as the panel the leftover space is zero or negative,
        // so centering falls back to offset 0 instead of pushing the legend above the panel; e.g.
        // panel 300 and legend 100 gives 200 / 2 = 100.
        return distance > 0? distance / 2 : distanceTop();
    }

    private int distanceBottom(CSize legendSize) {
        // Negative when the legend is taller than the panel; bottom alignment uses it unchanged.
        return this.panelSpace.height() - legendSize.height;
    }

    //------------------------------------ 좌, 우 정렬 처리 ---------------------------------------------
    private int horizontalDistance(CSize legendSize) {
        // Legends docked at the top or bottom are moved along the panel width, with the same
        // fallback to offset 0 for alignments not listed.
        switch (propLegend.getAlignmentTopBottom()) {
            case LeftTop:
                return distanceLeft();
            case CenterMiddle:
                return distanceCenter(legendSize);
            case RightBottom:
                return distanceRight(legendSize);
            default:
                return distanceLeft();
        }
    }

    private int distanceLeft() {
        return 0;
    }

    private int distanceCenter(CSize legendSize) {
        int distance = distanceRight(legendSize);
        // Same rule as vertical centering: a legend at least as wide as the panel stays at the
        // left edge.
        return distance > 0? distance / 2 : distanceTop();
    }

    private int distanceRight(CSize legendSize) {
        return this.panelSpace.width() - legendSize.width;
    }

    //--------------------------사용자 정의 모드에서 위치 결정 --------------------------------------
    private CPoint customPosition() {
        // With Coordinate01mm the X and Y properties are used as direct offsets; any other unit
        // turns them into shares of the panel width and height through Numeric.percentage,
        // truncated to int.
        if(propLegend.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) return selectCustomPoint().moveX(propLegend.getX()).moveY(propLegend.getY());
        return selectCustomPoint().moveX((int)Numeric.percentage(panelSpace.width(), propLegend.getX())).moveY((int)Numeric.percentage(panelSpace.height(), propLegend.getY()));
    }

    private CPoint selectCustomPoint() {
        // The IgnorePanelMargin flag switches the origin from the panel rectangle to the rectangle
        // passed as panelSpaceWithoutMargin.
        if(propLegend.getIgnorePanelMargin()) return panelSpaceWithoutMargin.point();
        return panelSpace.point();
    }

    private boolean isAuto(int aSize) {
        // A configured size of zero or less means the size is computed from the items and the
        // title.
        if (aSize < 1) {
            return true;
        }
        return false;
    }
}
