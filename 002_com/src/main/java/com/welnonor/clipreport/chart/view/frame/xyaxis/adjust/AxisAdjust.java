/*
 * Widens the value ranges of the four XY axes so that drawn series elements (marks, bubbles and
 * points) which spill past the plot rectangle still fit inside it. adjust builds one sorted set of
 * candidate bounds per axis, seeded with each axis's current min and max. Each visible series in
 * each group then adds candidates computed from how far the union of its shape rectangles reaches
 * beyond the group's front space, converted from pixels to axis values. Finally, each bound marked
 * auto takes the smallest or largest candidate. adjustForBarSeries is a separate public step that
 * pads X axes carrying a bar or candle series by half a bar width directly on the axis range.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.adjust;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoAdjust;
import com.welnonor.clipreport.base.controls.charts.prop.enums.OffsetCoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.rect.RectState;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroupList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxisList;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBubble;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 축 범위 조절 클래스
 */
public class AxisAdjust {
    /**
     * 자동으로 최소, 최대값 설정된다.
     * 축 영역내에 시리리으가 표시되도록 최소, 최대값을 조절한다.
     * 예를 들어 포인트의 위치, 마크의폭, 버블의 크기로 인해 영역을 벗어난다면 이를 포함하도록 영역을 조절한다.
     **/
    private final ViewAxisList viewAxisList;
    /**
     * Supplies the AutoAdjust switches for points and bubbles; marks have no such switch and are
     * always considered when visible.
     */
    private final IPropFrameXYAxis propFrameXYAxis;

    public AxisAdjust(ViewAxisList viewAxisList, IPropFrameXYAxis propFrameXYAxis) {
        this.viewAxisList = viewAxisList;
        this.propFrameXYAxis = propFrameXYAxis;
    }

    /**
     * Candidates are gathered for every series before any axis is changed, so every pixel-to-value
     * conversion uses the axis ranges in effect when this call starts.
     */
    public void adjust(ViewSeriesGroupList seriesGroupList) {
        SortedSet<Double>[] range = crateAdjustRange();

        adjustAxisRangeEachSeries(range, seriesGroupList);

        adjustAxisRangeAuto(range);
    }

    private void adjustAxisRangeEachSeries(SortedSet<Double>[] range, ViewSeriesGroupList seriesGroupList) {
        for (ViewSeriesGroup seriesGroup : seriesGroupList) {
            // The group's front space is the reference rectangle; overflow is measured as the
            // distance each shape union reaches past its sides.
            final CRect seriesSpace = new CRect(seriesGroup.space().front());
            {
                for (ViewSeriesXYAxis viewSeries : seriesGroup) {
                    adjustAxisRangeSeries(range, viewSeries, seriesSpace);
                }
            }
        }
    }

    /**
     * Returns one set per AxisIndex slot, sized by AxisIndex.Count. Each set is seeded with its
     * axis's current min and max, so it is never empty and first()/last() in adjustAxisRangeAuto
     * cannot throw. If no series overflows, the seeds alone decide the result.
     */
    private SortedSet<Double>[] crateAdjustRange() {
        // Java cannot create a generic array directly, so a raw TreeSet array is created and the
        // unchecked warning is suppressed.
        @SuppressWarnings("unchecked")
        final SortedSet<Double>[] range = new TreeSet[AxisIndex.Count.getValue()];
        for (int i = 0; i < range.length; i++) {
            range[i] = new TreeSet<>();
        }

        range[AxisIndex.Left.getValue()].add(viewAxisList.getLeft().getAxisRange().min());
        range[AxisIndex.Left.getValue()].add(viewAxisList.getLeft().getAxisRange().max());

        range[AxisIndex.Top.getValue()].add(viewAxisList.getTop().getAxisRange().min());
        range[AxisIndex.Top.getValue()].add(viewAxisList.getTop().getAxisRange().max());

        range[AxisIndex.Right.getValue()].add(viewAxisList.getRight().getAxisRange().min());
        range[AxisIndex.Right.getValue()].add(viewAxisList.getRight().getAxisRange().max());

        range[AxisIndex.Bottom.getValue()].add(viewAxisList.getBottom().getAxisRange().min());
        range[AxisIndex.Bottom.getValue()].add(viewAxisList.getBottom().getAxisRange().max());
        return range;
    }

