/*
 * Declares the radar frame settings: the four side label spaces, their coordinate unit and the
 * radar axis. It does not extend IPropFrameBase, so 3D settings cannot be reached through this
 * type.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;

public interface IPropFrameRadar {
    int getLeftLabelSpace();

    void setLeftLabelSpace(int value);

    int getTopLabelSpace();

    void setTopLabelSpace(int value);

    int getRightLabelSpace();

    void setRightLabelSpace(int value);

    int getBottomLabelSpace();

    void setBottomLabelSpace(int value);

    CoordinateUnit getCoordinateUnit();

    void setCoordinateUnit(CoordinateUnit value);

    IPropRadarAxis getRadarAxis();
}
