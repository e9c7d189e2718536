/*
 * Runs the vertical collision pass twice, first for marks on the left of the pie and then for
 * marks on the right, giving each side its own rectangles, collision flags and shape list from the
 * results, so the two sides never move each other.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.AdjustShapeResults;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.List;

public class CollisionAvoidByHeight {
    public void run(ArrayList<CRect> leftRects, ArrayList<CRect> rightRects, ArrayList<Boolean> leftCollisionState, ArrayList<Boolean> rightCollisionState, CRect area, AdjustShapeResults results) {
        // 파이차트 밖의 왼쪽 마크
        applyCollisionHeight(leftRects, leftCollisionState, area, results.shapeLeft);
        // 파이차트 밖의 오른쪽 마크
        applyCollisionHeight(rightRects, rightCollisionState, area, results.shapeRight);
    }

    private void applyCollisionHeight(ArrayList<CRect> rects, ArrayList<Boolean> collisions, CRect area, List<PieShape> shapes) {
        // The constructor does all the work, and the instance is not kept.
        new CollisionHeight(rects, collisions, area, shapes);
    }
}
