/*
 * Builds the starting AdjustShapeResults for outer-label collision work. Shapes are split left and
 * right, each half is sorted by label position, and then a label rectangle list and a collision
 * flag list are made parallel to each sorted half.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InitializeOuterMarkResults {

    public AdjustShapeResults run(List<PieShape> shapeList) {
        AdjustShapeResults results = divideShapeList(shapeList);
        // Sorting must come before extraction, otherwise the rect lists would be ordered
        // differently from the shape lists that WriteOuterMarkResults later pairs with them by
        // index.
        sortByOuterMarkRects(results);
        extractOuterMarkRects(results);
        initializeCollisionStateFalse(results);
        return results;
    }

    private AdjustShapeResults divideShapeList(List<PieShape> shapeList) {
        return new DivideShapeList().run(shapeList);
    }

    private void sortByOuterMarkRects(AdjustShapeResults results) {
        new SortByOuterMarkRects().run(results);
    }

    private void extractOuterMarkRects(AdjustShapeResults results) {
        results.leftRects = extractOuterMarkRects(results.shapeLeft);
        results.rightRects = extractOuterMarkRects(results.shapeRight);
    }

    private ArrayList<CRect> extractOuterMarkRects(List<PieShape> shapeList) {
        ArrayList<CRect> result = new ArrayList<CRect>();
        for ( PieShape shape : shapeList )
            result.add(new CRect(shape.outerMarkRect));
        return result;
    }

    private void initializeCollisionStateFalse(AdjustShapeResults results) {
        // Every flag starts false, one per rectangle; an empty half yields an empty list.
        results.leftCollisionState = new ArrayList<>(Collections.nCopies(results.leftRects.size(), false));
        results.rightCollisionState = new ArrayList<>(Collections.nCopies(results.rightRects.size(), false));
    }

}