    private void adjustAxisRangeSeries(SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        // A hidden series adds no candidates at all, even if its marks, points or bubbles are set
        // to visible.
        if (false == viewSeries.propSeries().getVisible()) {
            return;
        }

        // The order of these three calls has no effect on the result, because each one only adds
        // values to the sets and only the extremes are used.
        adjustMark(range, viewSeries, seriesSpace);

        adjustBubble(range, viewSeries, seriesSpace);

        adjustPoint(range, viewSeries, seriesSpace);
    }

    private void adjustMark(SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        if (false == viewSeries.propSeries().getMark().getVisible()) {
            return;
        }

        final CRect rectArranged = createAdjustedSeriesMarkArea(viewSeries, seriesSpace);
        adjustMarkRange(rectArranged, range, viewSeries, seriesSpace);
    }

    /**
     * Unlike adjustRange, only the series' Y axis is widened for mark overflow; the X axis keeps
     * its range even if a mark reaches past the left or right edge.
     */
    private void adjustMarkRange(CRect rectArranged, SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        // A union equal to the space means no mark crossed any edge, so no candidate is added.
        if (RectState.isEqual(rectArranged, seriesSpace)) {
            return;
        }

        final int yIndex = viewSeries.axisY().getAxisIndex().getValue();

        if (AxisIndex.Left.getValue() == yIndex) {
            adjustRangeLeft(rectArranged, range, viewAxisList.getLeft(), seriesSpace);
        }
        if (AxisIndex.Top.getValue() == yIndex) {
            adjustRangeTop(rectArranged, range, viewAxisList.getTop(), seriesSpace);
        }
        if (AxisIndex.Right.getValue() == yIndex) {
            adjustRangeRight(rectArranged, range, viewAxisList.getRight(), seriesSpace);
        }
        if (AxisIndex.Bottom.getValue() == yIndex) {
            adjustRangeBottom(rectArranged, range, viewAxisList.getBottom(), seriesSpace);
        }

    }

    /**
     * Starts from the space itself and unions every shape's markWithArrow rectangle into it. The
     * result therefore always contains seriesSpace, so each per-side overflow computed later is
     * zero or positive. With no shapes the copy equals the space, and adjustMarkRange returns
     * early.
     */
    private CRect createAdjustedSeriesMarkArea(ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        CRect rectArranged = new CRect(seriesSpace);
        for (ShapeXYAxisDefault shapeXYAxisDefault : viewSeries.shapeResult()) {
            CRect rectMarkArea = shapeXYAxisDefault.itemMark.markWithArrow;
            rectArranged = rectMarkArea.union(seriesSpace).union(rectArranged);
        }
        return rectArranged;
    }

    private void adjustPoint(SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        // Points are taken into account only when the series has point properties and the frame's
        // point adjust mode is Arrange.
        if (null == viewSeries.propPoint() || AutoAdjust.Arrange != propFrameXYAxis.getAdjustPoint()) {
            return;
        }
        if (false == viewSeries.propPoint().getVisible()) {
            return;
        }
        final CRect rectArranged = createAdjustedSeriesPointArea(viewSeries, seriesSpace);
        adjustRange(rectArranged, range, viewSeries, seriesSpace);
    }

    private CRect createAdjustedSeriesPointArea(ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        CRect arrangedRect = new CRect(seriesSpace);
        for (ShapeXYAxisDefault shapeXYAxisDefault : viewSeries.shapeResult()) {
            CRect rectPoint = createPointRect(shapeXYAxisDefault.itemTop, viewSeries.propPoint().getSize());
            arrangedRect = rectPoint.union(seriesSpace).union(arrangedRect);
        }
        return arrangedRect;
    }

