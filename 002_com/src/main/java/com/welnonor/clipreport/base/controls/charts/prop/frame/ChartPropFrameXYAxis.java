/*
 * Holds the settings of an XY-axis chart frame: the chart direction, how several bar, line and
 * area series are combined, and how bubbles and points are adjusted. It also owns an axis wall and
 * four axes for the left, top, right and bottom sides. The constructor sets every enum to a
 * default and creates each child through createChartObject with its own object ID, casting the
 * result to the concrete type. link runs the base link and then passes the same linker to the wall
 * and the four axes. The children have getters but no setters, so each frame keeps the instances
 * made in its constructor.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoAdjust;
import com.welnonor.clipreport.base.controls.charts.prop.enums.ChartType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisWall;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;

public class ChartPropFrameXYAxis extends ChartPropFrameBase implements IPropFrameXYAxis {
    protected ChartType chartType;

    protected MultiBarType multiBarType;

    protected MultiLineType multiLineType;

    protected MultiAreaType multiAreaType;

    /**
     * Bubbles and points are adjusted independently of each other, and both start as Cut.
     */
    protected AutoAdjust autoAdjustBubble;
    protected AutoAdjust autoAdjustPoint;

    protected ChartPropXYAxisWall wall;

    protected ChartPropXYAxis leftAxis;

    protected ChartPropXYAxis topAxis;

    protected ChartPropXYAxis rightAxis;

    protected ChartPropXYAxis bottomAxis;

    public ChartPropFrameXYAxis() {
        chartType = ChartType.VerticalBarLineArea;
        multiBarType = MultiBarType.Overlap;
        multiLineType = MultiLineType.Overlap;
        multiAreaType = MultiAreaType.Overlap;
        autoAdjustBubble = AutoAdjust.Cut;
        autoAdjustPoint = AutoAdjust.Cut;

        // Each cast assumes createChartObject returns the matching concrete class for that ID, and
        // any other type throws ClassCastException here.
        wall = (ChartPropXYAxisWall) createChartObject(ChartPropObjectID.AxisWall);
        leftAxis = (ChartPropXYAxis) createChartObject(ChartPropObjectID.LeftAxis);
        topAxis = (ChartPropXYAxis) createChartObject(ChartPropObjectID.TopAxis);
        rightAxis = (ChartPropXYAxis) createChartObject(ChartPropObjectID.RightAxis);
        bottomAxis = (ChartPropXYAxis) createChartObject(ChartPropObjectID.BottomAxis);
    }

    @Override
    public int getObjectID() {
        return ChartPropObjectID.FrameAxis;
    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);

        // Each child created in the constructor is linked here by an explicit call, so a child
        // added later needs its own call in this method.
        wall.link(linker);
        leftAxis.link(linker);
        topAxis.link(linker);
        rightAxis.link(linker);
        bottomAxis.link(linker);
    }

    @Override
    public ChartType getDirect() {
        return chartType;
    }

    @Override
    public void setDirect(ChartType value) {
        chartType = value;
    }

    @Override
    public MultiBarType getMultiBarStyle() {
        return multiBarType;
    }

    @Override
    public void setMultiBarStyle(MultiBarType value) {
        multiBarType = value;
    }

    @Override
    public MultiLineType getMultiLineStyle() {
        return multiLineType;
    }

    @Override
    public void setMultiLineStyle(MultiLineType value) {
        multiLineType = value;
    }

    @Override
    public MultiAreaType getMultiAreaStyle() {
        return multiAreaType;
    }

    @Override
    public void setMultiAreaStyle(MultiAreaType value) {
        multiAreaType = value;
    }

    @Override
    public AutoAdjust getAdjustBubble() {
        return autoAdjustBubble;
    }

    @Override
    public void setAdjustBubble(AutoAdjust value) {
        autoAdjustBubble = value;
    }

    @Override
    public AutoAdjust getAdjustPoint() {
        return autoAdjustPoint;
    }

    @Override
    public void setAdjustPoint(AutoAdjust value) {
        autoAdjustPoint = value;
    }

    /**
     * This and the four axis getters return the live child object, so changes made through the
     * interface alter this frame.
     */
    @Override
    public IPropXYAxisWall getWall() {
        return wall;
    }

    @Override
    public IPropXYAxis getLeft() {
        return leftAxis;
    }

    @Override
    public IPropXYAxis getTop() {
        return topAxis;
    }

    @Override
    public IPropXYAxis getRight() {
        return rightAxis;
    }

    @Override
    public IPropXYAxis getBottom() {
        return bottomAxis;
    }
}
