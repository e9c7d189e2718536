/*
 * Declares the pie frame settings: the label space on each of the four sides and the coordinate
 * unit they use, plus the 3D settings of IPropFrameBase.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

public interface IPropFramePie extends IPropFrameBase {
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
}
