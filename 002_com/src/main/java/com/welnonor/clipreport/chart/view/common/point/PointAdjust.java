/*
 * Moves a CPoint in place by adding the deltas to its public x and y fields; move applies the x
 * change and then the y change.
 */
package com.welnonor.clipreport.chart.view.common.point;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class PointAdjust {

    public static void x(CPoint pointN, int dx) {
        pointN.x += dx;
    }

    public static void y(CPoint pointN, int dy) {
        pointN.y += dy;
    }

    public static void move(CPoint pointN, int dx, int dy) {
        x(pointN, dx);
        y(pointN, dy);
    }
}
