/*
 * Decides whether a label rotated by an angle in degrees would overlap the chart frame. Each axis
 * side, taken from axisState.axisIndex(), has its own angle range, and any side not matched
 * reports no overlap.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class TransformCheck {
    private final AxisState.Result axisState;

    public TransformCheck(AxisState.Result axisState) {
        this.axisState = axisState;
    }

    public boolean isOverlap(int angle) {
        switch (axisState.axisIndex()) {
            case Left:
                return isOverlapLeft(angle);
            case Top:
                return isOverlapTop(angle);
            case Right:
                return isOverlapRight(angle);
            case Bottom:
                return isOverlapBottom(angle);
            default:
                return false;
        }
    }

    /**
     * 각도가 90 미만이거나 270 초과이면 축라벨이 차트영역(Frame)과 겹친다 판단
     */
    private boolean isOverlapLeft(int angle) {
        // Both bounds are inclusive, so 90 and 270 are not overlaps, while 45 and 0 are.
        if (270 >= angle && angle >= 90)
            return false;
        return true;
    }

    /**
     * 각도가 180 초과 360 미만이면 축라벨이 차트영역(Frame)과 겹친다 판단
     */
    private boolean isOverlapTop(int angle) {
        // The bounds are exclusive: 270 overlaps, while 180 and 90 do not.
        if (180 < angle && angle < 360)
            return true;
        return false;
    }

    /**
     * 각도가 90 초과 270 미만이면 축라벨이 차트영역(Frame)과 겹친다 판단
     */
    private boolean isOverlapRight(int angle) {
        // Because the bounds are exclusive, 90 and 270 themselves return false.
        if (90 < angle && angle < 270)
            return true;
        return false;
    }

    /**
     * 각도가 0 초과 180 미만이면 축라벨이 차트영역(Frame)과 겹친다 판단
     */
    private boolean isOverlapBottom(int angle) {
        // For example, 45 and 90 overlap on the bottom axis, while 0, 180 and 270 do not.
        if (angle > 0 && angle < 180)
            return true;
        return false;
    }
}
