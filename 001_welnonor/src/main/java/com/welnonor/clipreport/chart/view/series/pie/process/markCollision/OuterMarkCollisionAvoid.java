/*
 * Lays out outer pie labels so they avoid each other. Label rectangles are split and sorted, moved
 * by CollisionAvoidByHeight within the frame and then by CollisionAvoidByWidth within the series
 * space, and written back to the shapes with their collision flags. Only after that are leader
 * lines computed from the final rectangles, and every label's text is set to middle and center
 * alignment. The returned results still hold the adjusted rectangle lists, in the form
 * AdjustSeriesSpace.run accepts.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision.CollisionAvoidByHeight;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision.CollisionAvoidByWidth;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.List;

/**
 * 파이차트 외부 라벨을 적용하였을 때 라벨이 서로 겹치는 것을 피하기 위한 영역계산
 */
public class OuterMarkCollisionAvoid {

    public OuterMarkCollisionAvoid(IPropSeries propSeries) { }

    public AdjustShapeResults execute(List<PieShape> shapeList, CRect seriesSpace, CRect frameSpace) {
        AdjustShapeResults result = adjustOuterMarkRect(shapeList, seriesSpace, frameSpace);
        // Arrow lines read outerMarkRect, so this step must follow the write-back done inside
        // adjustOuterMarkRect.
        adjustOuterMarkArrowLine(shapeList);
        adjustOuterMarkAlignmentCenter(shapeList);
        return result;
    }

    private AdjustShapeResults adjustOuterMarkRect(List<PieShape> shapeList, CRect ellipse, CRect frameRect) {
        AdjustShapeResults results = initializeOuterMarkResults(shapeList);
        collisionAvoidByHeight(results, frameRect);
        // The width pass works on the same rect lists after the height pass, bounded by the series
        // rectangle instead of the frame.
        collisionAvoidByWidth(results, ellipse);
        writeOuterMarkResults(results);
        return results;
    }

    private AdjustShapeResults initializeOuterMarkResults(List<PieShape> shapeList) {
        return new InitializeOuterMarkResults().run(shapeList);
    }

    private void collisionAvoidByHeight(AdjustShapeResults results, CRect screenRect) {
        new CollisionAvoidByHeight().run(results.leftRects, results.rightRects, results.leftCollisionState, results.rightCollisionState, screenRect, results);
    }

    private void collisionAvoidByWidth(AdjustShapeResults results, CRect space) {
        new CollisionAvoidByWidth().run(results.leftRects, results.rightRects, space);
    }

    private void writeOuterMarkResults(AdjustShapeResults results) {
        new WriteOuterMarkResults().run(results);
    }

    private void adjustOuterMarkArrowLine(List<PieShape> shapeList) {
        new AdjustOuterMarkArrowLine(shapeList);
    }

    private void adjustOuterMarkAlignmentCenter(List<PieShape> shapeList) {
        // Sets the alignment on each shape regardless of its earlier value, so the text is
        // centered within its rectangle.
        for( PieShape shape : shapeList ) {
            shape.outerMarkTextAlignment.setHorizontal(TextHorizontalAlignment.Middle);
            shape.outerMarkTextAlignment.setVertical(TextVerticalAlignment.Center);
        }
    }

}