    /**
     * Builds a square around the point, grown by half the point size. The integer division rounds
     * odd sizes down, so size 7 grows the point by 3.
     */
    private CRect createPointRect(CPoint point, int size) {
        return new CRect(point).inflate(size / 2);
    }

    private void adjustBubble(SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        // Only bubble series are handled, and only when the frame's bubble adjust mode is Arrange.
        if (SeriesType.Bubble != viewSeries.propSeries().getType() || AutoAdjust.Arrange != propFrameXYAxis.getAdjustBubble()) {
            return;
        }
        final CRect rectArranged = createAdjustedSeriesBubbleArea(viewSeries, seriesSpace);
        adjustRange(rectArranged, range, viewSeries, seriesSpace);
    }

    private CRect createAdjustedSeriesBubbleArea(ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        CRect rectArranged = new CRect(seriesSpace);
        for (ShapeXYAxisDefault shapeXYAxisDefault : viewSeries.shapeResult()) {
            // The Bubble type check in adjustBubble is what keeps this cast to bubble shapes
            // valid.
            CRect rectBubble = ((ShapeXYAxisBubble) shapeXYAxisDefault).itemBubble;
            rectArranged = rectBubble.union(seriesSpace).union(rectArranged);
        }
        return rectArranged;
    }

    /**
     * Both the X and Y axis of the series are checked, since a point or bubble can overflow in
     * either direction. Each side-specific helper reads only the overflow across its own axis:
     * Left and Right use top and bottom, Top and Bottom use left and right.
     */
    private void adjustRange(CRect rectArranged, SortedSet<Double>[] range, ViewSeriesXYAxis viewSeries, CRect seriesSpace) {
        if (RectState.isEqual(rectArranged, seriesSpace)) {
            return;
        }

        final int xIndex = viewSeries.axisX().getAxisIndex().getValue();
        final int yIndex = viewSeries.axisY().getAxisIndex().getValue();

        if (AxisIndex.Left.getValue() == yIndex || AxisIndex.Left.getValue() == xIndex) {
            adjustRangeLeft(rectArranged, range, viewAxisList.getLeft(), seriesSpace);
        }
        if (AxisIndex.Top.getValue() == yIndex || AxisIndex.Top.getValue() == xIndex) {
            adjustRangeTop(rectArranged, range, viewAxisList.getTop(), seriesSpace);
        }
        if (AxisIndex.Right.getValue() == yIndex || AxisIndex.Right.getValue() == xIndex) {
            adjustRangeRight(rectArranged, range, viewAxisList.getRight(), seriesSpace);
        }
        if (AxisIndex.Bottom.getValue() == yIndex || AxisIndex.Bottom.getValue() == xIndex) {
            adjustRangeBottom(rectArranged, range, viewAxisList.getBottom(), seriesSpace);
        }
    }


