/*
 * Stores drawing positions tied to one value on an axis: grid and tick line ends, label placement,
 * band geometry, the value's text and its minor ticks. Point and rectangle accessors construct a
 * new CPoint or CRect on each call, so the stored objects are never handed out or taken in
 * directly. The text and the minor tick list are passed by reference instead.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class AbsoluteCoordinates {

    /**
     * Every point and rectangle starts as a default-constructed object, so a getter called before
     * its setter still returns an object, not null.
     */
    private CPoint gridLineFrom = new CPoint();
    private CPoint gridLineTo = new CPoint();

    private CPoint axisTickPos = new CPoint();
    private CPoint gridTickPos = new CPoint();
    private CPoint tickLineFrom = new CPoint();
    private CPoint tickLineTo = new CPoint();

    private CRect rectLabel = new CRect();
    private CPoint pointLabel = new CPoint();

    private CRect band = new CRect();
    private CPoint wallBandFrom = new CPoint();
    private CPoint wallBandTo = new CPoint();

    private String value = "";

    /**
     * This list is shared with whoever calls the getter or setter, so adding or removing entries
     * through either reference changes what this object holds.
     */
    private ArrayList<AbsoluteMinorTickCoordinates> minorTickInfo = new ArrayList<>();

    /**
     * Callers get a newly constructed CPoint rather than the field object itself; every point and
     * rectangle getter here works the same way.
     */
    public CPoint getGridLineFrom() {
        return new CPoint(gridLineFrom);
    }

    /**
     * The field takes a CPoint built from the argument, so the caller's object is not the one
     * stored; the other point and rectangle setters follow the same pattern.
     */
    public void setGridLineFrom(CPoint gridLineFrom) {
        this.gridLineFrom = new CPoint(gridLineFrom);
    }

    public CPoint getGridLineTo() {
        return new CPoint(gridLineTo);
    }

    public void setGridLineTo(CPoint gridLineTo) {
        this.gridLineTo = new CPoint(gridLineTo);
    }

    public CPoint getAxisTickPos() {
        return new CPoint(axisTickPos);
    }

    public void setAxisTickPos(CPoint axisTickPos) {
        this.axisTickPos = new CPoint(axisTickPos);
    }

    public CPoint getGridTickPos() {
        return new CPoint(gridTickPos);
    }

    public void setGridTickPos(CPoint gridTickPos) {
        this.gridTickPos = new CPoint(gridTickPos);
    }

    public CPoint getTickLineFrom() {
        return new CPoint(tickLineFrom);
    }

    public void setTickLineFrom(CPoint tickLineFrom) {
        this.tickLineFrom = new CPoint(tickLineFrom);
    }

    public CPoint getTickLineTo() {
        return new CPoint(tickLineTo);
    }

    public void setTickLineTo(CPoint tickLineTo) {
        this.tickLineTo = new CPoint(tickLineTo);
    }

    public CRect getRectLabel() {
        return new CRect(rectLabel);
    }

    public void setRectLabel(CRect rectLabel) {
        this.rectLabel = new CRect(rectLabel);
    }

    public CPoint getPointLabel() {
        return new CPoint(pointLabel);
    }

    public void setPointLabel(CPoint pointLabel) {
        this.pointLabel = new CPoint(pointLabel);
    }

    public CRect getBand() {
        return new CRect(band);
    }

    public void setBand(CRect band) {
        this.band = new CRect(band);
    }

    public CPoint getWallBandFrom() {
        return new CPoint(wallBandFrom);
    }

    public void setWallBandFrom(CPoint wallBandFrom) {
        this.wallBandFrom = new CPoint(wallBandFrom);
    }

    public CPoint getWallBandTo() {
        return new CPoint(wallBandTo);
    }

    public void setWallBandTo(CPoint wallBandTo) {
        this.wallBandTo = new CPoint(wallBandTo);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<AbsoluteMinorTickCoordinates> getMinorTickInfo() {
        return minorTickInfo;
    }

    /**
     * Stores the given list reference as is, so the caller's list becomes the one this object
     * reads and changes.
     */
    public void setMinorTickInfo(ArrayList<AbsoluteMinorTickCoordinates> minorTickInfo) {
        this.minorTickInfo = minorTickInfo;
    }
}
