/*
 * Computes the on-screen geometry of one XY-chart axis from the frame's series space and 3D depth
 * offset: its axis line, major, minor and inner ticks, grid lines, band and label rectangles and
 * title rectangle. initByPosition is the entry point. It builds the 3D-shifted axis line first,
 * derives every other shape from that line or from the series space, and stores each result
 * through the setters. getAxisPositionInfo then copies selected points and rectangles into an
 * AbsoluteCoordinates object, so initByPosition must run before it. The title size is read during
 * initByPosition, so setTitleSize has to be called first.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.relative.RelativeDiagonalLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativePoint;
import com.welnonor.clipreport.chart.view.common.relative.RelativeRect;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

public class RelativeCoordinates {

    /**
     * The axis line carries the 3D depth offset; the three tick lines are built from its start
     * front coordinate.
     */
    private RelativeLine axisLine;
    private RelativeLine tickLine;
    private RelativeLine minorTick;
    private RelativeLine innerTick;

    /**
     * axisGridLine is the axis line rebuilt with a zero 3D offset. gridLine and minorGrid span the
     * series space starting from the axis side.
     */
    private RelativeLine axisGridLine;
    private RelativeLine gridLine;
    private RelativeLine minorGrid;

    /**
     * labelRect and labelPos only receive directions in initByPosition, never coordinates.
     * bandRect gets the full series-space bounds.
     */
    private RelativeRect bandRect;
    private RelativeSize labelSize;
    private RelativeRect labelRect;
    private RelativePoint labelPos;

    /**
     * titleSize is an input that getAxisTitleByAxisIndex reads. titleRect and titleDiagonalLine
     * are outputs of initByPosition.
     */
    private RelativeSize titleSize;
    private RelativeRect titleRect;
    private RelativeDiagonalLine titleDiagonalLine;
    private CSize labelDiagonalSize;

    /**
     * Every field gets a fresh empty object except tickPos, which stays null until initByPosition
     * or setTickPos assigns it. Calling getAxisPositionInfo before that throws a
     * NullPointerException on getTickPos().getPoint().
     */
    public RelativeCoordinates() {
        axisLine = new RelativeLine();
        tickLine = new RelativeLine();
        minorTick = new RelativeLine();
        innerTick = new RelativeLine();
        axisGridLine = new RelativeLine();
        gridLine = new RelativeLine();
        minorGrid = new RelativeLine();
        bandRect = new RelativeRect();
        labelSize = new RelativeSize();
        labelRect = new RelativeRect();
        labelPos = new RelativePoint();
        titleSize = new RelativeSize();
        titleRect = new RelativeRect();
        titleDiagonalLine = new RelativeDiagonalLine();
        labelDiagonalSize = new CSize();
    }

    /**
     * Recomputes every shape for this axis and replaces the field objects. The series space and 3D
     * size are read from the frame each time, so call this again after the frame layout changes.
     */
    public void initByPosition(ViewFrameXYAxis frame, ViewAxis viewAxis) {

        CRect seriesSpace = frame.getSeriesSpace();
        CDoubleSize diagonal3D = frame.getDiagonal3DSize();

        // A zero offset, so axisGridLine sits on the flat series-space edge instead of the
        // 3D-shifted front.
        CDoubleSize non3D = new CDoubleSize();
        non3D.cx = 0;
        non3D.cy = 0;

        // The axis line is computed first because ticks, grids, label anchors and the title all
        // take their front or side coordinates from it.
        RelativeLine axisLine = getLineByAxisIndex(viewAxis, seriesSpace, diagonal3D);

        RelativeLine axisGridLine = getLineByAxisIndex(viewAxis, seriesSpace, non3D);
        RelativePoint tickPos = getTickPointByAxisLine(viewAxis, axisLine);
        RelativeLine lineMajorTick = getMajorTickByAxisLine(viewAxis, axisLine);

        RelativeLine lineMinorTick = getMinorTickByAxisLine(viewAxis, axisLine);

        RelativeLine lineInnerTick = getInnerTickByAxisLine(viewAxis, axisLine);
        // Major and minor grid get two separate line objects with identical coordinates, so
        // changing one later does not move the other.
        RelativeLine lineMajorGrid = getGridBySeriesSpace(frame, viewAxis, axisLine);
        RelativeLine lineMinorGrid = getGridBySeriesSpace(frame, viewAxis, axisLine);
        RelativeRect rectAxisLabel = getAxisLabelByAxisIndex(viewAxis, axisLine);

        RelativePoint pointAxisLabel = getAxisLabelPosByAxisIndex(viewAxis, axisLine);

        RelativeRect rectAxisBand = getAxisBandByAxisIndex(frame, viewAxis);

        RelativeRect rectAxisTitle = getAxisTitleByAxisIndex(viewAxis, axisLine);

        // These setters swap out the objects created in the constructor. References to the old
        // field objects held elsewhere go stale.
        setAxisLine(axisLine);
        setAxisGridLine(axisGridLine);

        setTickPos(tickPos);
        setTickLine(lineMajorTick);
        setMinorTick(lineMinorTick);
        setInnerTick(lineInnerTick);
        setGridLine(lineMajorGrid);
        setMinorGrid(lineMinorGrid);
        setLabelRect(rectAxisLabel);
        setLabelPos(pointAxisLabel);
        setBandRect(rectAxisBand);

        setTitleRect(rectAxisTitle);

        // The label size orientation follows the axis, vertical for vertical axes and horizontal
        // otherwise.
        if (viewAxis.isVertical()) {
            getLabelSize().vertical();
        } else {
            getLabelSize().horizontal();
        }

        // Right and top axes put the title diagonal inside at its start; left and bottom axes put
        // it inside at its end.
        if (viewAxis.isRight() || viewAxis.isTop()) {
            getTitleDiagonalLine().setInsideStart();
        } else {
            getTitleDiagonalLine().setInsideEnd();
        }

    }

    /**
     * Maps the stored relative shapes onto absolute draw points, reading only the fields set by
     * initByPosition.
     */
    public AbsoluteCoordinates getAxisPositionInfo() {
        AbsoluteCoordinates drawAxisInfo = new AbsoluteCoordinates();
        drawAxisInfo.setGridLineFrom(getGridLine().getStartPoint());
        drawAxisInfo.setGridLineTo(getGridLine().getEndPoint());
        drawAxisInfo.setGridTickPos(getGridLine().getStartPoint());

        drawAxisInfo.setBand(getBandRect().getRect());
        // Grid tick position and wall band end both reuse the grid line's start point, while the
        // wall band starts at the axis tick point.
        drawAxisInfo.setWallBandTo(getGridLine().getStartPoint());
        drawAxisInfo.setWallBandFrom(getTickPos().getPoint());

        drawAxisInfo.setAxisTickPos(getTickPos().getPoint());
        drawAxisInfo.setTickLineFrom(getTickLine().getStartPoint());
        // The drawn tick runs from the outer major tick start to the inner tick start, so it can
        // cross the axis line.
        drawAxisInfo.setTickLineTo(getInnerTick().getStartPoint());

        drawAxisInfo.setRectLabel(getLabelRect().getRect());
        drawAxisInfo.setPointLabel(getLabelPos().getPoint());

        return drawAxisInfo;
    }

    /**
     * Builds the axis line along one edge of the series space. For vertical axes the side range
     * runs over the height and the front is an x offset; horizontal axes swap the two. For left
     * and bottom axes the result is pushed outward by the 3D depth.
     */
    public RelativeLine getLineByAxisIndex(ViewAxis viewAxis, CRect seriesSpace, CDoubleSize diagonal3D) {
        IPropXYAxis axis = viewAxis.getPropAxis();
        int xWidth = seriesSpace.right - seriesSpace.left;
        int yWidth = seriesSpace.bottom - seriesSpace.top;

        RelativeLine baseLine = new RelativeLine();

        if (viewAxis.isVertical()) {

            // positionSpace moves the line across the plot from its edge; startSpace and endSpace
            // cut the axis length along the edge.
            int positionSpace = (int) ViewUtil.percentage(xWidth, axis.getPosition());

            int startSpace = (int) ViewUtil.percentage(yWidth, axis.getStart());
            int endSpace = (int) ViewUtil.percentage(yWidth, axis.getEnd());

            int baseLineFrom = 0;
            int baseLineTo = 0;

            // value from bottom
            if (viewAxis.isLineDirectMinus()) {
                // Minus direction measures from the bottom. For example, bottom 350 with
                // startSpace 0 and endSpace 300 gives from 350 and to 50.
                baseLineFrom = seriesSpace.bottom - startSpace;
                baseLineTo = seriesSpace.bottom - endSpace;
            }
            // value from top
            else {
                baseLineFrom = seriesSpace.top + startSpace;
                baseLineTo = seriesSpace.top + endSpace;
            }

            baseLine.horzFront();
            baseLine.setSide(baseLineFrom, baseLineTo);

            int baseLineFront = 0;

            // vertical axis on the left
            if (viewAxis.isLeft()) {
                // Left axes shift the side range by cy and the front left by cx. For example, left
                // 100, cx 10 and positionSpace 0 give front 90.
                baseLine.incSide((int) diagonal3D.cy);
                baseLineFront = (int) (seriesSpace.left - diagonal3D.cx + positionSpace);
            }
            // vertical axis on the right
            else {
                // Right axes get no 3D shift and are measured inward from the right edge.
                baseLineFront = seriesSpace.right - positionSpace;
            }

            baseLine.setFront(baseLineFront);

        } else {

            int positionSpace = (int) ViewUtil.percentage(yWidth, axis.getPosition());
            int startSpace = (int) ViewUtil.percentage(xWidth, axis.getStart());
            int endSpace = (int) ViewUtil.percentage(xWidth, axis.getEnd());

            int baseLineFrom = 0;
            int baseLineTo = 0;

            // value from right
            if (viewAxis.isLineDirectMinus()) {
                baseLineFrom = seriesSpace.right - startSpace;
                baseLineTo = seriesSpace.right - endSpace;
            }
            // value from left
            else {
                baseLineFrom = seriesSpace.left + startSpace;
                baseLineTo = seriesSpace.left + endSpace;
            }

            baseLine.vertFront();
            baseLine.setSide(baseLineFrom, baseLineTo);

            int baseLineFront = 0;

            if (viewAxis.isTop()) {
                // Top axes are measured down from the top edge without a 3D shift.
                baseLineFront = seriesSpace.top + positionSpace;
            } else {
                // Bottom axes shift the side range by -cx and the front down by cy. For example,
                // bottom 350, cy 10 and positionSpace 0 give front 360.
                baseLine.incSide((int) -diagonal3D.cx);
                baseLineFront = (int) (seriesSpace.bottom + diagonal3D.cy - positionSpace);
            }

            baseLine.setFront(baseLineFront);
        }

        return baseLine;
    }

    /**
     * The point takes the opposite front orientation to the axis line. Its side is the axis line's
     * start front, so it lies on the axis.
     */
    public RelativePoint getTickPointByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {

        RelativePoint point = new RelativePoint();

        if (viewAxis.isVertical()) {
            point.vertFront();
        } else {
            point.horzFront();
        }

        point.setSide(baseLine.getStartFront());

        return point;

    }

    /**
     * Builds a tick perpendicular to the axis that ends on baseLineFront. Left and top ticks
     * extend toward smaller coordinates and the rest toward larger ones. For example, front 90
     * with width 5 gives 85..90 on a left axis and 95..90 on a right axis.
     */
    public RelativeLine getTickLineByAxisLine(ViewAxis viewAxis, int tickWidth, int baseLineFront) {

        RelativeLine rectTickLine = new RelativeLine();

        if (viewAxis.isVertical()) {
            rectTickLine.vertFront();
        } else {
            rectTickLine.horzFront();
        }

        if (viewAxis.isLeft() || viewAxis.isTop()) {
            rectTickLine.setSide(baseLineFront - tickWidth, baseLineFront);
        } else {
            rectTickLine.setSide(baseLineFront + tickWidth, baseLineFront);
        }

        return rectTickLine;

    }

    /**
     * Uses the configured major tick length from the axis line properties.
     */
    public RelativeLine getMajorTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {
        int tickWidth = viewAxis.getPropAxis().getLines().getTickLineLength();
        int baseLineFront = baseLine.getStartFront();
        return getTickLineByAxisLine(viewAxis, tickWidth, baseLineFront);
    }

    /**
     * Uses the configured minor tick length, through the same outward rule as major ticks.
     */
    public RelativeLine getMinorTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {
        int tickWidth = viewAxis.getPropAxis().getLines().getMinorTickLineLength();
        int baseLineFront = baseLine.getStartFront();
        return getTickLineByAxisLine(viewAxis, tickWidth, baseLineFront);
    }

    /**
     * The negated length flips the tick to the plot side. For example, on a left axis with front
     * 90 and length 3, the side becomes 93..90.
     */
    public RelativeLine getInnerTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {
        int tickWidth = viewAxis.getPropAxis().getLines().getInnerLineLength();
        int baseLineFront = baseLine.getStartFront();
        return getTickLineByAxisLine(viewAxis, -tickWidth, baseLineFront);
    }

    /**
     * Builds a grid line across the series space starting at the axis's start side.
     */
    public RelativeLine getGridBySeriesSpace(ViewFrameXYAxis frame, ViewAxis viewAxis, RelativeLine baseLine) {

        CRect seriesSpace = frame.getSeriesSpace();
        CDoubleSize diagonal3D = frame.getDiagonal3DSize();

        RelativeLine gridLine = new RelativeLine();

        if (viewAxis.isVertical()) {
            gridLine.vertFront();

        } else {
            gridLine.horzFront();
        }

        // Subtracting cy on left axes and adding cx on bottom axes offsets the incSide shift that
        // getLineByAxisIndex applied to those axes.
        int startFront = baseLine.getStartSide();

        if (viewAxis.isLeft()) {
            startFront = (int) (startFront - diagonal3D.cy);
        } else if (viewAxis.isBottom()) {
            startFront = (int) (startFront + diagonal3D.cx);
        }
        gridLine.setFront(startFront);

        // Each side spans from the axis's own edge to the opposite edge. An axis that reports none
        // of the four sides keeps the default side values.
        if (viewAxis.isLeft()) {
            gridLine.setSide(seriesSpace.left, seriesSpace.right);
        } else if (viewAxis.isTop()) {
            gridLine.setSide(seriesSpace.top, seriesSpace.bottom);
        } else if (viewAxis.isRight()) {
            gridLine.setSide(seriesSpace.right, seriesSpace.left);
        } else if (viewAxis.isBottom()) {
            gridLine.setSide(seriesSpace.bottom, seriesSpace.top);
        }

        return gridLine;

    }

    /**
     * Only chooses the directions labels grow in: along the axis value direction and away from the
     * plot across it. No coordinates are set here.
     */
    public RelativeRect getAxisLabelByAxisIndex(ViewAxis viewAxis, RelativeLine baseLine) {

        RelativeRect label = new RelativeRect();

        if (viewAxis.isVertical()) {
            if (viewAxis.isLineDirectMinus()) {
                label.horzToTop();
            } else {
                label.horzToBottom();
            }

            if (viewAxis.isLeft()) {
                label.vertToRight();
            } else {
                label.vertToLeft();
            }

        } else {

            if (viewAxis.isLineDirectMinus()) {
                label.horzToLeft();
            } else {
                label.horzToRight();
            }

            if (viewAxis.isTop()) {
                label.vertToBottom();
            } else {
                label.vertToTop();
            }

        }

        return label;

    }

    /**
     * Sets only the anchor's front orientation, perpendicular to the label rectangle's along-axis
     * direction.
     */
    public RelativePoint getAxisLabelPosByAxisIndex(ViewAxis viewAxis, RelativeLine baseLine) {

        RelativePoint label = new RelativePoint();

        if (viewAxis.isVertical()) {
            label.horzFront();
        } else {
            label.vertFront();
        }

        return label;

    }

    /**
     * Fills the band with the full series-space bounds, oriented so rear-to-front follows the
     * value direction and top-to-bottom points away from the axis side.
     */
    public RelativeRect getAxisBandByAxisIndex(ViewFrameXYAxis frame, ViewAxis viewAxis) {

        CRect seriesSpace = frame.getSeriesSpace();

        RelativeRect band = new RelativeRect();

        if (viewAxis.isVertical()) {

            // Minus direction on a vertical axis runs upward, so rear is the bottom edge, for
            // example 350, and front is the top edge, for example 50.
            if (viewAxis.isLineDirectMinus()) {
                band.horzToTop();
                band.setRear(seriesSpace.bottom);
                band.setFront(seriesSpace.top);
            } else {
                band.horzToBottom();
                band.setRear(seriesSpace.top);
                band.setFront(seriesSpace.bottom);
            }

            if (viewAxis.isLeft()) {
                band.vertToRight();
                band.setTop(seriesSpace.right);
                band.setBottom(seriesSpace.left);
            } else {
                band.vertToLeft();
                band.setTop(seriesSpace.left);
                band.setBottom(seriesSpace.right);
            }

        } else {
            if (viewAxis.isLineDirectMinus()) {
                band.horzToLeft();
                band.setRear(seriesSpace.right);
                band.setFront(seriesSpace.left);
            } else {
                band.horzToRight();
                band.setRear(seriesSpace.left);
                band.setFront(seriesSpace.right);
            }

            if (viewAxis.isTop()) {
                band.vertToBottom();
                band.setTop(seriesSpace.bottom);
                band.setBottom(seriesSpace.top);
            } else {
                band.vertToTop();
                band.setTop(seriesSpace.top);
                band.setBottom(seriesSpace.bottom);
            }
        }

        return band;
    }

    /**
     * Places the title rectangle along the axis line and offsets it outward by
     * getAxisLineToTitleTop. On vertical axes the title's width and height are swapped, so its
     * width lies along the axis.
     */
    public RelativeRect getAxisTitleByAxisIndex(ViewAxis viewAxis, RelativeLine axisLine) {

        IPropXYAxis axis = viewAxis.getPropAxis();

        RelativeSize title = getTitleSize();
        // The gap between the axis line and the title's near edge.
        int labelSpace = viewAxis.getAxisLineToTitleTop();

        RelativeRect rectTitle = new RelativeRect();
        int titleWidth = title.getWidth();
        int titleHeight = title.getHeight();
        int axisLineFrom = axisLine.getStartSide();
        int axisLineTo = axisLine.getEndSide();
        int axisLineFront = axisLine.getStartFront();
        int axisWidth = axisLine.getWidth();

        if (viewAxis.isVertical()) {

            rectTitle.horzToTop();

            if (viewAxis.isLineDirectMinus()) {
                rectTitle.setFront(axisLineTo);
                rectTitle.setRear(axisLineFrom);
            } else {
                rectTitle.setFront(axisLineFrom);
                rectTitle.setRear(axisLineTo);
            }

            // Min briefly flips the direction to bottom so that incFront and setWidth apply from
            // the minimum end, then restores top.
            if (axis.getTitle().getPositionType() == AxisTitlePositionType.Min) {
                rectTitle.horzToBottom();
                rectTitle.incFront(titleWidth);
                rectTitle.setWidth(titleHeight);
                rectTitle.horzToTop();
            } else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Max) {
                rectTitle.incFront(titleWidth);
                rectTitle.setWidth(titleHeight);
            } else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Center) {
                // Integer division centers the title. For example, axis width 300 and title height
                // 20 give 140, so the front moves back by 140.
                long nIncTitle = (axisWidth - titleHeight) / 2;
                rectTitle.incFront(-nIncTitle);
                rectTitle.setWidth(titleHeight);
            }

            // A left axis moves the title outward to smaller x by the gap; a right axis moves it
            // to larger x.
            if (viewAxis.isLeft()) {
                rectTitle.vertToRight();
                rectTitle.setTop(axisLineFront - labelSpace);
                rectTitle.setHeight(titleWidth);
            } else {
                rectTitle.vertToLeft();
                rectTitle.setTop(axisLineFront + labelSpace);
                rectTitle.setHeight(titleWidth);
            }

        } else {

            rectTitle.horzToLeft();
            if (viewAxis.isLineDirectMinus()) {
                rectTitle.setFront(axisLineTo);
                rectTitle.setRear(axisLineFrom);
            } else {
                rectTitle.setFront(axisLineFrom);
                rectTitle.setRear(axisLineTo);
            }

            // Min keeps the left direction; Max flips to right only while setting the width, so
            // the title lands at the far end.
            if (axis.getTitle().getPositionType() == AxisTitlePositionType.Min) {
                rectTitle.setWidth(titleWidth);
            } else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Max) {
                rectTitle.horzToRight();
                rectTitle.setWidth(titleWidth);
                rectTitle.horzToLeft();
            } else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Center) {
                // For example, axis width 300 and title width 80 give 110, so the front moves back
                // by 110 to center the title.
                int incTitle = (axisWidth - titleWidth) / 2;
                rectTitle.incFront(-incTitle);
                rectTitle.setWidth(titleWidth);
            }

            // A top axis places the title above the axis line by subtracting the gap; other axes
            // place it below.
            if (viewAxis.isTop()) {
                rectTitle.vertToBottom();
                rectTitle.setTop(axisLineFront - labelSpace);
                rectTitle.setHeight(titleHeight);
            } else {
                rectTitle.vertToTop();
                rectTitle.setTop(axisLineFront + labelSpace);
                rectTitle.setHeight(titleHeight);
            }

        }

        return rectTitle;

    }

    public RelativeLine getAxisLine() {
        return axisLine;
    }

    public void setAxisLine(RelativeLine axisLine) {
        this.axisLine = axisLine;
    }

    public RelativeLine getTickLine() {
        return tickLine;
    }

    public void setTickLine(RelativeLine tickLine) {
        this.tickLine = tickLine;
    }

    public RelativeLine getMinorTick() {
        return minorTick;
    }

    public void setMinorTick(RelativeLine minorTick) {
        this.minorTick = minorTick;
    }

    public RelativeLine getInnerTick() {
        return innerTick;
    }

    public void setInnerTick(RelativeLine innerTick) {
        this.innerTick = innerTick;
    }

    public RelativeLine getAxisGridLine() {
        return axisGridLine;
    }

    public void setAxisGridLine(RelativeLine axisGridLine) {
        this.axisGridLine = axisGridLine;
    }

    public RelativeLine getGridLine() {
        return gridLine;
    }

    public void setGridLine(RelativeLine gridLine) {
        this.gridLine = gridLine;
    }

    public RelativeLine getMinorGrid() {
        return minorGrid;
    }

    public void setMinorGrid(RelativeLine minorGrid) {
        this.minorGrid = minorGrid;
    }

    public RelativeRect getBandRect() {
        return bandRect;
    }

    public void setBandRect(RelativeRect bandRect) {
        this.bandRect = bandRect;
    }

    public RelativeSize getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(RelativeSize labelSize) {
        this.labelSize = labelSize;
    }

    public RelativeRect getLabelRect() {
        return labelRect;
    }

    public void setLabelRect(RelativeRect labelRect) {
        this.labelRect = labelRect;
    }

    public RelativePoint getLabelPos() {
        return labelPos;
    }

    public void setLabelPos(RelativePoint labelPos) {
        this.labelPos = labelPos;
    }

    public RelativeSize getTitleSize() {
        return titleSize;
    }

    /**
     * Must be called before initByPosition, which reads this size to compute titleRect.
     */
    public void setTitleSize(RelativeSize titleSize) {
        this.titleSize = titleSize;
    }

    public RelativeRect getTitleRect() {
        return titleRect;
    }

    public void setTitleRect(RelativeRect titleRect) {
        this.titleRect = titleRect;
    }

    public RelativeDiagonalLine getTitleDiagonalLine() {
        return titleDiagonalLine;
    }

    public void setTitleDiagonalLine(RelativeDiagonalLine titleDiagonalLine) {
        this.titleDiagonalLine = titleDiagonalLine;
    }

    /**
     * Only the constructor and this setter assign this size; initByPosition never changes it.
     */
    public CSize getLabelDiagonalSize() {
        return labelDiagonalSize;
    }

    public void setLabelDiagonalSize(CSize labelDiagonalSize) {
        this.labelDiagonalSize = labelDiagonalSize;
    }

    public RelativePoint getTickPos() {
        return tickPos;
    }

    public void setTickPos(RelativePoint tickPos) {
        this.tickPos = tickPos;
    }

    /**
     * Declared without an initializer, unlike the other fields, so it remains null until assigned.
     */
    protected RelativePoint tickPos;

}
