/*
 * Declares the 3D settings shared by frame types: an on/off flag, a depth and an angle.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

public interface IPropFrameBase {
    boolean getEnable3D();

    void setEnable3D(boolean value);

    int getDimension3D();

    void setDimension3D(int value);

    int getDimensionAngle3D();

    void setDimensionAngle3D(int value);
}
