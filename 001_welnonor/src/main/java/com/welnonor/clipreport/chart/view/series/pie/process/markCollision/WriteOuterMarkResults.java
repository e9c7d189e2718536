/*
 * Copies the adjusted label rectangles and collision flags back onto the shapes, pairing each list
 * element with the shape at the same index in the same half.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.List;

public class WriteOuterMarkResults {

    public void run(AdjustShapeResults results) {
        writeOuterMarkResults(results.shapeLeft, results.leftRects, results.leftCollisionState);
        writeOuterMarkResults(results.shapeRight, results.rightRects, results.rightCollisionState);
    }

    private void writeOuterMarkResults(List<PieShape> shapeList, ArrayList<CRect> rectList, ArrayList<Boolean> collisionState) {
        // The loop is bounded by the shape count, so each rect and flag list must be at least as
        // long as its shape list; InitializeOuterMarkResults makes them equal.
        for ( int x = 0; x < shapeList.size(); x++ ) {
            saveRects(shapeList, x, rectList);
            saveCollisions(shapeList, x, collisionState);
        }
    }

    private void saveRects(List<PieShape> shapeList, int x, ArrayList<CRect> rectList) {
        shapeList.get(x).outerMarkRect = rectList.get(x);
    }

    private void saveCollisions(List<PieShape> shapeList, int x, ArrayList<Boolean> collisionList) {
        shapeList.get(x).outerMarkCollision = collisionList.get(x);
    }

}
