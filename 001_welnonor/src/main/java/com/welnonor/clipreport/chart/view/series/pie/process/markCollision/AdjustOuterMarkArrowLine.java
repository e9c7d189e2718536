/*
 * Computes the two points of each outer label's leader line, working in place on the shapes passed
 * to the constructor. For each shape, the middle point comes from RectAngle.pointMargin on the
 * slice rectangle at the slice's middle angle, offset by half the label text height. The end point
 * sits on the vertical edge of the label rectangle that faces the pie.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.rect.RectAngle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.List;

public class AdjustOuterMarkArrowLine {

    public AdjustOuterMarkArrowLine(List<PieShape> shapeList) {
        for ( PieShape shape : shapeList ) {
            double distance = distance(shape);
            shape.outerMarkArrowMid = markArrowMid(shape, distance);
            shape.outerMarkArrowEnd = markArrowEnd(shape);
        }
    }

    private int distance(PieShape shape) {
        return (shape.outerMarkTextSize.height / 2);
    }

    private CPoint markArrowMid(PieShape shape, double distance) {
        return RectAngle.pointMargin(shape.sliceRect, shape.middleAngle, distance);
    }

    private CPoint markArrowEnd(PieShape shape) {
        // A label whose horizontal center lies left of the pie's center gets its line at its right
        // edge. Equal centers count as right and use the left edge.
        if ( isLeft(shape.outerMarkRect, shape.sliceRect) )
            return new CPoint(shape.outerMarkRect.right(), shape.outerMarkRect.mid());
        else
            return new CPoint(shape.outerMarkRect.left(), shape.outerMarkRect.mid());
    }

    private boolean isLeft(CRect outerMarkRect, CRect ellipse) {
        if ( outerMarkRect.center() < ellipse.center() )
            return true;
        else
            return false;
    }

}
