/*
 * Shifts a CLine in place by moving its start and end points through PointAdjust by the same
 * delta, so the line keeps its length and direction; x and y move it along one axis only.
 */
package com.welnonor.clipreport.chart.view.common.line;

import com.welnonor.clipreport.chart.view.common.point.PointAdjust;
import com.welnonor.clipreport.chart.view.common.type.CLine;

public class LineAdjust {
    public static void move(CLine lineN, int dx, int dy) {
        PointAdjust.move(lineN.start, dx, dy);
        PointAdjust.move(lineN.end, dx, dy);
    }

    public static void x(CLine lineN, int dx) {
        PointAdjust.x(lineN.start, dx);
        PointAdjust.x(lineN.end, dx);
    }

    public static void y(CLine rectN, int dy) {
        PointAdjust.y(rectN.start, dy);
        PointAdjust.y(rectN.end, dy);
    }
}
