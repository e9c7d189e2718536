/*
 * Keeps the settings shared by chart frames: a 3D on/off flag, a 3D depth, a 3D angle and a group
 * index. All are stored exactly as given, with no range checks, and start as false and zero. The
 * group index has accessors on this class but is not part of IPropFrameBase.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;

public class ChartPropFrameBase extends ChartPropBase implements IPropFrameBase {
    protected boolean enable3D = false;

    protected int dimention = 0;

    protected int angle = 0;

    protected int groupIndex = 0;


    @Override
    public boolean getEnable3D() {

        return enable3D;

    }

    @Override
    public void setEnable3D(boolean value) {
        enable3D = value;


    }

    @Override
    public int getDimension3D() {
        return dimention;
    }

    @Override
    public void setDimension3D(int value) {
        dimention = value;
    }

    @Override
    public int getDimensionAngle3D() {
        return angle;
    }

    @Override
    public void setDimensionAngle3D(int value) {
        angle = value;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int value) {
        groupIndex = value;
    }
}
