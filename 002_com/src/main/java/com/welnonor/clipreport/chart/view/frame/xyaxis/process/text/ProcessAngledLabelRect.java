/*
 * Computes the screen rectangle of an axis label rotated by its pivot setting. execute maps the
 * pivot to an angle and builds a rect at the label point. TransformCheck then uses the axis side
 * to decide whether the rotated text would cross the chart frame. Only in that case is the rect
 * shifted by the label width, projected along the opposite angle.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class ProcessAngledLabelRect {
    private final IPropXYAxisLabel propLabel;
    private final AxisState.Result axisState;

    public ProcessAngledLabelRect(IPropXYAxisLabel propLabel, AxisState.Result axisState) {
        this.propLabel = propLabel;
        this.axisState = axisState;
    }

    /**
     * @param labelPoint 라벨 포지션
     * @param labelSize 라벨 사이즈
     */
    public CRect execute(CPoint labelPoint, CSize labelSize, CRect labelRect) {
        // Pivots other than 90, 45 and 270 return the result of labelRect.copy() and ignore
        // labelPoint and labelSize.
        switch (propLabel.getPivotType()) {
            case Pivot90:
                return translate(90, labelPoint, labelSize);
            case Pivot45:
                return translate(45, labelPoint, labelSize);
            case Pivot270:
                return translate(270, labelPoint, labelSize);
            default:
                return labelRect.copy();
        }
    }

    public CRect translate(int angle, CPoint labelPoint, CSize labelSize) {
        CRect rect = new CRect(labelPoint, labelSize);

        // Without an overlap the rect stays at labelPoint. For example, on a Left axis an angle of
        // 45 overlaps and is moved, while 90 is not.
        if (isOverlap(angle)) {
            adjustMove(rect, angle, labelSize);
        }

        return rect;
    }

    private boolean isOverlap(int angle) {
        return new TransformCheck(axisState).isOverlap(angle);
    }

    /**
     * angle: 라벨 회전 각도
     */
    private void adjustMove(CRect rect, int angle, CSize labelSize)
    {
        // offsetX = length * cos(angle) , offsetY = length * sin(angle)
        // length = textWidth 이고. 대칭 하여 처리함. 기존 각도와 반대 방향으로 이동.
        int reverseAngle = reverseAngle(angle); //각도 반대로
        // Reversed angles are: 90 becomes 270, 45 becomes 225, and 270 becomes 90, since
        // (270+180)%360 = 90.
        CDoubleSize offset = offset(reverseAngle, labelSize); //offset 계산

        // The (int) casts truncate toward zero, so fractional parts of the offset are dropped
        // before the move.
        rect.move((int)offset.width, (int)-offset.height); //Y는 부호를 반대로 하여 이동
    }

    private int reverseAngle(int angle) {
        return (angle + 180) % 360;
    }

    private CDoubleSize offset(int angle, CSize labelSize) {
        // Only the label width is projected, so the label height has no effect on the shift.
        return Trigonometry.cosSin(labelSize.width, angle); //labelSize.width: length
    }
}
