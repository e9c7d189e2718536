/*
 * Holds the pie chart frame settings on top of the 3D settings inherited from ChartPropFrameBase.
 * These are the space reserved for labels on each of the four sides and the unit those spaces are
 * measured in. Values are stored exactly as given, so a negative or very large space is not
 * rejected here. All four spaces start at 0 and the unit starts at Coordinate01mm.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

public class ChartPropFramePie extends ChartPropFrameBase implements IPropFramePie {
    protected int leftLabelSpace = 0;

    protected int topLabelSpace = 0;

    protected int rightLabelSpace = 0;

    protected int bottomLabelSpace = 0;

    /**
     * setCoordinateUnit leaves the four stored spaces unchanged, since no conversion happens in
     * this class.
     */
    protected CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;

    @Override
    public int getObjectID() {
        return ChartPropObjectID.FrameArea;

    }

    @Override
    public int getLeftLabelSpace() {
        return leftLabelSpace;

    }

    @Override
    public void setLeftLabelSpace(int value) {
        leftLabelSpace = value;

    }

    @Override
    public int getTopLabelSpace() {
        return topLabelSpace;
    }

    @Override
    public void setTopLabelSpace(int value) {
        topLabelSpace = value;
    }

    @Override
    public int getRightLabelSpace() {
        return rightLabelSpace;
    }

    @Override
    public void setRightLabelSpace(int value) {
        rightLabelSpace = value;

    }

    @Override
    public int getBottomLabelSpace() {
        return bottomLabelSpace;
    }

    @Override
    public void setBottomLabelSpace(int value) {
        bottomLabelSpace = value;

    }

    @Override
    public CoordinateUnit getCoordinateUnit() {
        return coordinateUnit;
    }

    @Override
    public void setCoordinateUnit(CoordinateUnit value) {
        coordinateUnit = value;


    }
}