    /**
     * Converts pixel overflow above and below the space into value units on the left axis. The
     * scale uses the pixels left after removing the overflow. Example: width 400 px, range 100,
     * top overflow 20 px gives metricRangeTop 380 and valueTop 100/380*20 ≈ 5.26. The widened span
     * 105.26 over 400 px puts the original 100 in 380 px, leaving exactly 20 px for the overflow.
     */
    private void adjustRangeLeft(CRect rectArranged, SortedSet<Double>[] range, ViewAxis axisLeft, CRect seriesSpace) {
        final double metricTop = seriesSpace.top - rectArranged.top;
        final double metricBottom = rectArranged.bottom - seriesSpace.bottom;

        final double axisWidth = axisLeft.getMetricWidth();
        final double valueRange = axisLeft.getRange();

        double metricRangeTop = axisWidth - metricTop;
        double metricRangeBottom = axisWidth - metricBottom;

        // Clamping to 1 keeps the divisor positive when the overflow reaches or passes the whole
        // axis width. In that case the added value becomes range times overflow: large, but
        // finite.
        if (metricRangeTop < 1.0) {
            metricRangeTop = 1.0;
        }
        if (metricRangeBottom < 1.0) {
            metricRangeBottom = 1.0;
        }

        final double valueTop = (valueRange / metricRangeTop) * metricTop;
        final double valueBottom = (valueRange / metricRangeBottom) * metricBottom;

        // The sign of the line direction decides which end of the value range lies at the top
        // edge. When it is negative, top overflow raises the max; otherwise top overflow lowers
        // the min.
        if (axisLeft.getLineDirect() < 0) {
            range[AxisIndex.Left.getValue()].add(axisLeft.getRangeMax() + valueTop);
            range[AxisIndex.Left.getValue()].add(axisLeft.getRangeMin() - valueBottom);
        } else {
            range[AxisIndex.Left.getValue()].add(axisLeft.getRangeMax() + valueBottom);
            range[AxisIndex.Left.getValue()].add(axisLeft.getRangeMin() - valueTop);
        }
    }

    /**
     * Same conversion as adjustRangeLeft, but along the horizontal: left and right overflow become
     * value units on the top axis.
     */
    private void adjustRangeTop(CRect rectArranged, SortedSet<Double>[] range, ViewAxis axisTop, CRect seriesSpace) {
        final double metricLeft = (seriesSpace.left - rectArranged.left);
        final double metricRight = (rectArranged.right - seriesSpace.right);
        final double axisWidth = axisTop.getMetricWidth();
        final double valueRange = axisTop.getRange();

        double metricRangeLeft = axisWidth - metricLeft;
        double metricRangeRight = axisWidth - metricRight;

        if (metricRangeLeft < 1.0) {
            metricRangeLeft = 1.0;
        }
        if (metricRangeRight < 1.0) {
            metricRangeRight = 1.0;
        }

        final double valueLeft = (valueRange / metricRangeLeft) * metricLeft;
        final double valueRight = (valueRange / metricRangeRight) * metricRight;

        // A negative line direction maps left overflow to the max end; otherwise left overflow
        // extends the min end.
        if (axisTop.getLineDirect() < 0) {
            range[AxisIndex.Top.getValue()].add(axisTop.getRangeMax() + valueLeft);
            range[AxisIndex.Top.getValue()].add(axisTop.getRangeMin() - valueRight);
        } else {
            range[AxisIndex.Top.getValue()].add(axisTop.getRangeMax() + valueRight);
            range[AxisIndex.Top.getValue()].add(axisTop.getRangeMin() - valueLeft);
        }
    }

    /**
     * Mirror of adjustRangeLeft for the right axis, using the same top and bottom overflow.
     */
    private void adjustRangeRight(CRect rectArranged, SortedSet<Double>[] range, ViewAxis axisRight, CRect seriesSpace) {
        final double metricTop = seriesSpace.top - rectArranged.top;
        final double metricBottom = rectArranged.bottom - seriesSpace.bottom;
        final double axisWidth = axisRight.getMetricWidth();
        final double valueRange = axisRight.getRange();

        double metricRangeTop = axisWidth - metricTop;
        double metricRangeBottom = axisWidth - metricBottom;

        if (metricRangeTop < 1.0) {
            metricRangeTop = 1.0;
        }
        if (metricRangeBottom < 1.0) {
            metricRangeBottom = 1.0;
        }

        final double valueTop = (valueRange / metricRangeTop) * metricTop;
        final double valueBottom = (valueRange / metricRangeBottom) * metricBottom;

        if (axisRight.getLineDirect() < 0) {
            range[AxisIndex.Right.getValue()].add(axisRight.getRangeMax() + valueTop);
            range[AxisIndex.Right.getValue()].add(axisRight.getRangeMin() - valueBottom);
        } else {
            range[AxisIndex.Right.getValue()].add(axisRight.getRangeMax() + valueBottom);
            range[AxisIndex.Right.getValue()].add(axisRight.getRangeMin() - valueTop);
        }
    }

