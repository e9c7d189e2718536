/*
 * Lays out, paints and measures a group of bar series according to the frame's multi-bar style.
 * process gives each series its slot through setupGroup and computes its shapes. The stacking
 * styles walk the stack groups and pass running tops between the series of a group through the
 * shared parameter. paint draws only the bars that touch the front space, then draws every series'
 * marks. The range methods pick the axis calculation that matches the same style.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeriesBar;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBar;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.StackBoundary;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

public class ViewBarSeriesGroup extends ViewSeriesGroup {

    @Override
    public void process() {
        switch (propFrame().getMultiBarStyle()) {
            case Side:
                processBarSide();
                break;
            case Stack:
            case Stack100:
                processBarStack();
                break;
            case SideAll:
                processBarSideAll();
                break;
            case SelfStack:
                processBarSelfStack();
                break;
            case Overlap:
            default:
                processBarOverlap();
                break;
        }
    }

    /**
     * Side, SideAll and Overlap each give every series its own index out of the total count and
     * one shared overlap parameter. How that slot is used is left to the series.
     */
    private void processBarSide() {
        ProcessGroupParam param = makeOverlapParam();

        int seriesCount = seriesList.size();
        for (int i = 0; i < seriesCount; i++) {
            ViewSeriesXYAxis series = seriesList.get(i);
            series.setupGroup(this, i, seriesCount);
            series.process(param); // 좌표값을 구한다.
        }
    }

    private void processBarSideAll() {
        ProcessGroupParam param = makeOverlapParam();

        int seriesCount = seriesList.size();
        for (int i = 0; i < seriesCount; i++) {
            ViewSeriesXYAxis series = seriesList.get(i);
            series.setupGroup(this, i, seriesCount);
            series.process(param);
        }
    }

    private void processBarOverlap() {
        ProcessGroupParam param = makeOverlapParam();
        int seriesCount = seriesList.size();
        for (int i = 0; i < seriesCount; i++) {
            ViewSeriesXYAxis series = seriesList.get(i);
            series.setupGroup(this, i, seriesCount);
            series.process(param);
        }

    }

    /**
     * Every series in a stack group gets the same group index, so the whole group shares one slot.
     * The index counts groups in the map's iteration order.
     */
    private void processBarStack() {
        int groupIndex = 0;
        int groupCount = seriesListByStackGroupIndex.size();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            processBarStackForEachStackGroup(seriesList, groupIndex, groupCount, false);
            groupIndex++;
        }
    }

    private void processBarSelfStack() {
        int groupIndex = 0;
        int groupCount = seriesListByStackGroupIndex.size();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            processBarStackForEachStackGroup(seriesList, groupIndex, groupCount, true);
            groupIndex++;
        }
    }

    private void processBarStackForEachStackGroup(ArrayList<ViewSeriesXYAxis> seriesList, int groupIndex, int groupCount, boolean isSelfStack) {

        ProcessGroupParam param = makeStackParam(seriesList);
        // New output tops for each group keep one group's sums from reaching the next group.
        param.itemTopOut = new TreeMap<>();
        param.itemTopOut2 = new StackBoundary();

        int seriesCount = seriesList.size();
        for (int i = 0; i < seriesCount; i++) {
            // Position of the series inside its stack group, separate from the group index passed
            // to setupGroup.
            param.offset = i;
            ViewSeriesXYAxis series = seriesList.get(i);
            series.setupGroup(this, groupIndex, groupCount);
            series.process(param);

            if (isSelfStack) {
                // 스텍막대일때는 이전시리즈까지 누적합이 아니다.
                // 따라서 이전막대 정보를 이용하기 않아도 된다.
            } else {
                // 같은 그룹내 시리즈까지 누적합을 구해야 한다.
                // 이렇게 값을 넘기어 주면 해당함수 이후에
                // 이전 같은그룹 시리즈막대가 모두 계산되어서
                // 각 시리즈별로 길이를 구할수 있다.
                param.itemTopIn = param.itemTopOut;
                // Both top holders are handed on as the same objects, not copies, so the next
                // series reads and extends the tops this series wrote.
                param.itemTopIn2 = param.itemTopOut2;
            }
        }
    }


    /**
     * All bars are drawn before any marks, so the marks come after every bar.
     */
    @Override
    public void paint() {
        paintBar();
        paintMark();
    }

    private void paintBar() {
        for (ViewSeriesXYAxis series : seriesList()) {
            // Called once per series before its shapes. Every shape must be a ShapeXYAxisBar and
            // every series a ViewSeriesBar, or the casts throw ClassCastException.
            param.paint().series(SeriesType.Bar);
            for (ShapeXYAxisDefault shape : series.shapeResult()) {
                ShapeXYAxisBar shapeBar = (ShapeXYAxisBar) shape;
                // Bars lying wholly outside the front space are skipped.
                if (isIntersectBarSpace(shapeBar.itemRect)) {
                    param.paint().seriesItem(shapeBar.itemTop, shapeBar.itemRect);
                    ViewSeriesBar barSeries = (ViewSeriesBar)series;
                    barSeries.paintBar(shapeBar);
                }

            }
        }


    }

    private void paintMark() {
        for(int i = 0 ; i < seriesList.size() ; ++i){
            ViewSeriesXYAxis series = seriesList.get(i);
            // Marks are tagged with the series position i, while bars are tagged with the bar
            // series type.
            param.paint().series(i);
            series.paintMark();
        }
    }

    /**
     * Zero-size sides are widened to 1 first because Rectangle.intersection with a zero-width or
     * zero-height rectangle is always empty. Example: a bar 20 wide and 0 high is tested as 20 by
     * 1, so it can still be painted.
     */
    private boolean isIntersectBarSpace(CRect barSpace) {
        Rectangle bar = correctZeroWidthHeight(barSpace.rectangle());
        Rectangle series = space().front().rectangle();
        Rectangle intersected = series.intersection(bar);
        return ! intersected.isEmpty();
    }

    /**
     * Changes the given rectangle in place and returns it.
     */
    private Rectangle correctZeroWidthHeight(Rectangle rectangle) {
        if(rectangle.width == 0) rectangle.width = 1;
        if(rectangle.height == 0) rectangle.height = 1;
        return rectangle;
    }

    @Override
    public int seriesType() {
        return 50026;
    }

    /** 해당시리즈의 엑스축 범위를 리턴한다. */
    @Override
    public RangeDouble rangeX() {
        switch (propFrame().getMultiBarStyle()) {
            case SideAll:
            case SelfStack:
                return rangeSelfStackSideAllX();
            case Overlap:
            case Side:
            default:
                return rangeNoneStackX();
        }
    }

    /** 해당시리즈의 와이축 범위를 리턴한다. */
    @Override
    public RangeDouble rangeY() {
        // SideAll and unlisted styles fall back to the plain data range, the same as Side and
        // Overlap.
        switch (propFrame().getMultiBarStyle()) {
            case Side:
            case Overlap:
                return rangeNoneStackY();
            case Stack:
                return rangeStackY();
            case Stack100:
                return rangeStack100Y();
            case SelfStack:
                return rangeSelfStackY();
            case SideAll:
            default:
                return rangeNoneStackY();
        }
    }
}
