/*
 * Holds the two endpoints of one minor tick mark and the two endpoints of its minor grid line.
 * Each accessor wraps the point in a new CPoint on the way in and on the way out, so this object
 * never hands out or keeps the caller's own instance.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.positioninfo;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class AxisMinorTickPositionInfo {
    /**
     * Every point starts as a freshly constructed CPoint, so getters return an object even before
     * any setter runs.
     */
    private CPoint minorTickFrom = new CPoint();
    private CPoint minorTickTo = new CPoint();
    private CPoint minorGridFrom = new CPoint();
    private CPoint minorGridTo = new CPoint();

    public CPoint getMinorTickFrom() {
        return new CPoint(this.minorTickFrom);
    }

    public void setMinorTickFrom(CPoint minorTickFrom) {
        this.minorTickFrom = new CPoint(minorTickFrom);
    }

    public CPoint getMinorTickTo() {
        return new CPoint(this.minorTickTo);
    }

    public void setMinorTickTo(CPoint minorTickTo) {
        this.minorTickTo = new CPoint(minorTickTo);
    }

    public CPoint getMinorGridFrom() {
        return new CPoint(this.minorGridFrom);
    }

    public void setMinorGridFrom(CPoint minorGridFrom) {
        this.minorGridFrom = new CPoint(minorGridFrom);
    }

    public CPoint getMinorGridTo() {
        return new CPoint(this.minorGridTo);
    }

    public void setMinorGridTo(CPoint minorGridTo) {
        this.minorGridTo = new CPoint(minorGridTo);
    }
}
