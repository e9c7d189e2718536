/*
 * Works out where each part of one XY chart axis sits, in side/front coordinates relative to the
 * frame's series space. initByPosition reads the frame's series rectangle and 3D depth offset and
 * builds, in order, the axis line, the tick lines, the grid lines, the band, the label placement
 * and the title rectangle, then stores them in the fields. getAxisPositionInfo then copies those
 * stored points and rectangles into an AbsoluteCoordinates for drawing. The title rectangle is
 * sized from the stored title size, so setTitleSize must be called before initByPosition.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.position;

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
     * The initializers give usable empty objects until initByPosition replaces each one with a
     * freshly computed instance; labelSize, titleSize, titleDiagonalLine and labelDiagonalSize are
     * not replaced there.
     */
    private RelativeLine axisLine           = new RelativeLine();
    private RelativeLine tickLine           = new RelativeLine();
    private RelativeLine minorTick          = new RelativeLine();
    private RelativeLine innerTick          = new RelativeLine();
    /**
     * Same position as axisLine but computed with a zero 3D offset, so it stays on the flat series
     * rectangle.
     */
    private RelativeLine axisGridLine       = new RelativeLine(); //very base grid line
    private RelativeLine gridLine           = new RelativeLine();
    private RelativeLine minorGrid          = new RelativeLine();
    private RelativeRect bandRect           = new RelativeRect();
    private RelativeSize labelSize          = new RelativeSize();
    private RelativeRect labelRect          = new RelativeRect();
    private RelativePoint labelPos          = new RelativePoint();
    private RelativeSize titleSize          = new RelativeSize();
    private RelativeRect titleRect          = new RelativeRect();
    private RelativeDiagonalLine titleDiagonalLine = new RelativeDiagonalLine();
    private CSize labelDiagonalSize         = new CSize();
    /**
     * No initializer, so this stays null until initByPosition or setTickPos runs.
     */
    protected RelativePoint tickPos;

    /**
     * Every derived part is computed from the local axisLine before any field is set, so one call
     * fully refreshes the stored geometry. The title rectangle reads the current title size, which
     * must already hold this axis's title dimensions.
     */
    public void initByPosition(ViewFrameXYAxis frame, ViewAxis viewAxis) {

        CRect seriesSpace = frame.getSeriesSpace();
        CDoubleSize diagonal3D = frame.getDiagonal3DSize();
        // Zero offset passed for the grid base line so it is not shifted by the 3D depth.
        CDoubleSize non3D = new CDoubleSize();  //no 3D offset
        non3D.cx = 0;
        non3D.cy = 0;

        RelativeLine  axisLine         = this.getLineByAxisIndex(viewAxis, seriesSpace, diagonal3D);
        RelativeLine  axisGridLine     = this.getLineByAxisIndex(viewAxis, seriesSpace, non3D);
        RelativePoint tickPos          = this.getTickPointByAxisLine(viewAxis, axisLine);
        RelativeLine  lineMajorTick    = this.getMajorTickByAxisLine(viewAxis, axisLine);
        RelativeLine  lineMinorTick    = this.getMinorTickByAxisLine(viewAxis, axisLine);
        RelativeLine  lineInnerTick    = this.getInnerTickByAxisLine(viewAxis, axisLine);
        RelativeLine  lineMajorGrid    = this.getGridBySeriesSpace(frame, viewAxis, axisLine);
        // The minor grid gets a separate line object from the same computation as the major grid.
        RelativeLine  lineMinorGrid    = this.getGridBySeriesSpace(frame, viewAxis, axisLine);
        RelativeRect  rectAxisLabel    = this.getAxisLabelByAxisIndex(viewAxis, axisLine);
        RelativePoint pointAxisLabel   = this.getAxisLabelPosByAxisIndex(viewAxis, axisLine);
        RelativeRect  rectAxisBand     = this.getAxisBandByAxisIndex(frame, viewAxis);
        RelativeRect  rectAxisTitle    = this.getAxisTitleByAxisIndex(viewAxis, axisLine);

        this.setAxisLine(axisLine);
        this.setAxisGridLine(axisGridLine);
        this.setTickPos(tickPos);
        this.setTickLine(lineMajorTick);
        this.setMinorTick(lineMinorTick);
        this.setInnerTick(lineInnerTick);
        this.setGridLine(lineMajorGrid);
        this.setMinorGrid(lineMinorGrid);
        this.setLabelRect(rectAxisLabel);
        this.setLabelPos(pointAxisLabel);
        this.setBandRect(rectAxisBand);
        this.setTitleRect(rectAxisTitle);

        // Only orientation flags are set on the label size here; its dimensions come from
        // elsewhere.
        if (viewAxis.isVertical()) this.getLabelSize().vertical();
        else this.getLabelSize().horizontal();

        // Right and top axes start the title diagonal on the inside; left and bottom axes end it
        // there.
        if (viewAxis.isRight() || viewAxis.isTop()) this.getTitleDiagonalLine().setInsideStart();
        else this.getTitleDiagonalLine().setInsideEnd();

    }

    /**
     * Precondition: initByPosition must have run, because tickPos is null before that and
     * getTickPos().getPoint() would throw.
     */
    public AbsoluteCoordinates getAxisPositionInfo() {

        AbsoluteCoordinates drawAxisInfo = new AbsoluteCoordinates();

        drawAxisInfo.setGridLineFrom(this.getGridLine().getStartPoint());
        drawAxisInfo.setGridLineTo(this.getGridLine().getEndPoint());//grid line for background grid

        drawAxisInfo.setGridTickPos(this.getGridLine().getStartPoint());
        drawAxisInfo.setBand(this.getBandRect().getRect());//back wall grid band

        // The wall band runs from the tick position on the axis to the grid line's start point.
        drawAxisInfo.setWallBandTo(this.getGridLine().getStartPoint());
        drawAxisInfo.setWallBandFrom(this.getTickPos().getPoint());

        drawAxisInfo.setAxisTickPos(this.getTickPos().getPoint());//axis line and tick line
        drawAxisInfo.setTickLineFrom(this.getTickLine().getStartPoint());
        // The tick is drawn from the outer end of the major tick to the inner end of the inner
        // tick; a left axis at front 120 with major length 5 and inner length 5 gives 115 to 125.
        drawAxisInfo.setTickLineTo(this.getInnerTick().getStartPoint());

        drawAxisInfo.setRectLabel(this.getLabelRect().getRect());
        drawAxisInfo.setPointLabel(this.getLabelPos().getPoint());

        return drawAxisInfo;

    }

    /**
     * Along the axis the span comes from the axis start and end percentages of the series length;
     * across it the front comes from the position percentage of the other dimension. Left and
     * bottom axes are also shifted by the 3D depth, while right and top axes are not. Values are
     * cast to int, so fractional pixels are truncated.
     */
    public RelativeLine getLineByAxisIndex(ViewAxis viewAxis, CRect seriesSpace, CDoubleSize diagonal3D) {

        IPropXYAxis axis = viewAxis.getPropAxis();

        // Despite the names, xWidth is the series width and yWidth is its height.
        int xWidth = seriesSpace.right - seriesSpace.left;
        int yWidth = seriesSpace.bottom - seriesSpace.top;

        RelativeLine baseLine = new RelativeLine();

        if (viewAxis.isVertical()) {//y axis

            int positionSpace = (int) ViewUtil.percentage(xWidth, axis.getPosition());//axis position
            int startSpace = (int) ViewUtil.percentage(yWidth, axis.getStart());
            int endSpace = (int) ViewUtil.percentage(yWidth, axis.getEnd());

            int baseLineFrom = 0;
            int baseLineTo = 0;
            // A minus direction measures from the bottom edge upward; with bottom 350, a start
            // offset of 30 and an end offset of 270 the side runs from 320 to 80.
            if (viewAxis.isLineDirectMinus()) {
                baseLineFrom = seriesSpace.bottom - startSpace;//base line dir
                baseLineTo = seriesSpace.bottom - endSpace;
            } else {
                baseLineFrom = seriesSpace.top + startSpace;//base line dir
                baseLineTo = seriesSpace.top + endSpace;
            }

            baseLine.horzFront();
            baseLine.setSide(baseLineFrom, baseLineTo);

            int baseLineFront = 0;

            // A left axis moves along the side by the 3D depth height and left by the depth width.
            // With left 100, cx 20 and a position offset of 0, the front is 80.
            if (viewAxis.isLeft()) {
                baseLine.incSide((int) diagonal3D.cy);
                baseLineFront = (int) (seriesSpace.left - diagonal3D.cx + positionSpace);
            } else
                baseLineFront = seriesSpace.right - positionSpace;

            baseLine.setFront(baseLineFront);

        } else {

            int positionSpace = (int) ViewUtil.percentage(yWidth, axis.getPosition());//axis position
            int startSpace = (int) ViewUtil.percentage(xWidth, axis.getStart());
            int endSpace = (int) ViewUtil.percentage(xWidth, axis.getEnd());

            int baseLineFrom = 0;
            int baseLineTo = 0;
            // A minus direction measures leftward from the right edge instead of rightward from
            // the left edge.
            if (viewAxis.isLineDirectMinus()) {
                baseLineFrom = seriesSpace.right - startSpace;//base line dir
                baseLineTo = seriesSpace.right - endSpace;
            } else {
                baseLineFrom = seriesSpace.left + startSpace;//base line dir
                baseLineTo = seriesSpace.left + endSpace;
            }

            baseLine.vertFront();
            baseLine.setSide(baseLineFrom, baseLineTo);

            int baseLineFront = 0;

            // Top axes are measured downward from the top edge and get no 3D shift.
            if (viewAxis.isTop())
                baseLineFront = seriesSpace.top + positionSpace;
            else {
                // A bottom axis moves by the negative depth width along its side and sits cy below
                // the series bottom, less the position offset.
                baseLine.incSide((int) -diagonal3D.cx);
                baseLineFront = (int) (seriesSpace.bottom + diagonal3D.cy - positionSpace);
            }

            baseLine.setFront(baseLineFront);

        }

        return baseLine;

    }

    /**
     * The tick point takes the axis line's start front and the crossing orientation: vertical
     * front for a vertical axis, horizontal front otherwise.
     */
    public RelativePoint getTickPointByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {
        RelativePoint point = new RelativePoint();
        if (viewAxis.isVertical())
            point.vertFront();
        else
            point.horzFront();
        point.setSide(baseLine.getStartFront());
        return point;
    }

    /**
     * Builds a tick ending on the axis front. Left and top axes put the start tickWidth before the
     * front, right and bottom axes tickWidth after it, so ticks point away from the series area; a
     * negative width flips the direction.
     */
    public RelativeLine getTickLineByAxisLine(ViewAxis viewAxis, int tickWidth, int baseLineFront) {

        RelativeLine rectTickLine = new RelativeLine();

        if (viewAxis.isVertical())
            rectTickLine.vertFront();
        else
            rectTickLine.horzFront();

        // With front 120 and width 5, a left axis gives start 115 and a right axis gives start
        // 125; the end is 120 in both cases.
        if (viewAxis.isLeft() || viewAxis.isTop())
            rectTickLine.setSide(baseLineFront - tickWidth, baseLineFront);//start, end
        else
            rectTickLine.setSide(baseLineFront + tickWidth, baseLineFront);//start, end

        return rectTickLine;
    }

    public RelativeLine getMajorTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {

        int tickWidth = viewAxis.getPropAxis().getLines().getTickLineLength();
        int baseLineFront = baseLine.getStartFront();

        return this.getTickLineByAxisLine(viewAxis, tickWidth, baseLineFront);

    }

    public RelativeLine getMinorTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {

        int tickWidth = viewAxis.getPropAxis().getLines().getMinorTickLineLength();
        int baseLineFront = baseLine.getStartFront();

        return this.getTickLineByAxisLine(viewAxis, tickWidth, baseLineFront);

    }

    public RelativeLine getInnerTickByAxisLine(ViewAxis viewAxis, RelativeLine baseLine) {

        int tickWidth = viewAxis.getPropAxis().getLines().getInnerLineLength();
        int baseLineFront = baseLine.getStartFront();

        // Negating the length makes the inner tick extend toward the series area, opposite to the
        // major and minor ticks.
        return this.getTickLineByAxisLine(viewAxis, -tickWidth, baseLineFront);

    }

    /**
     * The grid line is placed at the axis line's start side and runs across the full series
     * rectangle from the axis's own edge to the opposite edge.
     */
    public RelativeLine getGridBySeriesSpace(ViewFrameXYAxis frame, ViewAxis viewAxis, RelativeLine baseLine) {

        CRect seriesSpace = frame.getSeriesSpace();
        CDoubleSize diagonal3D = frame.getDiagonal3DSize();

        RelativeLine gridLine = new RelativeLine();

        if (viewAxis.isVertical())			gridLine.vertFront();
        else								gridLine.horzFront();

        // The 3D adjustment is opposite in sign to the incSide offset applied to left and bottom
        // axes in getLineByAxisIndex. The compound assignment truncates the double offset to int.
        int startFront = baseLine.getStartSide();
        if(viewAxis.isLeft()) 				startFront -= diagonal3D.cy;
        else if(viewAxis.isBottom())		startFront += diagonal3D.cx;

        gridLine.setFront(startFront);

        // If the axis reports none of the four sides, the grid line's side span is left unset.
        if(viewAxis.isLeft())				gridLine.setSide(seriesSpace.left,		seriesSpace.right);
        else if(viewAxis.isTop())			gridLine.setSide(seriesSpace.top,		seriesSpace.bottom);
        else if(viewAxis.isRight())			gridLine.setSide(seriesSpace.right,	seriesSpace.left);
        else if(viewAxis.isBottom())		gridLine.setSide(seriesSpace.bottom,	seriesSpace.top);

        return gridLine;

    }

    /**
     * Only orientation flags are set, chosen from the axis direction and side: for a left axis,
     * labels run to the right across the axis; otherwise to the left. No coordinates are filled
     * in.
     */
    public RelativeRect getAxisLabelByAxisIndex(ViewAxis viewAxis, RelativeLine baseLine) {

        RelativeRect label = new RelativeRect();

        if (viewAxis.isVertical()) {
            if (viewAxis.isLineDirectMinus())	label.horzToTop();
            else								label.horzToBottom();
            if (viewAxis.isLeft())				label.vertToRight();
            else								label.vertToLeft();
        } else {
            if (viewAxis.isLineDirectMinus())	label.horzToLeft();
            else								label.horzToRight();
            if (viewAxis.isTop())				label.vertToBottom();
            else								label.vertToTop();
        }

        return label;

    }

    /**
     * Chooses the crossing orientation for the label point: horizontal front for vertical axes,
     * vertical front otherwise.
     */
    public RelativePoint getAxisLabelPosByAxisIndex(ViewAxis viewAxis, RelativeLine baseLine) {

        RelativePoint label = new RelativePoint();

        if (viewAxis.isVertical())
            label.horzFront();
        else
            label.vertFront();

        return label;

    }

    /**
     * The band covers the whole series rectangle. Rear and front follow the axis direction along
     * its length; top and bottom span from the far edge to the axis's own edge across it.
     */
    public RelativeRect getAxisBandByAxisIndex(ViewFrameXYAxis frame, ViewAxis viewAxis) {

        CRect seriesSpace = frame.getSeriesSpace();

        RelativeRect band = new RelativeRect();

        if (viewAxis.isVertical()) {

            if (viewAxis.isLineDirectMinus()) {
                band.horzToTop();
                band.setRear(seriesSpace.bottom);
                band.setFront(seriesSpace.top);
            } else {
                band.horzToBottom();
                band.setRear(seriesSpace.top);
                band.setFront(seriesSpace.bottom);
            }

            // For a left axis the band's top is the right edge and its bottom the left edge, so it
            // grows away from the axis; right axes mirror this.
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

            // For a top axis the band's top is the bottom edge and its bottom the top edge,
            // mirroring the bottom axis case.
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
     * Places the title along the axis span according to its Min, Max or Center position type, and
     * across it at labelSpace from the axis front. For vertical axes the stored width and height
     * are swapped, so titleWidth sizes the crossing extent and titleHeight the extent along the
     * axis. Any other position type leaves the span as the full axis length.
     */
    public RelativeRect getAxisTitleByAxisIndex(ViewAxis viewAxis, RelativeLine axisLine) {

        IPropXYAxis axis = viewAxis.getPropAxis();
        RelativeSize title = this.getTitleSize();
        int labelSpace = viewAxis.getAxisLineToTitleTop();      // distance from the axis line to the title

        RelativeRect rectTitle = new RelativeRect();

        int titleWidth = title.getWidth();
        int titleHeight = title.getHeight();
        int axisLineFrom = axisLine.getStartSide();
        int axisLineTo = axisLine.getEndSide();
        int axisLineFront = axisLine.getStartFront();
        int axisWidth = axisLine.getWidth();

        if (viewAxis.isVertical()){
            rectTitle.horzToTop();

            // A minus direction starts the rectangle at the line's end side, so front is always
            // the numerically first edge of the span.
            if(viewAxis.isLineDirectMinus()){
                rectTitle.setFront(axisLineTo);
                rectTitle.setRear(axisLineFrom);
            }else{
                rectTitle.setFront(axisLineFrom);
                rectTitle.setRear(axisLineTo);
            }

            // The orientation is switched to bottom only for this adjustment and then restored to
            // top before returning.
            if (axis.getTitle().getPositionType() == AxisTitlePositionType.Min) {
                rectTitle.horzToBottom();
                rectTitle.incFront(titleWidth);
                rectTitle.setWidth(titleHeight);
                rectTitle.horzToTop();
            }else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Max){

                rectTitle.incFront(titleWidth);
                rectTitle.setWidth(titleHeight);
            }else if (axis.getTitle().getPositionType() == AxisTitlePositionType.Center){
                // Centers the title: axis length 300 and title height 40 give 130, and the front
                // moves by -130. Integer division drops half a pixel on odd differences, and a
                // title longer than the axis gives a negative shift.
                long nIncTitle = (axisWidth - titleHeight) / 2;
                rectTitle.incFront(-nIncTitle);
                rectTitle.setWidth(titleHeight);
            }

            // Left titles sit labelSpace before the axis front, right titles labelSpace after it.
            if(viewAxis.isLeft()){
                rectTitle.vertToRight();
                rectTitle.setTop(axisLineFront - labelSpace);
                rectTitle.setHeight(titleWidth);
            }else{
                rectTitle.vertToLeft();
                rectTitle.setTop(axisLineFront + labelSpace);
                rectTitle.setHeight(titleWidth);
            }

        }else{
            rectTitle.horzToLeft();

            if(viewAxis.isLineDirectMinus()){
                rectTitle.setFront(axisLineTo);
                rectTitle.setRear(axisLineFrom);
            }else{
                rectTitle.setFront(axisLineFrom);
                rectTitle.setRear(axisLineTo);
            }

            if (axis.getTitle().getPositionType() == AxisTitlePositionType.Min) {
                rectTitle.setWidth(titleWidth);
            }else if(axis.getTitle().getPositionType() == AxisTitlePositionType.Max){
                rectTitle.horzToRight();
                rectTitle.setWidth(titleWidth);
                rectTitle.horzToLeft();
            }else if(axis.getTitle().getPositionType() == AxisTitlePositionType.Center){
                // Axis length 400 and title width 100 give 150, and the front moves by -150.
                int incTitle = (axisWidth - titleWidth) / 2;
                rectTitle.incFront(-incTitle);
                rectTitle.setWidth(titleWidth);
            }

            // Top titles sit labelSpace before the axis front, bottom titles labelSpace after it.
            if(viewAxis.isTop()){
                rectTitle.vertToBottom();
                rectTitle.setTop(axisLineFront - labelSpace);
                rectTitle.setHeight(titleHeight);
            }else{
                rectTitle.vertToTop();
                rectTitle.setTop(axisLineFront + labelSpace);
                rectTitle.setHeight(titleHeight);
            }

        }

        return rectTitle;
    }

    /**
     * The getters and setters store and return references, so changes made through a returned
     * object show up in this instance.
     */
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

    /**
     * getAxisTitleByAxisIndex reads this size, so it has to be filled before initByPosition.
     */
    public RelativeSize getTitleSize() {
        return titleSize;
    }

    /**
     * Call before initByPosition so the title rectangle uses these dimensions.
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
     * Not set or read by the position computations; it is kept only for callers through these
     * accessors.
     */
    public CSize getLabelDiagonalSize() {
        return labelDiagonalSize;
    }

    public void setLabelDiagonalSize(CSize labelDiagonalSize) {
        this.labelDiagonalSize = labelDiagonalSize;
    }

    /**
     * Returns null until initByPosition or setTickPos has run.
     */
    public RelativePoint getTickPos() {
        return tickPos;
    }

    public void setTickPos(RelativePoint tickPos) {
        this.tickPos = tickPos;
    }

}
