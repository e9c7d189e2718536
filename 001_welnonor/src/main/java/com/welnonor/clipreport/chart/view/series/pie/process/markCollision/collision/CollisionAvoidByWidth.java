/*
 * Shifts each outer mark sideways, the left list and then the right list, until it clears the
 * ellipse's width at the mark's height. CollisionWidth supplies the geometry, and the rectangles
 * are moved in place.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision;

import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class CollisionAvoidByWidth {
    // left, right 그려야할 사각형 리스트에 대해
    // 파이차트 바운더리 이외에 배치 될 수 있는지
    public void run(ArrayList<CRect> leftRects, ArrayList<CRect> rightRects, CRect ellipse) {
        collisionAvoidByWidth(leftRects, ellipse);
        collisionAvoidByWidth(rightRects, ellipse);
    }

    private void collisionAvoidByWidth(ArrayList<CRect> rects, CRect ellipse) {
        for (CRect rect : rects) {
            adjustRect(rect, ellipse);
        }
    }

    private void adjustRect(CRect overlappedRect, CRect ellipse) {
        CollisionWidth collisionWidth = new CollisionWidth();

        CRect offsetRect = collisionWidth.offsetRectHorizontal(overlappedRect, ellipse);
        if (collisionWidth.isOverlappedWidth(overlappedRect, offsetRect)) {
            // The gap from overlappedWidth is signed: it is negative for marks left of the
            // ellipse's center and positive for the others. The int cast truncates toward zero.
            double distanceX = collisionWidth.overlappedWidth(overlappedRect, offsetRect, ellipse);
            overlappedRect.moveX((int) distanceX);
        }
    }
}
