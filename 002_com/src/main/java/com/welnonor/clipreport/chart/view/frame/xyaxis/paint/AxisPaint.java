/*
 * Paints the layers of one axis. Each method checks the axis and frame settings, then hands
 * absolute coordinates from an AxisProcess.Result to a new single-use painter such as PaintBand or
 * PaintGrid. The ViewPaint, properties and axis state given at construction are shared by all of
 * these calls, and the caller chooses their order.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.AxisProcess;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class AxisPaint {
    private ViewPaint painter;
    private IPropFrameXYAxis propFrame;
    private IPropXYAxis propAxis;
    private AxisState.Result axisState;

    public AxisPaint(ViewPaint painter, IPropFrameXYAxis propFrame, IPropXYAxis propAxis, AxisState.Result axisState) {
        this.painter = painter;
        this.propFrame = propFrame;
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    public void paintWall(CDoubleSize diagonal3D, AxisProcess.Result process) {

        // Needs both 3D enabled on the frame and the axis wall visible.
        if (propFrame.getEnable3D() && propAxis.getWall().getVisible())
            new PaintWall3D(painter, propAxis.getWall(), axisState).draw(process.absolute().labelBaseLine, diagonal3D);
    }

    public void paintBand(AxisProcess.Result process) {
        // The band colour comes from the axis, but its base background comes from the frame's
        // wall.
        if (propAxis.getVisible() && propAxis.getShowBand())
            new PaintBand(painter, propFrame.getWall(), propAxis).draw(process.absolute().tickCoordinatesList);
    }

    public void paintGrid(AxisProcess.Result process) {
        if (propAxis.getVisible())
            new PaintGrid(painter, propAxis).draw(process.absolute().tickCoordinatesList);
    }

    public void paintAxis(AxisProcess.Result process) {
        if (propAxis.getVisible()) {
            new PaintAxis(painter, propAxis, axisState).draw(process.absolute().tickCoordinatesList, process.absolute().labelBaseLine, process.absolute().titleRect);
        }
    }

    public void paintGuidelineBehind(CDoubleSize diagonal3D, AxisProcess.Result process) {
        // Guidelines have no visibility check; the back list here and the front list below are
        // drawn by separate calls.
        new PaintGuideLine(painter).execute(process.absolute().guidelineResult.back);
    }

    public void paintGuidelineFront(CDoubleSize diagonal3D, AxisProcess.Result process) {
        new PaintGuideLine(painter).execute(process.absolute().guidelineResult.front);
    }
}
