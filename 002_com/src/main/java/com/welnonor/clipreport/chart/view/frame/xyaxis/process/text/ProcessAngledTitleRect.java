/*
 * Builds the rectangle for an axis title rotated to 90 degrees, using the same reverse-angle shift
 * as the label version. There is no overlap test: a Pivot90 title is always moved. Any other pivot
 * returns the caller's titleRect instance unchanged.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class ProcessAngledTitleRect {
    private final IPropXYAxisTitle propTitle;
    private final AxisState.Result axisState;

    public ProcessAngledTitleRect(IPropXYAxisTitle propTitle, AxisState.Result axisState) {
        this.propTitle = propTitle;
        this.axisState = axisState;
    }

    /**
     * @param titleSize 타이틀 Rect 사이즈
     */
    public CRect execute(CRect titleRect, CPoint titlePoint, CSize titleSize) {
        switch (propTitle.getPivotType()) {
            case Pivot90:
                return translate(90, titlePoint, titleSize);
            default:
                // This returns the very object passed in, not a copy, so later changes to the
                // result also change the caller's rect.
                return titleRect;
        }
    }

    public CRect translate(int angle, CPoint labelPoint, CSize labelSize) {
        CRect rect = new CRect(labelPoint, labelSize);
        // The move runs unconditionally; with angle 90 the shift is computed at 270, that is
        // (90+180)%360.
        adjustMove(rect, angle, labelSize);
        return rect;
    }

    /**
     * angle: 라벨 회전 각도
     */
    private void adjustMove(CRect rect, int angle, CSize labelSize)
    {
        // offsetX = length * cos(angle) , offsetY = length * sin(angle)
        // length = textWidth 이고. 대칭 하여 처리함. 기존 각도와 반대 방향으로 이동.
        int reverseAngle = reverseAngle(angle); //각도 반대로
        CDoubleSize offset = offset(reverseAngle, labelSize); //offset 계산

        // Both offsets are truncated to int, and the height component is applied with its sign
        // inverted.
        rect.move((int)offset.width, (int)-offset.height); //Y는 부호를 반대로 하여 이동
    }

    private int reverseAngle(int angle) {
        return (angle + 180) % 360;
    }

    private CDoubleSize offset(int angle, CSize labelSize) {
        // Only the title width enters the offset; the height of titleSize is not used here.
        return Trigonometry.cosSin(labelSize.width, angle);
    }
}
