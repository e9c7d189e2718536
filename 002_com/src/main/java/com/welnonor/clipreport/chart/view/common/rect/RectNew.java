/*
 * Builds a CRect either from another CRect, or from a point and a size, by passing x, y, width and
 * height to the constructor.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class RectNew {

    public static CRect create(CRect other) {
        return new CRect(other);
    }

    public static CRect craete(CPoint point, CSize size) {
        return new CRect(point.x, point.y, size.width, size.height);
    }
}
