/*
 * Holds the radar chart frame settings on top of the 3D settings from ChartPropFrameBase: label
 * spaces on each of the four sides, their coordinate unit and a radar axis child. The constructor
 * creates the axis through createChartObject with the RadarAxis ID and sets the unit to
 * Coordinate01mm, while the spaces start at 0. link calls the base link first and then hands the
 * same linker to the axis.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;

public class ChartPropFrameRadar extends ChartPropFrameBase implements IPropFrameRadar {
    protected int leftLabelSpace = 0;

    protected int topLabelSpace = 0;

    protected int rightLabelSpace = 0;

    protected int bottomLabelSpace = 0;

    protected CoordinateUnit coordinateUnit;

    /**
     * The axis is created once in the constructor and never replaced. getRadarAxis returns this
     * same instance, so edits made through it change this frame, and the cast in the constructor
     * throws ClassCastException if the factory returns another type.
     */
    protected ChartPropRadarAxis radarAxis;

    public ChartPropFrameRadar() {
        radarAxis = (ChartPropRadarAxis) createChartObject(ChartPropObjectID.RadarAxis);
        coordinateUnit = CoordinateUnit.Coordinate01mm;
    }

    @Override
    public int getObjectID() {
        return ChartPropObjectID.FrameRadar;

    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);

        radarAxis.link(linker);
    }

    @Override
    public IPropRadarAxis getRadarAxis() {
        return radarAxis;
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
