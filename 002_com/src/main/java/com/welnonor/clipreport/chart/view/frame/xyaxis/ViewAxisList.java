/*
 * Holds the four axes of an XY chart, one per side, and passes each pipeline stage on to them in
 * left, top, right, bottom order. param builds the axes from the frame's XY-axis properties, so it
 * must come before every other call. Most stage methods skip any axis whose construct state is not
 * enabled. release reaches all four regardless of that state. adjust hands this list to
 * AxisAdjust, and paintWall draws only the left and bottom walls.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroupList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.adjust.AxisAdjust;

public class ViewAxisList extends ViewBase {

    /**
     * All five fields are null until param runs; the getters below return null before that.
     */
    private IPropFrameXYAxis propFrameXYAxis;
    private ViewAxis axisLeft;
    private ViewAxis axisTop;
    private ViewAxis axisRight;
    private ViewAxis axisBottom;

    @Override
    public void param(ViewParam param) {
        propFrameXYAxis = param.prop().getFrame().getXYAxis();
        // Each call to param replaces all four axes with new ones, discarding any series or
        // results the old ones held.
        axisLeft = new ViewAxis(propFrameXYAxis.getLeft(), AxisIndex.Left);
        axisTop = new ViewAxis(propFrameXYAxis.getTop(), AxisIndex.Top);
        axisRight = new ViewAxis(propFrameXYAxis.getRight(), AxisIndex.Right);
        axisBottom = new ViewAxis(propFrameXYAxis.getBottom(), AxisIndex.Bottom);

        // The axes must exist before this, since each one reads the painter and frame properties
        // from the same param.
        axisLeft.param(param);
        axisTop.param(param);
        axisRight.param(param);
        axisBottom.param(param);
    }

    public void applyValue() {
        // isEnable reads each axis's construct state, so which axes take part here depends on the
        // stateX or stateY calls made for them during series setup.
        if (getLeft().isEnable()) getLeft().applyValue();
        if (getTop().isEnable()) getTop().applyValue();
        if (getRight().isEnable()) getRight().applyValue();
        if (getBottom().isEnable()) getBottom().applyValue();
    }

    public void mergeSeriesData() {
        if (getLeft().isEnable()) getLeft().mergeSeriesData();
        if (getTop().isEnable()) getTop().mergeSeriesData();
        if (getRight().isEnable()) getRight().mergeSeriesData();
        if (getBottom().isEnable()) getBottom().mergeSeriesData();
    }

    public void beginProcess() {
        if (getLeft().isEnable()) getLeft().beginProcess();
        if (getTop().isEnable()) getTop().beginProcess();
        if (getRight().isEnable()) getRight().beginProcess();
        if (getBottom().isEnable()) getBottom().beginProcess();
    }

    public void adjust(ViewSeriesGroupList seriesGroupList) {
        // A fresh AxisAdjust is created on each call with this list and the frame properties. The
        // general adjustment runs first and the bar-series adjustment runs after it.
        AxisAdjust axisAdjust = new AxisAdjust(this, propFrameXYAxis);
        axisAdjust.adjust(seriesGroupList);
        axisAdjust.adjustForBarSeries();
    }

    public void process(CRect frameSeriesSpace, CDoubleSize frameDiagonal3D) {
        if (getLeft().isEnable()) getLeft().process(frameSeriesSpace, frameDiagonal3D);
        if (getTop().isEnable()) getTop().process(frameSeriesSpace, frameDiagonal3D);
        if (getRight().isEnable()) getRight().process(frameSeriesSpace, frameDiagonal3D);
        if (getBottom().isEnable()) getBottom().process(frameSeriesSpace, frameDiagonal3D);
    }

    public void paintBegin() {
        // This uses the same enable check as the paint methods below. As long as an axis's enable
        // state does not change in between, each axis that gets painted already has its AxisPaint.
        if (getLeft().isEnable()) getLeft().paintBegin();
        if (getTop().isEnable()) getTop().paintBegin();
        if (getRight().isEnable()) getRight().paintBegin();
        if (getBottom().isEnable()) getBottom().paintBegin();
    }

    public void paintWall(CDoubleSize diagonal3D) {
    	// Only the left and bottom axes draw a wall; the top and right axes are never asked to.
    	if(getLeft().isEnable()) getLeft().paintWall(diagonal3D);
        if(getBottom().isEnable()) getBottom().paintWall(diagonal3D);
    }

    public void paintBand() {
        if (getLeft().isEnable()) getLeft().paintBand();
        if (getTop().isEnable()) getTop().paintBand();
        if (getRight().isEnable()) getRight().paintBand();
        if (getBottom().isEnable()) getBottom().paintBand();
    }

    public void paintGrid() {
        if (getLeft().isEnable()) getLeft().paintGrid();
        if (getTop().isEnable()) getTop().paintGrid();
        if (getRight().isEnable()) getRight().paintGrid();
        if (getBottom().isEnable()) getBottom().paintGrid();
    }

    public void paintGuidelineBehind(CDoubleSize diagonal3D) {
        if(getLeft().isEnable()) getLeft().paintGuidelineBehind(diagonal3D);
        if(getTop().isEnable()) getTop().paintGuidelineBehind(diagonal3D);
        if(getRight().isEnable()) getRight().paintGuidelineBehind(diagonal3D);
        if(getBottom().isEnable()) getBottom().paintGuidelineBehind(diagonal3D);
    }

    public void paintGuidelineFront(CDoubleSize diagonal3D) {
        if(getLeft().isEnable()) getLeft().paintGuidelineFront(diagonal3D);
        if(getTop().isEnable()) getTop().paintGuidelineFront(diagonal3D);
        if(getRight().isEnable()) getRight().paintGuidelineFront(diagonal3D);
        if(getBottom().isEnable()) getBottom().paintGuidelineFront(diagonal3D);
    }

    public void paintAxis() {
        if (getLeft().isEnable()) getLeft().paintAxis();
        if (getTop().isEnable()) getTop().paintAxis();
        if (getRight().isEnable()) getRight().paintAxis();
        if (getBottom().isEnable()) getBottom().paintAxis();
    }

    public void release() {
        // Release is not gated by isEnable, so it reaches disabled axes too.
        getLeft().release();
        getTop().release();
        getRight().release();
        getBottom().release();
    }


    //region get/set

    public ViewAxis getLeft() {
        return axisLeft;
    }

    public ViewAxis getTop() {
        return axisTop;
    }

    public ViewAxis getRight() {
        return axisRight;
    }

    public ViewAxis getBottom() {
        return axisBottom;
    }
    //endregion
}
