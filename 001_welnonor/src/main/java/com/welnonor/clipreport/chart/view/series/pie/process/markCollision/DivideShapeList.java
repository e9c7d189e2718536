/*
 * Splits shapes into left and right lists by middle angle, keeping input order within each list;
 * the rect and collision lists of the result stay unset.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.List;

public class DivideShapeList {

    public AdjustShapeResults run(List<PieShape> shapeList) {
        AdjustShapeResults results = new AdjustShapeResults();
        results.shapeLeft = new ArrayList<>();
        results.shapeRight = new ArrayList<>();
        divideLeftAndRight(results.shapeLeft, results.shapeRight, shapeList);
        return results;
    }

    private void divideLeftAndRight(List<PieShape> shapeLeft, List<PieShape> shapeRight, List<PieShape> shapeList) {
        for ( PieShape shape : shapeList )
            if ( isLeft(shape.middleAngle) )
                shapeLeft.add(shape);
            else
                shapeRight.add(shape);
    }

    private boolean isLeft(double angle) {
        // Only angles strictly between 90 and 270 are left: 180 goes left, while exactly 90,
        // exactly 270 and 300 go right.
        if ( 90.0 < angle && angle < 270.0 )
            return true;
        else
            return false;
    }

}
