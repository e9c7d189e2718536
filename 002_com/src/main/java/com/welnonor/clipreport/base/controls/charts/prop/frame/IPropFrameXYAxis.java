/*
 * Declares the XY-axis frame settings along with the 3D settings of IPropFrameBase. The four side
 * axes and the axis wall are offered only as getters. The chart direction, the multi-series styles
 * for bars, lines and areas, and the bubble and point adjustment can be both read and set. Callers
 * change the axes and the wall through the objects those getters return.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoAdjust;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ChartType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;

public interface IPropFrameXYAxis extends IPropFrameBase {
    IPropXYAxis getLeft();

    IPropXYAxis getTop();

    IPropXYAxis getRight();

    IPropXYAxis getBottom();

    IPropXYAxisWall getWall();

    ChartType getDirect();

    void setDirect(ChartType value);

    MultiBarType getMultiBarStyle();

    void setMultiBarStyle(MultiBarType value);

    MultiLineType getMultiLineStyle();

    void setMultiLineStyle(MultiLineType value);

    MultiAreaType getMultiAreaStyle();

    void setMultiAreaStyle(MultiAreaType value);

    AutoAdjust getAdjustBubble();

    void setAdjustBubble(AutoAdjust value);

    AutoAdjust getAdjustPoint();

    void setAdjustPoint(AutoAdjust value);
}
