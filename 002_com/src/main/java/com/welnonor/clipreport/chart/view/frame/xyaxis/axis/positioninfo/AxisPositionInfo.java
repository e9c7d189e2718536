/*
 * Carries the drawing geometry for one position on an axis: grid line and tick line endpoints,
 * tick anchors, the label's box and anchor point, a band rectangle and wall band endpoints. It
 * also holds the position's value text and a list of minor tick entries. Point and rectangle
 * accessors create a new CPoint or CRect both when storing and when returning. The value string
 * and the minor tick list are stored and returned as the same references.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.positioninfo;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class AxisPositionInfo {

    // 라인 좌표 관련 정보
    private CPoint gridLineFrom = new CPoint(); // 그리드 라인
    private CPoint gridLineTo = new CPoint();   // 그리드 라인
    private CPoint axisTickPos = new CPoint();  // 틱 좌표
    private CPoint gridTickPos = new CPoint();  // 그리드 좌표
    private CPoint tickLineFrom = new CPoint(); // 틱 라인
    private CPoint tickLineTo = new CPoint();   // 틱 라인

    // 라벨 관련 정보
    private CRect rectLabel = new CRect();
    private CPoint pointLabel = new CPoint();

    // 밴드 관련 정보
    private CRect band = new CRect();           // 밴드
    private CPoint wallBandFrom = new CPoint(); // 벽면밴드
    private CPoint wallBandTo = new CPoint();   // 벽면밴드

    /**
     * Defaults to an empty string, so getValue returns an empty string, not null, until a value is
     * set.
     */
    private String value = ""; //포지션의 값

    /**
     * Starts as an empty list, so callers can iterate or add entries without calling the setter
     * first.
     */
    private ArrayList<AxisMinorTickPositionInfo> minorTickInfo = new ArrayList<>();

    public CPoint getGridLineFrom() {
        return new CPoint(this.gridLineFrom);
    }

    public void setGridLineFrom(CPoint gridLineFrom) {
        this.gridLineFrom = new CPoint(gridLineFrom);
    }

    public CPoint getGridLineTo() {
        return new CPoint(this.gridLineTo);
    }

    public void setGridLineTo(CPoint gridLineTo) {
        this.gridLineTo = new CPoint(gridLineTo);
    }

    public CPoint getAxisTickPos() {
        return new CPoint(this.axisTickPos);
    }

    public void setAxisTickPos(CPoint axisTickPos) {
        this.axisTickPos = new CPoint(axisTickPos);
    }

    public CPoint getGridTickPos() {
        return new CPoint(this.gridTickPos);
    }

    public void setGridTickPos(CPoint gridTickPos) {
        this.gridTickPos = new CPoint(gridTickPos);
    }

    public CPoint getTickLineFrom() {
        return new CPoint(this.tickLineFrom);
    }

    public void setTickLineFrom(CPoint tickLineFrom) {
        this.tickLineFrom = new CPoint(tickLineFrom);
    }

    public CPoint getTickLineTo() {
        return new CPoint(this.tickLineTo);
    }

    public void setTickLineTo(CPoint tickLineTo) {
        this.tickLineTo = new CPoint(tickLineTo);
    }

    public CRect getRectLabel() {
        return new CRect(this.rectLabel);
    }

    public void setRectLabel(CRect rectLabel) {
        this.rectLabel = new CRect(rectLabel);
    }

    public CPoint getPointLabel() {
        return new CPoint(this.pointLabel);
    }

    public void setPointLabel(CPoint pointLabel) {
        this.pointLabel = new CPoint(pointLabel);
    }

    /**
     * Returns a new CRect built from the stored band, so changing the result does not move the
     * band kept here.
     */
    public CRect getBand()
    {
        return new CRect(this.band);
    }

    public void setBand(CRect band)
    {
        this.band = new CRect(band);
    }

    public CPoint getWallBandFrom() {
        return new CPoint(this.wallBandFrom);
    }

    public void setWallBandFrom(CPoint wallBandFrom) {
        this.wallBandFrom = new CPoint(wallBandFrom);
    }

    public CPoint getWallBandTo() {
        return new CPoint(this.wallBandTo);
    }

    public void setWallBandTo(CPoint wallBandTo) {
        this.wallBandTo = new CPoint(wallBandTo);
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored list itself, so entries a caller adds or removes go straight into this
     * object.
     */
    public ArrayList<AxisMinorTickPositionInfo> getMinorTickInfo() {
        return minorTickInfo;
    }

    /**
     * Keeps whatever list is passed, including null, and later edits to that list by the caller
     * show up here.
     */
    public void setMinorTickInfo(ArrayList<AxisMinorTickPositionInfo> minorTickInfo) {
        this.minorTickInfo = minorTickInfo;
    }
}
