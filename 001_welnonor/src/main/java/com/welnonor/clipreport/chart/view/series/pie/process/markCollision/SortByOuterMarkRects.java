/*
 * Sorts each half of the shapes in place by the mid value of the label rectangle, ascending, so
 * later passes see the labels in that order.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortByOuterMarkRects {

    class PieShapeComparatorOuterMarkMid implements Comparator<PieShape> {
        @Override
        public int compare(PieShape shape1, PieShape shape2) {
            // Example: mids of 40 and 60 sort as 40 then 60 whatever the angles; only equal mids
            // fall through to the sine check below.
            if ( shape1.outerMarkRect.mid() < shape2.outerMarkRect.mid() )
                return -1;
            else if ( shape1.outerMarkRect.mid() > shape2.outerMarkRect.mid() )
                return 1;
            // Ties put the larger sine first. Equal sines compare as equal.
            if ( Trigonometry.sin(shape1.middleAngle) < Trigonometry.sin(shape2.middleAngle) )
                return 1;
            else if ( Trigonometry.sin(shape1.middleAngle) > Trigonometry.sin(shape2.middleAngle) )
                return -1;
            return 0;
        }
    }

    public void run(AdjustShapeResults results) {
        sortByOuterMarkMid(results.shapeLeft, results.shapeRight);
    }

    private void sortByOuterMarkMid(List<PieShape> shapeLeft, List<PieShape> shapeRight) {
        // Collections.sort is stable, so shapes that compare as equal keep the order
        // DivideShapeList gave them.
        Collections.sort(shapeLeft, new PieShapeComparatorOuterMarkMid());
        Collections.sort(shapeRight, new PieShapeComparatorOuterMarkMid());
    }

}
