/*
 * Paints a whole XY-axis frame in a fixed order: the wall background over the series space, axis
 * setup, 3D walls, bands and grid, then the series between the behind and front guidelines, and
 * last the axes inside a clip. The painter is switched into frame, wall and axis modes by
 * frameXYAxis, frameXYAxisWall and frameXYAxisAxis before the matching steps, and reset at the
 * end. The stored Result supplies the orientation, the series-space rectangle and the 3D offset.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.frame;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroupList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxisList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.awt.Rectangle;

public class FramePaint {
    private final ViewPaint painter;
    private final ViewFrameXYAxis.Result result;

    public FramePaint(ViewPaint painter, ViewFrameXYAxis.Result result) {
        this.painter = painter;
        this.result = result;
    }

    public void draw(IPropXYAxisWall wall, ViewAxisList axisList, ViewSeriesGroupList seriesList, Rectangle clip) {
        painter.frameXYAxis(result.isVertical());
        painter.frameXYAxisWall();

        paintChartSpace(wall); // 차트 영역(배경-out line)

        // 축 라인 처리
        paintAxisBegin(axisList);
        // Runs before paintSeries, so walls, bands and grid come ahead of the series in drawing
        // order.
        paintAxisWallBandGrid(axisList);
        paintSeries(axisList, seriesList);

        painter.frameXYAxisAxis();
        paintAxis(axisList, clip);
        painter.reset();
    }

    private void paintAxisBegin(ViewAxisList axisList) {
        axisList.paintBegin();
    }

    private void paintChartSpace(IPropXYAxisWall propWall) {
        // Covers only result.seriesSpace, not the full frame, and is skipped when the wall is
        // hidden.
        if (propWall.getVisible())
            painter.drawRectangle(propWall.getBackground(), propWall.getLine(), result.seriesSpace);
    }

    private void paintAxisWallBandGrid(ViewAxisList axisList) {
        axisList.paintWall(result.position3DSize());      // 3D Side Wall
        axisList.paintBand();             // 밴드
        axisList.paintGrid();             // 격자
    }

    private void paintSeries(ViewAxisList axisList, ViewSeriesGroupList seriesGroupList) {
        axisList.paintGuidelineBehind(result.position3DSize());
        seriesGroupList.paint();
        axisList.paintGuidelineFront(result.position3DSize());
    }

    private void paintAxis(ViewAxisList axisList, Rectangle rect) {
        // beginClip and endClip are paired around axisList.paintAxis alone, so no other step is
        // drawn under this clip.
        painter.beginClip(rect);
        axisList.paintAxis();
        painter.endClip();
    }
}
