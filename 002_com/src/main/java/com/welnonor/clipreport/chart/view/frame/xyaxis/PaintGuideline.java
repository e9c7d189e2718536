/*
 * Draws the guidelines configured on an axis, each as a straight grid line at a fixed or
 * field-supplied axis value, in two passes: one for guidelines flagged behind and one for the
 * rest. Each pass clones the axis iterator and gives the clone a pixel range shifted by the
 * floored 3D depth offset for the axis side, then maps every matching guideline value to a
 * position on it. The front pass first shifts the caller's grid line in place. Each drawn
 * guideline also moves that grid line, so it ends up at the last guideline drawn.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class PaintGuideline {

    private final ViewPaint painter;
    private final IPropXYAxis propAxis;
    private final AxisState axisState;

    public PaintGuideline(ViewPaint painter, IPropXYAxis propAxis, AxisState axisState) {
        this.painter = painter;
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    /**
     * Draws only guidelines whose behind flag is true, using an iterator range shifted for the
     * back plane; the grid line's span is used as passed.
     */
    public void behind(AxisIterator axisIterator, RelativeLine axisLine, RelativeLine gridLine, CDoubleSize diagonal3D) {
        AxisIterator clonedIterator = makeBehindIterator(axisIterator, axisLine, diagonal3D);
        paintEachItem(clonedIterator, gridLine, true);
    }

    /**
     * The grid line's span is shifted before the iterator is built, and that shift stays on the
     * caller's RelativeLine after this returns.
     */
    public void front(AxisIterator axisIterator, RelativeLine axisLine, RelativeLine gridLine, CDoubleSize diagonal3D) {
        adjustFrontGrid(gridLine, diagonal3D);
        AxisIterator clonedIterator = makeFrontIterator(axisIterator, axisLine, diagonal3D);
        paintEachItem(clonedIterator, gridLine, false);
    }

    /**
     * Walks the whole guideline list in order and draws those whose behind flag equals isBehind,
     * so one call to behind and one to front together cover each guideline exactly once.
     */
    private void paintEachItem(AxisIterator clonedIterator, RelativeLine gridLine, boolean isBehind) {
        IPropXYAxisGuidelineList guidelineList = propAxis.getGuidelineList();
        for (int x = 0; x < guidelineList.count(); x++) {
            IPropXYAxisGuideline propGuideline = guidelineList.get(x);
            if (propGuideline.getBehind() == isBehind) {
                paint(clonedIterator, gridLine, propGuideline);
            }
        }
    }

    private void paint(AxisIterator clonedIterator, RelativeLine gridLine, IPropXYAxisGuideline propGuideline) {
        double value = getValue(propGuideline);
        // A value outside the iterator's value range is skipped silently rather than clamped to
        // the edge.
        if (clonedIterator.getValueRange().isOutOfRange(value)) return;

        clonedIterator.setValuePos(value);
        // The metric position is truncated to int, and setFront overwrites the grid line's
        // position, so the same RelativeLine is reused for every guideline.
        gridLine.setFront((int) clonedIterator.getMetricPos());
        painter.drawLine(propGuideline.getLine(), gridLine.getStartPoint(), gridLine.getEndPoint());
    }

    private double getValue(IPropXYAxisGuideline guideline) {
        // When useField is set, the field value replaces the fixed value entirely; there is no
        // fallback if the field value is unusable.
        if (guideline.getUseField()) {
            return guideline.getFieldValue();
        } else {
            return guideline.getValue();
        }
    }

    /**
     * Left axes shift the range back by the floored depth height and bottom axes shift it forward
     * by the floored depth width; top and right keep the axis span. Example: left axis span
     * 100..400 with diagonal3D.cy 12.7 gives 88..388.
     */
    private AxisIterator makeBehindIterator(AxisIterator axisIterator, RelativeLine axisLine, CDoubleSize diagonal3D) {
        AxisIterator cloneIterator = axisIterator.clone();
        double axisStart = axisLine.getStartSide();
        double axisEnd = axisLine.getEndSide();
        Range range = new Range();
        if (axisState.isLeft()) {
            range.setMin(axisStart - Math.floor(diagonal3D.cy));
            range.setMax(axisEnd - Math.floor(diagonal3D.cy));
        } else if (axisState.isTop()) {
            range.setMin(axisStart);
            range.setMax(axisEnd);
        } else if (axisState.isRight()) {
            range.setMin(axisStart);
            range.setMax(axisEnd);
        } else if (axisState.isBottom()) {
            range.setMin(axisStart + Math.floor(diagonal3D.cx));
            range.setMax(axisEnd + Math.floor(diagonal3D.cx));
        }
        // The range goes to the clone only, so setMetricRange here and setValuePos in paint act on
        // the copy rather than the iterator passed in.
        cloneIterator.setMetricRange(range);

        return cloneIterator;
    }

    /**
     * Left and right axes move the grid span back by the floored depth width, and top and bottom
     * axes move it forward by the floored depth height. Example: grid span 50..300 on a bottom
     * axis with diagonal3D.cy 8.9 becomes 58..308.
     */
    private void adjustFrontGrid(RelativeLine gridLine, CDoubleSize diagonal3D) {
        double gridStart = gridLine.getStartSide();
        double gridEnd = gridLine.getEndSide();
        if (axisState.isLeft()) {
            gridLine.setSide((int) (gridStart - Math.floor(diagonal3D.cx)), (int) (gridEnd - Math.floor(diagonal3D.cx)));
        } else if (axisState.isTop()) {
            gridLine.setSide((int) (gridStart + Math.floor(diagonal3D.cy)), (int) (gridEnd + Math.floor(diagonal3D.cy)));
        } else if (axisState.isRight()) {
            gridLine.setSide((int) (gridStart - Math.floor(diagonal3D.cx)), (int) (gridEnd - Math.floor(diagonal3D.cx)));
        } else if (axisState.isBottom()) {
            gridLine.setSide((int) (gridStart + Math.floor(diagonal3D.cy)), (int) (gridEnd + Math.floor(diagonal3D.cy)));
        }
    }

    /**
     * This mirrors makeBehindIterator for the front plane: top axes shift back by the floored
     * depth width and right axes shift forward by the floored depth height, while left and bottom
     * keep the axis span. An axis index matching none of the four sides leaves the Range as
     * constructed.
     */
    private AxisIterator makeFrontIterator(AxisIterator axisIterator, RelativeLine axisLine, CDoubleSize diagonal3D) {
        AxisIterator clonedIterator = axisIterator.clone();
        double axisStart = axisLine.getStartSide();
        double axisEnd = axisLine.getEndSide();
        Range range = new Range();
        if (axisState.isLeft()) {
            range.setMin(axisStart);
            range.setMax(axisEnd);
        } else if (axisState.isTop()) {
            range.setMin(axisStart - Math.floor(diagonal3D.cx));
            range.setMax(axisEnd - Math.floor(diagonal3D.cx));
        } else if (axisState.isRight()) {
            range.setMin(axisStart + Math.floor(diagonal3D.cy));
            range.setMax(axisEnd + Math.floor(diagonal3D.cy));
        } else if (axisState.isBottom()) {
            range.setMin(axisStart);
            range.setMax(axisEnd);
        }
        clonedIterator.setMetricRange(range);

        return clonedIterator;
    }

}