    /**
     * Mirror of adjustRangeTop for the bottom axis, using the left and right overflow.
     */
    private void adjustRangeBottom(CRect rectArranged, SortedSet<Double>[] range, ViewAxis axisBottom, CRect seriesSpace) {
        final double metricLeft = seriesSpace.left - rectArranged.left;
        final double metricRight = rectArranged.right - seriesSpace.right;
        final double axisWidth = axisBottom.getMetricWidth();
        final double valueRange = axisBottom.getRange();

        double metricRangeLeft = axisWidth - metricLeft;
        double metricRangeRight = axisWidth - metricRight;

        if (metricRangeLeft < 1.0) {
            metricRangeLeft = 1.0;
        }
        if (metricRangeRight < 1.0) {
            metricRangeRight = 1.0;
        }

        final double valueLeft = (valueRange / metricRangeLeft) * metricLeft;
        final double valueRight = (valueRange / metricRangeRight) * metricRight;
        if (axisBottom.getLineDirect() < 0) {
            range[AxisIndex.Bottom.getValue()].add(axisBottom.getRangeMax() + valueLeft);
            range[AxisIndex.Bottom.getValue()].add(axisBottom.getRangeMin() - valueRight);
        } else {
            range[AxisIndex.Bottom.getValue()].add(axisBottom.getRangeMax() + valueRight);
            range[AxisIndex.Bottom.getValue()].add(axisBottom.getRangeMin() - valueLeft);
        }
    }

    /**
     * Only bounds flagged as auto are replaced: the min takes the smallest candidate and the max
     * the largest. Bounds set by the user are left untouched even if content overflows.
     */
    private void adjustAxisRangeAuto(SortedSet<Double>[] range) {
        final ViewAxis axisLeft = viewAxisList.getLeft();
        final ViewAxis axisTop = viewAxisList.getTop();
        final ViewAxis axisRight = viewAxisList.getRight();
        final ViewAxis axisBottom = viewAxisList.getBottom();

        // adjust axis value min/max
        if (axisLeft.getPropAxis().getMinValueAuto()) {
            axisLeft.setRangeMin(range[AxisIndex.Left.getValue()].first());
        }
        if (axisLeft.getPropAxis().getMaxValueAuto()) {
            axisLeft.setRangeMax(range[AxisIndex.Left.getValue()].last());
        }

        if (axisTop.getPropAxis().getMinValueAuto()) {
            axisTop.setRangeMin(range[AxisIndex.Top.getValue()].first());
        }
        if (axisTop.getPropAxis().getMaxValueAuto()) {
            axisTop.setRangeMax(range[AxisIndex.Top.getValue()].last());
        }

        if (axisRight.getPropAxis().getMinValueAuto()) {
            axisRight.setRangeMin(range[AxisIndex.Right.getValue()].first());
        }
        if (axisRight.getPropAxis().getMaxValueAuto()) {
            axisRight.setRangeMax(range[AxisIndex.Right.getValue()].last());
        }

        if (axisBottom.getPropAxis().getMinValueAuto()) {
            axisBottom.setRangeMin(range[AxisIndex.Bottom.getValue()].first());
        }
        if (axisBottom.getPropAxis().getMaxValueAuto()) {
            axisBottom.setRangeMax(range[AxisIndex.Bottom.getValue()].last());
        }
    }

