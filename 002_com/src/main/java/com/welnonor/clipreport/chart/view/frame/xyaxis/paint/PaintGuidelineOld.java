/*
 * Draws user-defined guideline lines on an XY axis in two passes: guidelines marked as behind, and
 * all others in front. Each pass takes a clone of the axis iterator and sets its metric range to
 * the axis line shifted by the floored 3D depth, with the shift depending on which side the axis
 * sits. Each guideline's value is then mapped to a pixel position and drawn across the grid line.
 * drawFront also moves the caller's grid line by the depth before drawing.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class PaintGuidelineOld {

    private final ViewPaint painter;
    private final IPropXYAxis propAxis;
    /**
     * Side of the axis (left, top, right or bottom); every depth-offset branch below keys on it,
     * and if none matches, the range or grid line is left unshifted.
     */
    private final AxisState.Result axisState;

    public PaintGuidelineOld(ViewPaint painter, IPropXYAxis propAxis, AxisState.Result axisState) {
        this.painter = painter;
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    /**
     * Unlike drawFront, this leaves gridLine's extents as passed; only its front coordinate
     * changes, once per drawn guideline.
     */
    public void drawBehind(AxisIterator axisIterator, RelativeLine axisLine, RelativeLine gridLine, CDoubleSize diagonal3D) {
        AxisIterator clonedIterator = makeBehindIterator(axisIterator, axisLine, diagonal3D);
        paintEachItem(clonedIterator, gridLine, true);
    }

    public void drawFront(AxisIterator axisIterator, RelativeLine axisLine, RelativeLine gridLine, CDoubleSize diagonal3D) {
        // Must run before the guidelines are painted, because paint reads gridLine's start and
        // end; the shift stays on the caller's RelativeLine after return.
        adjustFrontGrid(gridLine, diagonal3D);
        AxisIterator clonedIterator = makeFrontIterator(axisIterator, axisLine, diagonal3D);
        paintEachItem(clonedIterator, gridLine, false);
    }

    private void paintEachItem(AxisIterator clonedIterator, RelativeLine gridLine, boolean isBehind) {
        IPropXYAxisGuidelineList guidelineList = propAxis.getGuidelineList();
        // getBehind is a boolean, so across a drawBehind and a drawFront call each guideline is
        // drawn exactly once.
        for(int x = 0 ; x < guidelineList.count() ; x++) {
            IPropXYAxisGuideline propGuideline = guidelineList.get(x);

            //Behind 여부 확인
            if(propGuideline.getBehind() != isBehind) continue;

            paint(clonedIterator, gridLine, propGuideline);
        }
    }

    private void paint(AxisIterator clonedIterator, RelativeLine gridLine, IPropXYAxisGuideline propGuideline) {
        // A value outside the iterator's value range is skipped, so a guideline never lands
        // outside the axis.
        double value = getValue(propGuideline);


        //1. 범위 벗어나면 스킵
        if(clonedIterator.getValueRange().isOutOf(value)) return;

        //2. 값 변경
        clonedIterator.setValuePos(value);
        // The metric position is truncated to int, e.g. 120.7 becomes 120, and overwrites the
        // shared gridLine's front coordinate for this guideline only.
        gridLine.front((int)clonedIterator.getMetricPos());

        //3. 그리기
        painter.drawLine(propGuideline.getLine(), gridLine.absoluteStart().point(), gridLine.absoluteEnd().point());
    }

    private double getValue(IPropXYAxisGuideline guideline) {
        // A field-bound value takes precedence over the fixed value whenever useField is set.
        if(guideline.getUseField()) {
            return guideline.getFieldValue();
        }

        return guideline.getValue();
    }

    /**
     * 반대편
     */
    private AxisIterator makeBehindIterator(AxisIterator axisIterator, RelativeLine axisLine, CDoubleSize diagonal3D) {
        // Left axes move down the axis by floor(depth height) and bottom axes by floor(depth
        // width); top and right keep the axis span. Example: left axis 50..300 with depth height
        // 12.6 gives 38..288.
        AxisIterator cloneIterator = axisIterator.clone();

        double axisStart = axisLine.startSide();
        double axisEnd = axisLine.endSide();

        Range range = new Range();
        if(axisState.isLeft()) {
            range.min(axisStart - Math.floor(diagonal3D.height));
            range.max(axisEnd - Math.floor(diagonal3D.height));
        } else if(axisState.isTop()) {
            range.min(axisStart);
            range.max(axisEnd);
        } else  if(axisState.isRight()) {
            range.min(axisStart);
            range.max(axisEnd);
        } else if(axisState.isBottom()) {
            range.min(axisStart + Math.floor(diagonal3D.width));
            range.max(axisEnd + Math.floor(diagonal3D.width));
        }

        cloneIterator.setMetricRange(range);
        return cloneIterator;
    }

    /**
     * Left and right axes pull the grid back by floor(depth width), top and bottom push it by
     * floor(depth height); e.g. grid 40..400 on a left axis with depth width 10.4 becomes 30..390.
     */
    private void adjustFrontGrid(RelativeLine gridLine, CDoubleSize diagonal3D) {
        double gridStart = gridLine.startSide();
        double gridEnd = gridLine.endSide();
        if(axisState.isLeft()) {
            gridLine.side((int)(gridStart - Math.floor(diagonal3D.width)), (int)(gridEnd - Math.floor(diagonal3D.width)));
        } else if(axisState.isTop()) {
            gridLine.side((int)(gridStart + Math.floor(diagonal3D.height)), (int)(gridEnd + Math.floor(diagonal3D.height)));
        } else  if(axisState.isRight()) {
            gridLine.side((int)(gridStart - Math.floor(diagonal3D.width)), (int)(gridEnd - Math.floor(diagonal3D.width)));
        } else if(axisState.isBottom()) {
            gridLine.side((int)(gridStart + Math.floor(diagonal3D.height)), (int)(gridEnd + Math.floor(diagonal3D.height)));
        }

    }

    /**
     * 앞쪽
     */
    private AxisIterator makeFrontIterator(AxisIterator axisIterator, RelativeLine axisLine, CDoubleSize diagonal3D) {

        // Mirror of makeBehindIterator: here top axes subtract floor(depth width) and right axes
        // add floor(depth height), while left and bottom keep the axis span.
        AxisIterator clonedIterator = axisIterator.clone();

        double axisStart = axisLine.startSide();
        double axisEnd = axisLine.endSide();

        Range range = new Range();
        if(axisState.isLeft()) {
            range.min(axisStart);
            range.max(axisEnd);
        } else if(axisState.isTop()) {
            range.min(axisStart - Math.floor(diagonal3D.width));
            range.max(axisEnd - Math.floor(diagonal3D.width));
        } else  if(axisState.isRight()) {
            range.min(axisStart + Math.floor(diagonal3D.height));
            range.max(axisEnd + Math.floor(diagonal3D.height));
        } else if(axisState.isBottom()) {
            range.min(axisStart);
            range.max(axisEnd);
        }

        clonedIterator.setMetricRange(range);

        return clonedIterator;
    }
}
