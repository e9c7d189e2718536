/*
 * Holds the end points of one minor tick mark and of its minor grid line; these objects fill the
 * minor tick list of AbsoluteCoordinates. Each accessor constructs a new CPoint from the stored or
 * given one rather than sharing it.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class AbsoluteMinorTickCoordinates {

    /**
     * All four points start as default CPoints, so reading one before setting it returns an object
     * rather than null.
     */
    private CPoint minorTickFrom = new CPoint();
    private CPoint minorTickTo = new CPoint();
    private CPoint minorGridFrom = new CPoint();
    private CPoint minorGridTo = new CPoint();

    public CPoint getMinorTickFrom() {
        return new CPoint(minorTickFrom);
    }

    public void setMinorTickFrom(CPoint minorTickFrom) {
        this.minorTickFrom = new CPoint(minorTickFrom);
    }

    public CPoint getMinorTickTo() {
        return new CPoint(minorTickTo);
    }

    public void setMinorTickTo(CPoint minorTickTo) {
        this.minorTickTo = new CPoint(minorTickTo);
    }

    public CPoint getMinorGridFrom() {
        return new CPoint(minorGridFrom);
    }

    public void setMinorGridFrom(CPoint minorGridFrom) {
        this.minorGridFrom = new CPoint(minorGridFrom);
    }

    public CPoint getMinorGridTo() {
        return new CPoint(minorGridTo);
    }

    public void setMinorGridTo(CPoint minorGridTo) {
        this.minorGridTo = new CPoint(minorGridTo);
    }
}