    /**
     * Each enabled axis is processed on its own; disabled axes are skipped.
     */
    public void adjustForBarSeries() {
        if (viewAxisList.getLeft().isEnable()) {
            adjustForBarSeries(viewAxisList.getLeft());
        }
        if (viewAxisList.getTop().isEnable()) {
            adjustForBarSeries(viewAxisList.getTop());
        }
        if (viewAxisList.getRight().isEnable()) {
            adjustForBarSeries(viewAxisList.getRight());
        }
        if (viewAxisList.getBottom().isEnable()) {
            adjustForBarSeries(viewAxisList.getBottom());
        }
    }
    private void adjustForBarSeries(ViewAxis viewAxis) {
        // Only axes whose construction state reports isX are padded, since the bar width extends
        // along the X direction.
        if(false == viewAxis.constructResult().state().isX()){
            return;
        }

        // The first bar or candle series found supplies the bar width. With none, both helpers
        // below return without changing the axis.
        final ViewSeriesXYAxis viewSeries = findBarLikeSeries(viewAxis.constructResult().viewSeriesList());
        adjustMinValueAuto(viewAxis, viewSeries);
        adjustMaxValueAuto(viewAxis, viewSeries);
    }

    /**
     * Returns the first match in list order; any later bar or candle series with a different width
     * is ignored.
     */
    private ViewSeriesXYAxis findBarLikeSeries(ArrayList<ViewSeriesXYAxis> viewSeriesList) {
        for(ViewSeriesXYAxis item : viewSeriesList){
            if(isBarOrCandle(item)){
                return item;
            }
        }
        return null;
    }

    private boolean isBarOrCandle(ViewSeriesXYAxis item) {
        if(item.propSeries().getType() == SeriesType.Bar|| item.propSeries().getType() == SeriesType.Candle){
            return true;
        }
        return false;
    }

    private void adjustMinValueAuto(ViewAxis viewAxis, ViewSeriesXYAxis viewSeries) {
        if (null == viewSeries) {
            return;
        }
        if(isMinValueAuto(viewAxis.getPropAxis())){
            // Half the bar width is taken off the min so that the whole first bar fits. Example:
            // min 1.0 and bar width value 0.8 give a min of 0.6.
            viewAxis.getAxisRange().decMin(viewSeries.propSeries().getBarWidthValue() / 2.0);
        }
    }



    /**
     * True only when the min is auto and the configured min offset is exactly 0.0. A nonzero
     * offset means the axis end is already padded, so no bar padding is added.
     */
    private boolean isMinValueAuto(IPropXYAxis propAxis) {
        // 명시된 값이 없고 사용자가 최소 최대값을 명시하지 않는 경우
        if ((0.0 == minOffset(propAxis)) && propAxis.getMinValueAuto()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the offset in whichever unit the axis uses: the numeric value for
     * OffsetCoordinateUnit.Numeric, otherwise the plain offset.
     */
    private double minOffset(IPropXYAxis propAxis) {
        if (propAxis.getOffsetCoordinateUnit() == OffsetCoordinateUnit.Numeric) {
            return propAxis.getMinOffsetValue();
        } else {
            return propAxis.getMinOffset();
        }
    }

    private void adjustMaxValueAuto(ViewAxis viewAxis, ViewSeriesXYAxis viewSeries) {
        if (null == viewSeries) {
            return;
        }
        if (isMaxValueAuto(viewAxis.getPropAxis())) {
            // Symmetric to the min side: half the bar width is added to the max. Example: max 5.0
            // and width 0.8 give 5.4.
            viewAxis.getAxisRange().incMax(viewSeries.propSeries().getBarWidthValue() / 2.0);
        }
    }

    /**
     * Same rule as isMinValueAuto, applied to the max bound and max offset.
     */
    private boolean isMaxValueAuto(IPropXYAxis propAxis) {
        // 명시된 값이 없고 사용자가 최소 최대값을 명시하지 않는 경우
        if ((0.0 == maxOffset(propAxis)) && propAxis.getMaxValueAuto()) {
            return true;
        }
        return false;
    }
    /**
     * Chooses between the numeric and the plain max offset with the same unit rule as minOffset.
     */
    private double maxOffset(IPropXYAxis propAxis) {
        if (propAxis.getOffsetCoordinateUnit() == OffsetCoordinateUnit.Numeric) {
            return propAxis.getMaxOffsetValue();
        } else {
            return propAxis.getMaxOffset();
        }
    }
}
