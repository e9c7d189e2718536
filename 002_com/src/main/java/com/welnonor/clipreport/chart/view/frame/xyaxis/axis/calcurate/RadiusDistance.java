/*
 * Computes pixel offsets used to place angled text next to an axis, from a length and an angle in
 * degrees. Each offset comes from ViewUtil.getDiagonalPos with its vertical component negated and
 * then truncated to int. Cases that need no shift return CSize.Zero.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;

public class RadiusDistance {

    /**
     * An offset is produced only when the angle lies in the open half-range checked for the axis
     * side, turned 180 degrees; otherwise the result is zero. Example: on a left axis, 300 and 45
     * qualify, but exactly 90 or 270 do not.
     */
    public CSize distanceWidth(int width, double angle, AxisIndex axisIndex) {
        if (isReverse(angle, axisIndex)) {
            return distance(width, reverse(angle));
        }
        return CSize.Zero;
    }

    /**
     * Top and center alignment turn the angle by 270 degrees, using the full or half height, and
     * bottom alignment turns it by 90. Any other alignment yields zero. Integer halving drops the
     * remainder, so a height of 15 uses 7.
     */
    public CSize distanceHeight(int height, double angle, TextVerticalAlignment alignment) {
        if (alignment == TextVerticalAlignment.Top) {
            return distance(height, turnDown(angle));
        } else if (alignment == TextVerticalAlignment.Center) {
            return distance(height / 2, turnDown(angle));
        } else if (alignment == TextVerticalAlignment.Bottom) {
            return distance(height, turnUp(angle));
        }
        return CSize.Zero;
    }

    private boolean isReverse(double angle, AxisIndex axisIndex) {
        if (axisIndex == AxisIndex.Left && (270 < angle || angle < 90)) {
            return true;
        } else if (axisIndex == AxisIndex.Top && (180 < angle && angle < 360)) {
            return true;
        } else if (axisIndex == AxisIndex.Right && (90 < angle && angle < 270)) {
            return true;
        } else if (axisIndex == AxisIndex.Bottom && (0 < angle && angle < 180)) {
            return true;
        }
        return false;
    }

    private CSize distance(int length, double angle) {
        CDoubleSize ret = ViewUtil.getDiagonalPos(length, angle);
        // The vertical component is negated so that it has the opposite sign to the one
        // getDiagonalPos returned.
        ret.cy *= -1.0;
        return new CSize((int) ret.cx, (int) ret.cy);
    }

    private double reverse(double angle) {
        return rotate(angle, 180.0);
    }

    private double turnUp(double angle) {
        return rotate(angle, 90.0);
    }

    private double turnDown(double angle) {
        return rotate(angle, 270.0);
    }

    /**
     * Wraps at most once, and only above 360: 300 + 90 gives 30, while 270 + 90 stays 360.
     */
    private double rotate(double start, double sweep) {
        double startSweep = start + sweep;
        if (startSweep > 360.0) {
            return startSweep - 360;
        }
        return startSweep;
    }


}
